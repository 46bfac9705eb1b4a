/*
 * Shows the stored answers of one finished model test. The test id comes from the launching intent
 * or from saved state, and is used both to open the test in the database and to name its JSON
 * cache file. Each onStart registers this activity with the handler and asks it to load;
 * onModelTestLoaded then sets the toolbar title and hands the answered questions to the view, and
 * onStop unregisters again.
 */
package com.belrerix.mcq.view.activity.solutionlist;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import app.ui.base.BaseActivity;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.ModelTestCacheHandler;
import com.belrerix.mcq.model.ModelTestDbHandler;
import com.belrerix.mcq.model.ModelTestHandler;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.view.activity.modeltest.DrawerQItemViewMvc;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.text.SimpleDateFormat;
import java.util.List;

import pair.AbstractPair;
import solution.SolutionListView;

import app.promo.AdClickGuard;

public class SolutionListActivity extends BaseActivity
        implements ModelTestHandler.Listener {


	//region Variables =================================================================================================
	private long modelTestId;
	private ModelTestHandler modelTestHandler;
	private SolutionListView viewMvc;
	//endregion


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On first launch the id comes from the "primaryId" extra, with -1 when it is absent;
		// after recreation it comes from the bundle written in onSaveInstanceState.
		if (savedInstanceState == null)
			modelTestId = getIntent().getLongExtra("primaryId", -1);
		else
			modelTestId = savedInstanceState.getLong("primaryId");
		// The cache file is named from the id, so test 42 uses "42_.json".
		modelTestHandler = new ModelTestDbHandler(modelTestId, new ModelTestCacheHandler(this, modelTestId + "_.json", MyApplication.getInstance().createGson()), AppDatabase.getInstance(this));

		// The view is built by the ad manager's view factory, and its root becomes the content
		// view and its toolbar the action bar.
		viewMvc = getAdManager().getViewFactory().createSolutionListHolder(null);
		setContentView(viewMvc.getView());
		setSupportActionBar(viewMvc.getToolbar());

		ActionBar aBar = getSupportActionBar();
		// The up arrow is routed to onBackPressed in onOptionsItemSelected.
		aBar.setDisplayHomeAsUpEnabled(true);
		aBar.setDisplayShowHomeEnabled(true);

		setupPosterAdListener(findViewById(R.id.posterAdView));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		viewMvc.onDestroy();
	}

	@Override
	public void onModelTestLoaded(ModelTestEntity modelTestEntity, List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> questions, String modelTestName) {
		// The title reads "name || dd.MM.yyyy": a test named Physics gives "Physics || " followed
		// by its creation day, month and four-digit year.
		if (getSupportActionBar() != null) {
			SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
			String testCreatedString = formatter.format(modelTestEntity.getCreatedTime());

			getSupportActionBar().setTitle(modelTestName + " || " + testCreatedString);
		}
		// The view is filled from the entity's own answered-question list.
		viewMvc.showItems(modelTestEntity.getAnsQuestionEntities());
	}

	@Override
	public void onModelTestUpdated(ResultSummaryEntity resultSummaryEntity, int state) {
	}

	@Override
	public void onModelTestUpdateFailed(Exception e, int state) {
	}

	//region Lifecycle and helper methods ==============================================================================
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Storing the id keeps the same test across recreation.
		outState.putLong("primaryId", modelTestId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onSavedState() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		viewMvc.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		viewMvc.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();

		modelTestHandler.onStart();
		// Registering before loadModelTest lets a result reported during the load call reach this
		// activity.
		modelTestHandler.registerListener(this);
		modelTestHandler.loadModelTest();

		// When the ad-click guard reports a ban, the ad container is emptied.
		if (!AdClickGuard.getInstance(this).isNotBanned()) {
			((LinearLayout) findViewById(R.id.adView)).removeAllViews();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		modelTestHandler.onStop();
		// Pairs with the registration done in onStart.
		modelTestHandler.unregisterListener(this);
	}

	@Override
	public void testTimeFinished() {

	}

	@Override
	public void bindTimer(long timeElapsed) {

	}

	//endregion
}
