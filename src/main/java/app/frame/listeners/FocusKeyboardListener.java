/*
 * Requests the soft keyboard for land.editText after any focus change, whether focus is gained or
 * lost. The request is posted to the field's message queue, so it runs on the UI thread once the
 * current focus event has finished.
 */
package app.frame.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;

/**
 * Asks for the soft keyboard on land.editText whenever its focus changes.
 */
public final class FocusKeyboardListener implements View.OnFocusChangeListener {
    /**
     * Activity whose editText and system services the posted request uses.
     */
    public final Frame_Dual_Land land;

    public FocusKeyboardListener(Frame_Dual_Land activity) {
        this.land = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Posting defers the call instead of making it inside the focus callback.
        land.editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) land.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as not made directly by the user, so the system
                // may choose not to show the keyboard.
                imm.showSoftInput(land.editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

}
