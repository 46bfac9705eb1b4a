/*
 * Shows a long toast built from a string resource, with the permission name filled in as its
 * format argument.
 */
package util;

import android.app.Activity;
import android.widget.Toast;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

public class PermissionUtils {

    /** Tells the user that the action needs the permission that was refused. */
    public static void onPermissionDenied(Activity activity, String permission) {
        Toast.makeText(activity, activity.getString(R.string.permission_denied, permission), Toast.LENGTH_LONG).show();
    }
}
