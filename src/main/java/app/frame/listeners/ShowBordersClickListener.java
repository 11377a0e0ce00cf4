package app.frame.listeners;

import android.view.View;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import adapters.BorderAdapter;

public final class ShowBordersClickListener implements View.OnClickListener {
    public final Frame_Single_Port frame;

    public ShowBordersClickListener(Frame_Single_Port activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        frame.textKeyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textFontButton.setBackgroundResource(R.color.text_color);
        frame.textColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textBgColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textAlignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textDoneButton.setBackgroundResource(R.drawable.btn_text_dummy2);

        Frame_Single_Port.hideKeyboard(frame, frame.textEditor);

        frame.textGridFirst.setVisibility(View.VISIBLE);
        frame.textGridSecond.setVisibility(View.GONE);
        frame.textGridThird.setVisibility(View.GONE);
        frame.textOptionsLayout.setVisibility(View.GONE);
        frame.textGridFirst.setAdapter(new BorderAdapter(frame, frame.fontPaths, frame));
    }
}
