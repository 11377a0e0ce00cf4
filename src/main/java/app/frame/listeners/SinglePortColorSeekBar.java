/*
 * Only progress changes act; touch start and stop do nothing, so the background follows each drag
 * step and any setProgress call.
 */
package app.frame.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;

/**
 * Seek bar progress becomes the alpha of editText's background, and the RGB comes from
 * textBackgroundColor.
 */
public final class SinglePortColorSeekBar implements SeekBar.OnSeekBarChangeListener {

    public final Frame_Single_Port port;

    public SinglePortColorSeekBar(Frame_Single_Port activity) {
        this.port = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Frame_Single_Port p = this.port;
        // progress becomes alpha unchanged, 0 fully clear and 255 opaque; for example progress 128
        // with textBackgroundColor 0xFFFF0000 gives 0x80FF0000, half-transparent red.
        p.editText.setBackgroundColor(Color.argb(progress, Color.red(p.textBackgroundColor), Color.green(this.port.textBackgroundColor), Color.blue(this.port.textBackgroundColor)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
