/*
 * Selects the keyboard tab of Frame_Dual_Port's text tools: keyboardButton gets the text_color
 * highlight, the other five tab buttons revert to btn_text_dummy2, and the soft keyboard is
 * toggled.
 */
package app.frame.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class DualPortKeyboardClick implements View.OnClickListener {

    public final Frame_Dual_Port port;

    public DualPortKeyboardClick(Frame_Dual_Port activity) {
        this.port = activity;
    }

    @Override
    public final void onClick(View v) {
        Frame_Dual_Port frame = this.port;
        // Highlights are set before the keyboard toggles; toggling flips the current state, so
        // tapping this tab while the keyboard is up hides it.
        frame.keyboardButton.setBackgroundResource(R.color.text_color);
        frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.bgColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        ((InputMethodManager) this.port.getSystemService("input_method")).toggleSoftInput(2, InputMethodManager.SHOW_IMPLICIT);
    }
}
