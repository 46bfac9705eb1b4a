/*
 * Callbacks to set up a view, bind it to a root view, and tear it down.
 */
package app.ui.base;

import android.view.View;

public interface ViewLifecycleCallbacks {

    void initialize();

    void bindView(View rootView);

    void onDestroy();
}
