/*
 * Click handler for the textFontButton tool of a Frame_Dual_Land screen: it marks that button
 * active, hides the keyboard, leaves only textGrid1 visible and gives textGrid1 a new
 * BorderAdapter over the activity's fontPaths. It keeps no state of its own and works only through
 * public fields of the activity passed to its constructor, so those fields must be set before the
 * first click.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.BorderAdapter;

public final class DualLandGridClickListener implements View.OnClickListener {
    public final Frame_Dual_Land activity;

    public DualLandGridClickListener(Frame_Dual_Land frame_Dual_Land) {
        this.activity = frame_Dual_Land;
    }

    /**
     * Highlights textFontButton and opens textGrid1; textGrid2, textGrid3 and textLinear3 are hidden
     * and the keyboard is closed.
     */
    @Override
    public final void onClick(View view) {
        Frame_Dual_Land frame_Dual_Land = this.activity;
        frame_Dual_Land.textKeyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // The text_color background marks the active tool, and the other five tool buttons go back
        // to btn_text_dummy2, the same reset the other Frame_Dual_Land tool handlers apply.
        frame_Dual_Land.textFontButton.setBackgroundResource(R.color.text_color);
        frame_Dual_Land.textColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textColorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textAlignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textDoneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // hideKeyboard is static and is given the activity and editText as arguments.
        Frame_Dual_Land.hideKeyboard(frame_Dual_Land, frame_Dual_Land.editText);
        frame_Dual_Land.textGrid1.setVisibility(View.VISIBLE);
        frame_Dual_Land.textGrid2.setVisibility(View.GONE);
        frame_Dual_Land.textGrid3.setVisibility(View.GONE);
        frame_Dual_Land.textLinear3.setVisibility(View.GONE);
        // A new BorderAdapter is built on each click over the activity's current fontPaths list.
        BorderAdapter borderAdapter = new BorderAdapter(frame_Dual_Land, frame_Dual_Land.fontPaths, frame_Dual_Land);
        frame_Dual_Land.textGrid1.setAdapter(borderAdapter);
    }
}
