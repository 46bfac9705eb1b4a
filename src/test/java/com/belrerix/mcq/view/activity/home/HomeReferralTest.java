/*
 * Drives HomeActivity under Robolectric against the referral store to check the inviter's side. It
 * covers three cases: claiming referrals already written under this user's id, sharing an invite
 * link that a later SplashActivity launch turns into a referral, and writing a pending referral
 * when a connectivity broadcast arrives. Each test instance gets a fresh random id, so the
 * referral children read back under it belong to that test alone. startHome stores the id and then
 * builds the activity, so any points or pending-referral seeding a test needs must come before
 * that call.
 */
package com.belrerix.mcq.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.belrerix.mcq.model.UserPointPref;
import com.belrerix.mcq.model.firebasedb.FirebaseDBHandler;
import com.belrerix.mcq.model.firebasedb.pojo.Referral;
import com.belrerix.mcq.view.activity.splash.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import app.promo.SecurePrefs;

import static com.belrerix.mcq.view.activity.splash.SplashReferralTest.read;
import static com.belrerix.mcq.view.activity.splash.SplashReferralTest.referralsOf;

/**
 * The inviter's side: Home claims the referrals written for this user, and retries a pending referral
 * when the network returns.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeReferralTest {

    /**
     * UserPointPref in the assertions is built over this same object, so the points read back come
     * from the store the activity used.
     */
    private final SecurePrefs prefs = SecurePrefs.getInstance(RuntimeEnvironment.getApplication());
    /**
     * The random suffix keeps this test's referral node apart from any others in the shared
     * database.
     */
    private final String me = "user-" + UUID.randomUUID();

    private HomeActivity startHome() {
        // Stored before the activity is built, so Home starts up as this user.
        prefs.putString("USER_UNIQUE_ID", me);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs posted main-thread work, such as completion callbacks, before any result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void inviterClaimMarksEachReferralClaimedAndCreditsItOnce() {
        // Two referrals with distinct invitee ids, which is why the count below must be exactly 2.
        for (int i = 0; i < 2; i++) {
            Referral referral = new Referral();
            referral.setC("invitee-" + UUID.randomUUID());
            // The write result is ignored; only the state read back after Home starts is checked.
            FirebaseDBHandler.getInstance().writeReferral(me, referral, new OnCompleteListener() {
                @Override
                public void onComplete(Task task) {
                }
            });
        }
        // Points start at zero, so the total afterwards is the invitation credit alone: with
        // points_for_invitation of 5, two claims must give 10, and a double credit would show as
        // 20.
        prefs.putInt("_key_total_points_earned_", 0);

        startHome();

        int count = 0;
        for (DataSnapshot child : read(FirebaseDBHandler.getInstance().getReferralDatabaseReference().child(me)).getChildren()) {
            assertTrue(child.getValue(Referral.class).isClaimed());
            count++;
        }
        assertEquals(2, count);
        // Read from resources rather than written in, so the expectation follows whatever value
        // the app ships.
        int perInvite = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.points_for_invitation);
        assertEquals(2 * perInvite, new UserPointPref(prefs).getTotalPoint());
    }

    @Test
    public void sharedInviteLinkOpensSplashWithThisUserAsInviter() {
        HomeActivity home = startHome();
        home.findViewById(R.id.btnInviteFriends).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shared = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());

        // The friend's first launch, through the shared short link.
        String friend = "friend-" + UUID.randomUUID();
        // Switching the stored id makes the splash launch act as the friend, so the referral lands
        // under `me` with C set to the friend's id.
        prefs.putString("USER_UNIQUE_ID", friend);
        // The shared text becomes the data URI of an ACTION_VIEW intent, as if the friend had
        // opened the link.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(shared.getStringExtra(Intent.EXTRA_TEXT)))).setup();
        shadowOf(Looper.getMainLooper()).idle();

        int count = 0;
        for (DataSnapshot child : read(FirebaseDBHandler.getInstance().getReferralDatabaseReference().child(me)).getChildren()) {
            assertEquals(friend, child.getValue(Referral.class).getC());
            count++;
        }
        assertEquals(1, count);
    }

    @Test
    public void pendingReferralIsWrittenWhenTheNetworkReturns() {
        String inviter = "inviter-" + UUID.randomUUID();
        // A pending inviter is seeded under this key before Home starts, so it is present when the
        // broadcast arrives.
        prefs.putString("_already_in_pipeline_", inviter);
        HomeActivity home = startHome();

        // Simulates the network coming back; the idle that follows lets the receiver run before
        // the checks.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, referralsOf(me).size());
        // The pending key must be emptied once written, so a later broadcast does not write the
        // referral again.
        assertEquals("", prefs.getString("_already_in_pipeline_", ""));
    }
}
