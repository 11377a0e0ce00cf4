/*
 * Handles the done button of Frame_Single_Land's text dialog. It draws the styled textInput into a
 * bitmap, wraps it in a StickerView added to photoSorterView and listed in stickerViews, and makes
 * it the only sticker in edit mode through selectedSticker. The sticker's operation listener keeps
 * stickerViews, selectedSticker and the view tree in step when the sticker is later brought
 * forward, selected or removed. The field loses focus, and the highlight moves to doneButton,
 * before the drawing is taken.
 */
package app.frame.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import java.util.ArrayList;

import sticker.StickerView;

public final class SingleLandDoneClickListener implements View.OnClickListener {
    public final Frame_Single_Land activity;

    public SingleLandDoneClickListener(Frame_Single_Land activity) {
        this.activity = activity;
    }

    /**
     * Turns the typed text into a new selected sticker on photoSorterView, then closes textDialog.
     * Empty text shows a toast and changes nothing else.
     */
    @Override
    public final void onClick(View view) {
        Frame_Single_Land frame_Single_Land = this.activity;
        // Only a length of zero is rejected; text made only of spaces passes and becomes a
        // sticker.
        if (frame_Single_Land.textInput.getText().toString().length() == 0) {
            Toast.makeText(frame_Single_Land, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // canEditText is false after every accepted done, whatever its value was before.
        if (frame_Single_Land.canEditText) {
            frame_Single_Land.canEditText = false;
        }
        // Focus is turned off and cleared before the field is drawn into the bitmap below.
        frame_Single_Land.textInput.setFocusableInTouchMode(false);
        frame_Single_Land.textInput.setFocusable(false);
        frame_Single_Land.textInput.clearFocus();
        // All six buttons are rewritten so that only doneButton keeps the text_color highlight.
        frame_Single_Land.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame_Single_Land.doneButton.setBackgroundResource(R.color.text_color);
        Frame_Single_Land.hideKeyboard(frame_Single_Land, frame_Single_Land.textInput);
        final StickerView stickerView = new StickerView(frame_Single_Land);
        // Render the text field into a bitmap for the sticker
        View inputView = frame_Single_Land.textInput;
        Bitmap createBitmap;
        Canvas canvas;
        // A field not laid out yet has zero height, so it is measured and laid out at the origin
        // to get a size to draw. Bitmap.createBitmap throws on a zero width or height.
        if (inputView.getMeasuredHeight() <= 0) {
            inputView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // MeasureSpec.UNSPECIFIED lets the field take its natural size for its current text,
            // font and padding.
            createBitmap = Bitmap.createBitmap(inputView.getMeasuredWidth(), inputView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(createBitmap);
            inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        } else {
            // Once laid out, the bitmap matches the on-screen size; for example, a 600x120 field
            // gives a 600x120 ARGB_8888 bitmap of 288,000 bytes.
            createBitmap = Bitmap.createBitmap(inputView.getWidth(), inputView.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(createBitmap);
            inputView.layout(inputView.getLeft(), inputView.getTop(), inputView.getRight(), inputView.getBottom());
        }
        // View.draw paints in the view's own coordinates, so the bitmap holds just the field, with
        // its current background colour and alpha.
        inputView.draw(canvas);
        stickerView.setImageBitmap(createBitmap);
        stickerView.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public final void onBringToFront(StickerView stickerView2) {
                Frame_Single_Land frame_Single_Land2 = SingleLandDoneClickListener.this.activity;
                // Moves the sticker to the end of stickerViews; one already last is left in place.
                int indexOf = frame_Single_Land2.stickerViews.indexOf(stickerView2);
                // A list of one sticker always takes this early return.
                if (indexOf == frame_Single_Land2.stickerViews.size() - 1) {
                    return;
                }
                ArrayList<View> arrayList = frame_Single_Land2.stickerViews;
                // remove(int) returns the element it removed, so the same sticker is added back at
                // the end; for example, [a, b, c] with b brought forward becomes [a, c, b].
                arrayList.add(frame_Single_Land2.stickerViews.remove(indexOf));
            }

            @Override
            public final void onSelect(StickerView stickerView2) {
                Frame_Single_Land frame_Single_Land2 = SingleLandDoneClickListener.this.activity;
                // Only one sticker is in edit mode: the previous selection is turned off first.
                frame_Single_Land2.selectedSticker.setInEdit(false);
                frame_Single_Land2.selectedSticker = stickerView2;
                stickerView2.setInEdit(true);
            }

            @Override
            public final void onRemove() {
                Frame_Single_Land frame_Single_Land2 = SingleLandDoneClickListener.this.activity;
                // Removes the sticker created in this click, from both the list and the view tree.
                frame_Single_Land2.stickerViews.remove(stickerView);
                frame_Single_Land2.photoSorterView.removeView(stickerView);
            }
        });
        // addView applies these full-size centered params, replacing the 200x200 ones set just
        // before.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        frame_Single_Land.photoSorterView.addView(stickerView, layoutParams);
        // stickerViews keeps stickers in the order they were added, with the newest last.
        frame_Single_Land.stickerViews.add(stickerView);
        // Deselect the old sticker, if any, before the new one becomes selected.
        StickerView stickerView2 = frame_Single_Land.selectedSticker;
        if (stickerView2 != null) {
            stickerView2.setInEdit(false);
        }
        frame_Single_Land.selectedSticker = stickerView;
        stickerView.setInEdit(true);
        // bringToFront moves the sticker to the top of photoSorterView's children, so it draws
        // above the others and gets touches first.
        frame_Single_Land.selectedSticker.bringToFront();
        frame_Single_Land.textDialog.dismiss();
    }
}
