/*
 * Grid layout manager for the promo list whose smooth scrolling runs at a fixed speed scaled by
 * screen density. Only smoothScrollToPosition is changed; it builds a one-off scroller for each
 * call that takes its direction from this manager.
 */
package app.promo;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

class PromoLayoutManager extends GridLayoutManager {

    private Context context;

    public PromoLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The direction toward the target comes from the grid's own
        // computeScrollVectorForPosition, so the scroller follows the configured orientation.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return PromoLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel for 500 ms per inch, e.g. at 160 dpi each pixel takes
                // 3.125 ms, so a 320 px scroll takes about one second.
                return 500f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
