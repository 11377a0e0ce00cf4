/*
 * Click handler for the textKeyboardButton tool of a Frame_Dual_Land screen: it marks that button
 * active and toggles the soft keyboard through the system InputMethodManager. Unlike the grid and
 * color handlers, it does not change the visibility of any grid or panel, so whichever grid was
 * open stays open under the keyboard.
 */
package app.frame.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

public final class DualLandKeyboardToggleListener implements View.OnClickListener {
    public final Frame_Dual_Land activity;

    public DualLandKeyboardToggleListener(Frame_Dual_Land frame_Dual_Land) {
        this.activity = frame_Dual_Land;
    }

    /**
     * Only highlights textKeyboardButton and toggles the soft keyboard; grids and panels keep their
     * visibility. toggleSoftInput(2, 1) forces a show when hidden and hides only an implicit show.
     */
    @Override
    public final void onClick(View view) {
        Frame_Dual_Land frame_Dual_Land = this.activity;
        // textKeyboardButton alone takes text_color, and the five other tool buttons return to
        // btn_text_dummy2.
        frame_Dual_Land.textKeyboardButton.setBackgroundResource(R.color.text_color);
        frame_Dual_Land.textFontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textColorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textAlignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textDoneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        ((InputMethodManager) frame_Dual_Land.getSystemService("input_method")).toggleSoftInput(2, 1);
    }
}
