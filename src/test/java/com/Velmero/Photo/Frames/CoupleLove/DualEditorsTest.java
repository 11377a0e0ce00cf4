/*
 * Runs each test once for both two-photo editors. Each Editor record gives the activity class, its
 * frame resource list, and the view ids of its save area, frame image and sticker container. It
 * also holds a hook that saves a given bitmap through the editor's static save method. open() sets
 * the default frame and starts an editor, while pickBoth(), openGrid() and tab() drive the picker,
 * grid dialogs and text dialog. draw(), box() and jpegSize() measure what is shown and saved.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.BiFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapters.StickerIds;
import app.frame.listeners.FrameApplication;

/** The two-photo editors Frame_Dual_Land and Frame_Dual_Port. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DualEditorsTest {
    private static final class Editor {
        final Class<? extends Activity> type;
        final int[] frames;
        final int saveArea, frame, sorter;
        /**
         * Puts a composite bitmap into the editor and returns the saved file's path.
         */
        final BiFunction<Activity, Bitmap, String> save;

        Editor(Class<? extends Activity> type, int[] frames, int saveArea, int frame, int sorter,
                BiFunction<Activity, Bitmap, String> save) {
            this.type = type;
            this.frames = frames;
            this.saveArea = saveArea;
            this.frame = frame;
            this.sorter = sorter;
            this.save = save;
        }
    }

    /**
     * Each save hook writes the bitmap into the editor's own composite field before calling its
     * static save.
     */
    private static final Editor[] EDITORS = {
        new Editor(Frame_Dual_Land.class, StickerIds.sizeIcons, R.id.layoutForSave, R.id.imgBackGround,
                R.id.relPhotoSorterView, (a, b) -> {
                    ((Frame_Dual_Land) a).composite = b;
                    return Frame_Dual_Land.saveBitmap((Frame_Dual_Land) a);
                }),
        new Editor(Frame_Dual_Port.class, StickerIds.dualPortFrames, R.id.layoutForSave123, R.id.imgBackGround123,
                R.id.relPhotoSorterView123, (a, b) -> {
                    ((Frame_Dual_Port) a).composedBitmap = b;
                    return Frame_Dual_Port.saveImage((Frame_Dual_Port) a);
                })};
    /**
     * All tabs of the text dialog, checked so that exactly the clicked one is lit.
     */
    private static final int[] TABS = {R.id.textDialogKeyboard, R.id.textDialogFont, R.id.textDialogColor,
        R.id.textDialogColorBG, R.id.textDialogAlign, R.id.textDialogDone};
    /**
     * An opaque colour, so every pixel painted with it counts as non-transparent in box().
     */
    private static final int BLUE = Color.rgb(20, 40, 230);

    @Before
    public void reset() {
        // These statics are shared across tests and editors, so each test starts from the same
        // values.
        FrameApplication.loading = false;
        FrameApplication.maxSize = 1920;
        TestSupport.grantStorage();
    }

    /**
     * LEGACY graphics lets the bitmap size hints in pickBoth take effect.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void pickedPhotosShowInTheirWindowsNoWiderThanTheScreen() throws Exception {
        // The 200×150 pick shows unchanged, while the 1600×1200 pick is shrunk to the screen width
        // with its 4:3 ratio, e.g. 320×240 on a 320 px screen.
        int screen = TestSupport.app().getResources().getDisplayMetrics().widthPixels;
        for (Editor e : EDITORS) {
            Activity a = open(e, e.frames[0]).get();
            pickBoth(a);
            assertEquals("200x150", shown(a, R.id.galleryImage1));
            assertEquals(screen + "x" + screen * 3 / 4, shown(a, R.id.galleryImage2));
        }
    }

    @Test
    public void frameGridSetsFrameAndTheSplitOnCreateGivesThatFrame() {
        for (Editor e : EDITORS) {
            Activity a = open(e, e.frames[0]).get();
            // Every frame in the list is picked once from the grid.
            for (int p = 0; p < e.frames.length; p++) {
                GridView grid = openGrid(a, R.id.relativeBtnBack);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertEquals(e.frames.length, grid.getAdapter().getCount());
                grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, p);
                // A pick closes the grid dialog and sets the frame image from that resource.
                assertFalse(dialog.isShowing());
                ImageView frame = a.findViewById(e.frame);
                assertEquals(e.frames[p], shadowOf(frame.getDrawable()).getCreatedFromResId());
                // A fresh editor started with frame p must split linear1 and linear2 with the same
                // weights as switching to p here.
                assertArrayEquals(e.type.getSimpleName() + " frame " + p, weights(open(e, e.frames[p]).get()), weights(a), 0f);
            }
        }
    }

    @Test
    public void stickerFromTheGridAppearsAndItsDeleteHandleRemovesIt() {
        for (Editor e : EDITORS) {
            Activity a = open(e, e.frames[0]).get();
            ViewGroup sorter = a.findViewById(e.sorter);
            GridView grid = openGrid(a, R.id.relativeBtnSticker);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(StickerIds.stickers.length, grid.getAdapter().getCount());
            // Taps the second sticker of the grid.
            grid.getChildAt(1).performClick();
            TestSupport.idle();
            assertFalse(dialog.isShowing());
            assertEquals(1, sorter.getChildCount());
            View sticker = sorter.getChildAt(0);
            // Bounds of the red delete handle; box starts with right at −1, so red[2] >= red[0]
            // only when some red pixel was found.
            int[] red = box(draw(sticker), Color.RED);
            assertTrue(e.type.getSimpleName() + " shows no delete handle", red[2] >= red[0]);
            // A tap at the handle's centre must remove the sticker from the container.
            sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                    (red[0] + red[2]) / 2f, (red[1] + red[3]) / 2f, 0));
            assertEquals(0, sorter.getChildCount());
        }
    }

    @Test
    public void textDialogTabsShowTheirGridAndMakeATextSticker() {
        for (Editor e : EDITORS) {
            Activity a = open(e, e.frames[0]).get();
            ViewGroup sorter = a.findViewById(e.sorter);
            a.findViewById(R.id.relativeBtnText).performClick();
            TestSupport.idle();
            Dialog d = ShadowDialog.getLatestDialog();
            EditText text = d.findViewById(R.id.myEditText);
            d.findViewById(R.id.textDialogDone).performClick();
            // Done with empty text only shows a toast; the dialog stays and no sticker is added.
            assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
            assertEquals(0, sorter.getChildCount());
            text.setText("Love");
            Typeface plain = text.getTypeface();
            // Grid 0 checks only which tab is lit.
            tab(d, R.id.textDialogKeyboard, 0);
            cell(tab(d, R.id.textDialogFont, R.id.gvText1), 3);
            assertNotSame(plain, text.getTypeface());
            cell(tab(d, R.id.textDialogColor, R.id.gvText2), 4);
            assertEquals(Color.parseColor(StickerIds.colors[4]), text.getCurrentTextColor());
            cell(tab(d, R.id.textDialogColorBG, R.id.gvText3), 0);
            // Background cell 0 is transparent; cell 8 then gives a real colour to find in the
            // sticker.
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
            int bg = Color.parseColor(StickerIds.colors[8]);
            cell(tab(d, R.id.textDialogColorBG, R.id.gvText3), 8);
            assertEquals(bg, ((ColorDrawable) text.getBackground()).getColor());
            tab(d, R.id.textDialogAlign, 0);
            assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            tab(d, R.id.textDialogDone, 0);
            TestSupport.idle();
            assertFalse(d.isShowing());
            assertEquals(1, sorter.getChildCount());
            // box(...)[2] >= 0 means some pixel of the chosen background colour was drawn.
            assertTrue(e.type.getSimpleName() + " text sticker lacks its background", box(draw(sorter.getChildAt(0)), bg)[2] >= 0);
        }
    }

    @Test
    public void saveNeedsBothPhotosThenWritesTheFrameAsJpegAndOpensShare() throws Exception {
        for (Editor e : EDITORS) {
            Activity a = open(e, e.frames[0]).get();
            a.findViewById(R.id.relativeBtnSaved).performClick();
            // Saving before both photos are picked is refused.
            assertEquals("Please select both images.", ShadowToast.getTextOfLatestToast());
            pickBoth(a);
            View area = a.findViewById(e.saveArea);
            View frame = a.findViewById(e.frame);
            // The save area is laid out to the frame image's size.
            assertEquals(frame.getWidth() + "x" + frame.getHeight(), area.getWidth() + "x" + area.getHeight());
            // The non-transparent bounds of the area predict the saved JPEG's size.
            int[] box = box(draw(area), 0);
            a.findViewById(R.id.relativeBtnSaved).performClick();
            Intent share = null;
            // Polls for up to 10 s, sleeping and idling, since Frame_Share is started after the
            // click returns rather than during it.
            for (long end = SystemClock.uptimeMillis() + 10000; share == null && SystemClock.uptimeMillis() < end; ) {
                Thread.sleep(20);
                TestSupport.idle();
                share = started(a, Frame_Share.class);
            }
            assertNotNull(e.type.getSimpleName() + " did not open Frame_Share", share);
            File saved = new File(share.getData().getPath());
            assertEquals(saveFolder(a), saved.getParentFile());
            // box bounds are inclusive, so the width is right − left + 1, e.g. 0..399 gives 400.
            assertEquals((box[2] - box[0] + 1) + "x" + (box[3] - box[1] + 1), jpegSize(saved));
        }
    }

    @Test
    @Config(shadows = SingleEditorsTest.DecodingMedia.class)
    public void unreadablePickLoadsNothingAndUnwritableSaveSharesNothing() throws Exception {
        // The save folder is blocked for the whole loop, so the later save runs against it.
        TestSupport.blockSaveFolder();
        for (Editor e : EDITORS) {
            Activity a = open(e, e.frames[0]).get();
            a.findViewById(R.id.relativeBtnImage1).performClick();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(a.getCacheDir(), "missing.jpg"))));
            a.findViewById(R.id.relativeBtnSaved).performClick();
            // The unreadable pick did not count as a photo, so saving is still refused.
            assertEquals("Please select both images.", ShadowToast.getTextOfLatestToast());
            pickBoth(a);
            TestSupport.saveFails(a);
        }
    }

    @Test
    public void saveCropsToTheNonTransparentBox() throws IOException {
        for (Editor e : EDITORS) {
            Activity a = open(e, e.frames[0]).get();
            // Blue fills only the clip 10..90 × 5..75, so the non-transparent box is 80×70 and the
            // rest of the 100×80 bitmap is cropped away.
            Bitmap composite = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(composite);
            canvas.clipRect(10, 5, 90, 75);
            canvas.drawColor(BLUE);
            File saved = new File(e.save.apply(a, composite));
            assertEquals(saveFolder(a), saved.getParentFile());
            assertEquals(e.type.getSimpleName(), "80x70", jpegSize(saved));
        }
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        for (Editor e : EDITORS) {
            Activity a = open(e, e.frames[0]).get();
            // No first, which closes the dialog and keeps the editor; then Yes, which finishes it.
            for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
                a.onBackPressed();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(dialog.isShowing());
                assertFalse(a.isFinishing());
                dialog.getButton(button).performClick();
                TestSupport.idle();
            }
            assertTrue(a.isFinishing());
        }
    }

    private static ActivityController<? extends Activity> open(Editor e, int frame) {
        // Set before building, so the new editor starts with this frame.
        FrameApplication.defaultFrame = frame;
        ActivityController<? extends Activity> c = Robolectric.buildActivity(e.type).setup();
        TestSupport.idle();
        // The looper is idled before and after the focus change so work posted by both settles.
        c.windowFocusChanged(true);
        TestSupport.idle();
        return c;
    }

    /** Robolectric's MediaStore hands back a blank bitmap (of the hinted size in LEGACY graphics): sizes tell photos apart. */
    private static void pickBoth(Activity a) throws Exception {
        // Rows are {button, width, height}: a small 200×150 photo for the first window and a large
        // 1600×1200 one for the second.
        int[][] picks = {{R.id.relativeBtnImage1, 200, 150}, {R.id.relativeBtnImage2, 1600, 1200}};
        for (int[] pick : picks) {
            a.findViewById(pick[0]).performClick();
            ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
            // Each button opens a chooser for a result.
            assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
            Uri photo = TestSupport.photo("dual" + pick[1] + ".jpg", pick[1], pick[2], 0);
            ShadowBitmapFactory.provideWidthAndHeightHints(photo, pick[1], pick[2]);
            shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        }
        TestSupport.idle();
    }

    private static GridView openGrid(Activity a, int button) {
        a.findViewById(button).performClick();
        TestSupport.idle();
        // Both grid dialogs use the gvSticker grid.
        return ShadowDialog.getLatestDialog().findViewById(R.id.gvSticker);
    }

    private static GridView tab(Dialog d, int tab, int grid) {
        d.findViewById(tab).performClick();
        for (int t : TABS) {
            View v = d.findViewById(t);
            boolean lit = v.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) v.getBackground()).getColor() == v.getContext().getColor(R.color.text_color);
            assertEquals("tab " + v.getResources().getResourceEntryName(tab) + " lights "
                    + v.getResources().getResourceEntryName(t), t == tab, lit);
        }
        if (grid != 0) {
            for (int g : new int[] {R.id.gvText1, R.id.gvText2, R.id.gvText3}) {
                assertEquals(g == grid, d.findViewById(g).getVisibility() == View.VISIBLE);
            }
            // linearText3 shows only with the background-colour grid.
            assertEquals(grid == R.id.gvText3, d.findViewById(R.id.linearText3).getVisibility() == View.VISIBLE);
        }
        return grid == 0 ? null : d.findViewById(grid);
    }

    private static void cell(GridView grid, int position) {
        // Builds the cell view for the position and clicks it directly, without the grid laying it
        // out.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    private static float[] weights(Activity a) {
        return new float[] {((LinearLayout.LayoutParams) a.findViewById(R.id.linear1).getLayoutParams()).weight,
            ((LinearLayout.LayoutParams) a.findViewById(R.id.linear2).getLayoutParams()).weight};
    }

    private static Bitmap draw(View v) {
        // A view not yet laid out has zero size, and createBitmap would throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static String shown(Activity a, int imageView) {
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(imageView)).getDrawable()).getBitmap();
        return b.getWidth() + "x" + b.getHeight();
    }

    /** Bounds {left, top, right, bottom} of the pixels equal to color, or (for 0) of every non-transparent one. */
    private static int[] box(Bitmap b, int color) {
        // Starts inverted, {width, height, −1, −1}, so a bitmap with no match keeps right below
        // left.
        int[] box = {b.getWidth(), b.getHeight(), -1, -1};
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int p = b.getPixel(x, y);
                // Colour 0 is transparent black, so it serves as the flag for any non-transparent
                // pixel.
                if (color == 0 ? p != 0 : p == color) {
                    box = new int[] {Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
                }
            }
        }
        return box;
    }

    private static Intent started(Activity a, Class<?> type) {
        // Drains the queue, discarding other started intents such as choosers, until one matches
        // the class.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static File saveFolder(Activity a) {
        return new File(Environment.getExternalStorageDirectory() + a.getString(R.string.save_address));
    }

    private static String jpegSize(File f) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decodes only the header: size and MIME type, no pixels.
        o.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(f)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        assertEquals("image/jpeg", o.outMimeType);
        return o.outWidth + "x" + o.outHeight;
    }
}
