/*
 * Sets frame.backgroundImage to the drawable stored at the clicked grid position, then closes
 * frame.sDialog if it is showing. FrameApplication.columnCount picks which of the two StickerIds
 * arrays supplies the drawable.
 */
package app.frame.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;

import adapters.StickerIds;

public final class FrameItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose backgroundImage and sDialog a click changes.
     */
    public final Frame_Single_Port frame;

    public FrameItemClickListener(Frame_Single_Port activity) {
        this.frame = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A columnCount of 1 indexes columnOneIds, and any other value indexes columnTwoIds.
        // position must fit the chosen array.
        if (FrameApplication.columnCount == 1) {
            // With columnCount 1, a click at position 3 loads columnOneIds[3].
            frame.backgroundImage.setImageResource(StickerIds.columnOneIds[position]);
        } else {
            frame.backgroundImage.setImageResource(StickerIds.columnTwoIds[position]);
        }
        // The isShowing check means a click with the dialog already closed changes only the image.
        if (frame.sDialog.isShowing()) {
            frame.sDialog.dismiss();
        }
    }
}
