/*
 * Click handler for textAlignButton on Frame_Dual_Land. It works like SingleLandAlignClickListener
 * but acts on editText and textAlignButton: it highlights textAlignButton, then moves alignMode
 * through 1, 2 and 3 and applies Gravity CENTER, LEFT or RIGHT. It does not hide the keyboard or
 * change any grid's visibility.
 */
package app.frame.listeners;

import android.view.Gravity;
import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class TextAlignToggleListener implements View.OnClickListener {
    public final Frame_Dual_Land activity;

    public TextAlignToggleListener(Frame_Dual_Land frame_Dual_Land) {
        this.activity = frame_Dual_Land;
    }

    @Override
    public final void onClick(View view) {
        Frame_Dual_Land frame_Dual_Land = this.activity;
        frame_Dual_Land.textKeyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textFontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textColorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Only textAlignButton is highlighted; every other tool button is reset.
        frame_Dual_Land.textAlignButton.setBackgroundResource(R.color.text_color);
        frame_Dual_Land.textDoneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Cycles center -> left -> right -> center
        int mode = frame_Dual_Land.alignMode;
        // alignMode 1 is centered, 2 is left and 3 is right. Any other value leaves alignMode,
        // gravity and icon as they are, so the cycle advances only once the activity holds a value
        // from 1 to 3.
        if (mode == 1) {
            frame_Dual_Land.alignMode = 2;
            frame_Dual_Land.editText.setGravity(Gravity.LEFT);
            // Each icon names the alignment the following click will apply: from mode 2 the click
            // sets RIGHT, and the icon becomes align_center for the move back to CENTER.
            frame_Dual_Land.textAlignButton.setImageResource(R.drawable.btn_text_align_right);
        } else if (mode == 2) {
            frame_Dual_Land.alignMode = 3;
            frame_Dual_Land.editText.setGravity(Gravity.RIGHT);
            frame_Dual_Land.textAlignButton.setImageResource(R.drawable.btn_text_align_center);
        } else if (mode == 3) {
            frame_Dual_Land.alignMode = 1;
            frame_Dual_Land.editText.setGravity(Gravity.CENTER);
            frame_Dual_Land.textAlignButton.setImageResource(R.drawable.btn_text_align_left);
        }
    }
}
