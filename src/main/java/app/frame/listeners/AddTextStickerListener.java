/*
 * Turns the typed text of Frame_Dual_Port into a movable sticker when the done button is clicked.
 * An empty input only shows a toast. Otherwise the field is frozen, the keyboard is hidden and the
 * field is drawn into a bitmap. A StickerView2 holding that bitmap is added to photoSorterView,
 * appended to frame.stickerViews and made the frame's selectedSticker. The sticker's callbacks
 * then keep stickerViews, photoSorterView and the selection in step while the user edits.
 */
package app.frame.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import sticker.StickerView2;

public final class AddTextStickerListener implements View.OnClickListener {
    public final Frame_Dual_Port frame;

    public AddTextStickerListener(Frame_Dual_Port frame) {
        this.frame = frame;
    }

    @Override
    public final void onClick(View view) {
        // Checked first, so nothing else changes when the input is empty: not the button
        // highlights and not the keyboard.
        if (this.frame.textInput.getText().toString().length() == 0) {
            Toast.makeText(this.frame, "Please Add Text", 0).show();
            return;
        }
        if (this.frame.initialized) {
            this.frame.initialized = false;
        }
        // The field is made unfocusable, so touches no longer give it focus while its text is
        // turned into a sticker.
        this.frame.textInput.setFocusableInTouchMode(false);
        this.frame.textInput.setFocusable(false);
        this.frame.textInput.clearFocus();
        // Only the done button gets the text_color highlight; every other tab button goes back to
        // btn_text_dummy2.
        this.frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.bgColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.frame.doneButton.setBackgroundResource(R.color.text_color);
        Frame_Dual_Port frame = this.frame;
        Frame_Dual_Port.hideKeyboard(frame, frame.textInput);

        // Render the text input into a bitmap for the new sticker
        final StickerView2 stickerView = new StickerView2(this.frame);
        View textView = this.frame.textInput;
        // A height of 0 means the field has not been laid out yet. It is then measured with no
        // limits and laid out at the origin to size the bitmap; otherwise its current bounds are
        // reused.
        if (textView.getMeasuredHeight() <= 0) {
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Bitmap measuredBitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas measuredCanvas = new Canvas(measuredBitmap);
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            textView.draw(measuredCanvas);
            stickerView.setImageBitmap(measuredBitmap);
        } else {
            Bitmap laidOutBitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas laidOutCanvas = new Canvas(laidOutBitmap);
            textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
            textView.draw(laidOutCanvas);
            stickerView.setImageBitmap(laidOutBitmap);
        }
        // Deleting removes the sticker from both stickerViews and photoSorterView, which keeps
        // them in step.
        stickerView.setOperationListener(new StickerView2.StickerOperationListener() {
            @Override
            public final void onRemove() {
                AddTextStickerListener.this.frame.stickerViews.remove(stickerView);
                AddTextStickerListener.this.frame.photoSorterView.removeView(stickerView);
            }

            @Override
            public final void onSelect(StickerView2 stickerView2) {
                // The previous selection leaves edit mode before the touched sticker enters it, so
                // one sticker at a time is in edit mode.
                AddTextStickerListener.this.frame.selectedSticker.setInEdit(false);
                AddTextStickerListener.this.frame.selectedSticker = stickerView2;
                stickerView2.setInEdit(true);
            }

            @Override
            public final void onBringToFront(StickerView2 stickerView2) {
                int indexOf = AddTextStickerListener.this.frame.stickerViews.indexOf(stickerView2);
                // Moves the sticker to the end of stickerViews unless it is already last. For
                // example, [a, b, c] with b at index 1 becomes [a, c, b].
                if (indexOf != AddTextStickerListener.this.frame.stickerViews.size() - 1) {
                    AddTextStickerListener.this.frame.stickerViews.add(AddTextStickerListener.this.frame.stickerViews.remove(indexOf));
                }
            }
        });
        // -1 is MATCH_PARENT and 17 is Gravity.CENTER, and addView applies these params, so the
        // sticker view spans photoSorterView.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1, 17);
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, 17));
        this.frame.photoSorterView.addView(stickerView, params);
        this.frame.stickerViews.add(stickerView);
        // The old selection is null when no sticker has been made yet, hence the check.
        StickerView2 stickerView2 = this.frame.selectedSticker;
        if (stickerView2 != null) {
            stickerView2.setInEdit(false);
        }
        this.frame.selectedSticker = stickerView;
        this.frame.selectedSticker.setInEdit(true);
        this.frame.selectedSticker.bringToFront();
        this.frame.textDialog.dismiss();
    }
}
