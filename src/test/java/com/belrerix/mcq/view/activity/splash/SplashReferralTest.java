/*
 * Launches the splash screen with a fixed user id in SecurePrefs, either with an invite link or
 * without one. It then runs the main looper so the app's Firebase writes complete, and reads the
 * users and referrals nodes back through value listeners. The tests check that the user record is
 * always written and that exactly one unclaimed referral appears only when the link names an
 * inviter.
 */
package com.belrerix.mcq.view.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belrerix.mcq.model.firebasedb.FirebaseDBHandler;
import com.belrerix.mcq.model.firebasedb.pojo.Referral;
import com.belrerix.mcq.model.firebasedb.pojo.User;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.promo.SecurePrefs;

/**
 * A first launch records this user in Firebase, and the inviter's referral when an invite link opened the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashReferralTest {

    /**
     * Random for each test instance, since JUnit makes one instance per test method, so records
     * left by other tests never match these ids.
     */
    private final String me = "user-" + UUID.randomUUID();
    private final String inviter = "inviter-" + UUID.randomUUID();

    private final SecurePrefs prefs = SecurePrefs.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Wraps the deep link as the "link" query parameter of the dynamic-link URL, so the app has to
     * unwrap it before it can read inviteby.
     */
    private static Intent opening(String deepLink) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://sciencequiz.page.link/").buildUpon()
                .appendQueryParameter("link", deepLink).build());
    }

    /**
     * The id is stored before setup so the splash screen uses it; idling afterwards runs the
     * callbacks the screen posted.
     */
    private void launch(Intent intent) {
        prefs.putString("USER_UNIQUE_ID", me);
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inviteLinkWritesTheUserAndAReferralForTheInviter() {
        launch(opening("https://com.known.general_science_mcq_in_english_offline_science_quiz/?inviteby=" + inviter));

        assertEquals(me, read(FirebaseDBHandler.getInstance().getUserDatabaseReference().child(me)).getValue(User.class).getUid());
        List<Referral> referrals = referralsOf(me);
        assertEquals(1, referrals.size());
        assertFalse(referrals.get(0).isClaimed());
        // Referrals are filed under their inviter, and that node holds exactly one child.
        assertEquals(1, count(read(FirebaseDBHandler.getInstance().getReferralDatabaseReference().child(inviter))));
        // Nothing stays pending, so a later retry writes no second referral.
        assertEquals("", prefs.getString("_already_in_pipeline_", ""));
    }

    @Test
    public void launchWithoutInviterWritesOnlyTheUser() {
        launch(new Intent(Intent.ACTION_MAIN));

        assertEquals(me, read(FirebaseDBHandler.getInstance().getUserDatabaseReference().child(me)).getValue(User.class).getUid());
        assertEquals(0, referralsOf(me).size());

        // A link without "inviteby" records no inviter instead of failing.
        launch(opening("https://com.known.general_science_mcq_in_english_offline_science_quiz/"));
        assertEquals("", prefs.getString("_already_in_pipeline_", ""));
        assertEquals(0, referralsOf(me).size());
    }

    /**
     * The referrals naming the user, under any inviter.
     */
    public static List<Referral> referralsOf(String uid) {
        List<Referral> referrals = new ArrayList<>();
        DataSnapshot all = read(FirebaseDBHandler.getInstance().getReferralDatabaseReference());
        // Scans every inviter's node and keeps the referrals whose getC equals the uid; each
        // referral sits one level below its inviter.
        for (DataSnapshot inviter : all.getChildren()) {
            for (DataSnapshot child : inviter.getChildren()) {
                Referral referral = child.getValue(Referral.class);
                if (uid.equals(referral.getC())) referrals.add(referral);
            }
        }
        return referrals;
    }

    /**
     * Counts direct children only, not deeper descendants.
     */
    private static int count(DataSnapshot snapshot) {
        int count = 0;
        for (DataSnapshot ignored : snapshot.getChildren()) count++;
        return count;
    }

    /**
     * The data at the query now, read through a listener as the app reads it.
     */
    public static DataSnapshot read(Query query) {
        // A one-element array lets the listener hand the snapshot out; it stays null if no data
        // arrives while the looper is idled.
        final DataSnapshot[] snapshot = new DataSnapshot[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        query.addValueEventListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        // Removed after the single read, so later writes cannot replace the returned snapshot.
        query.removeEventListener(listener);
        return snapshot[0];
    }
}
