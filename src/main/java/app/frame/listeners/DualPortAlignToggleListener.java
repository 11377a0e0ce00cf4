/*
 * Cycles the text alignment of Frame_Dual_Port through alignMode 1, 2 and 3 on each click, setting
 * the gravity of textInput and highlighting only the align button.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class DualPortAlignToggleListener implements View.OnClickListener {
    public final Frame_Dual_Port frame;
    public DualPortAlignToggleListener(Frame_Dual_Port frame) {
        this.frame = frame;
    }
    @Override
    public final void onClick(View view) {
        this.frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.bgColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.alignButton.setBackgroundResource(R.color.text_color);
        this.frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Cycle the text alignment and show the icon of the next one
        int i = this.frame.alignMode;
        // Gravity 3 is LEFT, 5 is RIGHT and 17 is CENTER. The icon shows the alignment the next
        // click gives: mode 1 becomes 2 with left text and the right icon. An alignMode outside 1
        // to 3 leaves text and icon as they were.
        if (i == 1) {
            this.frame.alignMode = 2;
            this.frame.textInput.setGravity(3);
            this.frame.alignButton.setImageResource(R.drawable.btn_text_align_right);
        } else if (i == 2) {
            this.frame.alignMode = 3;
            this.frame.textInput.setGravity(5);
            this.frame.alignButton.setImageResource(R.drawable.btn_text_align_center);
        } else if (i == 3) {
            this.frame.alignMode = 1;
            this.frame.textInput.setGravity(17);
            this.frame.alignButton.setImageResource(R.drawable.btn_text_align_left);
        }
    }
}
