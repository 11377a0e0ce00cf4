/*
 * Highlights the keyboard button of Frame_Single_Port and toggles the soft keyboard through
 * InputMethodManager.toggleSoftInput, with SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as
 * the hide flag. Unlike the other tool listeners, it leaves the grids and editLayout visible or
 * hidden as they were.
 */
package app.frame.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class ShowKeyboardClickListener implements View.OnClickListener {
    /**
     * Activity whose buttons and system services the click uses.
     */
    public final Frame_Single_Port frame;

    public ShowKeyboardClickListener(Frame_Single_Port activity) {
        this.frame = activity;
    }

    /**
     * The same press shows the keyboard when it is hidden and, under the hide flag's rule, may
     * hide it when it is shown.
     */
    @Override
    public void onClick(View v) {
        // keyboard gets text_color and the other five get the plain background.
        frame.keyboard.setBackgroundResource(R.color.text_color);
        frame.font.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.color.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.align.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.done.setBackgroundResource(R.drawable.btn_text_dummy2);
        ((InputMethodManager) frame.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
