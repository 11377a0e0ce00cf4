package app.frame.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;

import adapters.StickerIds;

/**
 * Sets the background image from the tapped grid item and closes the sticker dialog.
 */
public final class FrameItemClickListener implements AdapterView.OnItemClickListener {
    public final Frame_Single_Port frame;

    public FrameItemClickListener(Frame_Single_Port activity) {
        this.frame = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A columnCount of 1 indexes PATTERN_IDS, and any other value indexes STICKER_IDS.
        // position must fit the chosen array.
        if (AdFlagHolder.columnCount == 1) {
            frame.backgroundImage.setImageResource(StickerIds.PATTERN_IDS[position]);
        } else {
            frame.backgroundImage.setImageResource(StickerIds.STICKER_IDS[position]);
        }
        // The dialog is dismissed only while it is showing.
        if (frame.stickerDialog.isShowing()) {
            frame.stickerDialog.dismiss();
        }
    }
}
