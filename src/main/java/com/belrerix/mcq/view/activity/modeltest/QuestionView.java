/*
 * Defines a bindable question row that keeps an answer selection, can release it, and reports
 * option taps with the row's position.
 */
package com.belrerix.mcq.view.activity.modeltest;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;

public interface QuestionView extends ListenerRegistry<QuestionView.OptionSelectListener> {
  public void bind(AnsQuestionEntity question, int position, boolean enabled);

  public void release();

  public interface OptionSelectListener {
    public void onOptionSelected(int position);
  }
}
