/*
 * Repaints the background of Frame_Single_Land's textInput each time the opacity bar moves,
 * keeping the RGB of textBackgroundColor and taking the alpha from the bar. The result lives only
 * on the view, so textBackgroundColor itself never changes here. The touch start and stop
 * callbacks do nothing.
 */
package app.frame.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;

public final class SingleLandOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Frame_Single_Land activity;

    public SingleLandOpacitySeekListener(Frame_Single_Land activity) {
        this.activity = activity;
    }

    /**
     * Color.argb takes alpha 0 to 255, so the bar's max should be 255; 128 on red gives
     * 0x80FF0000. The stored color's own alpha is dropped.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Frame_Single_Land activity = this.activity;
        // Progress is used as the alpha of the text background color
        activity.textInput.setBackgroundColor(Color.argb(progress, Color.red(activity.textBackgroundColor), Color.green(activity.textBackgroundColor), Color.blue(activity.textBackgroundColor)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
