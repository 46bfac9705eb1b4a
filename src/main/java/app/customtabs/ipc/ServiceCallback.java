package app.customtabs.ipc;

import android.os.IInterface;

/**
 * Callback that a custom tabs session hands to the service; only its binder is sent.
 */
public interface ServiceCallback extends IInterface {
}
