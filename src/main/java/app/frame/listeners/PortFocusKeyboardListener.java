/*
 * Requests the soft keyboard for port.editText after any focus change, gain or loss alike. The
 * request is posted to the field's message queue, so it runs on the UI thread after the focus
 * callback returns.
 */
package app.frame.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;

/**
 * Asks for the soft keyboard on port.editText whenever its focus changes.
 */
public final class PortFocusKeyboardListener implements View.OnFocusChangeListener {
    /**
     * Activity whose editText and system services the posted request uses.
     */
    public final Frame_Single_Port port;

    public PortFocusKeyboardListener(Frame_Single_Port activity) {
        this.port = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Posting defers the request until the current focus event has been handled.
        port.editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) port.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as not made directly by the user, so the system
                // may decline it.
                imm.showSoftInput(port.editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

}
