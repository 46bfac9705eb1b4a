/*
 * Base for view holders built around one root view that a subclass supplies through setRootView.
 * getView returns null until then, and findView and getContext dereference the root view, so they
 * throw NullPointerException if called before it is set.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;

public abstract class BaseViewHolder implements ViewProvider {

    private View rootView;

    @Override
    public View getView() {
        return rootView;
    }

    protected <T extends View> T findView(int resId) {
        return rootView.findViewById(resId);
    }

    protected Context getContext() {
        return rootView.getContext();
    }

    protected void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
