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
     * Highlights fontButton, hides the keyboard and every panel but tabGrid, then fills tabGrid.
     */
    @Override
    public final void onClick(View view) {
        Frame_Dual_Land frame_Dual_Land = this.activity;
        frame_Dual_Land.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.fontButton.setBackgroundResource(R.color.text_color);
        frame_Dual_Land.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Dual_Land.hideKeyboard(frame_Dual_Land, frame_Dual_Land.textInput);
        // Visibility 0 is VISIBLE and 8 is GONE.
        frame_Dual_Land.borderGrid.setVisibility(8);
        frame_Dual_Land.tabGrid.setVisibility(0);
        frame_Dual_Land.colorPanel.setVisibility(8);
        frame_Dual_Land.sizePanel.setVisibility(8);
        // A new adapter over StickerIds.tabNames is built on every click, replacing whatever
        // adapter tabGrid had.
        DualLandTabAdapter dualLandTabAdapter = new DualLandTabAdapter(frame_Dual_Land, StickerIds.tabNames, frame_Dual_Land);
        frame_Dual_Land.getClass();
        frame_Dual_Land.tabGrid.setAdapter(dualLandTabAdapter);
    }
}
