/*
 * Owns a HomeDrawerView, installs its root view as the drawer, and listens to it only between
 * onStart and onStop. Integer values delivered through BasePresenter become the previous-exam
 * entry's visibility.
 */
package com.belrerix.mcq.view.activity.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import presenter.BasePresenter;

public abstract class HomeDrawerPresenter<ListenerType> extends
        BasePresenter<ListenerType, Integer>
        implements HomeDrawer.HomeDrawerListener {

    HomeDrawer drawerView;

    public HomeDrawerPresenter(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);

        drawerView = new HomeDrawerView(inflater, parent);
        setDrawerView(drawerView.getView());
    }
	
	@Override
    protected void onValueUpdated(Integer value) {
         // The value is passed straight to View.setVisibility, so it should be VISIBLE, INVISIBLE
         // or GONE.
         drawerView.setPreviousVisibility(value);
    }

    @Override
    public void onStart() {
        drawerView.registerListener(this);
    }

    @Override
    public void onStop() {
        drawerView.unregisterListener(this);
    }
}
