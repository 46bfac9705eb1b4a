// Stand-in for MaterialScrollBar's DragScrollBar (library not served here): a thin bar beside the
// RecyclerView that shares its parent; its handle follows the list, and dragging it scrolls the
// list and shows the adapter's label in the indicator.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DragScrollBar extends View {

    private RecyclerView recyclerView;
    private CustomIndicator indicator;
    private final Paint paint = new Paint();

    public DragScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF9E9E9E);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    public DragScrollBar setIndicator(CustomIndicator indicator, boolean addSpaceSide) {
        this.indicator = indicator;
        if (getParent() instanceof ViewGroup)
            ((ViewGroup) getParent()).addView(indicator, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView != null) return;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; recyclerView == null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof RecyclerView) recyclerView = (RecyclerView) parent.getChildAt(i);
        }
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
    }

    /** Fraction of the list scrolled, 0 at the top and 1 at the bottom. */
    private float scrolled() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        return range <= 0 ? 0 : (float) recyclerView.computeVerticalScrollOffset() / range;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (recyclerView == null) return;
        int handle = getHeight() / 8;
        float top = scrolled() * (getHeight() - handle);
        canvas.drawRect(0, top, getWidth(), top + handle, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return false;
        int count = recyclerView.getAdapter().getItemCount();
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (indicator != null) indicator.setVisibility(GONE);
            return true;
        }
        if (count == 0) return true;
        // Here a touch anywhere on the bar jumps the list to that point. In the library, a
        // DragScrollBar moves only when its handle is dragged; touching anywhere on the bar
        // belongs to TouchScrollBar.
        float fraction = Math.max(0, Math.min(1, event.getY() / Math.max(1, getHeight())));
        int position = Math.min(count - 1, (int) (fraction * count));
        recyclerView.scrollToPosition(position);
        if (indicator != null && recyclerView.getAdapter() instanceof ICustomAdapter) {
            indicator.show((ICustomAdapter) recyclerView.getAdapter(), position);
            indicator.setY(getTop() + event.getY());
            indicator.setX(getLeft() - indicator.getWidth());
        }
        invalidate();
        return true;
    }
}
