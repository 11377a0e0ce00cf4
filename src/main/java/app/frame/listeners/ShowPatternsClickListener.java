package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualPortFontAdapter;
import adapters.StickerIds;

/**
 * Shows fontGrid and fontGridSecond, with fontGrid filled from StickerIds.ALL_IDS. It highlights
 * colorBgButton and hides the keyboard.
 */
public final class ShowPatternsClickListener implements View.OnClickListener {
    public final Frame_Dual_Land frame;

    public ShowPatternsClickListener(Frame_Dual_Land activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorBgButton.setBackgroundResource(R.color.text_color);
        frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);

        Frame_Dual_Land.hideKeyboard(frame, frame.textInput);

        // Both text grids are hidden while both font grids are shown.
        frame.textGridFirst.setVisibility(View.GONE);
        frame.textGridSecond.setVisibility(View.GONE);
        frame.fontGrid.setVisibility(View.VISIBLE);
        frame.fontGridSecond.setVisibility(View.VISIBLE);
        frame.fontGrid.setAdapter(new DualPortFontAdapter(frame, StickerIds.ALL_IDS, frame));
    }
}
