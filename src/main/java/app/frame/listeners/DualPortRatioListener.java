/*
 * Changes the layout of Frame_Dual_Port when an item is picked from the frame grid. The position
 * sets the weights of topRow and bottomRow and picks the background image from
 * StickerIds.dualPortFrames. The sticker dialog is then closed if it is open.
 */
package app.frame.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import adapters.StickerIds;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;

public final class DualPortRatioListener implements AdapterView.OnItemClickListener {
    public final Frame_Dual_Port frame;
    public DualPortRatioListener(Frame_Dual_Port frame) {
        this.frame = frame;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        float weight;
        LinearLayout.LayoutParams params;
        // Each case gives a pair of weights that sums to 1. For example, position 3 gives the top
        // row 0.43 and the bottom row 0.57 of the space.
        if (position == 1) {
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.frame.topRow.getLayoutParams();
            params2.weight = 0.5f;
            this.frame.topRow.setLayoutParams(params2);
            params = (LinearLayout.LayoutParams) this.frame.bottomRow.getLayoutParams();
            weight = 0.5f;
        } else if (position == 2) {
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) this.frame.topRow.getLayoutParams();
            params3.weight = 0.53f;
            this.frame.topRow.setLayoutParams(params3);
            params = (LinearLayout.LayoutParams) this.frame.bottomRow.getLayoutParams();
            weight = 0.47f;
        } else if (position == 3) {
            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) this.frame.topRow.getLayoutParams();
            params4.weight = 0.43f;
            this.frame.topRow.setLayoutParams(params4);
            params = (LinearLayout.LayoutParams) this.frame.bottomRow.getLayoutParams();
            weight = 0.57f;
        } else {
            // Position 0 and any other position use the default split
            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) this.frame.topRow.getLayoutParams();
            params5.weight = 0.55f;
            this.frame.topRow.setLayoutParams(params5);
            params = (LinearLayout.LayoutParams) this.frame.bottomRow.getLayoutParams();
            weight = 0.45f;
        }
        // The bottom weight is written after the branch because each case only chooses the params
        // object and the value.
        params.weight = weight;
        this.frame.bottomRow.setLayoutParams(params);
        // position must be a valid index into dualPortFrames even when the default weights were
        // used, or the array access throws.
        this.frame.backgroundView.setImageResource(StickerIds.dualPortFrames[position]);
        // The check skips dismiss when the dialog is already closed.
        if (this.frame.stickerDialog.isShowing()) {
            this.frame.stickerDialog.dismiss();
        }
    }
}
