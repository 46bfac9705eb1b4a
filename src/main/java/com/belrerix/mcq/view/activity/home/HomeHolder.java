/*
 * Defines the interface between Home's activity and its view. The activity drives the view through
 * the bind, progress and lifecycle methods, and each registered HomeHolderListener hears the
 * user's taps. The visibility ints are View constants such as VISIBLE or GONE.
 */
package com.belrerix.mcq.view.activity.home;

import android.view.View;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;

import java.util.List;

import app.ui.base.ListenerRegistry;

/**
 * Home's whole screen: a button per menu item, points, today's test, practice history, the
 * solved/total survey, the drawer and the ad slots.
 */
public interface HomeHolder extends ListenerRegistry<HomeHolder.HomeHolderListener> {

    /**
     * HomeHolderImpl pairs its buttons with these values by position, so reordering or inserting a
     * value changes which button sends which item.
     */
    enum MenuItem {
        DAILY_EXAM,
        OTHER_APPS,
        SHARE_APP_LINK,
        RATE_US,
        QUES_BANK,
        PRACTICE,
        EXAM,
        JOIN_NOW_TEST,
        LAST_YEAR_Q,
        FAV_Q_LIST,
        MOREAPPS,
        SHAREAPP,
        PRIVACY,
        JOIN_FB
    }

    /**
     * Applies one visibility value to both the menu button and the drawer entry.
     */
    void setPreviousYearMenuVisibility(int visibility);

    View getAdContainer();

    void refreshPoints();

    void showProgress();

    void hideProgress();

    void setLoadingVisibility(int visibility);

    /** A null list shows an empty history. */
    void bindPracticeHistory(List<ModelTestTuple> tuples);

    void bindSurveyAnswer(int totalSolvedQuestion, int totalQuestion);

    void onStoragePermissionGranted();

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    interface HomeHolderListener {
        /**
         * Called both for button taps and for the drawer entries that map to a MenuItem.
         */
        void onMenuItemSelected(MenuItem item);

        void onTestTupleSelected(ModelTestTuple tuple);

        void onClearHistoryRequested();

        void onInviteFriendsClicked();

        void showVideoAd();

        void onSurveyRequested();
    }
}
