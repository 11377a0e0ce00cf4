/*
 * Click handler for alignButton on Frame_Single_Land: it marks that button active among the six
 * tool buttons, then moves alignMode one step and applies the matching gravity to textInput. The
 * only state it reads is alignMode on the activity, so the cycle resumes from whatever value the
 * activity holds. It does not hide the keyboard or change any panel's visibility.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class SingleLandAlignClickListener implements View.OnClickListener {
    public final Frame_Single_Land activity;

    public SingleLandAlignClickListener(Frame_Single_Land activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Frame_Single_Land frame_Single_Land = this.activity;
        // alignButton alone takes text_color, and the five other tool buttons return to
        // btn_text_dummy2.
        frame_Single_Land.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.alignButton.setBackgroundResource(R.color.text_color);
        frame_Single_Land.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Cycles center -> left -> right -> center
        int mode = frame_Single_Land.alignMode;
        // alignMode 1 is center, 2 left, 3 right. Gravity 3, 5 and 17 are Gravity.LEFT, RIGHT and
        // CENTER. Any other value leaves gravity and icon unchanged.
        if (mode == 1) {
            frame_Single_Land.alignMode = 2;
            frame_Single_Land.textInput.setGravity(3);
            // Each icon shows the next step rather than the current one: after the switch to left,
            // the button shows align_right, the alignment the following click will apply.
            frame_Single_Land.alignButton.setImageResource(R.drawable.btn_text_align_right);
        } else if (mode == 2) {
            frame_Single_Land.alignMode = 3;
            frame_Single_Land.textInput.setGravity(5);
            frame_Single_Land.alignButton.setImageResource(R.drawable.btn_text_align_center);
        } else if (mode == 3) {
            frame_Single_Land.alignMode = 1;
            frame_Single_Land.textInput.setGravity(17);
            frame_Single_Land.alignButton.setImageResource(R.drawable.btn_text_align_left);
        }
    }
}
