/*
 * Switches Frame_Dual_Land to its background-colour panel. Each click resets all six tab buttons
 * to btn_text_dummy2, gives textColorBgButton the text_color background, hides the keyboard from
 * editText, and then swaps which panels are visible. The activity is passed as the EditCallbacks,
 * so taps in the grid reach its applyBackgroundColor.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualPortFontAdapter;
import adapters.StickerIds;

/**
 * Shows textGrid3 and textLinear3, with textGrid3 filled from StickerIds.colors. It highlights
 * textColorBgButton and hides the keyboard.
 */
public final class DualLandBackgroundColorTabClickListener implements View.OnClickListener {
    public final Frame_Dual_Land frame;

    public DualLandBackgroundColorTabClickListener(Frame_Dual_Land activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        frame.textKeyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textFontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textColorBgButton.setBackgroundResource(R.color.text_color);
        frame.textAlignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textDoneButton.setBackgroundResource(R.drawable.btn_text_dummy2);

        Frame_Dual_Land.hideKeyboard(frame, frame.editText);

        // The first two grids are hidden while textGrid3 and textLinear3 are shown.
        frame.textGrid1.setVisibility(View.GONE);
        frame.textGrid2.setVisibility(View.GONE);
        frame.textGrid3.setVisibility(View.VISIBLE);
        frame.textLinear3.setVisibility(View.VISIBLE);
        // A new adapter is set on each click; the activity serves as both the Context and the
        // EditCallbacks.
        frame.textGrid3.setAdapter(new DualPortFontAdapter(frame, StickerIds.colors, frame));
    }
}
