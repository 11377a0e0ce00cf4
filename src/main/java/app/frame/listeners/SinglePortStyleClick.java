package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualPortFontAdapter;
import adapters.StickerIds;

/**
 * Background colour tab: textBgColorButton gets the highlight, and textGridThird and
 * textOptionsLayout are shown while the other two grids are hidden.
 */
public final class SinglePortStyleClick implements View.OnClickListener {

    public final Frame_Single_Port port;

    public SinglePortStyleClick(Frame_Single_Port activity) {
        this.port = activity;
    }

    @Override
    public final void onClick(View v) {
        Frame_Single_Port p = this.port;
        p.textKeyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.textFontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.textColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.textBgColorButton.setBackgroundResource(R.color.text_color);
        p.textAlignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.textDoneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // The keyboard is hidden before the panels switch.
        Frame_Single_Port.hideKeyboard(this.port, p.textEditor);
        p.textGridFirst.setVisibility(View.GONE);
        p.textGridSecond.setVisibility(View.GONE);
        p.textGridThird.setVisibility(View.VISIBLE);
        p.textOptionsLayout.setVisibility(View.VISIBLE);
        // A new DualPortFontAdapter over StickerIds.ids is built on every click, with the activity
        // passed both as context and as the third argument.
        DualPortFontAdapter adapter = new DualPortFontAdapter(this.port, StickerIds.ids, this.port);
        p.getClass();
        p.textGridThird.setAdapter(adapter);
    }
}
