/*
 * Contract for solution rows, which bind an answered question at its list index.
 */
package solution;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;

public interface SolutionItemView extends ListenerRegistry<Object> {
    void bind(AnsQuestionEntity item, int index, boolean isExam);
}
