package unnamed;

import android.graphics.Bitmap;

/**
 * Static hand-over between the screens: the picked photo, the edited capture and where it was saved.
 */
public class ImageStore {
    public static Bitmap sourceBitmap;
    public static Bitmap editedBitmap;
    public static String savedImagePath;
    /** The folder under external storage that saved images go to. */
    public static String folderName = "PhotoEditor";
}
