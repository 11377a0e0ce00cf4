/*
 * Highlights only the keyboard button of Frame_Single_Land and toggles the soft keyboard, leaving
 * the text panels as they are. The toggle uses flag 2 (SHOW_FORCED) for showing and flag 1
 * (HIDE_IMPLICIT_ONLY) for hiding.
 */
package app.frame.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class LandKeyboardToggleListener implements View.OnClickListener {
    public final Frame_Single_Land frame;
    public LandKeyboardToggleListener(Frame_Single_Land frame) {
        this.frame = frame;
    }
    @Override
    public final void onClick(View view) {
        // text_color marks the active tab; the other five buttons go back to btn_text_dummy2.
        this.frame.keyboardButton.setBackgroundResource(R.color.text_color);
        this.frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        ((InputMethodManager) this.frame.getSystemService("input_method")).toggleSoftInput(2, 1);
    }
}
