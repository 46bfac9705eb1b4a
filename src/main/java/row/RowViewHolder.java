/*
 * View of the favourite questions. It exposes the toolbar, takes and trims a held list, and
 * updates what is drawn. Listeners hear row clicks, delete requests, and share requests that carry
 * the row's view.
 */
package row;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

import java.util.List;

/**
 * The favourite-questions screen: the held rows (setData, removeItem) apart from what is shown
 * (showItems, clearItems, refresh).
 */
public interface RowViewHolder extends ListenerRegistry<RowViewHolder.RowViewHolderListener> {

    Toolbar getToolbar();

    void setData(List<QuestionEntity> items);

    void showItems(List<QuestionEntity> items);

    void clearItems();

    void refresh();

    void removeItem(QuestionEntity item);

    interface RowViewHolderListener {
        void onItemClicked(QuestionEntity item, int position);
        void onDeleteRequested(QuestionEntity item, int position);
        void shareQuestionItemView(View view);
    }
}
