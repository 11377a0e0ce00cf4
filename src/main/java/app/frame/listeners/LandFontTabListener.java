package app.frame.listeners;

import android.view.View;

import adapters.BorderAdapter;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

/**
 * Opens the font tab of Frame_Single_Land. fontGrid is the only panel shown.
 */
public final class LandFontTabListener implements View.OnClickListener {
    public final Frame_Single_Land frame;
    public LandFontTabListener(Frame_Single_Land frame) {
        this.frame = frame;
    }
    @Override
    public final void onClick(View view) {
        this.frame.keyboardTab.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.fontTab.setBackgroundResource(R.color.text_color);
        this.frame.colorTab.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.backgroundTab.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.alignTab.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.doneTab.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Single_Land frame = this.frame;
        Frame_Single_Land.hideKeyboard(frame, frame.textInput);
        this.frame.fontGrid.setVisibility(View.VISIBLE);
        this.frame.colorGrid.setVisibility(View.GONE);
        this.frame.backgroundGrid.setVisibility(View.GONE);
        this.frame.alphaPanel.setVisibility(View.GONE);
        // The adapter is rebuilt from frame.fonts on every click, so changes to that list show up
        // the next time the tab opens.
        this.frame.fontGrid.setAdapter(new BorderAdapter(this.frame, this.frame.fonts, this.frame));
    }
}
