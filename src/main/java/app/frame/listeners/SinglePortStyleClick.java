package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualPortFontAdapter;
import adapters.StickerIds;

/**
 * Background colour tab: colorBG gets the highlight, and textGrid3 and
 * editLayout are shown while the other two grids are hidden.
 */
public final class SinglePortStyleClick implements View.OnClickListener {

    public final Frame_Single_Port port;

    public SinglePortStyleClick(Frame_Single_Port activity) {
        this.port = activity;
    }

    @Override
    public final void onClick(View v) {
        Frame_Single_Port p = this.port;
        p.keyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.font.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.color.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.colorBG.setBackgroundResource(R.color.text_color);
        p.align.setBackgroundResource(R.drawable.btn_text_dummy2);
        p.done.setBackgroundResource(R.drawable.btn_text_dummy2);
        // The keyboard is hidden before the panels switch.
        Frame_Single_Port.hideKeyboard(this.port, p.editText);
        p.textGrid1.setVisibility(View.GONE);
        p.textGrid2.setVisibility(View.GONE);
        p.textGrid3.setVisibility(View.VISIBLE);
        p.editLayout.setVisibility(View.VISIBLE);
        // A new DualPortFontAdapter over StickerIds.colors is built on every click, with the activity
        // passed both as context and as the third argument.
        DualPortFontAdapter adapter = new DualPortFontAdapter(this.port, StickerIds.colors, this.port);
        p.textGrid3.setAdapter(adapter);
    }
}
