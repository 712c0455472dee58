/*
 * Adds one child view per adapter item when the adapter is set, places the children edge to edge
 * at the full height of the list in onLayout, and scrolls the row by the horizontal drag distance.
 * A drag shorter than the system touch slop counts as a tap and clicks the item under the finger.
 * contentWidth, computed in onLayout, is read by onTouchEvent to stop scrolling at the last item,
 * and lastX links each move event to the one before it.
 */
package torlerio.machomenbeardphotoeditor.Subfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays its adapter's item views side by side, left to right, and scrolls them sideways by a drag.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Sum of the children's measured widths from the latest layout; zero until the first layout
     * pass.
     */
    private int contentWidth;
    private float downX;
    private float lastX;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        // Builds every item at once with no view recycling; getCount on a null adapter would throw
        // here.
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            addViewInLayout(child, i, params != null ? params : generateDefaultLayoutParams(), true);
        }
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A fixed child width, such as the adapter's square item size, is measured exactly;
            // the height is forced to the list's height.
            child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(contentWidth, 0, contentWidth + child.getMeasuredWidth(), height);
            contentWidth += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // The first item stops at the left edge, the last at the right edge.
                int target = Math.min(getScrollX() + (int) (lastX - x), contentWidth - getWidth());
                // When the items are narrower than the list, the upper bound is negative and max
                // keeps the scroll at 0.
                scrollTo(Math.max(0, target), 0);
                break;
            case MotionEvent.ACTION_UP:
                // The tap test uses the total travel since ACTION_DOWN, so a drag that comes back
                // to its start still counts as a tap.
                if (Math.abs(x - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // Adds the scroll offset to convert the touch x into content coordinates
                        // before comparing it with the child's bounds.
                        if (x + getScrollX() >= child.getLeft() && x + getScrollX() < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                        }
                    }
                }
                break;
        }
        // Recorded for every action, DOWN included, so the first MOVE measures from the touch-down
        // point.
        lastX = x;
        return true;
    }
}
