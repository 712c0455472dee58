package torlerio.machomenbeardphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import torlerio.machomenbeardphotoeditor.Activity.Image_Edit_Activity;

/** Drives the app as its host and its user do. */
public final class TestApp {
    public static final int PHOTO_COLOR = Color.rgb(40, 160, 90);

    /** Starts the manifest's launcher activity, answers its photo request with photo and starts what that opens. */
    public static Activity start(Uri photo) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get());
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        Intent next = shadow.getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Starts the app with a 40 x 30 photo of PHOTO_COLOR. */
    public static Image_Edit_Activity openEditor() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO_COLOR);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return (Image_Edit_Activity) start(Uri.fromFile(file));
    }

    /** Opens a category by its button and taps the items of its list at these positions. */
    public static void addStickers(View button, ViewGroup list, int... positions) {
        button.performClick();
        idle();
        for (int position : positions) {
            View item = list.getChildAt(position);
            tap(list, item.getLeft() - list.getScrollX() + item.getWidth() / 2f, item.getHeight() / 2f);
        }
    }

    /** A touch event, its pointers at x0, y0, x1, y1 ... */
    public static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Touches view's own point x, y with one finger, moves it by dx, dy, and lifts it. */
    public static void drag(View view, float x, float y, float dx, float dy) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + dx, y + dy));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x + dx, y + dy));
        idle();
    }

    public static void tap(View view, float x, float y) {
        drag(view, x, y, 0, 0);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether view shows the drawable of that name. */
    public static boolean shows(ImageView view, String drawable) {
        int id = view.getResources().getIdentifier(drawable, "drawable", view.getContext().getPackageName());
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(view.getResources(), id));
    }
}
