package app.frame.listeners;

import android.view.View;

import adapters.DualLandTabAdapter;
import adapters.StickerIds;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

/**
 * Opens the colour tab of Frame_Dual_Port. The tab is highlighted, the keyboard is hidden, and
 * fontGrid (gvText2) is the only panel shown.
 */
public final class DualPortStyleTabListener implements View.OnClickListener {
    public final Frame_Dual_Port frame;
    public DualPortStyleTabListener(Frame_Dual_Port frame) {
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
        this.frame.colorGrid.setVisibility(View.GONE);
        this.frame.fontGrid.setVisibility(View.VISIBLE);
        this.frame.alignGrid.setVisibility(View.GONE);
        this.frame.sizeRow.setVisibility(View.GONE);
        // A new adapter over StickerIds.colors is built on every click.
        this.frame.fontGrid.setAdapter(new DualLandTabAdapter(this.frame, StickerIds.colors, this.frame));
    }
}
