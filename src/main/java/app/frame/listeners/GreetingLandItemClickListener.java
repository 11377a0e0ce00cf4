/*
 * Item click handler for Frame_Greeting_Land: the clicked position selects a drawable from
 * StickerIds.backgrounds for backgroundView, and stickerDialog is then closed if it is showing.
 */
package app.frame.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;

import adapters.StickerIds;

public final class GreetingLandItemClickListener implements AdapterView.OnItemClickListener {
    public final Frame_Greeting_Land activity;

    public GreetingLandItemClickListener(Frame_Greeting_Land activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Frame_Greeting_Land frame = this.activity;
        // position indexes StickerIds.backgrounds directly, so the grid must not list more items
        // than that array holds.
        frame.backgroundView.setImageResource(StickerIds.backgrounds[position]);
        // The background is set before this check, so it changes whether or not the dialog is
        // open.
        if (frame.stickerDialog.isShowing()) {
            frame.stickerDialog.dismiss();
        }
    }
}
