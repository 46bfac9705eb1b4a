/*
 * Checks the feedback mail form that the contact dialog's Contact button opens. openMailForm opens
 * the form before each test and keeps it in form. fill writes every field, presses send and drains
 * the main looper, so the toasts and started activities are ready for the assertions. Invalid
 * input must raise a toast, keep the form open and start nothing. Valid input must start a chooser
 * that wraps a SENDTO intent, and its mailto data must carry the address, the subject and the
 * body.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogsTest {
    private Application app;
    /**
     * The form dialog found after the Contact button is pressed; fill reads every field and the
     * send button from it.
     */
    private Dialog form;

    /** The mail form as the contact dialog's Contact button opens it. */
    @Before
    public void openMailForm() {
        app = RuntimeEnvironment.getApplication();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedbackDialogs.showContactDialog(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs any work the click posted, so the dialog taken next is the form and not the
        // contact dialog.
        shadowOf(Looper.getMainLooper()).idle();
        form = ShadowDialog.getLatestDialog();
    }

    /**
     * query is a spinner position; position 0 counts as no query chosen, as the first refusal
     * below shows.
     */
    private void fill(int query, String name, String mail, String phone, String message) {
        ((Spinner) form.findViewById(IdRes.querySpinner)).setSelection(query);
        ((TextView) form.findViewById(IdRes.nameEdit)).setText(name);
        ((TextView) form.findViewById(IdRes.emailEdit)).setText(mail);
        ((TextView) form.findViewById(IdRes.phoneEdit)).setText(phone);
        ((TextView) form.findViewById(IdRes.messageEdit)).setText(message);
        form.findViewById(IdRes.sendButton).performClick();
        // The validation toast and any chooser start appear only after the send click's posted
        // work runs, so the assertions follow this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusesNoQueryEmptyNameAndBadAddress() {
        // Each call breaks one field of an otherwise valid set, so each toast must name that
        // field: spinner position 0, then an empty name, then an address with nothing after the @.
        fill(0, "Asha", "asha@mail.example", "", "Hello");
        assertEquals(app.getString(StringRes.queryRequired), ShadowToast.getTextOfLatestToast());
        fill(2, "", "asha@mail.example", "", "Hello");
        assertEquals(app.getString(StringRes.nameRequired), ShadowToast.getTextOfLatestToast());
        fill(2, "Asha", "asha@", "", "Hello");
        assertEquals(app.getString(StringRes.emailRequired), ShadowToast.getTextOfLatestToast());
        // After all three refusals the form is still open and no activity was started.
        assertTrue(form.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sendsCompleteMailto() {
        // The message holds & and #, which must reach the mail app percent-encoded or they would
        // split the query or begin a fragment.
        fill(2, "Asha", "asha@mail.example", "12345", "Q&A #7 has two right answers");

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // read as RFC 6068 says: split the encoded query first, then decode each field
        String[] fields = mail.getData().getEncodedSchemeSpecificPart().split("[?&]");
        // Exactly three pieces shows that the & in the message stayed encoded and did not split
        // the body.
        assertEquals(3, fields.length);
        assertEquals(app.getString(R.string.contact_email), Uri.decode(fields[0]));
        // Index 2 matches the spinner position that fill selected.
        String query = app.getResources().getStringArray(LayoutIdHolder.queryChoices)[2];
        // The subject is the app name, two underscores, then "Query: " and the chosen entry's
        // text.
        assertEquals("subject=" + PromoHelper.getAppName(app) + "__Query: " + query, Uri.decode(fields[1]));
        // The body lists mail, name, phone and message, each followed by <br/>, and then the
        // device info text.
        assertEquals("body=Mail: asha@mail.example<br/>Name: Asha<br/>Phone: 12345<br/>"
                + "Message: Q&A #7 has two right answers<br/>" + PromoHelper.getDeviceInfoText(app), Uri.decode(fields[2]));
    }
}
