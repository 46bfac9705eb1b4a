/*
 * Adapter base that counts, types, creates and binds rows through subclass hooks. It adds one
 * trailing section row only when withSection is set and there is at least one data row. Every
 * method reads getDataItemCount afresh, so the count, the types and the binds all follow the
 * subclass's current data.
 */
package recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The one adapter base of the app's lists. Subclasses give the data rows; when built with
 * withSection, one section row follows the data rows (a test's submit row), created and bound
 * through the same hooks under getSectionItemViewType's view type, with data position
 * getDataItemCount().
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the section row unless a subclass says otherwise. */
    protected static final int VIEW_TYPE_SECTION = 3;

    private final Context context;
    private final boolean withSection;

    public BaseRecyclerAdapter(Context context, boolean withSection) {
        this.context = context;
        this.withSection = withSection;
    }

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int dataPosition);

    protected abstract int getDataItemCount();

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * The default puts every data row in view type 0. A subclass with several row kinds overrides
     * this and must keep its types apart from the section's type, because onCreateItemViewHolder
     * sees only the type.
     */
    protected int getDataItemViewType(int dataPosition) {
        return 0;
    }

    protected int getSectionItemViewType(int section) {
        return VIEW_TYPE_SECTION;
    }

    protected Context getContext() {
        return context;
    }

    /** The section row comes after the data, so data and adapter positions are the same. */
    public int toAdapterPosition(int dataPosition) {
        return dataPosition;
    }

    public int toDataPosition(int adapterPosition) {
        return adapterPosition;
    }

    @Override
    public int getItemCount() {
        int count = getDataItemCount();
        // With withSection and 5 data rows the adapter reports 6 rows. With 0 data rows it reports
        // 0, so an empty list shows no section row.
        return withSection && count > 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getDataItemCount();
        // Positions past the data get a section index starting from 0; with 5 data rows, position
        // 5 asks for section 0.
        return position < count ? getDataItemViewType(position) : getSectionItemViewType(position - count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The section row is bound too, with dataPosition equal to the data count (5 when there
        // are 5 rows), so subclasses must check the position before indexing their data.
        onBindItemViewHolder(holder, toDataPosition(position));
    }
}
