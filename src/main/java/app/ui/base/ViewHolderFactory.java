/*
 * Builds the view holder for each screen around one shared LayoutInflater. The list, category,
 * home, solution-list and category-wise holders also receive this factory so they can create their
 * nested holders with the same inflater. The row, tuple, detail, question-list, solution-item and
 * result holders get only the inflater and container, and the tuple holder also gets a layout id.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrerix.mcq.view.activity.categorylist.CategoryListView;
import com.belrerix.mcq.view.activity.categorylist.CategoryListViewImpl;
import com.belrerix.mcq.view.activity.home.HomeHolder;
import com.belrerix.mcq.view.activity.home.HomeHolderImpl;
import com.belrerix.mcq.view.activity.modeltest.ModelTestView;
import com.belrerix.mcq.view.activity.modeltest.ModelTestViewMvc;
import com.belrerix.mcq.view.activity.modeltestlist.CategoryView;
import com.belrerix.mcq.view.activity.modeltestlist.CategoryViewImpl;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestListView;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestListViewImpl;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestTupleView;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestTupleViewHolder;
import com.belrerix.mcq.view.activity.modeltestlist.categorywise.ModelTestListMoreViewHolder;
import com.belrerix.mcq.view.activity.modeltestlist.categorywise.ModelTestTupleListView;
import com.belrerix.mcq.view.activity.modeltestresult.TestResultPresenter;
import com.belrerix.mcq.view.activity.modeltestresult.TestResultView;
import com.belrerix.mcq.view.activity.questionlist.QuestionListPresenter;
import com.belrerix.mcq.view.activity.questionlist.QuestionListView;

import solution.SingleAnswerSolutionHolder;
import solution.SolutionItemView;
import solution.SolutionListScreen;
import solution.SolutionListView;

import row.RowViewHolder;
import row.RowViewHolderImpl;

public class ViewHolderFactory {

    /**
     * Passed to every holder this factory creates, so they all inflate with the same context and
     * theme.
     */
    private LayoutInflater inflater;

    public ViewHolderFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public CategoryListView createCategoryListHolder(ViewGroup container) {
        // Passing this lets the category list build its child holders through the same factory.
        return new CategoryListViewImpl(inflater, container, this);
    }

    public CategoryView createModelTestCategoryHolder(ViewGroup container) {
        return new CategoryViewImpl(inflater, container, this);
    }

    public RowViewHolder createRowHolder(ViewGroup container) {
        // Row holders receive no factory, so they cannot create nested holders through it.
        return new RowViewHolderImpl(inflater, container);
    }

    public HomeHolder createHomeHolder(ViewGroup container) {
        return new HomeHolderImpl(inflater, container, this);
    }

    public ModelTestListView createModelTestListHolder(ViewGroup container) {
        return new ModelTestListViewImpl(inflater, container, this);
    }

    /**
     * layoutRes is the layout the tuple holder inflates.
     */
    public ModelTestTupleView createModelTestListItemHolder(ViewGroup container, int layoutRes) {
        // The layout id is passed through unchanged, so each call can choose a different item
        // layout.
        return new ModelTestTupleViewHolder(inflater, container, layoutRes);
    }

    public ModelTestView createModelTestDetailHolder(ViewGroup container) {
        return new ModelTestViewMvc(inflater, container);
    }

    public QuestionListPresenter createQuestionListHolder(ViewGroup container) {
        return new QuestionListView(inflater, container);
    }

    public SolutionItemView createSolutionItemHolder(ViewGroup container) {
        return new SingleAnswerSolutionHolder(inflater, container);
    }

    public SolutionListView createSolutionListHolder(ViewGroup container) {
        // The solution list receives the factory, presumably to build its item holders through
        // createSolutionItemHolder.
        return new SolutionListScreen(inflater, container, this);
    }

    public TestResultPresenter createModelTestResultHolder(ViewGroup container) {
        return new TestResultView(inflater, container);
    }

    public ModelTestTupleListView createCategoryWiseHolder(ViewGroup container) {
        // This holder also receives the factory, like the other screens that contain nested lists.
        return new ModelTestListMoreViewHolder(inflater, container, this);
    }
}
