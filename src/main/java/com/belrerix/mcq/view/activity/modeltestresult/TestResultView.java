/*
 * Builds the result screen from a layout, fills in the score, the total, the answer-count tags and
 * a topic-with-date line from a summary, and forwards button clicks to every registered listener.
 * The score depends on ApplicationSettings, which the constructor reads once as JSON from
 * SecurePrefs. Without readable settings, the score is just the count of correct answers.
 */
package com.belrerix.mcq.view.activity.modeltestresult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.ListenerViewBase;
import app.promo.AdClickGuard;
import app.promo.SecurePrefs;

import com.belrerix.mcq.model.pojo.ApplicationSettings;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.view.customview.TagView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TestResultView
            extends ListenerViewBase<TestResultPresenter.TestResultListener>
            implements
                TestResultPresenter
{

    /**
     * Stays null when the stored settings are missing or fail to parse. computeScore treats null
     * as negative marking switched off.
     */
    private ApplicationSettings settings = null;

    private TextView gotScoreLabel;
    private TextView totalScoreLabel;
    private TextView topicLabel;

    private TagView correctTag;
    private TagView wrongTag;
    private TagView skippedTag;


    public TestResultView(LayoutInflater layoutInflater, ViewGroup parent) {

        setRootView(layoutInflater.inflate(R.layout.activity_test_result_2, parent, false));

        gotScoreLabel = findView(R.id.labelGotScore);
        totalScoreLabel = findView(R.id.labelTotalScore);
        topicLabel = findView(R.id.labelTopic);

        correctTag = findView(R.id.tagCA);
        wrongTag = findView(R.id.tagWA);
        skippedTag = findView(R.id.tagUA);


        findView(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share click passes the resultView panel, not the button, so listeners
                // capture the rendered result.
                for (TestResultPresenter.TestResultListener listener : getListeners())
                    listener.shareResult(findView(R.id.resultView));
            }
        });


        findView(R.id.btnSolutions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (TestResultPresenter.TestResultListener listener : getListeners())
                    listener.openSolutions();
            }
        });


        try {
            // Only fields marked with Gson's @Expose are read. Gson returns null for a null JSON
            // string, and any parsing exception is swallowed; both cases leave settings null.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            SecurePrefs prefs = SecurePrefs.getInstance(getContext());
            settings = gson.fromJson(prefs.getString("_key_settings_format_"), ApplicationSettings.class);

        } catch (Exception ex) {

        }
    }


    /**
     * Returns the correct count when negative marking is off. Otherwise it returns correct times
     * mark per question minus wrong times the negative mark, floored at zero and rounded by "#.##"
     * to at most two decimals. For example, 10 correct and 1 wrong at 1 mark and 0.33 penalty give
     * 9.67, while 1 correct and 8 wrong at 1 mark and 0.25 penalty give -1, clamped to 0.
     */
    private float computeScore(int correct, int wrong, ApplicationSettings applicationSettings) {

        // fixed symbols so the formatted number can always be parsed back
        if (applicationSettings == null || !applicationSettings.getNegativeMarkEnabled())
            return Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format((float) correct));

        double score = (double) (correct * applicationSettings.getMarkPerQuestion()) - (wrong * applicationSettings.getNegativeMarking());
        // A score below zero is shown as 0 rather than as a negative number.
        if (score < 0.0) score = 0.0;

        return Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(score));
    }

    @Override
    public void showSummary(ResultSummaryEntity r) {

        // Float concatenation keeps a decimal part, so a plain count of 8 is shown as "8.0".
        gotScoreLabel.setText(computeScore(r.getCa(), r.getWa(), settings)+"");
        // The total counts every question, attempted or not: 8 correct, 2 wrong and 5 skipped give
        // "out of 15".
        totalScoreLabel.setText("out of " + (r.getCa() + r.getWa() + r.getUnattempted()));
        correctTag.setTagText(String.format("correct(%d)", r.getCa()));
        wrongTag.setTagText(String.format("wrong(%d)", r.getWa()));
        skippedTag.setTagText(String.format("skipped(%d)", r.getUnattempted()));

        // The summary's date is passed to Date as epoch milliseconds and shown as day.month.year
        // in the default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        String date = dateFormat.format(new Date(r.getDate()));

        topicLabel.setText(r.getTopic() + " || " + date);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

        // Each resume lets AdClickGuard decay its count of invalid clicks and then queries its ban
        // state again.
        AdClickGuard adClickGuard = AdClickGuard.getInstance(getContext());
        adClickGuard.decayInvalidClicks();
        AdClickGuard.getInstance(getContext()).isNotBanned();
    }

    @Override
    public Toolbar getToolbar() {
        return findView(R.id.toolbar);
    }
}
