/*
 * Shows one AlertDialog per subclass through the view lifecycle: bindView builds it through the
 * subclass's build hook and shows it unless one is already showing, while initialize and onDestroy
 * both dismiss it. The dialog field is the only state the three callbacks share.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.ui.base.ViewLifecycleCallbacks;

/**
 * The pattern of Home's dialogs: bindView shows the dialog (once at a time), initialize and
 * onDestroy dismiss it. Each dialog sets its own text and buttons in build.
 */
abstract class HomeDialog implements ViewLifecycleCallbacks {

    protected final Context context;
    /**
     * Null until the first bindView. It is kept after dismissal, and bindView decides whether to
     * rebuild by checking isShowing.
     */
    private AlertDialog dialog;

    HomeDialog(Context context) {
        this.context = context;
    }

    protected abstract void build(AlertDialog.Builder builder);

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void initialize() {
        dismissDialog();
    }

    @Override
    public void bindView(View rootView) {
        if (dialog != null && dialog.isShowing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        build(builder);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }
}
