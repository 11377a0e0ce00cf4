/*
 * Highlights keyboardButton on the Frame_Greeting_Land text tools and toggles the soft keyboard
 * with InputMethodManager.toggleSoftInput, passing SHOW_FORCED to show it and HIDE_IMPLICIT_ONLY
 * as the hide flag. No field, grid or focus state is changed.
 */
package app.frame.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class ToggleKeyboardClickListener implements View.OnClickListener {
    /**
     * Activity whose tool buttons and system services the click uses.
     */
    public final Frame_Greeting_Land frame;

    public ToggleKeyboardClickListener(Frame_Greeting_Land activity) {
        this.frame = activity;
    }

    /**
     * Backgrounds are set first, then the keyboard is toggled; the toggle does not check whether
     * the keyboard is already shown.
     */
    @Override
    public void onClick(View v) {
        // keyboardButton alone gets text_color and the other five get the plain background.
        frame.keyboardButton.setBackgroundResource(R.color.text_color);
        frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        ((InputMethodManager) frame.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
