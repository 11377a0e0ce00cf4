/*
 * Asks for the soft keyboard on Frame_Single_Land's textInput on every focus change, gained or
 * lost, since hasFocus is never read.
 */
package app.frame.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;

public final class SingleLandFocusListener implements View.OnFocusChangeListener {

    public final Frame_Single_Land land;

    public SingleLandFocusListener(Frame_Single_Land land) {
        this.land = land;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Posting to textInput's queue runs the request after the focus change completes, when the
        // input method can accept showSoftInput for that view.
        this.land.textInput.post(new Runnable() {
            @Override
            public final void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) SingleLandFocusListener.this.land.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(SingleLandFocusListener.this.land.textInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
