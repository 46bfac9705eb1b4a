/*
 * Inflates the home drawer layout and wires six text buttons to DrawerItem values. A click on any
 * of them reports that item to every registered listener. The footer shows the powered_by text and
 * turns email addresses in it into white links. The previous-exam button can be shown or hidden
 * through setPreviousVisibility.
 */
package com.belrerix.mcq.view.activity.home;

import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.ListenerViewBase;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

public class HomeDrawerView extends ListenerViewBase<HomeDrawer.HomeDrawerListener>
        implements HomeDrawer {

    private TextView previousButton;
    private TextView favButton;
    private TextView joinFbButton;
    private TextView moreAppsButton;
    private TextView shareButton;
    private TextView privacyButton;
	
	private ImageView sliderImage;
    private TextView contactText;

    public HomeDrawerView(LayoutInflater inflater, final ViewGroup parent) {
        super();
        // attachToRoot is false: the parent only supplies layout parameters, and the caller places
        // the returned root view.
        setRootView(inflater.inflate(R.layout.layout_drawer_home, parent, false));

        previousButton = findView(R.id.btnPrevious);
        favButton= findView(R.id.btnFavQList);
        joinFbButton = findView(R.id.btnJoinFbGroup);
        moreAppsButton = findView(R.id.btnMoreApps);
        shareButton = findView(R.id.btnShareApp);
        privacyButton = findView(R.id.btnPrivacy);

        sliderImage = findView(R.id.mSliderTopImageHolder);
        contactText = findView(R.id.mContactTextView);

        // The powered_by string is a format string, and powered_by_ fills its placeholder.
        String contact = getContext().getString(R.string.powered_by_);
        contactText.setText(
                String.format(
                        getContext().getString(R.string.powered_by), contact));
        contactText.setLinkTextColor(getContext().getResources().getColor(R.color.white));
        // Linkify then makes each email address in the finished text clickable, in the white link
        // colour set above.
        Linkify.addLinks(contactText, Linkify.EMAIL_ADDRESSES);

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click goes to all listeners registered at that moment, in the order
                // getListeners returns them. With none registered, such as before the presenter's
                // onStart, the tap does nothing.
                for (HomeDrawerListener listener : getListeners()) {
                    listener.onItemClicked(DrawerItem.PREVIOUS_EXAM_QUESTIONS);
                }
            }
        });
		
		favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeDrawerListener listener : getListeners()) {
                    listener.onItemClicked(DrawerItem.FAV_Q_LIST);
                }
            }
        });
        joinFbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeDrawerListener listener : getListeners()) {
                    listener.onItemClicked(DrawerItem.JOIN_FB_GROUP);
                }
            }
        });
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeDrawerListener listener : getListeners()) {
                    listener.onItemClicked(DrawerItem.MORE_APPS);
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeDrawerListener listener : getListeners()) {
                    listener.onItemClicked(DrawerItem.SHARE_APP);
                }
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeDrawerListener listener : getListeners()) {
                    listener.onItemClicked(DrawerItem.PRIVACY_POLICY);
                }
            }
        });
    }
	
	
	@Override
    public void setPreviousVisibility(int visibility) {
		// Affects only the previous-exam button, and the other five stay as inflated.
		previousButton.setVisibility(visibility);
    }
}
