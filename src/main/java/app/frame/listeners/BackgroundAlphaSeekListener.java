package app.frame.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;

/**
 * Sets the alpha of the textInput background from the seek bar.
 */
public final class BackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Frame_Dual_Port frame;
    public BackgroundAlphaSeekListener(Frame_Dual_Port frame) {
        this.frame = frame;
    }
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only the RGB of frame.bgColor is kept. Progress should stay within 0 to 255.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used as the alpha of the text background colour
        this.frame.textInput.setBackgroundColor(Color.argb(progress, Color.red(this.frame.bgColor), Color.green(this.frame.bgColor), Color.blue(this.frame.bgColor)));
    }
}
