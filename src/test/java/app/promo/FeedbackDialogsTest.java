package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.MailTo;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackDialogsTest {
    private Application app;
    private Dialog form;

    /** The mail form as the contact dialog's Contact button opens it. */
    @Before
    public void openMailForm() {
        app = RuntimeEnvironment.getApplication();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FeedbackDialogs.showContactDialog(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form = ShadowDialog.getLatestDialog();
    }

    private void fill(int query, String name, String mail, String phone, String message) {
        ((Spinner) form.findViewById(IdRes.querySpinner)).setSelection(query);
        ((TextView) form.findViewById(IdRes.nameEdit)).setText(name);
        ((TextView) form.findViewById(IdRes.emailEdit)).setText(mail);
        ((TextView) form.findViewById(IdRes.phoneEdit)).setText(phone);
        ((TextView) form.findViewById(IdRes.messageEdit)).setText(message);
        form.findViewById(IdRes.sendButton).performClick();
    }

    @Test
    public void refusesNoQueryEmptyNameAndBadAddress() {
        fill(0, "Asha", "asha@mail.example", "", "Hello");
        assertEquals(app.getString(StringRes.queryRequired), ShadowToast.getTextOfLatestToast());
        fill(2, "", "asha@mail.example", "", "Hello");
        assertEquals(app.getString(StringRes.nameRequired), ShadowToast.getTextOfLatestToast());
        fill(2, "Asha", "asha@", "", "Hello");
        assertEquals(app.getString(StringRes.emailRequired), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sendsCompleteMailto() {
        fill(2, "Asha", "asha@mail.example", "12345", "Q&A #7 has two right answers");

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        MailTo mailTo = MailTo.parse(mail.getData().toString());
        assertEquals("contact@mail.example", mailTo.getTo());
        String query = app.getResources().getStringArray(LayoutIdHolder.layoutId)[2];
        assertEquals(PromoHelper.getAppName(app) + "__Query: " + query, mailTo.getSubject());
        assertTrue(mailTo.getBody().startsWith("Mail: asha@mail.example<br/>Name: Asha<br/>Phone: 12345<br/>"
                + "Message: Q&A #7 has two right answers<br/>App: "));
    }
}
