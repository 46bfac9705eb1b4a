/*
 * Exposes the root view an object renders into.
 */
package app.ui.base;

import android.view.View;

public interface ViewProvider {

    View getView();
}
