package com.belrerix.mcq.model.firebasedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belrerix.mcq.model.firebasedb.pojo.Referral;
import com.belrerix.mcq.model.firebasedb.pojo.User;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;

import app.promo.SecurePrefs;
import links.LinkData;
import links.LinkService;

/**
 * The launch's referral step as SplashActivity joins it: resolve the link, then record the referrer or
 * only the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserReferralPrefTest {

    private final SecurePrefs prefs = SecurePrefs.getInstance(RuntimeEnvironment.getApplication());
    private final String me = "user-" + UUID.randomUUID();
    private final String inviter = "inviter-" + UUID.randomUUID();

    /**
     * What SplashActivity.handleInviteLink does with the resolved link.
     */
    private void launch(Intent intent) {
        Task<LinkData> link = LinkService.getInstance().resolveLink(intent);
        idle();
        UserReferralPref referralPref = new UserReferralPref(prefs);
        Uri deepLink = link.getResult() == null ? null : link.getResult().getLink();
        if (deepLink != null) {
            referralPref.setReferaalId(deepLink.getQueryParameter("inviteby"));
            referralPref.pushReferal(me);
        } else {
            referralPref.writeUserToFirebaseDB(me, null);
        }
        idle();
    }

    private static Intent viewing(String deepLink) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://sciencequiz.page.link/").buildUpon()
                .appendQueryParameter("link", deepLink).build());
    }

    @Test
    public void inviteLinkWritesTheUserAndAReferralForTheInviter() {
        launch(viewing("https://com.known.general_science_mcq_in_english_offline_science_quiz/?inviteby=" + inviter));

        assertEquals(me, read(users().child(me)).getValue(User.class).getUid());
        int count = 0;
        for (DataSnapshot child : read(referrals().child(inviter)).getChildren()) {
            Referral referral = child.getValue(Referral.class);
            assertEquals(me, referral.getC());
            assertFalse(referral.isClaimed());
            count++;
        }
        assertEquals(1, count);
        assertEquals("", prefs.getString("_already_in_pipeline_", ""));
        assertEquals(1, referralsOf(me));

        // A later connectivity retry finds nothing pending and writes no second referral.
        new UserReferralPref(prefs).pushReferal(me);
        idle();
        assertEquals(1, referralsOf(me));
    }

    @Test
    public void launchWithoutInviterWritesOnlyTheUser() {
        launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(read(users().child(me)).exists());
        assertEquals(0, referralsOf(me));

        // A link without "inviteby" leaves nothing pending instead of failing.
        launch(viewing("https://com.known.general_science_mcq_in_english_offline_science_quiz/"));
        assertEquals("", prefs.getString("_already_in_pipeline_", ""));
        assertEquals(0, referralsOf(me));
    }

    private static DatabaseReference users() {
        return FirebaseDBHandler.getInstance().getUserDatabaseReference();
    }

    private static DatabaseReference referrals() {
        return FirebaseDBHandler.getInstance().getReferralDatabaseReference();
    }

    /**
     * Referrals naming the user, under any referrer.
     */
    private static int referralsOf(String uid) {
        int count = 0;
        DataSnapshot all = read(referrals());
        if (all != null) {
            for (DataSnapshot referrer : all.getChildren()) {
                for (DataSnapshot referral : referrer.getChildren()) {
                    if (uid.equals(referral.getValue(Referral.class).getC())) count++;
                }
            }
        }
        return count;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DataSnapshot read(Query query) {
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
        idle();
        query.removeEventListener(listener);
        return snapshot[0];
    }
}
