/*
 * Handles the align tab of Frame_Single_Port's text tools: align takes the text_color highlight
 * while keyboard, font, color, colorBG and done revert, then the alignment mode advances one step.
 */
package app.frame.listeners;

import android.view.Gravity;
import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

/**
 * Cycles alignMode 1 to 2 to 3 and back to 1, setting editText's gravity to left, right and
 * center in turn.
 */
public final class SinglePortAlignClick implements View.OnClickListener {

    public final Frame_Single_Port port;

    public SinglePortAlignClick(Frame_Single_Port activity) {
        this.port = activity;
    }

    @Override
    public final void onClick(View v) {
        Frame_Single_Port p = this.port;
        p.keyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.font.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.color.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.colorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.align.setBackgroundResource(R.color.text_color);
        p.done.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Any alignMode outside 1 to 3 matches no branch, so only the tab highlights change.
        int mode = p.alignMode;
        if (mode == 1) {
            p.alignMode = 2;
            p.editText.setGravity(Gravity.LEFT);
            // The icon shows the alignment the next tap will apply, not the current one: after
            // this branch gravity is left and the icon is right.
            this.port.align.setImageResource(R.drawable.btn_text_align_right);
        } else if (mode == 2) {
            p.alignMode = 3;
            p.editText.setGravity(Gravity.RIGHT);
            this.port.align.setImageResource(R.drawable.btn_text_align_center);
        } else if (mode == 3) {
            p.alignMode = 1;
            p.editText.setGravity(Gravity.CENTER);
            this.port.align.setImageResource(R.drawable.btn_text_align_left);
        }
    }
}
