/*
 * Contract for the home navigation drawer: registered listeners receive each tapped DrawerItem,
 * and callers can set the previous-exam entry's visibility.
 */
package com.belrerix.mcq.view.activity.home;

import app.ui.base.ListenerRegistry;

public interface HomeDrawer extends ListenerRegistry<HomeDrawer.HomeDrawerListener> {
    enum DrawerItem {
        PREVIOUS_EXAM_QUESTIONS,
		FAV_Q_LIST,
        JOIN_FB_GROUP,
        MORE_APPS,
        SHARE_APP,
        PRIVACY_POLICY
    }
	
	public void setPreviousVisibility(int visibility);

    interface HomeDrawerListener {
        void onItemClicked(DrawerItem item);
    }
}
