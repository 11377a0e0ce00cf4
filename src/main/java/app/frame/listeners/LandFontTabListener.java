package app.frame.listeners;

import android.view.View;

import adapters.BorderAdapter;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

/**
 * Opens the font tab of Frame_Single_Land. textGrid1 is the only panel shown.
 */
public final class LandFontTabListener implements View.OnClickListener {
    public final Frame_Single_Land frame;
    public LandFontTabListener(Frame_Single_Land frame) {
        this.frame = frame;
    }
    @Override
    public final void onClick(View view) {
        this.frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.fontButton.setBackgroundResource(R.color.text_color);
        this.frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Single_Land frame = this.frame;
        Frame_Single_Land.hideKeyboard(frame, frame.textInput);
        this.frame.textGrid1.setVisibility(View.VISIBLE);
        this.frame.textGrid2.setVisibility(View.GONE);
        this.frame.textGrid3.setVisibility(View.GONE);
        this.frame.text3Layout.setVisibility(View.GONE);
        // The adapter is rebuilt from frame.fontPaths on every click, so changes to that list show up
        // the next time the tab opens.
        this.frame.textGrid1.setAdapter(new BorderAdapter(this.frame, this.frame.fontPaths, this.frame));
    }
}
