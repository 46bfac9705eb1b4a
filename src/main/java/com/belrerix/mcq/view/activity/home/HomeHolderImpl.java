/*
 * Builds Home's view tree once in the constructor, finds its widgets, and wires every tap to a
 * loop over the registered listeners, so a listener added later still hears taps made after it.
 * Menu buttons and the drawer's entries both end in notifyMenuItem, which turns a tap into one
 * MenuItem. The activity pushes data back in through refreshPoints, bindPracticeHistory and
 * bindSurveyAnswer, and it drives the progress dialog and the drawer presenter's start and stop.
 */
package com.belrerix.mcq.view.activity.home;

import android.app.ProgressDialog;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belrerix.mcq.model.UserPointPref;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.List;

import app.promo.SecurePrefs;
import app.ui.base.ListenerViewBase;
import app.ui.base.ViewHolderFactory;

/**
 * Inflates activity_home. Each menu button, the drawer's items and the practice-history rows tell
 * every registered HomeHolderListener.
 */
public class HomeHolderImpl extends ListenerViewBase<HomeHolder.HomeHolderListener> implements HomeHolder {

    /**
     * Button ids in the same order as MenuItem's declarations. The constructor pairs entry i with
     * MenuItem.values()[i], so btnLastYearQ at index 8 sends LAST_YEAR_Q. An id out of step sends
     * the wrong item, and more ids than enum values would run the index past the end of the values
     * array.
     */
    private static final int[] MENU_BUTTON_IDS = {
            R.id.btnDailyExam, R.id.btnOtherApps, R.id.btnShareAppLink, R.id.btnRateUs,
            R.id.btnQuesBank, R.id.btnPractice, R.id.btnExam, R.id.btnJoinNow,
            R.id.btnLastYearQ, R.id.btnFavQList, R.id.btnMoreApps, R.id.btnShareApp,
            R.id.btnPrivacy, R.id.btnJoinFb
    };

    /**
     * Kept after construction because bindPracticeHistory inflates a new row for each entry every
     * time it runs.
     */
    private final LayoutInflater inflater;
    private final DrawerLayout drawerLayout;
    private final HomeDrawerPresenter<HomeHolderListener> drawerPresenter;
    private final TextView labelPoints;
    private final TextView labelSurvey;
    private final TextView labelNoHistory;
    private final LinearLayout historyContainer;
    private final View progressToday;
    private final View lastYearButton;
    /**
     * Set only in showProgress, and null until the first call.
     */
    private ProgressDialog progressDialog;

    public HomeHolderImpl(LayoutInflater inflater, ViewGroup parent, ViewHolderFactory factory) {
        this.inflater = inflater;
        setRootView(inflater.inflate(R.layout.activity_home, parent, false));

        drawerLayout = findView(R.id.drawerLayout);
        labelPoints = findView(R.id.labelPoints);
        labelSurvey = findView(R.id.labelSurvey);
        labelNoHistory = findView(R.id.labelNoHistory);
        historyContainer = findView(R.id.practiceHistoryContainer);
        progressToday = findView(R.id.progressToday);
        lastYearButton = findView(R.id.btnLastYearQ);

        // Each click listener captures its own final item, so a tap reports the value bound at
        // setup and not the loop's last one.
        MenuItem[] items = MenuItem.values();
        for (int i = 0; i < MENU_BUTTON_IDS.length; i++) {
            final MenuItem item = items[i];
            findView(MENU_BUTTON_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyMenuItem(item);
                }
            });
        }
        findView(R.id.btnWatchVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeHolderListener listener : getListeners()) listener.showVideoAd();
            }
        });
        findView(R.id.btnInviteFriends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeHolderListener listener : getListeners()) listener.onInviteFriendsClicked();
            }
        });
        findView(R.id.btnClearHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeHolderListener listener : getListeners()) listener.onClearHistoryRequested();
            }
        });
        labelSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeHolderListener listener : getListeners()) listener.onSurveyRequested();
            }
        });
        findView(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // The drawer's items are the same menu items as the buttons.
        ViewGroup drawerContainer = findView(R.id.drawerContainer);
        drawerPresenter = new HomeDrawerPresenter<HomeHolderListener>(inflater, drawerContainer) {
            @Override
            public void onItemClicked(HomeDrawer.DrawerItem item) {
                // The drawer is closed before the listeners run, so it is already closing when a
                // listener opens another screen.
                drawerLayout.closeDrawer(Gravity.START);
                // Only these six drawer entries map to a menu item. A DrawerItem not listed here
                // only closes the drawer.
                switch (item) {
                    case PREVIOUS_EXAM_QUESTIONS:
                        notifyMenuItem(MenuItem.LAST_YEAR_Q);
                        break;
                    case FAV_Q_LIST:
                        notifyMenuItem(MenuItem.FAV_Q_LIST);
                        break;
                    case JOIN_FB_GROUP:
                        notifyMenuItem(MenuItem.JOIN_FB);
                        break;
                    case MORE_APPS:
                        notifyMenuItem(MenuItem.MOREAPPS);
                        break;
                    case SHARE_APP:
                        notifyMenuItem(MenuItem.SHAREAPP);
                        break;
                    case PRIVACY_POLICY:
                        notifyMenuItem(MenuItem.PRIVACY);
                        break;
                }
            }
        };
        drawerContainer.addView(drawerPresenter.getView());
        // Binding a null list during construction shows the no-history label until the activity
        // binds real data.
        bindPracticeHistory(null);
    }

    /**
     * Every registered listener gets the same item. With none registered, the tap has no effect.
     */
    private void notifyMenuItem(MenuItem item) {
        for (HomeHolderListener listener : getListeners()) listener.onMenuItemSelected(item);
    }

    @Override
    public void setPreviousYearMenuVisibility(int visibility) {
        lastYearButton.setVisibility(visibility);
        // The drawer presenter gets the same value, so the button and the drawer entry follow one
        // setting.
        drawerPresenter.setValue(visibility);
    }

    @Override
    public View getAdContainer() {
        return findView(R.id.adView);
    }

    @Override
    public void refreshPoints() {
        // Reads the total from preferences on every call, so the label only updates when this is
        // called after points change.
        int points = new UserPointPref(SecurePrefs.getInstance(getContext())).getTotalPoint();
        labelPoints.setText(getContext().getString(R.string.home_points, points));
    }

    @Override
    public void showProgress() {
        // Dismissing first means a second showProgress replaces the dialog instead of leaving the
        // earlier one on screen with its reference lost.
        hideProgress();
        progressDialog = ProgressDialog.show(getContext(), null, getContext().getString(R.string.home_please_wait));
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog was shown yet or it is already gone. The field still holds
        // the old dialog after dismissal.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void setLoadingVisibility(int visibility) {
        progressToday.setVisibility(visibility);
    }

    @Override
    public void bindPracticeHistory(List<ModelTestTuple> tuples) {
        // Old rows are removed first, so each call replaces the whole list instead of adding to
        // it.
        historyContainer.removeAllViews();
        boolean empty = tuples == null || tuples.isEmpty();
        labelNoHistory.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) return;
        for (final ModelTestTuple tuple : tuples) {
            // Rows are inflated without attaching so the container's layout params apply, then
            // added at the end of each pass. The date label shows day.month.year with 24-hour
            // time.
            View row = inflater.inflate(R.layout.item_practice_history, historyContainer, false);
            ((TextView) row.findViewById(R.id.labelName)).setText(tuple.getName());
            ((TextView) row.findViewById(R.id.labelDate)).setText(
                    DateFormat.format("dd.MM.yyyy HH:mm", tuple.getCreatedTime()));
            // Each row's listener captures its own tuple, so tapping a row reports that entry.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (HomeHolderListener listener : getListeners()) listener.onTestTupleSelected(tuple);
                }
            });
            historyContainer.addView(row);
        }
    }

    @Override
    public void bindSurveyAnswer(int totalSolvedQuestion, int totalQuestion) {
        // The survey string gets the solved count first and the total second.
        labelSurvey.setText(getContext().getString(R.string.home_survey, totalSolvedQuestion, totalQuestion));
    }

    @Override
    public void onStoragePermissionGranted() {
        // Nothing on Home waits for the storage permission.
    }

    @Override
    public void onStart() {
        // Start and stop go to the drawer presenter. onResume and onPause do nothing here.
        drawerPresenter.onStart();
    }

    @Override
    public void onStop() {
        drawerPresenter.onStop();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // A progress dialog still showing is dismissed when Home is destroyed, so it does not
        // outlive its screen.
        hideProgress();
    }
}
