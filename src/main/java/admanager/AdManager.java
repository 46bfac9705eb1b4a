/*
 * Gives each activity one view-holder factory, built once in the constructor from that activity's
 * layout inflater and returned as the same instance on every getViewFactory call.
 */
package admanager;

import app.ui.base.BaseActivity;
import app.ui.base.ViewHolderFactory;

/**
 * One per activity: hands out the factory of the activity's view holders, built from the
 * activity's own inflater so that every holder's context is the activity.
 */
public class AdManager {

    private final ViewHolderFactory viewHolderFactory;

    public AdManager(BaseActivity activity) {
        viewHolderFactory = new ViewHolderFactory(activity.getLayoutInflater());
    }

    public ViewHolderFactory getViewFactory() {
        return viewHolderFactory;
    }
}
