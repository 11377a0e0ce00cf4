package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.BorderAdapter;

public final class DualLandGridClickListener implements View.OnClickListener {
    public final Frame_Dual_Land activity;

    public DualLandGridClickListener(Frame_Dual_Land frame_Dual_Land) {
        this.activity = frame_Dual_Land;
    }

    /**
     * Highlights colorButton and opens borderGrid; tabGrid, colorPanel and sizePanel are hidden
     * and the keyboard is closed.
     */
    @Override
    public final void onClick(View view) {
        Frame_Dual_Land frame_Dual_Land = this.activity;
        frame_Dual_Land.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.colorButton.setBackgroundResource(R.color.text_color);
        frame_Dual_Land.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Dual_Land.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        Frame_Dual_Land.hideKeyboard(frame_Dual_Land, frame_Dual_Land.textInput);
        frame_Dual_Land.borderGrid.setVisibility(0);
        frame_Dual_Land.tabGrid.setVisibility(8);
        frame_Dual_Land.colorPanel.setVisibility(8);
        frame_Dual_Land.sizePanel.setVisibility(8);
        // A new BorderAdapter is built on each click over the activity's current borderItems list.
        BorderAdapter borderAdapter = new BorderAdapter(frame_Dual_Land, frame_Dual_Land.borderItems, frame_Dual_Land);
        frame_Dual_Land.getClass();
        frame_Dual_Land.borderGrid.setAdapter(borderAdapter);
    }
}
