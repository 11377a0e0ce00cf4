/*
 * Checks the sticker and photo gestures in Frame_Single_Port with raw MotionEvents: dragging a
 * sticker moves it and raises it to the front, a touch at a sticker's corner while editing moves
 * it to the end of stickerViewList, and a touch off the sticker's drawing is not consumed. The
 * photo is then loaded through onActivityResult, dragged with one finger and zoomed with two.
 * box() finds a sticker's drawn bounds by scanning its rendered pixels, so positions are measured
 * from what is drawn.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import app.frame.listeners.FrameApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sticker.StickerView2;

/** The sticker and photo gestures the editors rest on, through Frame_Single_Port. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerAndPhotoGestureTest {

    @Test
    public void stickerDragsAndComesToFrontAndThePhotoDragsAndZooms() throws Exception {
        TestSupport.grantStorage();
        // Set before the activity is built, since the editor reads the default frame while it
        // starts.
        FrameApplication.defaultFrame = R.drawable.big_frame_01;
        Frame_Single_Port editor = Robolectric.buildActivity(Frame_Single_Port.class).setup().get();
        FrameLayout layer = editor.findViewById(R.id.relPhotoSorterView123);
        StickerView2 first = addSticker(editor, 0);
        StickerView2 second = addSticker(editor, 1);
        // The sticker added later sits above the first in the layer.
        assertSame(second, layer.getChildAt(1));

        int[] box = box(first);
        // The drag starts just inside the first sticker's drawing and moves by 30 to the right and
        // 20 down.
        touch(first, MotionEvent.ACTION_DOWN, box[0] + 5, box[1] + 5);
        touch(first, MotionEvent.ACTION_MOVE, box[0] + 35, box[1] + 25);
        touch(first, MotionEvent.ACTION_UP, box[0] + 35, box[1] + 25);
        assertSame("a touched sticker is raised", first, layer.getChildAt(1));
        // Edit mode is turned off before measuring, as addSticker did before the first box, so
        // both boxes cover the same drawing.
        first.setInEdit(false);
        int[] moved = box(first);
        // The drawing's left and top edges must move by the drag, within one pixel.
        assertEquals(box[0] + 30, moved[0], 1);
        assertEquals(box[1] + 20, moved[1], 1);

        first.setInEdit(true);
        // With edit mode on, a touch at the drawing's top-right corner must make the sticker last
        // in stickerViewList.
        touch(first, MotionEvent.ACTION_DOWN, moved[2], moved[1]);
        assertSame("the front handle moves the sticker last in the list", first, editor.stickerViewList.get(1));
        touch(first, MotionEvent.ACTION_UP, moved[2], moved[1]);
        first.setInEdit(false);
        // A touch at (1, 1), outside the drawing, must not be consumed, so views underneath can
        // receive it.
        assertEquals("a touch beside the bitmap falls through", false, first.dispatchTouchEvent(
                MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0)));

        // Calls the result handler directly with request code 9072; colour 0 gives a red photo in
        // TestSupport.photo.
        editor.onActivityResult(9072, Activity.RESULT_OK, new Intent().setData(TestSupport.photo("p.jpg", 200, 150, 0)));
        View photo = editor.findViewById(R.id.galleryImage1);
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        touch(photo, MotionEvent.ACTION_MOVE, 70, 40);
        // A drag from (50, 50) to (70, 40) translates the photo by (20, -10).
        assertEquals(20f, photo.getTranslationX(), 0.01f);
        assertEquals(-10f, photo.getTranslationY(), 0.01f);
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // The second pointer goes down 40 pixels right of the first at (70, 40), then moves to 80
        // pixels; the spacing doubles, so the scale must go from 1 to 2.
        for (int[] step : new int[][] {{MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40}, {MotionEvent.ACTION_MOVE, 80}}) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 70;
            at[0].y = 40;
            at[1].x = 70 + step[1];
            at[1].y = 40;
            // Arguments after the coordinates: meta state 0, button state 0, x and y precision 1,
            // then device id, edge flags, source and flags all 0.
            photo.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), step[0], 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertEquals("two fingers twice as far apart zoom the photo twice", 2f, photo.getScaleX(), 0.01f);
    }

    private static StickerView2 addSticker(Frame_Single_Port editor, int cell) {
        editor.findViewById(R.id.relativeBtnSticker).performClick();
        TestSupport.idle();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvSticker);
        grid.getAdapter().getView(cell, null, grid).performClick();
        TestSupport.idle();
        // The newest sticker is the last entry in stickerViewList.
        StickerView2 sticker = (StickerView2) editor.stickerViewList.get(editor.stickerViewList.size() - 1);
        sticker.setInEdit(false);
        return sticker;
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** left, top, right, bottom of the drawn (non-transparent) pixels. */
    private static int[] box(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Starts with an inverted box, so the first drawn pixel sets all four edges; right stays
        // -1 when nothing is drawn, which the assertion below catches.
        int[] box = {bitmap.getWidth(), bitmap.getHeight(), -1, -1};
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Any pixel that is not fully transparent black counts as drawn.
                if (bitmap.getPixel(x, y) != 0) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
            }
        }
        assertTrue("nothing drawn", box[2] >= 0);
        return box;
    }
}
