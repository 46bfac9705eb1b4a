/*
 * Contract for a submit control that notifies registered SubmitListeners on press and lets callers
 * set its label.
 */
package com.belrerix.mcq.view.activity.modeltest;

import app.ui.base.ListenerRegistry;

public interface SubmitButtonView extends ListenerRegistry<SubmitButtonView.SubmitListener>
{
    public static interface SubmitListener
    {
        void onSubmit();
    }
    void setSubmitText(String text);
}
