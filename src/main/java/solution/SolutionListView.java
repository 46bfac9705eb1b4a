/*
 * Solution list screen contract: expose the toolbar, show answered questions, and receive destroy,
 * pause and resume callbacks.
 */
package solution;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.ViewProvider;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;

import java.util.List;

public interface SolutionListView extends ViewProvider {
    Toolbar getToolbar();

    void showItems(List<AnsQuestionEntity> questions);
    void onDestroy();
    void onPause();
    void onResume();
}
