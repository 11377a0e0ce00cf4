/*
 * Drives the single portrait, single landscape and greeting editors through one shared job:
 * launch, pick a solid-colour JPEG through the Photo button's activity result, change the frame,
 * add and delete a sticker, save, then add a text sticker and leave through a confirm dialog.
 * Rendered and saved pixels are compared with the known photo and picker colours. Each Editor
 * record holds the view ids and frame list that differ between the activities. Helpers press a
 * button or grid cell and then idle the main looper, so posted work has run before anything is
 * asserted. The controller field keeps the latest launched activity so later steps can send it
 * window focus.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static com.Velmero.Photo.Frames.CoupleLove.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import adapters.StickerIds;
import app.frame.listeners.FrameApplication;
import colorpicker.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The single portrait, single landscape and greeting editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SingleEditorsTest.DecodingMedia.class)
public class SingleEditorsTest {
    /**
     * PHOTO fills every picked JPEG and PICKED is set through the colour picker; they differ
     * enough that a pixel shows which one it came from.
     */
    private static final int PHOTO = Color.rgb(40, 180, 170), PICKED = Color.rgb(250, 120, 0);
    /**
     * Every tab of the text dialog; tab() asserts that only the tapped one carries the highlight
     * background.
     */
    private static final int[] TABS = {R.id.textDialogKeyboard, R.id.textDialogFont, R.id.textDialogColor,
            R.id.textDialogColorBG, R.id.textDialogAlign, R.id.textDialogDone};
    /**
     * Grids of the font, text colour and background tabs, in that order, as text() uses them.
     */
    private static final int[] GRIDS = {R.id.gvText1, R.id.gvText2, R.id.gvText3};

    /**
     * Fields: the activity class, the view that is rendered and saved, the frame ImageView, the
     * sticker container, and the frame drawables in the frame dialog's grid order, so frames[i] is
     * what cell i must show.
     */
    private record Editor(Class<? extends Activity> type, int save, int frame, int stickers, int[] frames) {
    }

    private static final Editor PORT = new Editor(Frame_Single_Port.class, R.id.layoutForSave123,
            R.id.imgBackGround123, R.id.relPhotoSorterView123, StickerIds.columnTwoIds);
    private static final Editor LAND = new Editor(Frame_Single_Land.class, R.id.layoutForSave,
            R.id.imgBackGround, R.id.relPhotoSorterView, StickerIds.singleLandFrames);
    /**
     * The greeting editor shares the landscape view ids but takes its frames from
     * StickerIds.backgrounds.
     */
    private static final Editor GREETING = new Editor(Frame_Greeting_Land.class, R.id.layoutForSave,
            R.id.imgBackGround, R.id.relPhotoSorterView, StickerIds.backgrounds);

    /**
     * Set by launch and read by save and the failure test, so it always refers to the activity
     * launched last.
     */
    private ActivityController<? extends Activity> controller;

    /** Robolectric's stand-in returns a blank bitmap; this decodes the picked file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                // Decodes the real file contents; openInputStream throws for a missing file, which
                // is how the unreadable-pick case fails.
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Before
    public void reset() {
        // These FrameApplication fields are static, so without this reset a value such as
        // columnCount = 1 from the palette test could carry into a later test.
        FrameApplication.loading = false;
        FrameApplication.columnCount = 2;
        // Media and storage permissions are granted before any editor launches, so picking and
        // saving are not refused for lack of them.
        TestSupport.grantStorage();
    }

    @Test
    public void singlePortrait() throws Exception {
        job(PORT, true);
    }

    @Test
    public void singleLandscape() throws Exception {
        job(LAND, true);
    }

    @Test
    public void greetingFramesThePhotoInThePickedColour() throws Exception {
        // False skips the save-without-photo check, which job runs only for the portrait and
        // landscape editors.
        job(GREETING, false);
        Bitmap framed = Frame_Greeting_Land.selectedBitmap;
        // The photo is 200 by 150 with a 13 pixel border on each side: 200 + 26 = 226 wide and 150
        // + 26 = 176 high.
        assertEquals(200 + 26, framed.getWidth());
        assertEquals(150 + 26, framed.getHeight());
        // (12, 88) is the last border column at mid height and (113, 175) is the bottom border row
        // at mid width.
        assertEquals(PICKED, framed.getPixel(12, 88));
        assertEquals(PICKED, framed.getPixel(113, 175));
        // One pixel inside the border the photo starts: column 13, and row 13 + 150 - 1 = 162 is
        // the photo's last row.
        near(PHOTO, framed.getPixel(13, 88));
        near(PHOTO, framed.getPixel(113, 162));
    }

    @Test
    public void paletteSpecialColoursAlignCycleAndSquareFrames() throws Exception {
        Activity a = launch(PORT);
        pick(a);
        Dialog d = dialog(a, R.id.relativeBtnText);
        EditText text = d.findViewById(R.id.myEditText);
        GridView paper = tab(d, R.id.textDialogColorBG, R.id.gvText3);
        // In the background grid this colour clears the paper to transparent and opens no picker.
        cell(paper, "#123123");
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        // This background cell opens the colour picker, and the colour chosen there becomes the
        // text background.
        cell(paper, "#f2f1f0");
        choose(PICKED);
        assertEquals(PICKED, ((ColorDrawable) text.getBackground()).getColor());
        // In the text colour grid the same "#123123" cell opens the picker instead, which choose()
        // asserts is showing.
        cell(tab(d, R.id.textDialogColor, R.id.gvText2), "#123123");
        choose(PHOTO);
        assertEquals(PHOTO, text.getCurrentTextColor());
        // Each row is the gravity and align icon expected after the next tap, starting from the
        // dialog's initial state: LEFT, then RIGHT, then CENTER_HORIZONTAL.
        int[][] cycle = {{Gravity.LEFT, R.drawable.btn_text_align_right}, {Gravity.RIGHT, R.drawable.btn_text_align_center},
                {Gravity.CENTER_HORIZONTAL, R.drawable.btn_text_align_left}};
        for (int[] step : cycle) {
            tab(d, R.id.textDialogAlign, 0);
            // The mask drops vertical gravity bits so only the horizontal alignment is compared.
            assertEquals(step[0], text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertTrue(same(((ImageView) d.findViewById(R.id.textDialogAlign)).getDrawable(), step[1]));
        }
        // Set after launch, so the single-column frame list must be read when the frame dialog is
        // used; cell 1 must then show columnOneIds[1].
        FrameApplication.columnCount = 1;
        GridView frames = dialog(a, R.id.relativeBtnBack).findViewById(R.id.gvSticker);
        frames.performItemClick(frames.getAdapter().getView(1, null, frames), 1, 0);
        assertTrue(same(((ImageView) a.findViewById(PORT.frame)).getDrawable(), StickerIds.columnOneIds[1]));
    }

    /** A pick that cannot be read loads nothing; a save that cannot be written says so. */
    @Test
    public void unreadablePickLoadsNothingAndUnwritableSaveSharesNothing() throws Exception {
        TestSupport.blockSaveFolder();
        for (Editor e : new Editor[] {PORT, LAND, GREETING}) {
            Activity a = launch(e);
            // The result points at a file that was never written to the cache folder.
            a.findViewById(R.id.relativeBtnImage1).performClick();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(a.getCacheDir(), "missing.jpg"))));
            idle();
            if (e == GREETING) {
                // For the greeting editor a failed pick must not go on to ask for a border colour.
                assertFalse(ShadowDialog.getLatestDialog() instanceof ColorPickerDialog && ShadowDialog.getLatestDialog().isShowing());
            } else {
                a.findViewById(R.id.relativeBtnSaved).performClick();
                idle();
                // For the other editors the failed pick leaves no photo loaded, so saving is still
                // refused and no activity starts.
                assertEquals("Please select both images.", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(a).getNextStartedActivity());
            }
            // A readable pick follows, so the save reaches the blocked folder and must report the
            // failure toast.
            pick(a);
            controller.windowFocusChanged(true);
            idle();
            TestSupport.saveFails(a);
        }
    }

    private void job(Editor e, boolean needsPhoto) throws Exception {
        Activity a = launch(e);
        if (needsPhoto) {
            // Before any pick, Save is refused with a toast and starts no share screen.
            a.findViewById(R.id.relativeBtnSaved).performClick();
            idle();
            assertEquals("Please select both images.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        pick(a);
        Bitmap shown = render(a.findViewById(e.save));
        // The centre of the save layout must show the picked photo's colour.
        near(PHOTO, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        Dialog d = dialog(a, R.id.relativeBtnBack);
        GridView grid = d.findViewById(R.id.gvSticker);
        // The last cell is chosen so the check covers the far end of the frame list.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, 0);
        idle();
        ImageView frame = a.findViewById(e.frame);
        assertTrue(same(frame.getDrawable(), e.frames[last]));
        // Choosing a frame dismisses the dialog.
        assertFalse(d.isShowing());

        ViewGroup box = a.findViewById(e.stickers);
        int count = box.getChildCount();
        grid = dialog(a, R.id.relativeBtnSticker).findViewById(R.id.gvSticker);
        // Cell 1 adds one sticker view at the end of the box, holding StickerIds.stickers[1].
        cell(grid, 1);
        assertEquals(count + 1, box.getChildCount());
        View sticker = box.getChildAt(count);
        Bitmap art = ((BitmapDrawable) a.getDrawable(StickerIds.stickers[1])).getBitmap();
        near(art.getPixel(art.getWidth() / 2, art.getHeight() / 2), render(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
        // The sticker's longer side is expected to fill half of the view's shorter side; for a 400
        // by 600 view and a 100 by 80 sticker, scale = 200 / 100 = 2.
        float scale = Math.min(sticker.getWidth(), sticker.getHeight()) / 2f / Math.max(art.getWidth(), art.getHeight());
        // With the sticker centred, this is its top-left corner, (400 - 200) / 2 = 100 and (600 -
        // 160) / 2 = 220 in that example; a touch there removes the sticker.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (sticker.getWidth() - art.getWidth() * scale) / 2, (sticker.getHeight() - art.getHeight() * scale) / 2, 0));
        assertEquals(count, box.getChildCount());
        assertNull(sticker.getParent());

        // Saving runs after the frame change and the sticker removal, so the saved JPEG reflects
        // both.
        save(a, frame);
        text(a, box);

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // The first Back opens a confirm dialog instead of finishing the activity.
        assertFalse(a.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    private Activity launch(Editor e) {
        // Set before building, since the editor reads the default frame while it starts; frames[0]
        // keeps it in step with the first grid cell.
        FrameApplication.defaultFrame = e.frames[0];
        controller = Robolectric.buildActivity(e.type, new Intent(TestSupport.app(), e.type)).setup();
        idle();
        // Window focus is given once setup has settled, so work the editor does on focus has run
        // before views are read.
        controller.windowFocusChanged(true);
        idle();
        return controller.get();
    }

    /** Picks a photo through the Photo button; the greeting editor then asks for a border colour. */
    private void pick(Activity a) throws Exception {
        a.findViewById(R.id.relativeBtnImage1).performClick();
        // The next started activity is the gallery request from the Photo button; receiveResult
        // answers it with RESULT_OK and the photo Uri.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(TestSupport.photo("pick.jpg", 200, 150, PHOTO)));
        idle();
        // Only the greeting editor shows the colour picker after a pick; the other editors skip
        // this step.
        if (ShadowDialog.getLatestDialog() instanceof ColorPickerDialog && ShadowDialog.getLatestDialog().isShowing()) {
            choose(PICKED);
        }
    }

    /**
     * Sets the showing picker to the colour and confirms it. The layout is taken as fixed:
     * children 1 to 3 of the content view are the red, green and blue seek bars, and child 1 of
     * child 4 is the confirm button. For PICKED the progresses are 250, 120 and 0.
     */
    private static void choose(int color) {
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ColorPickerDialog && picker.isShowing());
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int[] rgb = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            ((SeekBar) content.getChildAt(i + 1)).setProgress(rgb[i]);
        }
        ((ViewGroup) content.getChildAt(4)).getChildAt(1).performClick();
        idle();
    }

    /**
     * Presses a button that must open a dialog and returns the latest dialog, asserting that it is
     * showing.
     */
    private static Dialog dialog(Activity a, int button) {
        a.findViewById(button).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * Clicks the cell view itself rather than the grid item, since these cells react to their own
     * click listener.
     */
    private static void cell(GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).performClick();
        idle();
    }

    /**
     * Finds the cell by its colour string, so the colour grids must list StickerIds.colors in the
     * same order.
     */
    private static void cell(GridView grid, String color) {
        cell(grid, Arrays.asList(StickerIds.colors).indexOf(color));
    }

    /** Taps a text-dialog tab: it alone is highlighted and shows its own grid (none for align). */
    private static GridView tab(Dialog d, int tab, int grid) {
        d.findViewById(tab).performClick();
        idle();
        // The highlight is the app's text_color; every other tab must have a background that is
        // not this ColorDrawable.
        int highlight = d.getContext().getColor(R.color.text_color);
        for (int id : TABS) {
            Drawable back = d.findViewById(id).getBackground();
            assertEquals(id == tab, back instanceof ColorDrawable && ((ColorDrawable) back).getColor() == highlight);
        }
        for (int id : GRIDS) {
            // A grid id of 0, used for the align tab, skips the visibility check.
            assertTrue(grid == 0 || (id == grid) == (d.findViewById(id).getVisibility() == View.VISIBLE));
        }
        return grid == 0 ? null : d.findViewById(grid);
    }

    private void save(Activity a, ImageView frame) throws Exception {
        // Focus is sent again before Save, as launch does after setup.
        controller.windowFocusChanged(true);
        idle();
        a.findViewById(R.id.relativeBtnSaved).performClick();
        Intent shared = null;
        // The share screen starts only once saving is done, so this polls up to 500 times with a
        // 10 ms sleep, about five seconds, idling the looper each time.
        for (int i = 0; i < 500 && shared == null; i++) {
            Thread.sleep(10);
            idle();
            shared = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(Frame_Share.class.getName(), shared.getComponent().getClassName());
        File file = new File(shared.getData().getPath());
        // The saved file sits directly in the save_address folder under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory() + a.getString(R.string.save_address)), file.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved;
        try (InputStream in = new FileInputStream(file)) {
            saved = BitmapFactory.decodeStream(in, null, options);
        }
        assertEquals("image/jpeg", options.outMimeType);
        // The saved image has the frame view's size, and its centre must still show the photo.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        near(PHOTO, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // A corner pixel matching the rendered frame shows the frame was drawn into the saved
        // image.
        near(render(frame).getPixel(3, 3), saved.getPixel(3, 3));
    }

    /** Empty text is refused; then font, colours and alignment shape the typed text's sticker. */
    private static void text(Activity a, ViewGroup box) {
        int count = box.getChildCount();
        Dialog d = dialog(a, R.id.relativeBtnText);
        EditText text = d.findViewById(R.id.myEditText);
        // Done with no text is refused with a toast; the dialog stays open and no sticker is
        // added.
        d.findViewById(R.id.textDialogDone).performClick();
        idle();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertEquals(count, box.getChildCount());

        Typeface plain = text.getTypeface();
        // Font cell 2 must replace the typeface the text field started with.
        cell(tab(d, R.id.textDialogFont, R.id.gvText1), 2);
        assertNotSame(plain, text.getTypeface());
        cell(tab(d, R.id.textDialogColor, R.id.gvText2), "#fdd835");
        assertEquals(Color.parseColor("#fdd835"), text.getCurrentTextColor());
        cell(tab(d, R.id.textDialogColorBG, R.id.gvText3), "#1e88e5");
        // Choosing a background colour also shows linearText3.
        assertEquals(View.VISIBLE, d.findViewById(R.id.linearText3).getVisibility());
        int paper = Color.parseColor("#1e88e5");
        assertEquals(paper, ((ColorDrawable) text.getBackground()).getColor());
        tab(d, R.id.textDialogAlign, 0);
        // The first align tap gives LEFT, as in the palette test's cycle.
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        text.setText("Hi");
        d.findViewById(R.id.textDialogDone).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals(count + 1, box.getChildCount());
        Bitmap sticker = render(box.getChildAt(count));
        // The centre of the new text sticker shows the chosen background colour.
        near(paper, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
    }

    private static Bitmap render(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean same(Drawable shown, int id) {
        // Compares pixels rather than drawables, since the view holds a different Drawable
        // instance from the one the resources return.
        return ((BitmapDrawable) shown).getBitmap().sameAs(((BitmapDrawable) TestSupport.app().getDrawable(id)).getBitmap());
    }

    private static void near(int expected, int actual) {
        // The largest per-channel difference, with alpha ignored; (40, 180, 170) against (45, 176,
        // 170) gives a gap of 5.
        int gap = Math.max(Math.abs(Color.red(expected) - Color.red(actual)), Math.max(
                Math.abs(Color.green(expected) - Color.green(actual)), Math.abs(Color.blue(expected) - Color.blue(actual))));
        // A gap of up to 12 absorbs JPEG compression and scaling.
        assertTrue(String.format("expected #%08x, was #%08x", expected, actual), gap <= 12);
    }
}
