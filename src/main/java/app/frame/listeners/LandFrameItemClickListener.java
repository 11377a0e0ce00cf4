/*
 * Sets the background of Frame_Single_Land to the frame picked from the grid, using the item
 * position as an index into StickerIds.singleLandFrames. It then closes the sticker dialog if it
 * is still showing.
 */
package app.frame.listeners;

import android.view.View;
import android.widget.AdapterView;

import adapters.StickerIds;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;

public final class LandFrameItemClickListener implements AdapterView.OnItemClickListener {
    public final Frame_Single_Land frame;
    public LandFrameItemClickListener(Frame_Single_Land frame) {
        this.frame = frame;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.frame.backgroundImage.setImageResource(StickerIds.singleLandFrames[position]);
        if (this.frame.stickerDialog.isShowing()) {
            this.frame.stickerDialog.dismiss();
        }
    }
}
