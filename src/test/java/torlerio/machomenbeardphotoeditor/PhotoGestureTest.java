/*
 * Checks that touches sent to the editor's main frame, not to the photo itself, move, scale and
 * rotate the shown photo. Each test opens a fresh editor through TestApp and reads the result from
 * the photo's view properties.
 */
package torlerio.machomenbeardphotoeditor;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torlerio.machomenbeardphotoeditor.Activity.Image_Edit_Activity;

@RunWith(RobolectricTestRunner.class)
public class PhotoGestureTest {
    private FrameLayout frame;
    private ImageView photo;

    @Before
    public void openEditor() throws Exception {
        Image_Edit_Activity editor = TestApp.openEditor();
        frame = editor.mainFrame;
        photo = editor.galleryImage;
    }

    @Test
    public void oneFingerDragsThePhoto() {
        // One finger from (100, 100) moved by (30, 50) should translate the photo by exactly that
        // distance.
        TestApp.drag(frame, 100, 100, 30, 50);
        assertEquals(30, photo.getTranslationX(), 0.01);
        assertEquals(50, photo.getTranslationY(), 0.01);
    }

    @Test
    public void twoFingersSpreadingApartScaleThePhotoUp() {
        // Fingers 100 px apart spread to 200 px apart around the same midpoint x of 150, so the
        // scale doubles and the translation stays 0.
        twoFingers(100, 200, 200, 200, 50, 200, 250, 200);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        assertEquals(0, photo.getTranslationX(), 0.01);
    }

    @Test
    public void twoFingersTurningRotateThePhoto() {
        // The line between the fingers turns from horizontal to vertical, keeping its 100 px span
        // and its midpoint (150, 200), so only the rotation changes, by 90 degrees.
        twoFingers(100, 200, 200, 200, 150, 150, 150, 250);
        assertEquals(90, photo.getRotation(), 0.01);
        assertEquals(1, photo.getScaleX(), 0.01);
    }

    /** Two fingers go down at the first four coordinates and move to the last four. */
    private void twoFingers(float... xy) {
        // The second finger's down action carries pointer index 1 in its action bits.
        int second = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        frame.dispatchTouchEvent(TestApp.event(MotionEvent.ACTION_DOWN, xy[0], xy[1]));
        frame.dispatchTouchEvent(TestApp.event(second, xy[0], xy[1], xy[2], xy[3]));
        frame.dispatchTouchEvent(TestApp.event(MotionEvent.ACTION_MOVE, xy[4], xy[5], xy[6], xy[7]));
    }
}
