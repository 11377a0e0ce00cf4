/*
 * Steps the gravity of frame.textInput through center, left and right on each press, and
 * highlights alignButton among the text tool buttons. frame.alignMode holds the current step. Each
 * step shows on alignButton the icon of the alignment the next press gives. An alignMode other
 * than 1, 2 or 3 leaves the gravity and icon unchanged; only the button backgrounds change.
 */
package app.frame.listeners;

import android.view.Gravity;
import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class AlignTextClickListener implements View.OnClickListener {
    /**
     * Activity whose buttons, textInput and alignMode this listener changes.
     */
    public final Frame_Greeting_Land frame;

    public AlignTextClickListener(Frame_Greeting_Land activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // alignButton gets the highlight and the other five get the plain background.
        frame.alignButton.setBackgroundResource(R.color.text_color);
        frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);

        // Cycles the alignment mode: 1 center, 2 left, 3 right
        if (frame.alignMode == 1) {
            // Center becomes left, and the icon now shows right, the alignment the next press
            // gives.
            frame.alignMode = 2;
            frame.textInput.setGravity(Gravity.LEFT);
            frame.alignButton.setImageResource(R.drawable.btn_text_align_right);
        } else if (frame.alignMode == 2) {
            // Left becomes right, and the icon now shows center.
            frame.alignMode = 3;
            frame.textInput.setGravity(Gravity.RIGHT);
            frame.alignButton.setImageResource(R.drawable.btn_text_align_center);
        } else if (frame.alignMode == 3) {
            // Right wraps back to center, and the icon shows left, closing the cycle.
            frame.alignMode = 1;
            frame.textInput.setGravity(Gravity.CENTER);
            frame.alignButton.setImageResource(R.drawable.btn_text_align_left);
        }
    }
}
