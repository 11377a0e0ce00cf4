/*
 * Click handler for the textColorButton tool of a Frame_Dual_Land screen: it marks that button
 * active, hides the keyboard, leaves only textGrid2 visible and fills textGrid2 with a
 * DualLandTabAdapter over StickerIds.colors. It follows the same reset, hide, show, fill order as
 * DualLandGridClickListener and differs only in the highlighted button, the visible grid and the
 * adapter.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualLandTabAdapter;
import adapters.StickerIds;

public final class DualLandModeClickListener implements View.OnClickListener {
    public final Frame_Dual_Land activity;

    public DualLandModeClickListener(Frame_Dual_Land frame_Dual_Land) {
        this.activity = frame_Dual_Land;
    }

    /**
     * Highlights textColorButton, hides the keyboard and every panel but textGrid2, then fills textGrid2.
     */
    @Override
    public final void onClick(View view) {
        Frame_Dual_Land frame_Dual_Land = this.activity;
        frame_Dual_Land.textKeyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textFontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // textColorButton alone takes text_color, and the five other tool buttons return to
        // btn_text_dummy2.
        frame_Dual_Land.textColorButton.setBackgroundResource(R.color.text_color);
        frame_Dual_Land.textColorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textAlignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.textDoneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Dual_Land.hideKeyboard(frame_Dual_Land, frame_Dual_Land.editText);
        // Raw visibility constants: 8 is View.GONE and 0 is View.VISIBLE, the same values
        // DualLandGridClickListener uses by name.
        frame_Dual_Land.textGrid1.setVisibility(8);
        frame_Dual_Land.textGrid2.setVisibility(0);
        frame_Dual_Land.textGrid3.setVisibility(8);
        frame_Dual_Land.textLinear3.setVisibility(8);
        // A new adapter over StickerIds.colors is built on every click, replacing whatever
        // adapter textGrid2 had.
        DualLandTabAdapter dualLandTabAdapter = new DualLandTabAdapter(frame_Dual_Land, StickerIds.colors, frame_Dual_Land);
        frame_Dual_Land.textGrid2.setAdapter(dualLandTabAdapter);
    }
}
