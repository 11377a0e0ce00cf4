/*
 * Listens to an opacity bar on Frame_Greeting_Land and repaints the background of textInput on
 * every progress change. fromUser is not checked, so changes made from code repaint too. The touch
 * start and stop callbacks are empty.
 */
package app.frame.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;

/**
 * Seek bar progress becomes the alpha of textInput's background, and the RGB comes from bgColor.
 */
public final class GreetingLandOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Frame_Greeting_Land activity;

    public GreetingLandOpacitySeekListener(Frame_Greeting_Land activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Color.argb takes an alpha from 0 to 255; for example, progress 64 over a white bgColor
        // gives 0x40FFFFFF.
        Frame_Greeting_Land frame = this.activity;
        // bgColor is read on every change. Only the view's background changes, and bgColor keeps
        // its own alpha.
        frame.textInput.setBackgroundColor(Color.argb(progress, Color.red(frame.bgColor), Color.green(this.activity.bgColor), Color.blue(this.activity.bgColor)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
