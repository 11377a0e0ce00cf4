/*
 * Each click restyles the six text-tab buttons so that only bgColorButton carries the text_color
 * highlight, hides the soft keyboard from textInput, and swaps Frame_Dual_Port's panels to the
 * background grid. Taps in that grid reach the activity's applyBackgroundColor, because the
 * activity is passed as the EditCallbacks.
 */
package app.frame.listeners;

import android.view.View;

import adapters.DualPortFontAdapter;
import adapters.StickerIds;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

/**
 * Opens the background tab. It shows backgroundGrid and is the only tab here that also shows
 * alphaPanel, which holds the alpha seek bar.
 */
public final class DualPortBackgroundColorTabClickListener implements View.OnClickListener {
    public final Frame_Dual_Port frame;
    public DualPortBackgroundColorTabClickListener(Frame_Dual_Port frame) {
        this.frame = frame;
    }
    @Override
    public final void onClick(View view) {
        this.frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.bgColorButton.setBackgroundResource(R.color.text_color);
        this.frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Dual_Port frame = this.frame;
        Frame_Dual_Port.hideKeyboard(frame, frame.textInput);
        // The other two grids are hidden, so only the background grid shows, alongside alphaPanel.
        this.frame.colorGrid.setVisibility(View.GONE);
        this.frame.fontGrid.setVisibility(View.GONE);
        this.frame.backgroundGrid.setVisibility(View.VISIBLE);
        this.frame.alphaPanel.setVisibility(View.VISIBLE);
        // Background colours come from StickerIds.colors, through a new adapter on every click.
        this.frame.backgroundGrid.setAdapter(new DualPortFontAdapter(this.frame, StickerIds.colors, this.frame));
    }
}
