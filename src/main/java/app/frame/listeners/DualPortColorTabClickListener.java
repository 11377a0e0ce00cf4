/*
 * Runs when the colour tab of Frame_Dual_Port is tapped. It rewrites the backgrounds of all six
 * tab buttons, hides the keyboard, switches the panels and sets a new adapter on colorGrid. Taps
 * in colorGrid reach the activity's applyTextColor, because DualLandTabAdapter forwards its colour
 * there and the activity is passed as its EditCallbacks.
 */
package app.frame.listeners;

import android.view.View;

import adapters.DualLandTabAdapter;
import adapters.StickerIds;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

/**
 * Opens the colour tab of Frame_Dual_Port. The tab is highlighted, the keyboard is hidden, and
 * colorGrid (gvText2) is the only panel shown.
 */
public final class DualPortColorTabClickListener implements View.OnClickListener {
    public final Frame_Dual_Port frame;
    public DualPortColorTabClickListener(Frame_Dual_Port frame) {
        this.frame = frame;
    }
    @Override
    public final void onClick(View view) {
        this.frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.colorButton.setBackgroundResource(R.color.text_color);
        this.frame.bgColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Dual_Port frame = this.frame;
        Frame_Dual_Port.hideKeyboard(frame, frame.textInput);
        this.frame.fontGrid.setVisibility(View.GONE);
        this.frame.colorGrid.setVisibility(View.VISIBLE);
        this.frame.backgroundGrid.setVisibility(View.GONE);
        // The background tab shows alphaPanel, so it is hidden here too; otherwise the alpha seek
        // bar would stay on screen beside the text colours.
        this.frame.alphaPanel.setVisibility(View.GONE);
        // A new adapter over StickerIds.colors is built on every click.
        this.frame.colorGrid.setAdapter(new DualLandTabAdapter(this.frame, StickerIds.colors, this.frame));
    }
}
