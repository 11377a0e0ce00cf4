/*
 * Wires a click on colorButton to a fresh DualLandTabAdapter over StickerIds.colors, shown in
 * textGrid2. The frame is passed to the adapter both as its context and as its third argument.
 */
package app.frame.listeners;

import android.view.View;

import adapters.DualLandTabAdapter;
import adapters.StickerIds;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

/**
 * Opens the colour tab of Frame_Single_Land. The tab is highlighted, the keyboard is hidden, and
 * textGrid2 is the only panel shown.
 */
public final class LandTabOneClickListener implements View.OnClickListener {
    public final Frame_Single_Land frame;
    public LandTabOneClickListener(Frame_Single_Land frame) {
        this.frame = frame;
    }
    @Override
    public final void onClick(View view) {
        this.frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Only colorButton gets text_color, which marks the active tab.
        this.frame.colorButton.setBackgroundResource(R.color.text_color);
        this.frame.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Single_Land frame = this.frame;
        Frame_Single_Land.hideKeyboard(frame, frame.textInput);
        this.frame.textGrid1.setVisibility(View.GONE);
        this.frame.textGrid2.setVisibility(View.VISIBLE);
        this.frame.textGrid3.setVisibility(View.GONE);
        this.frame.text3Layout.setVisibility(View.GONE);
        // A new adapter is built on each click rather than reusing the one the grid already holds.
        this.frame.textGrid2.setAdapter(new DualLandTabAdapter(this.frame, StickerIds.colors, this.frame));
    }
}
