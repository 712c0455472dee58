/*
 * Checks how the app starts: a picked photo reaches the editor, a cancelled pick opens nothing and
 * finishes the launcher, and both back paths in the editor return to the launcher. The picker's
 * answer is delivered through Robolectric's shadow activity.
 */
package torlerio.machomenbeardphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import torlerio.machomenbeardphotoeditor.Activity.FreeCropActivity;
import torlerio.machomenbeardphotoeditor.Activity.Image_Edit_Activity;
import unnamed.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void pickedPhotoOpensTheEditorShowingIt() throws Exception {
        Image_Edit_Activity editor = TestApp.openEditor();
        Bitmap shown = ((BitmapDrawable) editor.galleryImage.getDrawable()).getBitmap();
        // TestApp.openEditor picks a 40 x 30 photo, so the editor must show it at that width with
        // the same colour at (20, 15).
        assertEquals(40, shown.getWidth());
        assertEquals(TestApp.PHOTO_COLOR, shown.getPixel(20, 15));
    }

    @Test
    public void cancelledPickOpensNothing() {
        // Cleared so that the null check below proves a cancelled pick stores no bitmap.
        ImageStore.sourceBitmap = null;
        Activity launcher = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        // A cancelled result with null data must neither start an activity nor leave the launcher
        // open.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertNull(ImageStore.sourceBitmap);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backButtonAndSystemBackReturnToTheStart() throws Exception {
        Image_Edit_Activity editor = TestApp.openEditor();
        editor.backButton.performClick();
        assertBackToStart(editor);
        // A second editor is opened because the back button has already finished the first one.
        editor = TestApp.openEditor();
        editor.onBackPressed();
        assertBackToStart(editor);
    }

    private static void assertBackToStart(Activity editor) {
        assertEquals(FreeCropActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
