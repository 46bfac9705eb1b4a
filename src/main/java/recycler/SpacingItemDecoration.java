/*
 * Adds the spacing after every row but before the first row only, so rows next to each other are
 * one spacing apart, not two.
 */
package recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing (pixels) between the rows of a list and around its ends, along the orientation
 * (1 vertical, 0 horizontal).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int orientation;

    public SpacingItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition gives NO_POSITION (-1) for a view being removed, so such a view
        // never gets the leading space.
        boolean first = parent.getChildAdapterPosition(view) == 0;
        // Every orientation value other than VERTICAL is treated as horizontal. For example, with
        // spacing 11 the first row gets 11 above, and every row gets 11 below.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = first ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.left = first ? spacing : 0;
            outRect.right = spacing;
        }
    }
}
