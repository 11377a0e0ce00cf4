/*
 * Switches Frame_Greeting_Land to its background-colour tab. colorBgButton alone gets the
 * text_color highlight, the keyboard is hidden from textInput, textGrid1 and textGrid2 are hidden,
 * and textGrid3 is shown together with text3Layout.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualPortFontAdapter;
import adapters.StickerIds;

public final class GreetingLandBackgroundColorTabClickListener implements View.OnClickListener {
    public final Frame_Greeting_Land frame;

    public GreetingLandBackgroundColorTabClickListener(Frame_Greeting_Land activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorBgButton.setBackgroundResource(R.color.text_color);
        frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);

        Frame_Greeting_Land.hideKeyboard(frame, frame.textInput);

        frame.textGrid1.setVisibility(View.GONE);
        frame.textGrid2.setVisibility(View.GONE);
        frame.textGrid3.setVisibility(View.VISIBLE);
        frame.text3Layout.setVisibility(View.VISIBLE);
        // textGrid3 gets a new DualPortFontAdapter. Its taps reach the activity's
        // applyBackgroundColor, because the activity is also its EditCallbacks.
        frame.textGrid3.setAdapter(new DualPortFontAdapter(frame, StickerIds.colors, frame));
    }
}
