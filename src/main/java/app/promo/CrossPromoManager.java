/*
 * Shows cross-promotion items inside a caller-supplied FrameLayout container, either one randomly
 * chosen item card or a horizontal scrolling list of all items, chosen by stored preference flags
 * in showPromo. Callers configure the instance first with setItems and setContainer, plus optional
 * listeners, layout and span settings, then call showPromo. Each display path clears the
 * container, adds the inflated view, logs an online or offline impression to Firebase Analytics
 * and reports true to the result listener, or false when there are no items. Clicks open a store
 * link with a referrer tag when a network is available and otherwise show a promo dialog.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Random;

public class CrossPromoManager {

    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    private PromoLayoutManager layoutManager;
    private PromoAdapter adapter;
    /**
     * Set by the card click handler in createPromoView: true after a click with a non-null view,
     * false otherwise; nothing else in this class resets it.
     */
    public Boolean clicked = false;
    private String sessionId = PromoHelper.generateId();
    public View container = null;
    /**
     * Visibility given to the container only when there are no items and no network is available;
     * with a network the container keeps whatever visibility it had.
     */
    private int emptyVisibility = View.VISIBLE;
    /**
     * Number of rows in the horizontal list grid, passed to PromoLayoutManager; it must be set
     * with setSpanCount before showPromo to take effect.
     */
    private int spanCount = 1;
    private int cardLayout = AdConfig.defaultCardLayout;
    private List<PromoItem> items = null;

    /**
     * Receives true after a promo view is added and false when the item list is null or empty.
     */
    private ResultCallback<Boolean> resultListener = null;
    /**
     * Called with true on each list item click that passes the position check, before the link or
     * dialog is opened; the single-card path never calls it.
     */
    private ResultCallback<Boolean> clickListener =  null;
    private int layoutRes = -999;

    /**
     * Views added to the container fill its width, wrap their height and sit at its bottom centre.
     */
    private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    public CrossPromoManager() {
    }

    /**
     * The list must be non-empty, since nextInt(0) throws IllegalArgumentException; both display
     * paths check the size before calling this.
     */
    public static PromoItem pickRandomItem(List<PromoItem> items) {
        Random rand = new Random();
        return items.get(rand.nextInt(items.size()));
    }

    private void showRandomPromo(final Context context) {
        // A null or empty list goes to the else branch, which reports false instead of showing
        // anything.
        if (items != null && items.size() > 0) {

            if(container != null) {
                // Clearing before adding keeps a single promo view in the container across
                // repeated showPromo calls; the catch covers a container that is not a ViewGroup.
                try {
                    container.setVisibility(View.VISIBLE);
                    ((ViewGroup) container).removeAllViews();
                } catch (Exception e) {
                }
            }

            ((FrameLayout)container).addView(createPromoView(context, pickRandomItem(items)), layoutParams);

            // Counts one impression per display, split by whether a network is available at that
            // moment; analytics failures are swallowed so they cannot stop the result callback.
            try {
                if (PromoHelper.isNetworkAvailable(context)){
                    FirebaseAnalytics.getInstance(context).logEvent("online_impr_count", new Bundle());
                } else {
                    FirebaseAnalytics.getInstance(context).logEvent("offline_impr_count", new Bundle());
                }
            } catch (Exception e) {}

            if (resultListener != null) {
                resultListener.onResult(true);
            }
        } else {
            try {
                // An empty list is logged under the click event name with status no_app, not as an
                // impression.
                Bundle bundle = new Bundle();
                bundle.putString("user_clicked_status", "no_app");
                FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
            } catch (Exception e) {}

            // Offline, the container takes emptyVisibility so callers can hide or keep an empty
            // slot; online its visibility is left unchanged.
            if(!PromoHelper.isNetworkAvailable(context)) {
                if(container != null) container.setVisibility(emptyVisibility);
            }
            if (resultListener != null) {
                resultListener.onResult(false);
            }
        }

    }

    private void showPromoList(final Context context) {
        if (items != null && items.size() > 0) {

            if (container != null){
                try {
                    container.setVisibility(View.VISIBLE);
                    ((ViewGroup)container).removeAllViews();
                } catch (Exception e){}
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the root's own layout params are ignored and
            // layoutParams is applied when it is added to the container.
            rootLayout = (RelativeLayout) inflater.inflate(AdConfig.promoListLayout, null);

            recyclerView = rootLayout.findViewById(IdRes.promoRecycler);
            recyclerView.setHasFixedSize(true);
            // Horizontal grid: spanCount is the number of rows and items flow sideways, e.g.
            // spanCount 2 with 6 items gives 3 columns of 2.
            layoutManager = new PromoLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            try {
                // The contact button is optional in the list layout; if absent, findViewById
                // returns null and the resulting NullPointerException is caught.
                rootLayout.findViewById(IdRes.contactButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FeedbackDialogs.showContactDialog(context);
                    }
                });
            }catch (Exception e){}

            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // The listener reads the items field, while the adapter holds the list given
                    // when it was built, so a shorter list set later through setItems could leave
                    // pos out of range.
                    if (items.size() > pos) {

                        if(clickListener != null) {
                            clickListener.onResult(true);
                        }

                        PromoItem item = items.get(pos);

                        Bundle bundle = new Bundle();
                        bundle.putString("user_clicked_for", item.getLink());

                        if (PromoHelper.isNetworkAvailable(context)) {

                            try {
                                bundle.putString("user_clicked_status", "has_internet");
                                FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
                            }  catch (Exception e){}

                            // The referrer source defaults to s2a; with a hash of this app's
                            // package name it becomes s2a:<hash>, and a hashing failure keeps the
                            // default.
                            String fromApp = "s2a";
                            try {
                                fromApp = "s2a:" + PromoHelper.sha256Base64(context.getApplicationContext().getPackageName());
                            } catch (Exception e) {}

                            Uri uri = Uri.parse(item.getLink()+"&referrer=utm_source%3D"+fromApp);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // NEW_TASK lets startActivity work from a non-Activity context;
                            // CLEAR_TASK clears the target task before the store opens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            // Offline, no store is opened; the item is shown in a dialog instead.
                            try {
                                bundle.putString("user_clicked_status", "no_internet");
                                FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
                            }  catch (Exception e){}

                            if (context != null) {
                                FeedbackDialogs.showPromoDialog(context, item, null);
                            }
                        }

                    }
                }
            };

            ((FrameLayout)container).addView(rootLayout, layoutParams);
            // The adapter gets the list reference held in items at this moment and is set only
            // after rootLayout is attached.
            adapter = new PromoAdapter(items, context, AdConfig.promoItemLayout, listener);
            recyclerView.setAdapter(adapter);

            try {
                if (PromoHelper.isNetworkAvailable(context)){
                    FirebaseAnalytics.getInstance(context).logEvent("online_impr_count", new Bundle());
                } else {
                    FirebaseAnalytics.getInstance(context).logEvent("offline_impr_count", new Bundle());
                }
            } catch (Exception e) {}

            if (resultListener != null) {
                resultListener.onResult(true);
            }
        } else {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("user_clicked_status", "no_app");
                FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
            } catch (Exception e) {}

            if(!PromoHelper.isNetworkAvailable(context)) {
                if (container != null) container.setVisibility(emptyVisibility);
            }
            if (resultListener != null) {
                resultListener.onResult(false);
            }
        }
    }

    /**
     * Inflates one card and binds the item's text, rating and image into whichever known views the
     * layout has; views absent from the layout are skipped, and null or empty item fields leave
     * the layout's default text.
     */
    public View createPromoView(final Context context, final PromoItem item) {
        // -999 marks an unset resource. The first call fixes it to AdConfig.promoItemLayout,
        // resetLayoutRes stores that same value and setCardLayout the caller's layout.
        if (layoutRes == -999) layoutRes = AdConfig.promoItemLayout;
        LayoutInflater inflater = LayoutInflater.from(context);
        final View custView = inflater.inflate(layoutRes, null);
        ImageView thumbnail = null;
        Button installButton = null;
        TextView title = null, note = null, subtitle = null;
        RatingBar ratingBar = null;

        // Shared by the install button, thumbnail and title, so a click on any of them acts on
        // this item. Unlike the list path it builds the store URL from the package name instead of
        // the item link, and it does not call the clickListener field, which this local shadows.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("user_clicked_for", item.getLink());

                if (PromoHelper.isNetworkAvailable(context)) {

                    try {
                        bundle.putString("user_clicked_status", "has_internet");
                        FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
                    }  catch (Exception e){}

                    String fromApp = "s2a";

                    try {
                        fromApp = "s2a:" + PromoHelper.sha256Base64(context.getApplicationContext().getPackageName());
                    } catch (Exception e) {}

                    // The store id is the shown item's own, as in the list click path.
                    String link = "market://details?id=" + item.getPackageName() + "&referrer=utm_source%3D"+fromApp;

                    Uri uri = Uri.parse(link);
                    Intent intent =  new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } else {
                    try {
                        bundle.putString("user_clicked_status", "no_internet");
                        FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
                    }  catch (Exception e){}

                    if (context != null) {
                        FeedbackDialogs.showPromoDialog(context, item, null);
                    }
                }

                // Android passes the clicked view to onClick, so a real click sets clicked to
                // true; only a direct call with null leaves it false.
                if (view == null){
                    clicked = false;
                } else{
                    clicked = true;
                }
            }
        };

        // A missing id yields null here, and the null checks below then skip that view.
        try {
            thumbnail = custView.findViewById(IdRes.promoImage);
        } catch (Exception e) {
        }

        try {
            installButton = custView.findViewById(IdRes.installButton);
        } catch (Exception e) {

        }

        try {
            title = custView.findViewById(IdRes.titleText);
        } catch (Exception e) {
        }

        try {
            note = custView.findViewById(IdRes.noteText);
        } catch (Exception e) {

        }

        try {
            subtitle = custView.findViewById(IdRes.subtitleText);
        } catch (Exception e) {

        }

        try {
            ratingBar = custView.findViewById(IdRes.ratingBar);
        } catch (Exception e) {

        }

        if (subtitle != null) {
            if (item.getSubtitle() != null && item.getSubtitle().length() > 0) {
                subtitle.setText(item.getSubtitle());
            }
        }

        if (note != null) {
            if (item.getNote() != null && item.getNote().length() > 0) {
                note.setText(item.getNote());
            }
        }

        if (installButton != null) {
            if (item.getDescription() != null && item.getDescription().length() > 0) {
                installButton.setText(item.getDescription());
            }
        }

        if (ratingBar != null) {
            if (item.getExtra() != null && item.getExtra().length() > 0) {
                // extra must be a decimal number such as 4.5; a non-numeric value throws
                // NumberFormatException out of createPromoView.
                ratingBar.setRating(Float.parseFloat(item.getExtra()));
            }

        }

        if (installButton != null)
            installButton.setOnClickListener(clickListener);

        if (title != null) {
            if (item.getTitle() != null && item.getTitle().length() > 0) {
                title.setText(item.getTitle());
            }
        }

        try {
            // If the card layout has no contact button, setOnClickListener is called on null and
            // the exception is caught.
            custView.findViewById(IdRes.contactButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedbackDialogs.showContactDialog(context);
                }
            });
        }catch (Exception e){}

        // The thumbnail is the shown item's own image.
        if (thumbnail != null)
            ImageLoader.getInstance().displayImage(item.getImageUrl(), thumbnail, PromoHelper.imageOptions);

        if (thumbnail != null)
            thumbnail.setOnClickListener(clickListener);

        if (title != null)
            title.setOnClickListener(clickListener);



        return custView;
    }

    public void showPromo(Context context) {
        // SHOULD_STOP_PROMO turns off all display, including the result callback; otherwise
        // SUSPENDED, default false, selects the list over a single random card.
        if (SecurePrefs.getInstance(context).getBoolean("SHOULD_STOP_PROMO")) return;
        if (SecurePrefs.getInstance(context).getBoolean("SUSPENDED", false)) {
            showPromoList(context);
        } else {
            showRandomPromo(context);
        }
    }

    public void setResultListener(ResultCallback<Boolean> listener) {
        this.resultListener = listener;
    }

    public void setItems(List<PromoItem> items) {
        this.items = items;
    }

    /**
     * Every later createPromoView call inflates this layout until resetLayoutRes restores the
     * default.
     */
    public void setCardLayout(int resource) {
        cardLayout = resource;
        layoutRes = cardLayout;
    }

    public void setContainer(View view) {
        container = view;
    }

    public void resetLayoutRes() {
        layoutRes = AdConfig.promoItemLayout;
    }

    public void setSpanCount(int count) {
        spanCount = count;
    }

    public void setEmptyVisibility(int visibility) {
        emptyVisibility = visibility;
    }
}
