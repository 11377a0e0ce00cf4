/*
 * Item click handler for a grid in Frame_Dual_Land's stickerDialog. The clicked position picks a
 * weight pair for topLayout and bottomLayout, StickerIds.sizeIcons at that position goes into
 * backgroundImage, and the dialog is closed if it is showing. Each branch reads the current
 * LayoutParams, changes only weight and sets the params back on the view. Any position the switch
 * does not name, including a negative one or one above 17, takes the default even split, but the
 * sizeIcons lookup still uses the raw position.
 */
package app.frame.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;

import adapters.StickerIds;

public final class DualLandSizeSelectListener implements AdapterView.OnItemClickListener {
    public final Frame_Dual_Land activity;

    public DualLandSizeSelectListener(Frame_Dual_Land frame_Dual_Land) {
        this.activity = frame_Dual_Land;
    }

    /**
     * Sets the left/right panel split for the chosen layout, updates backgroundImage and closes
     * stickerDialog. Each pair of weights sums to 1.0, so the left weight is the left panel's share
     * of the weighted space: position 5 gives 0.65 to 0.35.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Frame_Dual_Land frame_Dual_Land = this.activity;
        // Split the two panels' weights to match the chosen layout
        switch (position) {
            // Positions 0, 1, 3, 7, 9, 13 and 16 share the default branch, so they behave exactly
            // like an unlisted position and give an even 0.5 to 0.5 split.
            case 0:
            case 1:
            case 3:
            case 7:
            case 9:
            case 13:
            case 16:
            default:
                // The cast requires topLayout and bottomLayout to carry LinearLayout.LayoutParams,
                // meaning they sit directly in a LinearLayout; any other parent makes the cast
                // throw ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams.weight = 0.5f;
                // The params are set back after the weight is changed; assigning to the weight
                // field alone would not request a new layout.
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams2.weight = 0.5f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams2);
                break;
            // Positions 2 and 14 give topLayout the larger share: out of 1000 px of space shared
            // by weight, 580 px go to topLayout and 420 px to bottomLayout.
            case 2:
            case 14:
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams3.weight = 0.58f;
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams3);
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams4.weight = 0.42f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams4);
                break;
            // Position 4 splits 0.55 to 0.45, so 1000 px of weighted space becomes 550 and 450 px.
            case 4:
                LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams5.weight = 0.55f;
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams5);
                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams6.weight = 0.45f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams6);
                break;
            // Positions 8, 10 and 11 give a near-even 0.51 to 0.49 split.
            case 8:
            case 10:
            case 11:
                LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams17.weight = 0.51f;
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams17);
                LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams18.weight = 0.49f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams18);
                break;
            case 5:
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams7.weight = 0.65f;
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams7);
                LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams8.weight = 0.35f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams8);
                break;
            // Positions 6 and 15 are the only cases in which bottomLayout gets more than
            // topLayout: here 0.55 against 0.45, and 0.53 against 0.47 for position 15.
            case 6:
                LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams9.weight = 0.45f;
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams9);
                LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams10.weight = 0.55f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams10);
                break;
            // Position 12 splits 0.52 to 0.48.
            case 12:
                LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams11.weight = 0.52f;
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams11);
                LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams12.weight = 0.48f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams12);
                break;
            case 15:
                LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams13.weight = 0.47f;
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams13);
                LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams14.weight = 0.53f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams14);
                break;
            // Position 17 is the highest one listed and splits 0.57 to 0.43.
            case 17:
                LinearLayout.LayoutParams layoutParams15 = (LinearLayout.LayoutParams) frame_Dual_Land.topLayout.getLayoutParams();
                layoutParams15.weight = 0.57f;
                frame_Dual_Land.topLayout.setLayoutParams(layoutParams15);
                LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) frame_Dual_Land.bottomLayout.getLayoutParams();
                layoutParams16.weight = 0.43f;
                frame_Dual_Land.bottomLayout.setLayoutParams(layoutParams16);
                break;
        }
        // The icon is set after the switch for every position. sizeIcons must have an entry at
        // each position the grid can report; otherwise ArrayIndexOutOfBoundsException is thrown
        // after the weights have already changed.
        frame_Dual_Land.backgroundImage.setImageResource(StickerIds.sizeIcons[position]);
        // The weights and icon are applied whether or not the dialog is open; dismiss is called
        // only while it is showing.
        if (frame_Dual_Land.stickerDialog.isShowing()) {
            frame_Dual_Land.stickerDialog.dismiss();
        }
    }
}
