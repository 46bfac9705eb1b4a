/*
 * Inflates the submit button layout and turns each click into an onSubmit call on every registered
 * SubmitListener. The label can be changed at any time through setSubmitText.
 */
package com.belrerix.mcq.view.activity.modeltest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.ListenerViewBase;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

public class SubmitButtonViewImpl extends ListenerViewBase<SubmitButtonView.SubmitListener> implements SubmitButtonView
{
    private TextView submitButton;

    public SubmitButtonViewImpl(LayoutInflater inflater, ViewGroup container)
    {
        setRootView(inflater.inflate(R.layout.layout_submit_btn, container, false));
        submitButton = findView(R.id.btnSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The listener set is read at click time, so listeners registered after
                // construction still receive the event.
                for (SubmitButtonView.SubmitListener l : getListeners())
                {
                    l.onSubmit();
                }
            }
        });
    }

    @Override
    public void setSubmitText(String text)
    {
        submitButton.setText(text);
    }
}
