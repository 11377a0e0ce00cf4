/*
 * Asks for the soft keyboard whenever textInput's focus changes, whether focus is gained or lost.
 */
package app.frame.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;

public final class FocusShowKeyboardListener implements View.OnFocusChangeListener {
    public final Frame_Dual_Port frame;
    public FocusShowKeyboardListener(Frame_Dual_Port frame) {
        this.frame = frame;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Posting defers the request until the focus change has been handled; flag 1 is
        // SHOW_IMPLICIT.
        this.frame.textInput.post(new Runnable() {
            @Override
            public final void run() {
                ((InputMethodManager) FocusShowKeyboardListener.this.frame.getSystemService("input_method")).showSoftInput(FocusShowKeyboardListener.this.frame.textInput, 1);
            }
        });
    }
}
