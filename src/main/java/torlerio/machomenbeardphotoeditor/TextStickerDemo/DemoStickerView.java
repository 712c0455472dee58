/*
 * Builds a fixed-size sticker frame at construction. The subclass's main view and a border sit
 * inset by half a handle, and a delete handle and a resize handle lie on top at opposite corners.
 * Touches on the frame drag it by translation once they pass the touch slop, or click it when they
 * never do, and each touch-down calls the listener first. The resize handle changes the layout
 * size instead, and it shares lastX and lastY with the frame's drag code.
 */
package torlerio.machomenbeardphotoeditor.TextStickerDemo;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker: the main view that a subclass gives, inside a border, with a delete handle at the top
 * left and a resize handle at the bottom right. Dragging the sticker moves it; a tap clicks it.
 */
public abstract class DemoStickerView extends FrameLayout {

    public interface StickerActionListener {
        void onStickerTouched();
    }

    /**
     * Starting side of the square sticker in dp, scaled by the display density; at density 2 the
     * sticker starts 240 px square.
     */
    private static final int SIZE_DP = 120;
    /**
     * Handle side in dp; the main view is inset by half of it so that each corner handle overlaps
     * a corner of the border.
     */
    private static final int HANDLE_DP = 24;

    private final StickerActionListener listener;
    private final View border;
    private final ImageView deleteHandle;
    private final ImageView resizeHandle;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public DemoStickerView(Context context, StickerActionListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        final int handle = (int) (HANDLE_DP * density);
        setLayoutParams(new LayoutParams((int) (SIZE_DP * density), (int) (SIZE_DP * density)));

        LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Half-handle margins run the border line through the centres of the corner handles.
        // Example: 48 px handles at density 2 give a 24 px inset on every side.
        inner.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        // Runs before any subclass field initializers, so an implementation of getMainView must
        // create its view lazily.
        addView(getMainView(), inner);

        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * density), 0xFF2196F3);
        border = new View(context);
        border.setBackground(frame);
        // Copies the inset parameters so the border covers exactly the main view's area; it is
        // added later, so it draws on top of it.
        addView(border, new LayoutParams(inner));

        deleteHandle = new ImageView(context);
        deleteHandle.setImageResource(android.R.drawable.ic_delete);
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(DemoStickerView.this);
            }
        });
        addView(deleteHandle, new LayoutParams(handle, handle, Gravity.TOP | Gravity.LEFT));

        resizeHandle = new ImageView(context);
        resizeHandle.setImageResource(android.R.drawable.ic_menu_crop);
        resizeHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Raw screen coordinates are used because the handle itself moves as the
                    // sticker grows. The size never drops below two handles; for example, 240 px
                    // plus a 30 px drag gives 270.
                    params.width = Math.max(2 * handle, params.width + (int) (event.getRawX() - lastX));
                    params.height = Math.max(2 * handle, params.height + (int) (event.getRawY() - lastY));
                    setLayoutParams(params);
                }
                // Updated on every handle event, so ACTION_DOWN sets the starting point for the
                // first move.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
        addView(resizeHandle, new LayoutParams(handle, handle, Gravity.BOTTOM | Gravity.RIGHT));
    }

    /**
     * The view that the sticker shows; called once, while this view is being constructed.
     */
    protected abstract View getMainView();

    /**
     * Hides or shows the border and both handles together while the main view stays visible; GONE
     * handles also receive no touches.
     */
    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        border.setVisibility(visibility);
        deleteHandle.setVisibility(visibility);
        resizeHandle.setVisibility(visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are used because translating the view would shift view-local coordinates
        // under the finger.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStickerTouched();
                lastX = x;
                lastY = y;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger leaves the touch slop, the last point stays where it went down.
                dragged |= Math.hypot(x - lastX, y - lastY) >= ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragged) {
                    setTranslationX(getTranslationX() + x - lastX);
                    setTranslationY(getTranslationY() + y - lastY);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
