package torlerio.machomenbeardphotoeditor.TextStickerDemo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A sticker that shows a drawable.
 */
public class StickerImageView extends DemoStickerView {
    // No initializer: getMainView sets it while the super constructor runs.
    private ImageView imageView;

    public StickerImageView(Context context, DemoStickerView.StickerActionListener listener) {
        super(context, listener);
    }

    @Override
    protected View getMainView() {
        if (imageView == null) {
            imageView = new ImageView(getContext());
        }
        return imageView;
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
}
