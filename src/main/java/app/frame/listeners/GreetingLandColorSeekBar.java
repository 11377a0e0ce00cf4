package app.frame.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;

/**
 * Seek bar progress becomes the alpha of textInput's background, and the RGB comes from bgColor.
 */
public final class GreetingLandColorSeekBar implements SeekBar.OnSeekBarChangeListener {

    public final Frame_Greeting_Land land;

    public GreetingLandColorSeekBar(Frame_Greeting_Land activity) {
        this.land = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Frame_Greeting_Land f = this.land;
        // bgColor is read on every change. Only the view's background changes, and bgColor keeps
        // its own alpha.
        f.textInput.setBackgroundColor(Color.argb(progress, Color.red(f.bgColor), Color.green(this.land.bgColor), Color.blue(this.land.bgColor)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
