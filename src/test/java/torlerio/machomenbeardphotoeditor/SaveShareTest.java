/*
 * Presses the editor's save button after one sticker has been added, then checks the JPEG written
 * to the external storage folder, the media scan broadcast, the toast, the delayed start of the
 * share screen and the interstitial ad. Tests that expect the share screen advance the main looper
 * by one second, because it must not open earlier. One test puts a plain file where the folder
 * should be so that the write fails.
 */
package torlerio.machomenbeardphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.spy;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import torlerio.machomenbeardphotoeditor.Activity.Image_Edit_Activity;
import torlerio.machomenbeardphotoeditor.Activity.Share_Activity;
import unnamed.ImageStore;
import unnamed.InterstitialAdLoader;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    private Image_Edit_Activity editor;

    @Before
    public void addSticker() throws Exception {
        editor = TestApp.openEditor();
        // Adds the sticker list's first item to the frame, so the saved image contains sticker
        // pixels as well as photo pixels.
        TestApp.addStickers(editor.stickerButton, editor.stickerList, 0);
    }

    @Test
    public void saveWritesTheFrameAsJpegAndOpensTheShareScreenAfterOneSecond() throws Exception {
        editor.saveButton.performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), ImageStore.folderName).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        // The saved path is published through ImageStore, where the share screen reads it.
        assertEquals(saved[0].getAbsolutePath(), ImageStore.savedImagePath);
        Bitmap jpeg;
        try (FileInputStream in = new FileInputStream(saved[0])) {
            jpeg = BitmapFactory.decodeStream(in);
        }
        // The JPEG has the main frame's size, not the photo's 40 x 30, so it is a capture of the
        // whole frame.
        assertEquals(editor.mainFrame.getWidth(), jpeg.getWidth());
        assertEquals(editor.mainFrame.getHeight(), jpeg.getHeight());
        int sticker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.stick1).getPixel(32, 32);
        // Pixel (60, 60) lies inside the sticker added in setup. The JPEG is compared within a
        // tolerance, while the in-memory bitmap must match exactly.
        assertTrue(near(sticker, jpeg.getPixel(60, 60)));
        assertEquals(sticker, ImageStore.editedBitmap.getPixel(60, 60));
        // A point 300 px in at half height is expected to show the photo's colour, outside the
        // sticker.
        assertTrue(near(TestApp.PHOTO_COLOR, jpeg.getPixel(300, jpeg.getHeight() / 2)));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());

        // Nothing has started right after the click; the share screen appears only once the looper
        // has run one second further.
        assertNull(shadowOf(editor).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Share_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void failedWriteSaysSoAndOpensNoShareScreen() throws Exception {
        // Cleared first so that the null check below shows a failed save leaves no path.
        ImageStore.savedImagePath = null;
        // A plain file with the folder's name stands where the folder should be created, so
        // writing the JPEG fails.
        new File(Environment.getExternalStorageDirectory(), ImageStore.folderName).createNewFile();
        editor.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(ImageStore.savedImagePath);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void shareScreenShowsTheEditedImageAndSendsTheSavedFile() {
        editor.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Builds the share screen from the intent that the editor started.
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ImageView shown = share.findViewById(R.id.share_image);
        assertSame(ImageStore.editedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        share.findViewById(R.id.share).performClick();
        // The chooser carries the send intent in its EXTRA_INTENT extra.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(new File(ImageStore.savedImagePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void adLoadedOnCreateIsShownAfterSaveAndRequestedAgain() {
        // The ad is expected to be loaded already once the editor's onCreate has run.
        assertTrue(editor.interstitialAd.isLoaded());
        // A Mockito spy records the calls and keeps the real behaviour, so the order check can
        // require show before a new loadAd request.
        InterstitialAdLoader ad = spy(editor.interstitialAd);
        editor.interstitialAd = ad;
        editor.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        InOrder order = inOrder(ad);
        order.verify(ad).show();
        order.verify(ad).loadAd(any());
        assertTrue(ad.isLoaded());
    }

    /** Whether two colours differ by less than JPEG's loss. */
    private static boolean near(int expected, int actual) {
        // Sums the absolute differences of the red, green and blue channels and ignores alpha; a
        // total under 48 counts as the same colour.
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 48;
    }
}
