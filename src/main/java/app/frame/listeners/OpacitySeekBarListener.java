/*
 * Sets the alpha of land.editText's background from the seek bar's progress while keeping the RGB
 * of land.bgColor. The touch start and stop events are ignored.
 */
package app.frame.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;

public final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Activity whose editText and bgColor the listener uses.
     */
    public final Frame_Dual_Land land;

    public OpacitySeekBarListener(Frame_Dual_Land activity) {
        this.land = activity;
    }

    /**
     * fromUser is not read, so progress set by code changes the color just as a drag does.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Keeps the RGB of bgColor and takes alpha straight from progress: 128 over 0xFFFF0000
        // gives 0x80FF0000.
        land.editText.setBackgroundColor(Color.argb(progress, Color.red(land.bgColor),
                Color.green(land.bgColor), Color.blue(land.bgColor)));
    }

    /**
     * This method and onStopTrackingTouch are empty; only progress changes have an effect.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
