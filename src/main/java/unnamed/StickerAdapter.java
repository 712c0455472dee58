/*
 * Adapts a list of drawable resource ids for a list view, one ImageView per id, each a square of
 * SIZE_DP scaled by the display density.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each drawable of a sticker category as an image of one fixed square size.
 */
public class StickerAdapter extends BaseAdapter {
    private static final int SIZE_DP = 72;

    private final Context context;
    private final ArrayList<Integer> drawables;

    public StickerAdapter(Context context, ArrayList<Integer> drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        return drawables.size();
    }

    @Override
    public Object getItem(int position) {
        return drawables.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and change if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a passed-in view by casting it to ImageView, so convertView must come from this
        // adapter; only a newly created view gets its square size set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // Example: 72 dp at density 1.5 gives 108 px.
            int size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        }
        imageView.setImageResource(drawables.get(position));
        return imageView;
    }
}
