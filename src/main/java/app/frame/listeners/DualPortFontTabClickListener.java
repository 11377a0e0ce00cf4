/*
 * Switches Frame_Dual_Port to its font tab. The six button backgrounds are rewritten, the keyboard
 * is hidden and the panels swap to fontGrid. Each cell of the new grid shows a sample in one of
 * the activity's fonts, and a tap hands that font path to the activity's applyFont.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.BorderAdapter;

/**
 * Click handler for the tab that shows fontGrid: fontButton gets the highlight and the other five
 * buttons are reset.
 */
public final class DualPortFontTabClickListener implements View.OnClickListener {

    public final Frame_Dual_Port port;

    public DualPortFontTabClickListener(Frame_Dual_Port activity) {
        this.port = activity;
    }

    @Override
    public final void onClick(View v) {
        Frame_Dual_Port p = this.port;
        p.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.fontButton.setBackgroundResource(R.color.text_color);
        p.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.bgColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // The keyboard is hidden before the panels switch, and fontGrid is the only panel left
        // visible.
        Frame_Dual_Port.hideKeyboard(p, this.port.textInput);
        p.fontGrid.setVisibility(View.VISIBLE);
        p.colorGrid.setVisibility(View.GONE);
        p.backgroundGrid.setVisibility(View.GONE);
        // alphaPanel belongs to the background tab and is hidden here so it does not stay open
        // beside the fonts.
        p.alphaPanel.setVisibility(View.GONE);
        // A new BorderAdapter over fonts is built on every click, with the activity passed
        // both as context and as the third argument.
        BorderAdapter adapter = new BorderAdapter(this.port, this.port.fonts, this.port);
        p.fontGrid.setAdapter(adapter);
    }
}
