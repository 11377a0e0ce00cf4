package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.DualLandTabAdapter;
import adapters.StickerIds;

/**
 * Shows only textGridSecond, filled from StickerIds.ALL_IDS. It highlights textColorButton and
 * hides the keyboard and textOptionsLayout.
 */
public final class ShowFontsClickListener implements View.OnClickListener {
    public final Frame_Single_Port frame;

    public ShowFontsClickListener(Frame_Single_Port activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        frame.textKeyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textFontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textColorButton.setBackgroundResource(R.color.text_color);
        frame.textBgColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textAlignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textDoneButton.setBackgroundResource(R.drawable.btn_text_dummy2);

        Frame_Single_Port.hideKeyboard(frame, frame.textEditor);

        // Exactly one of the three grids stays visible.
        frame.textGridFirst.setVisibility(View.GONE);
        frame.textGridSecond.setVisibility(View.VISIBLE);
        frame.textGridThird.setVisibility(View.GONE);
        frame.textOptionsLayout.setVisibility(View.GONE);
        frame.textGridSecond.setAdapter(new DualLandTabAdapter(frame, StickerIds.ALL_IDS, frame));
    }
}
