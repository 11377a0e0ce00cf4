/*
 * Follows the same three steps as the other Frame_Single_Port tool listeners: first the button
 * backgrounds, then hiding the keyboard, then grid visibility and a fresh adapter. It differs from
 * ShowBordersClickListener only in the highlighted button, the visible grid and the adapter with
 * its data.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualLandTabAdapter;
import adapters.StickerIds;

/**
 * Shows only textGrid2, filled from StickerIds.colors. It highlights the color button and
 * hides the keyboard and editLayout.
 */
public final class ShowFontsClickListener implements View.OnClickListener {
    /**
     * Activity whose buttons, grids and editLayout the click changes.
     */
    public final Frame_Single_Port frame;

    public ShowFontsClickListener(Frame_Single_Port activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        // color alone gets text_color, the same highlight scheme the other tool buttons use.
        frame.keyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.font.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.color.setBackgroundResource(R.color.text_color);
        frame.colorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.align.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.done.setBackgroundResource(R.drawable.btn_text_dummy2);

        // Frame_Single_Port.hideKeyboard is given the activity and editText.
        Frame_Single_Port.hideKeyboard(frame, frame.editText);

        // GONE removes textGrid1 and textGrid3 from the layout, so textGrid2 can fill the space.
        frame.textGrid1.setVisibility(View.GONE);
        frame.textGrid2.setVisibility(View.VISIBLE);
        frame.textGrid3.setVisibility(View.GONE);
        frame.editLayout.setVisibility(View.GONE);
        // A new DualLandTabAdapter is built on each click, with frame passed as both the first and
        // the third argument.
        frame.textGrid2.setAdapter(new DualLandTabAdapter(frame, StickerIds.colors, frame));
    }
}
