/*
 * Runs the app's home screen. It builds the HomeHolder view through the ad manager's view factory,
 * and it turns each menu tap into a screen launch, a store or share intent, or one of the dialogs
 * made in onCreate. onCreate must run first, because it creates todayTestHandler, homeLayout and
 * the dialogs that later callbacks use. Between onStart and onStop the activity is registered with
 * homeLayout and todayTestHandler, whose callbacks bring today's test, practice history, survey
 * answers and result summaries into the view. A Firebase listener and rewarded video ads both add
 * points through UserPointPref over SecurePrefs.
 */
package com.belrerix.mcq.view.activity.home;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.DefaultModelTestTupleHandler;
import com.belrerix.mcq.model.TodayModelTestTupleHandler;
import com.belrerix.mcq.model.UserPointPref;
import com.belrerix.mcq.model.firebasedb.FirebaseDBHandler;
import com.belrerix.mcq.model.firebasedb.pojo.Referral;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.view.activity.categorylist.CategoryListActivity;
import com.belrerix.mcq.view.activity.exam.ExamCategoryListActivity;
import com.belrerix.mcq.view.activity.favquestionlist.FavQListActivity;
import com.belrerix.mcq.view.activity.modeltest.ModelTestActivity2;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestListActivity;
import com.belrerix.mcq.view.activity.modeltestresult.TestResultActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import ads.VideoAdManager;
import app.ui.base.ReferralSyncActivity;
import app.ui.base.ViewLifecycleCallbacks;
import app.dialog.EarnedPointsDialog;
import dialog.ExitDialog;
import dialog.JoinFbDialog;
import dialog.ShareAppDialog;
import dialog.SurveyDialog;
import app.promo.AdClickGuard;
import app.promo.FeedbackDialogs;
import app.promo.PromoHelper;
import app.promo.SecurePrefs;
import util.AppUtils;
import util.FileHelper;
import util.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HomeActivity extends ReferralSyncActivity implements
        HomeHolder.HomeHolderListener, TodayModelTestTupleHandler.Listener,
        ExitDialog.ExitDialogListener,
        SurveyDialog.SurveyDialogListener,
        VideoAdManager.VideoAdListener {

    /**
     * Exit dialog callback for staying: nothing changes and the activity stays open. closeScreen
     * is the path that finishes it.
     */
    @Override
    public void onStayClicked() {
        // DO NOTHING
    }

    /**
     * Maps each HomeHolder.MenuItem to one action, which may be a screen launch, an intent or a
     * dialog. Items with no case fall to default and do nothing.
     */
    @Override
    public void onMenuItemSelected(HomeHolder.MenuItem item) {
        switch (item) {
            case DAILY_EXAM:
                ModelTestListActivity.start(this);
                break;

            case OTHER_APPS: {
                String urlQuery = getResources().getString(R.string.store_name);
                try {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:"
                                    + urlQuery));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:"
                                    + urlQuery));
                    startActivity(intent);
                }
            }
            // The break sits outside the case's braces, so it still ends the OTHER_APPS case.
            break;

            case SHARE_APP_LINK:
                shareAppLink();
                break;

            case RATE_US:
                openStoreListing();
                break;

            // The three CategoryListActivity cases differ only in the flags: the second argument
            // is true only for PRACTICE and the third is true only for LAST_YEAR_Q.
            case QUES_BANK: {
                CategoryListActivity.start(this, false, false);
            }
            break;
            case PRACTICE: {
                CategoryListActivity.start(this, true, false);
            }
            break;

            case EXAM:
                ExamCategoryListActivity.start(getActivityContext());
                break;

            // Starts today's test as a non-practice run. It uses the tuple held by
            // todayTestHandler, which onStart asks to load. Until it has loaded (the day's top-up
            // may still be making it) a tap asks for it again and starts nothing.
            case JOIN_NOW_TEST:
                ModelTestTuple t = todayTestHandler.getTuple();
                if (t == null) {
                    todayTestHandler.loadTodayModelTestTuple();
                    break;
                }
                Intent intent = new Intent(HomeActivity.this, ModelTestActivity2.class);
                intent.putExtra("primaryId", t.getPrimaryId());
                intent.putExtra("isPractice", false);
                startActivity(intent);
                break;

            case LAST_YEAR_Q: {
                CategoryListActivity.start(this, false, true);
            }
            break;

            case FAV_Q_LIST: {
                FavQListActivity.start(this);
            }
            break;

            // Any exception from building or opening the more-apps link is swallowed, so a failed
            // tap does nothing.
            case MOREAPPS: {
                try {
                    Uri uri = PromoHelper.getMoreAppsLink(this, getActivityContext().getString(R.string.store_name));
                    PromoHelper.openInPlayStore(getActivityContext(), uri);
                } catch (Exception ex) {
                }
            }
            break;

            // Shows the ShareAppDialog built in onCreate. Its listener either shares the installed
            // APK or falls back to shareAppLink.
            case SHAREAPP: {
                shareAppDialog.bindView(null);
            }
            break;

            case PRIVACY:
                FeedbackDialogs.showHtmlDialog(this);
                break;

            // Shows the JoinFbDialog built in onCreate. Its two callbacks route to
            // openFacebookPage or openFacebookGroup with ids from string resources.
            case JOIN_FB: {
                joinFbDialog.bindView(null);
            }
            break;

            default:
                // NOTHING TO BE DONE HERE
                break;
        }
    }

    /**
     * Called when the exit dialog confirms. Finishing leads to onDestroy, which unregisters the
     * status receiver and releases the database instance.
     */
    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Listens for local broadcasts with the action and category registered in onCreate. It reads
     * the status extra, which defaults to 4 when the extra is absent.
     */
    private class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("com.libwork.libcommon.STATUS", 4);
        }
    }

    /**
     * Set in onCreate and set back to null in onDestroy after unregistering, so onDestroy
     * unregisters it at most once.
     */
    StatusReceiver statusReceiver = null;

    /**
     * Used both by the SHARE_APP_LINK menu item and by ShareAppDialog's onShareLink. The text is
     * the store details URL for this package, and the subject is app_name joined directly to
     * share_app_link_message with no separator.
     */
    private void shareAppLink() {
        String appLinkUrl = "https://play.google.com/store/apps/details?id=" + getActivityContext().getApplicationContext().getPackageName();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name) + getResources().getString(R.string.share_app_link_message));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, appLinkUrl);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_app_link_via)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in dependency order: dialogs and todayTestHandler must exist before
        // onStart uses them, and homeLayout must exist before setContentView takes its view.
        super.onCreate(savedInstanceState);

        // The default tests are loaded with a null listener, so no result of this load comes back
        // to the activity.
        new DefaultModelTestTupleHandler(this, null).loadDefaultTests();

        adRewarded = false;
        // This instance is the one onAdRewarded adds to. The referral listener builds its own
        // UserPointPref over the same SecurePrefs.
        userPointPref = new UserPointPref(SecurePrefs.getInstance(getActivityContext()));
        userPointPref.init(getResources().getInteger(R.integer.default_points));

        // The activity itself is the listener for the exit and survey dialogs, through
        // onStayClicked, closeScreen and onSurveyOkClicked.
        exitDialog = new ExitDialog(this, this);
        surveyDialog = new SurveyDialog(this, this);
        joinFbDialog = new JoinFbDialog(this, new JoinFbDialog.JoinFbDialogListener() {
            @Override
            public void onPageClicked() {
                openFacebookPage(getActivityContext().getResources().getString(R.string.fb_page_id));
            }

            @Override
            public void onGroupClicked() {
                openFacebookGroup(getActivityContext().getResources().getString(R.string.fb_group_id));
            }
        });
        shareAppDialog = new ShareAppDialog(this, new ShareAppDialog.ShareAppDialogListener() {
            @Override
            public void onShareApk() {
                // Copies the installed APK from applicationInfo.sourceDir into a file from
                // FileHelper and offers it through a chooser. Any exception in the copy or share
                // is swallowed, so a failure shows nothing.
                try {
                    Intent shareIntent;
                    PackageInfo info = null;
                    PackageManager pm = getActivityContext().getApplicationContext().getPackageManager();

                    try {
                        info = pm.getPackageInfo(getActivityContext().getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // A file:// Uri is refused from Android 7 on: the APK is copied to the cache
                    // and shared through the app's FileProvider.
                    File file = FileHelper.createFile(getActivityContext(), getActivityContext().getPackageName() + ".apk");
                    copyFile(new File(info.applicationInfo.sourceDir), file);
                    // The authority string must match the FileProvider declared for this package.
                    // Otherwise getUriForFile throws and the catch below silently drops the share.
                    Uri fileuri = FileProvider.getUriForFile(getActivityContext(),
                            "com.known.general_science_mcq_in_english_offline_science_quiz.fileprovider", file);

                    shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileuri);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getActivityContext().getString(R.string.app_name));
                    shareIntent.setType("*/*");
                    // Lets the receiving app read the content Uri. Without this flag the
                    // FileProvider refuses the read.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share Apk To"));

                } catch (Exception ex) {

                }
            }

            @Override
            public void onShareLink() {
                shareAppLink();
            }
        });

        // todayTestHandler works on the AppDatabase singleton, and onDestroy releases that
        // singleton through destroyInstance.
        todayTestHandler = new TodayModelTestTupleHandler(AppDatabase.getInstance(this));
        homeLayout = getAdManager().getViewFactory().createHomeHolder(null);
        // The previous-year menu shows only when the secure preference previous_year_q_menu is
        // true. A missing key reads as false, which gives GONE.
        homeLayout.setPreviousYearMenuVisibility(SecurePrefs.getInstance(this).getBoolean("previous_year_q_menu", false) ? View.VISIBLE : View.GONE);
        setContentView(homeLayout.getView());
        onLoadBannerAd(homeLayout.getAdContainer());

        statusReceiver = new StatusReceiver();
        IntentFilter statusIntentFilter = new IntentFilter("com.libwork.libcommon.BROADCAST");
        statusIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process. The
        // matching unregister is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, statusIntentFilter);

        // Get token
        fetchInstanceToken();

        // Poster add
        setupPosterAdListener(findViewById(R.id.posterAdView));
    }

    /**
     * Copies the file in 8192-byte chunks until read returns -1. For example, a 20000-byte file is
     * written as 8192, 8192 and 3616 bytes. try-with-resources closes both streams even when a
     * read or write throws, and the IOException passes to the caller.
     */
    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        }
    }

    /**
     * Asks for the instance ID asynchronously. A failed task returns without doing anything else.
     */
    private void fetchInstanceToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                InstanceIdResult result = task.getResult();
                String token = result.getToken();
            }
        });
    }

    private void openFacebookPage(String pageId) {
        String FACEBOOK_URL = "https://www.facebook.com/" + pageId;
        Intent facebookIntent;
        try {
            if (PackageInfoCompat.getLongVersionCode(getActivityContext().getPackageManager().getPackageInfo("com.facebook.katana", 0)) >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + FACEBOOK_URL);
                facebookIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(facebookIntent);
            } else {
                startActivity(AppUtils.getFacebookPageIntent(getActivityContext()));
            }
        } catch (Exception ex) {
            startActivity(AppUtils.getFacebookPageIntent(getActivityContext()));
        }
    }

    private void openFacebookGroup(String groupId) {
        String FACEBOOK_URL = "https://www.facebook.com/groups/" + groupId;
        String FACEBOOK_URL_GROUP = "fb://groups/" + groupId;

        Intent facebookIntent;
        try {
            if (PackageInfoCompat.getLongVersionCode(getActivityContext().getPackageManager().getPackageInfo("com.facebook.katana", 0)) >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + FACEBOOK_URL);
                facebookIntent = new Intent(Intent.ACTION_VIEW, uri);
            } else {
                facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL_GROUP));
            }
            startActivity(facebookIntent);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL));
                startActivity(facebookIntent);
            } catch (ActivityNotFoundException exx) {
            }
        } catch (Exception ex) {
        }
    }

    public void onLoadBannerAd(View view) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        homeLayout.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Only request code 101 is handled, and only the first grant result counts. An empty
     * grantResults, as after a cancelled request, matches neither branch and does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 101: //EXTERNAL_STORAGE
                    homeLayout.onStoragePermissionGranted();
                    break;
            }
        } else if (grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 101: //EXTERNAL_STORAGE
                    PermissionUtils.onPermissionDenied(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
            }
        }
    }

    @Override
    public void onClearHistoryRequested() {
        // Clearing goes through todayTestHandler. onPracticeHistoryCleared below empties the list
        // in the view.
        todayTestHandler.clearPracticeHistory();
    }

    /**
     * Referral invite begin ....
     */
    private void detachReferralListener() {
        // Runs only when getFirebaseAuth().getCurrentUser() is non-null. Exceptions while building the query
        // are only logged.
        if (FirebaseDBHandler.getInstance().getFirebaseAuth().getCurrentUser() != null) {
            // The query is built the same way attachReferralListener builds it, with the user's
            // child, orderByChild claimed and equalTo false, so removeEventListener targets that
            // registration. referralRef is left pointing at the user's child.
            referralRef = FirebaseDBHandler.getInstance().getReferralDatabaseReference()
                    .child(getUniqueUserId());
            try {
                referralRef.orderByChild("claimed").equalTo(false)
                        .removeEventListener(referralListener);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Written only by attachReferralListener (the referral root) and detachReferralListener (the
     * user's child) and read nowhere else.
     */
    private DatabaseReference referralRef;
    /**
     * Each child snapshot is read as a Referral, marked claimed and written back through
     * updateReferral. Every successful write adds points_for_invitation to points; a failed one
     * adds 0.
     */
    private ValueEventListener referralListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            final List<Integer> points = new ArrayList<>();
            final int size = dataSnapshot.getChildren() == null ? 0 : countItems(dataSnapshot.getChildren());
            final List<Character> claimed = new ArrayList<>();
            // claimed gains one entry per child and loses it again when that child throws. The credit
            // step runs once, when every issued update has completed.
            for (final DataSnapshot child : dataSnapshot.getChildren()) {
                try {
                    claimed.add('c');
                    final Referral referral = child.getValue(Referral.class);
                    // Once written back as claimed, the referral no longer matches the claimed ==
                    // false query, so later snapshots do not credit it again.
                    referral.setClaimed(true);
                    FirebaseDBHandler.getInstance().updateReferral(getUniqueUserId(), referral,
                            child.getKey()
                            , new OnCompleteListener() {
                                @Override
                                public void onComplete(Task task) {
                                    points.add(task.isSuccessful() ? getActivityContext().getResources().getInteger(R.integer.points_for_invitation) : 0);
                                    if (points.size() == claimed.size()) {
                                        // adding the points
                                        int totalPoint = 0;
                                        for (int val : points) totalPoint += val;
                                        // If every update failed, the total is 0 and no points are
                                        // added and no dialog is shown.
                                        if (totalPoint != 0) {
                                            UserPointPref userPointPref = new UserPointPref(SecurePrefs.getInstance(getActivityContext()));
                                            userPointPref.addPoint(totalPoint);
                                            homeLayout.refreshPoints();
                                            new EarnedPointsDialog(getActivityContext(), totalPoint, "by inviting friends").bindView(null);
                                        }
                                    }
                                }
                            });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The guard avoids calling remove(-1) on an empty list.
                    if (claimed.size() != 0)
                        claimed.remove(claimed.size() - 1);
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };

    /**
     * A Collection is counted with size() and no iteration. Any other Iterable is walked once. For
     * example, a non-Collection yielding three items returns 3.
     */
    public static int countItems(Iterable it) {
        if (it instanceof Collection) {
            Collection coll = (Collection) it;
            return coll.size();
        }
        int i = 0;
        for (Object o : it)
            i++;
        return i;
    }

    /**
     * Runs from onStart when a user is signed in, and listens for that user's referrals whose
     * claimed field is false. onStop calls detachReferralListener, so each visible period has a
     * single registration.
     */
    private void attachReferralListener() {
        if (FirebaseDBHandler.getInstance().getFirebaseAuth().getCurrentUser() != null) {
            referralRef = FirebaseDBHandler.getInstance().getReferralDatabaseReference();
            try {
                referralRef.child(getUniqueUserId()).orderByChild("claimed").equalTo(false)
                        .addValueEventListener(referralListener);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onInviteFriendsClicked() {
        String domain = getActivityContext().getResources().getString(R.string.dynamic_link_domain_uri);
        // Reject a missing or placeholder dynamic link domain
        if (domain.length() >= 10 && !domain.contains("example.page.link") && !domain.equalsIgnoreCase("no_dynamiclink")) {
            createInviteLink(domain);
        } else {
            AppUtils.showAlert(this, "Invalid Link", "Invalid dynamic link. Please try again or contact with the developer.");
        }
    }

    private void createInviteLink(String domain) {
        // The id is made once and kept. An empty stored id is replaced by PromoHelper.generateId
        // and saved, so later invites reuse the same id.
        String uniqueId = SecurePrefs.getInstance(this).getString("USER_UNIQUE_ID");
        if (uniqueId.length() <= 0) {
            uniqueId = PromoHelper.generateId();
            SecurePrefs.getInstance(this).putString("USER_UNIQUE_ID", uniqueId);
        }

        final String packageName = getActivityContext().getApplicationContext().getPackageName();
        String inviteLink = String.format("https://%s/?inviteby=", packageName);

        Uri shortLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(inviteLink + uniqueId))
                .setDomainUriPrefix(domain)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(packageName)
                        .setFallbackUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                        .build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(getResources().getString(R.string.dynamic_link_title))
                        .setDescription(getResources().getString(R.string.dynamic_link_desc))
                        .build())
                .buildDynamicLink()
                .getUri();
        // Shortening is asynchronous. The listener is tied to this activity, so the Tasks API
        // drops it when the activity stops. Only a successful result opens a send intent with the
        // short link, and a failure does nothing.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(shortLink)
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                    }
                });
    }

    private void openStoreListing() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getApplicationContext().getPackageName()))
                    , 12345);
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" +
                            getApplicationContext().getPackageName())), 12345);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return for request 12345 sets _key_rated_ to true, whatever the resultCode.
        if (requestCode == 12345) {
            SecurePrefs.getInstance(this).putBoolean("_key_rated_", true);
        }
    }

    /****
     * Referral invite ends....
     */

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog instead of calling super, so back alone never finishes. The
        // dialog's closeScreen does.
        exitDialog.bindView(null);
    }

    @Override
    protected void onDestroy() {
        // Tears down what onCreate set up: the local receiver, the holder's resources and the
        // shared database instance.
        super.onDestroy();

        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }

        homeLayout.onDestroy();
        AppDatabase.destroyInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        homeLayout.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are registered before the loads below, so their callbacks reach this activity.
        // Points are refreshed on every start, so points earned on other screens show up.
        homeLayout.registerListener(this);
        homeLayout.refreshPoints();
        homeLayout.onStart();
        todayTestHandler.registerListener(this);
        todayTestHandler.loadTodayModelTestTuple();
        todayTestHandler.loadPracticeHistory();
        todayTestHandler.loadSurvey(this);

        attachReferralListener();

        // When AdClickGuard reports a ban, the ad container's views are removed for this start.
        if (!AdClickGuard.getInstance(this).isNotBanned()) {
            LinearLayout layout = findViewById(R.id.adView);
            layout.removeAllViews();
        }
    }

    @Override
    protected void onStop() {
        // Mirrors onStart in reverse order before super.onStop, so no holder, handler or referral
        // callback reaches a stopped activity.
        homeLayout.unregisterListener(this);
        homeLayout.onStop();
        todayTestHandler.unregisterListener(this);
        detachReferralListener();
        super.onStop();
    }

    @Override
    public void onTestTupleSelected(ModelTestTuple tuple) {
        homeLayout.showProgress();
        todayTestHandler.loadResultSummaryEntity(tuple.getPrimaryId());
    }

    @Override
    public void onLoaded(ModelTestTuple tuple) {
        homeLayout.setLoadingVisibility(View.GONE);
    }

    @Override
    public void onResultTestSummary(long primaryId, ResultSummaryEntity resultSummary) {
        homeLayout.hideProgress();
        Intent intent = new Intent(HomeActivity.this, TestResultActivity.class);
        intent.putExtra("primaryId", primaryId);
        intent.putExtra("summary", resultSummary);
        startActivity(intent);
    }

    @Override
    public void onPracticeHistoryCleared() {
        homeLayout.bindPracticeHistory(null);
    }

    @Override
    public void onPracticeHistoryLoaded(List<ModelTestTuple> testTuples) {
        homeLayout.bindPracticeHistory(testTuples);
    }

    /**
     * Video Ad
     */
    UserPointPref userPointPref;
    /**
     * Set by onAdRewarded and consumed by onAdClosed, so the earned-points dialog appears only
     * when a reward came before the close. onCreate and every close reset it.
     */
    private boolean adRewarded = false;

    @Override
    public void onAdRewarded() {
        userPointPref.addPoint(getActivityContext().getResources().getInteger(R.integer.points_for_watching_ad));
        homeLayout.refreshPoints();
        adRewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (adRewarded)
            new EarnedPointsDialog(
                    getActivityContext(), getActivityContext().getResources().getInteger(R.integer.points_for_watching_ad),
                    "by watching ad"
            ).bindView(null);
        adRewarded = false;

        try {
            MyApplication.getInstance()
                    .getDataComponent()
                    .init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showVideoAd() {
        MyApplication.getInstance()
                .getDataComponent()
                .init();
        try {
            if (MyApplication.getInstance()
                    .getDataComponent()
                    .isLoaded()) {
                MyApplication.getInstance()
                        .getDataComponent()
                        .show(this);
            } else {
                Toast.makeText(getActivityContext(), getResources().getString(R.string.video_ad_nor_loaded), Toast.LENGTH_LONG).show();
                // Recall the load video ads
                MyApplication.getInstance()
                        .getDataComponent()
                        .init();
                MyApplication.getInstance()
                        .getDataComponent()
                        .load(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Join FB Dialog
     */
    private ViewLifecycleCallbacks joinFbDialog;
    /**
     * Created in onCreate. The menu handlers show these dialogs by calling bindView(null).
     */
    private ViewLifecycleCallbacks shareAppDialog;

    /**
     * Survey region begin
     */
    private ViewLifecycleCallbacks surveyDialog;

    @Override
    public void onSurveyRequested() {
        // Shows the SurveyDialog made in onCreate, whose OK callback is onSurveyOkClicked.
        surveyDialog.bindView(null);
    }

    @Override
    public void onQASurvey(int totalSolvedQuestion, int totalQuestion) {
        // Passes the solved and total question counts through to the view unchanged.
        homeLayout.bindSurveyAnswer(totalSolvedQuestion, totalQuestion);
    }

    /**
     * Survey region end
     */
    private ViewLifecycleCallbacks exitDialog;
    /**
     * Created in onCreate, and every lifecycle call from onStart to onDestroy is forwarded to it.
     */
    private HomeHolder homeLayout;
    private TodayModelTestTupleHandler todayTestHandler;

    @Override
    public void onSurveyOkClicked() {
        // NO NEED TO HANDLE THIS EVENT
    }
}
