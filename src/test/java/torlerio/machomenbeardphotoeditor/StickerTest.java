/*
 * Exercises the sticker workflow on the editor. Category buttons show one list at a time, tapped
 * list items add stickers to the main frame, the list scrolls only between its ends, and a sticker
 * can be tapped, dragged, resized or deleted. Stickers follow the frame's first child, and each
 * sticker's children are its image followed by the border and the two handles, which
 * assertControls reads as children 1 to 3.
 */
package torlerio.machomenbeardphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torlerio.machomenbeardphotoeditor.Activity.Image_Edit_Activity;
import torlerio.machomenbeardphotoeditor.Subfile.HorizontalListView;
import torlerio.machomenbeardphotoeditor.TextStickerDemo.StickerImageView;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private Image_Edit_Activity editor;

    @Before
    public void openEditor() throws Exception {
        editor = TestApp.openEditor();
    }

    @Test
    public void categoryButtonShowsItsListAloneAndHidesStickerControls() {
        TestApp.addStickers(editor.beardButton, editor.beardList, 0);
        // The beard added first is child 1; it shows that opening any category hides the sticker's
        // controls.
        StickerImageView sticker = (StickerImageView) editor.mainFrame.getChildAt(1);
        View[] buttons = {editor.capButton, editor.goggleButton, editor.mustacheButton, editor.stickerButton, editor.beardButton};
        HorizontalListView[] lists = {editor.capList, editor.goggleList, editor.mustacheList, editor.stickerList, editor.beardList};
        // Each pattern gives the drawable names of a category's 15 items, counted from 1; for
        // example, beard_01 is the beard list's first item.
        String[] names = {"cap%d", "goggle%d", "must%d", "stick%d", "beard_%02d"};
        for (int c = 0; c < buttons.length; c++) {
            // Controls are shown again before each click, so each category button is seen to hide
            // them.
            sticker.setControlItemsHidden(false);
            buttons[c].performClick();
            TestApp.idle();
            assertEquals(View.VISIBLE, editor.allList.getVisibility());
            for (int other = 0; other < lists.length; other++) {
                assertEquals(other == c ? View.VISIBLE : View.GONE, lists[other].getVisibility());
            }
            assertEquals(15, lists[c].getChildCount());
            for (int i = 0; i < 15; i++) {
                assertTrue(TestApp.shows((ImageView) lists[c].getChildAt(i), String.format(names[c], i + 1)));
            }
            assertControls(View.GONE, sticker);
        }
    }

    @Test
    public void tappedItemsAddTheirStickersWithRecordedIds() {
        // Items at positions 2 and 4 are tapped, so the stickers should show cap3 and cap5, whose
        // names count from 1.
        TestApp.addStickers(editor.capButton, editor.capList, 2, 4);
        assertEquals(3, editor.mainFrame.getChildCount());
        for (int s = 0; s < 2; s++) {
            StickerImageView sticker = (StickerImageView) editor.mainFrame.getChildAt(s + 1);
            assertTrue(TestApp.shows((ImageView) sticker.getChildAt(0), "cap" + (3 + 2 * s)));
            assertTrue(sticker.getId() > 0);
            // Ids are expected in the order the stickers were added.
            assertEquals(sticker.getId(), (int) editor.stickerIds.get(s));
        }
    }

    @Test
    public void dragScrollsTheListAndStopsAtBothEnds() {
        TestApp.addStickers(editor.stickerButton, editor.stickerList);
        HorizontalListView list = editor.stickerList;
        // A 50 px leftward drag scrolls by 50. The two long drags check both bounds: the last
        // item's right edge meets the list's right edge, then the scroll returns to 0.
        TestApp.drag(list, 200, 30, -50, 0);
        assertEquals(50, list.getScrollX());
        TestApp.drag(list, 300, 30, -5000, 0);
        assertEquals(list.getWidth(), list.getChildAt(14).getRight() - list.getScrollX());
        TestApp.drag(list, 10, 30, 5000, 0);
        assertEquals(0, list.getScrollX());
        // Only the photo child remains, because each drag passed the touch slop and so added no
        // sticker.
        assertEquals(1, editor.mainFrame.getChildCount());
    }

    /** Two mustaches, side by side. */
    private StickerImageView[] twoStickers() {
        TestApp.addStickers(editor.mustacheButton, editor.mustacheList, 0, 1);
        // Moves the second sticker 150 px right so that the two stickers do not overlap at the
        // points the tests touch.
        editor.mainFrame.getChildAt(2).setTranslationX(150);
        return new StickerImageView[] {(StickerImageView) editor.mainFrame.getChildAt(1), (StickerImageView) editor.mainFrame.getChildAt(2)};
    }

    @Test
    public void tapShowsTheTappedStickersControlsAlone() {
        StickerImageView[] stickers = twoStickers();
        // (210, 60) lies inside the shifted second sticker, which should then be the only one
        // showing its controls.
        TestApp.tap(editor.mainFrame, 210, 60);
        assertControls(View.GONE, stickers[0]);
        assertControls(View.VISIBLE, stickers[1]);
    }

    @Test
    public void dragMovesTheSticker() {
        StickerImageView first = twoStickers()[0];
        TestApp.drag(editor.mainFrame, 60, 60, 40, 30);
        // The first sticker starts at the frame's origin, so after the drag it is expected at (40,
        // 30).
        assertEquals(40, first.getX(), 0.01);
        assertEquals(30, first.getY(), 0.01);
    }

    @Test
    public void resizeHandleEnlargesTheSticker() {
        StickerImageView first = twoStickers()[0];
        View handle = first.getChildAt(3);
        int width = first.getWidth();
        // The drag starts 5 px inside the resize handle, child 3. Its bounds serve as frame
        // coordinates because the sticker sits at the frame's origin.
        TestApp.drag(editor.mainFrame, handle.getLeft() + 5, handle.getTop() + 5, 30, 20);
        assertEquals(width + 30, first.getWidth());
        assertEquals(width + 20, first.getHeight());
    }

    @Test
    public void deleteHandleRemovesTheSticker() {
        StickerImageView second = twoStickers()[1];
        // (155, 5) falls on the delete handle at the top left of the second sticker, which sits
        // 150 px in from the frame's left.
        TestApp.tap(editor.mainFrame, 155, 5);
        assertFalse(second.isAttachedToWindow());
        // The id list is expected to keep both entries after the view is gone, and a later
        // category change and save must still run.
        assertEquals(2, editor.stickerIds.size());
        editor.beardButton.performClick();
        editor.saveButton.performClick();
    }

    private static void assertControls(int visibility, StickerImageView sticker) {
        // Children 1 to 3 are the border, the delete handle and the resize handle, in the order
        // DemoStickerView adds them.
        for (int control = 1; control < 4; control++) {
            assertEquals(visibility, sticker.getChildAt(control).getVisibility());
        }
    }
}
