/*
 * Handles the background-colour tab of Frame_Single_Land. Each click works through the activity's
 * shared views in a fixed order: tab button backgrounds, then the keyboard, then panel visibility,
 * then a new adapter for textGrid3. Taps in that grid call the activity's applyBackgroundColor,
 * since the activity is passed as both the Context and the EditCallbacks.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualPortFontAdapter;
import adapters.StickerIds;

public final class SingleLandBackgroundColorTabClickListener implements View.OnClickListener {
    public final Frame_Single_Land activity;

    public SingleLandBackgroundColorTabClickListener(Frame_Single_Land activity) {
        this.activity = activity;
    }

    /**
     * Highlights colorBgButton, hides the keyboard, textGrid1 and textGrid2, and shows textGrid3
     * together with text3Layout.
     */
    @Override
    public final void onClick(View view) {
        Frame_Single_Land frame_Single_Land = this.activity;
        frame_Single_Land.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.colorBgButton.setBackgroundResource(R.color.text_color);
        frame_Single_Land.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Single_Land.hideKeyboard(frame_Single_Land, frame_Single_Land.textInput);
        // 8 is View.GONE and 0 is View.VISIBLE.
        frame_Single_Land.textGrid1.setVisibility(8);
        frame_Single_Land.textGrid2.setVisibility(8);
        frame_Single_Land.textGrid3.setVisibility(0);
        frame_Single_Land.text3Layout.setVisibility(0);
        // A new DualPortFontAdapter over StickerIds.colors replaces textGrid3's adapter on every
        // click.
        DualPortFontAdapter dualPortFontAdapter = new DualPortFontAdapter(frame_Single_Land, StickerIds.colors, frame_Single_Land);
        frame_Single_Land.textGrid3.setAdapter(dualPortFontAdapter);
    }
}
