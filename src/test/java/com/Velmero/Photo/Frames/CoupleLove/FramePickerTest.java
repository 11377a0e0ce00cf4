/*
 * Opens each frame picker activity under Robolectric and taps its numbered thumbnails. Each tap is
 * checked for the editor it starts, the framePosition extra it carries and the drawable id it
 * leaves in the static FrameApplication.defaultFrame. The pickers read
 * FrameApplication.columnCount, so reset() restores both statics before every test.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.frame.listeners.FrameApplication;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramePickerTest {

    @Before
    public void reset() {
        FrameApplication.columnCount = 2;
        FrameApplication.defaultFrame = 0;
    }

    @Test
    public void singlePickerOpensPortraitOrLandscapeEditorWithTheFrame() {
        Activity picker = open(Frame_Single.class);
        for (int n = 1; n <= 10; n++) {
            // Thumbnails 1, 3, 4, 6 and 7 open the portrait editor and the rest open landscape,
            // e.g. n=2 expects Frame_Single_Land with big_frame_02.
            boolean port = Arrays.asList(1, 3, 4, 6, 7).contains(n);
            pick(picker, n, port ? Frame_Single_Port.class : Frame_Single_Land.class, "big_frame_", n);
        }
    }

    @Test
    public void singlePickerInSquareModeShowsFiveSquareFrames() {
        // A columnCount of 1 puts the single picker in square mode, where only thumbnails 1 to 5
        // stay visible and all of them open the portrait editor.
        FrameApplication.columnCount = 1;
        Activity picker = open(Frame_Single.class);
        for (int n = 1; n <= 10; n++) {
            assertEquals("thumbnail " + n, n <= 5 ? View.VISIBLE : View.GONE, thumb(picker, n).getVisibility());
            if (n <= 5) {
                pick(picker, n, Frame_Single_Port.class, "big_square_", n);
            }
        }
    }

    @Test
    public void dualPickerOpensLandscapeForOneToTwentyAndPortraitAfter() {
        Activity picker = open(Frame_Dual.class);
        for (int n = 1; n <= 24; n++) {
            // n=20 is the last landscape frame and n=21 the first portrait one.
            pick(picker, n, n <= 20 ? Frame_Dual_Land.class : Frame_Dual_Port.class, "dual_big_frame_", n);
        }
    }

    @Test
    public void greetingPickerOpensGreetingEditor() {
        Activity picker = open(Frame_Single_Greeting.class);
        for (int n = 1; n <= 5; n++) {
            pick(picker, n, Frame_Greeting_Land.class, "big_greeting_", n);
        }
    }

    private static Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, new Intent(TestSupport.app(), type)).setup().get();
    }

    private static View thumb(Activity picker, int n) {
        // Thumbnail views are looked up by the resource name smallImage plus n.
        return picker.findViewById(picker.getResources().getIdentifier("smallImage" + n, "id", picker.getPackageName()));
    }

    private static void pick(Activity picker, int n, Class<?> editor, String frame, int frameNumber) {
        thumb(picker, n).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        String what = "thumbnail " + n;
        assertEquals(what, editor.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, since n starts at 1.
        assertEquals(what, n, started.getIntExtra("framePosition", 0));
        // %02d pads the number, so frame 5 looks up the drawable named big_frame_05.
        int expected = picker.getResources().getIdentifier(String.format("%s%02d", frame, frameNumber), "drawable",
                picker.getPackageName());
        assertEquals(what, expected, FrameApplication.defaultFrame);
    }
}
