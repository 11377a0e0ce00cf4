/*
 * Runs when the colour tab of Frame_Greeting_Land is tapped. It rewrites all six tab button
 * backgrounds, which clears whichever tab was highlighted before. It then swaps the panels and
 * sets an adapter on textGrid2, whose taps send the parsed colour to the activity's
 * applyTextColor.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualLandTabAdapter;
import adapters.StickerIds;

/**
 * Shows only textGrid2, filled from StickerIds.colors. It highlights colorButton and hides the
 * keyboard and text3Layout.
 */
public final class GreetingLandColorTabClickListener implements View.OnClickListener {
    public final Frame_Greeting_Land frame;

    public GreetingLandColorTabClickListener(Frame_Greeting_Land activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorButton.setBackgroundResource(R.color.text_color);
        frame.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);

        Frame_Greeting_Land.hideKeyboard(frame, frame.textInput);

        // Exactly one of the three grids stays visible.
        frame.textGrid1.setVisibility(View.GONE);
        frame.textGrid2.setVisibility(View.VISIBLE);
        frame.textGrid3.setVisibility(View.GONE);
        // text3Layout is shown only with the background grid, so it is hidden here as well.
        frame.text3Layout.setVisibility(View.GONE);
        // A new DualLandTabAdapter replaces any earlier one each time the tab opens.
        frame.textGrid2.setAdapter(new DualLandTabAdapter(frame, StickerIds.colors, frame));
    }
}
