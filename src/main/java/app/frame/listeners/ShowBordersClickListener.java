/*
 * Switches the Frame_Single_Port text panel to textGrid1 on each click. It highlights the font
 * button, hides the keyboard for editText, hides textGrid2, textGrid3 and editLayout, and then
 * fills textGrid1 with a new BorderAdapter over frame.font_paths.
 */
package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.BorderAdapter;

public final class ShowBordersClickListener implements View.OnClickListener {
    /**
     * Activity whose tool buttons, grids, editLayout and font_paths the click changes.
     */
    public final Frame_Single_Port frame;

    public ShowBordersClickListener(Frame_Single_Port activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        // font gets the text_color highlight and the other five buttons get the plain background.
        frame.keyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.font.setBackgroundResource(R.color.text_color);
        frame.color.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.align.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.done.setBackgroundResource(R.drawable.btn_text_dummy2);

        // The keyboard is hidden before the grid is shown, so the grid is not left under the
        // keyboard.
        Frame_Single_Port.hideKeyboard(frame, frame.editText);

        // GONE takes the other grids and editLayout out of the layout, so textGrid1 is the only
        // panel left.
        frame.textGrid1.setVisibility(View.VISIBLE);
        frame.textGrid2.setVisibility(View.GONE);
        frame.textGrid3.setVisibility(View.GONE);
        frame.editLayout.setVisibility(View.GONE);
        // A new adapter is built on each click, with frame passed as both the first and the third
        // argument.
        frame.textGrid1.setAdapter(new BorderAdapter(frame, frame.font_paths, frame));
    }
}
