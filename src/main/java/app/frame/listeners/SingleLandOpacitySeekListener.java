package app.frame.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;

public final class SingleLandOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Frame_Single_Land activity;

    public SingleLandOpacitySeekListener(Frame_Single_Land frame_Single_Land) {
        this.activity = frame_Single_Land;
    }

    /**
     * Color.argb takes alpha 0 to 255, so the bar's max should be 255; 128 on red gives
     * 0x80FF0000. The stored color's own alpha is dropped.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        Frame_Single_Land frame_Single_Land = this.activity;
        // Progress is used as the alpha of the text background color
        frame_Single_Land.textInput.setBackgroundColor(Color.argb(progress, Color.red(frame_Single_Land.textBackgroundColor), Color.green(frame_Single_Land.textBackgroundColor), Color.blue(frame_Single_Land.textBackgroundColor)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
