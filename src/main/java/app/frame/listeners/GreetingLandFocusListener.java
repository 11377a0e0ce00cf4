/*
 * Focus listener for Frame_Greeting_Land that requests the soft keyboard for textInput on every
 * focus change. hasFocus is not read, so losing focus posts the same request as gaining it.
 */
package app.frame.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;

public final class GreetingLandFocusListener implements View.OnFocusChangeListener {
    public final Frame_Greeting_Land activity;

    public GreetingLandFocusListener(Frame_Greeting_Land activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Frame_Greeting_Land frame = this.activity;
        // Posting defers showSoftInput until textInput's queued work runs, which is after this
        // focus callback has returned.
        frame.textInput.post(new Runnable() {
            @Override
            public final void run() {
                GreetingLandFocusListener greetingLandFocusListener = GreetingLandFocusListener.this;
                ((InputMethodManager) greetingLandFocusListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(greetingLandFocusListener.activity.textInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
