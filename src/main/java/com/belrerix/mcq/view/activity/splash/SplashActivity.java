/*
 * Chooses, at launch, between forwarding a deep link and running first-start setup before the home
 * screen. A "dl" extra is turned into a store or web link; if one survives the installed-app
 * check, it is opened as a separate document and the splash finishes. Otherwise the splash layout
 * is shown, the invite link is resolved to record a referral or the user, and the bundled JSON is
 * parsed; both the success and error parser callbacks open HomeActivity.
 */
package com.belrerix.mcq.view.activity.splash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.base.BaseActivity;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.JsonParserHandler;
import com.belrerix.mcq.model.firebasedb.UserReferralPref;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.view.activity.home.HomeActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import callback.FailureListener;
import callback.SuccessListener;

import links.LinkData;
import links.LinkService;

import app.promo.PromoHelper;

public class SplashActivity extends BaseActivity
		implements JsonParserHandler.Listener {

	//region Variables =================================================================================================
	private JsonParserHandler parser;
	private UserReferralPref referralPref;
	private TextView poweredByLabel;
	/**
	 * Set by getDeepLink to the raw "dl" extra; stays empty when there is none.
	 */
	private String deepLink = "";
	private Intent deepLinkIntent;


	//endregion

	//region Lifecycle methods =========================================================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String deepLink = getDeepLink();

		// An empty string from getDeepLink means no extra, or a store link to another app that is
		// already installed.
		if (deepLink.length() > 0) {
			Uri externalUrl = Uri.parse(deepLink);
			deepLinkIntent = new Intent(Intent.ACTION_VIEW, externalUrl);
			// The link opens as its own task without staying in history.
			deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			startActivity(deepLinkIntent);
			// Clearing the intent's extras removes "dl", so a later getDeepLink call on this
			// intent returns an empty string.
			getIntent().replaceExtras(new Bundle());
			getIntent().setAction("");
			getIntent().setData(null);
			getIntent().setFlags(0);

			finish();
		} else {
			// These are created before handleInviteLink, whose callbacks use both.
			referralPref = new UserReferralPref(MyApplication.getInstance().getSettings());
			parser = new JsonParserHandler(this, AppDatabase.getInstance(this), MyApplication.getInstance().createGson());
			parser.registerListener(this);
			setContentView(R.layout.activity_splash);
			poweredByLabel = findViewById(R.id.pwdBy);
			poweredByLabel.setTextColor(Color.BLACK);
			String contactUsEmail = getActivityContext().getString(R.string.contact_email);
			String poweredByLabelString = String.format(getActivityContext().getString(R.string.powered_by), contactUsEmail);
			poweredByLabel.setText(poweredByLabelString);
			ProgressBar progressBar = findViewById(R.id.progress_bar);
			Drawable progressDrawable = progressBar.getIndeterminateDrawable();
			progressDrawable.setColorFilter(ContextCompat.getColor(this, R.color.green400), PorterDuff.Mode.SRC_IN);
			handleInviteLink(getIntent());
		}
	}

	private void openHome() {
		Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Both outcomes end in parser.parseJson, so the home screen is reached whether or not the link
	 * resolves.
	 */
	private void handleInviteLink(Intent intent) {
		LinkService.getInstance()
				.resolveLink(intent)
				.addOnSuccessListener(this, new SuccessListener<LinkData>() {
					@Override
					public void onSuccess(LinkData data) {
						Uri deepLink = null;
						if (data != null)
							deepLink = data.getLink();

						if (deepLink != null) {
							// The "inviteby" query parameter names the referrer; it is stored
							// before the current user's id is pushed.
							String referrerUid = deepLink.getQueryParameter("inviteby");
							String currentUserUid = getUniqueUserId();
							if (referralPref != null) {
								referralPref.setReferaalId(referrerUid);
								referralPref.pushReferal(currentUserUid);
							}
						} else {
							// Without a link, the user is written with no referrer.
							if (referralPref != null) {
								referralPref.writeUserToFirebaseDB(getUniqueUserId(), null);
							}
						}
						parser.parseJson();
					}
				})
				.addOnFailureListener(this, new FailureListener() {
					@Override
					public void onFailure(Exception e) {
						if (referralPref != null) {
							referralPref.writeUserToFirebaseDB(getUniqueUserId(), null);
						}
						parser.parseJson();
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// parser is null when the splash finished early for a deep link.
		if (parser != null) parser.unregisterListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	//endregion

	//region Helper methods ============================================================================================
	@Override
	public void onJsonParsed(boolean newDataLoaded) {
		// Home opens whether or not new data was loaded.
		openHome();
	}

	@Override
	public void onError(Exception error) {
		openHome();
	}

	// Drops store links to other apps that are already installed
	private String validateStoreLink(String link) {


		if (link.contains("market:")) {
			String packageName = link.substring(link.indexOf("?id=") + 4, link.length());
			if (packageName.contains("&")) {
				// The part from the first "&" in the link, here "&hl=en", is cut off, leaving
				// "com.a.b".
				packageName = packageName.replace(link.substring(link.indexOf("&"), link.length()), "");
			}
			// The comparison ignores case, so a link to this app itself is always kept.
			if (packageName.equalsIgnoreCase(getApplicationContext().getPackageName())) {
				// own package: the link is kept
			} else if (PromoHelper.getInstalledPackages(getApplicationContext(), true).contains(packageName)) {
				// An empty link is what onCreate treats as no deep link.
				link = "";
			}
		} else if (link.contains("https:")) {
			// Only Play Store web links are checked; other https links pass unchanged.
			if (link.contains("play.google.com")) {
				String packageName = link.substring(link.indexOf("?id=") + 4, link.length());
				if (packageName.contains("&")) {
					packageName = packageName.replace(link.substring(link.indexOf("&"), link.length()), "");
				}
				if (packageName.equalsIgnoreCase(getApplicationContext().getPackageName())) {
					// own package: the link is kept
				} else if (PromoHelper.getInstalledPackages(getApplicationContext(), true).contains(packageName)) {
					link = "";
				}
			}

		}

		return link;
	}

	public String getDeepLink() {

		if (getIntent().getExtras() != null) {
			Bundle b = getIntent().getExtras();

			if (b.containsKey("dl")) {
				// The raw value is kept in the field before validation.
				deepLink = b.getString("dl");

				// The lower-cased copy gives the scheme; a market or web link is forwarded as
				// given, and only a bare package name is lower-cased.
				String tempLink = deepLink.toLowerCase();
				String scheme = Uri.parse(tempLink).getScheme();
				if ("market".equals(scheme) || "http".equals(scheme) || "https".equals(scheme)) {
					return validateStoreLink(deepLink);
				} else {
					return validateStoreLink("market://details?id=" + tempLink);
				}
			}
		}

		return "";
	}
	//endregion

}
