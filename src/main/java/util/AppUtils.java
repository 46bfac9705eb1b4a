/*
 * Two helpers. The first builds an ACTION_VIEW intent for the app's Facebook page from a string
 * resource. The second shows an alert with a title, a message, and an OK button whose only effect
 * is to close it.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

public class AppUtils {

    /** The app's Facebook page as a web link. */
    public static Intent getFacebookPageIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/" + context.getString(R.string.fb_page_id)));
    }

    /**
     * The activity is the dialog's context, so it has to be running when this is called; the OK
     * button has a null listener, so it only dismisses.
     */
    public static void showAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
