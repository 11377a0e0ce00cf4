/*
 * Commits the text being edited in Frame_Single_Port as a new sticker. After rejecting empty text
 * it locks editText, highlights done, hides the keyboard, draws editText into an ARGB_8888 bitmap
 * and wraps that in a StickerView2. The sticker's listener keeps the activity's shared
 * stickerViewList and selectedSticker in step with its bring-to-front, remove and select events.
 * The sticker is then added to relPhotoSorterView and stickerViewList, made the only sticker in
 * edit mode, and the text dialog is closed.
 */
package app.frame.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;
import com.Velmero.Photo.Frames.CoupleLove.R;

import sticker.StickerView2;

/**
 * Turns editText's current look into a bitmap sticker on relPhotoSorterView and makes that sticker
 * the selected one.
 */
public final class SingleAddTextClick implements View.OnClickListener {

    public final Frame_Single_Port port;

    public SingleAddTextClick(Frame_Single_Port activity) {
        this.port = activity;
    }

    @Override
    public final void onClick(View v) {
        Frame_Single_Port p = this.port;
        // Text of only spaces has nonzero length and passes this check.
        if (p.editText.getText().toString().length() == 0) {
            Toast.makeText(this.port, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Whatever ready was, it is false after this point.
        if (p.ready) {
            this.port.ready = false;
        }
        // Editing is locked and the keyboard hidden before drawing. done is the button
        // highlighted.
        this.port.editText.setFocusableInTouchMode(false);
        this.port.editText.setFocusable(false);
        this.port.editText.clearFocus();
        this.port.keyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.port.font.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.port.color.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.port.colorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.port.align.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.port.done.setBackgroundResource(R.color.text_color);
        Frame_Single_Port.hideKeyboard(p, this.port.editText);
        final StickerView2 stickerView2 = new StickerView2(this.port);
        final View textToBitmap = this.port.editText;
        Bitmap bitmap;
        Canvas canvas;
        // A height of 0 means editText has not been measured, for example not laid out yet, and
        // measuring with UNSPECIFIED lets it take its natural text size; otherwise its current
        // on-screen size is used. Bitmap.createBitmap throws if either size is 0.
        if (textToBitmap.getMeasuredHeight() <= 0) {
            textToBitmap.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bitmap = Bitmap.createBitmap(textToBitmap.getMeasuredWidth(), textToBitmap.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textToBitmap.layout(0, 0, textToBitmap.getMeasuredWidth(), textToBitmap.getMeasuredHeight());
        } else {
            bitmap = Bitmap.createBitmap(textToBitmap.getWidth(), textToBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // Laying out at its existing bounds keeps its size, and draw() paints in the view's
            // own coordinates, so the text lands at the bitmap's origin in both branches.
            textToBitmap.layout(textToBitmap.getLeft(), textToBitmap.getTop(), textToBitmap.getRight(), textToBitmap.getBottom());
        }
        textToBitmap.draw(canvas);
        stickerView2.setImageBitmap(bitmap);
        stickerView2.setOperationListener(new StickerView2.StickerOperationListener() {
            @Override
            public final void onBringToFront(StickerView2 stickerView2) {
                // Moves the sticker to the end of stickerViewList unless it is already last. For
                // example, index 0 of 3 becomes index 2.
                int index = SingleAddTextClick.this.port.stickerViewList.indexOf(stickerView2);
                if (index != SingleAddTextClick.this.port.stickerViewList.size() - 1) {
                    Frame_Single_Port activity = SingleAddTextClick.this.port;
                    activity.stickerViewList.add(SingleAddTextClick.this.port.stickerViewList.remove(index));
                }
            }

            @Override
            public final void onRemove() {
                // Dropping the sticker from both the list and the container keeps stickerViewList
                // matching what relPhotoSorterView shows.
                SingleAddTextClick.this.port.stickerViewList.remove(stickerView2);
                SingleAddTextClick.this.port.relPhotoSorterView.removeView(stickerView2);
            }

            @Override
            public final void onSelect(StickerView2 stickerView2) {
                // Only one sticker is in edit mode at a time: the previous selection is switched
                // off before the new one is stored and switched on, so selectedSticker must be
                // non-null here.
                SingleAddTextClick.this.port.selectedSticker.setInEdit(false);
                SingleAddTextClick.this.port.selectedSticker = stickerView2;
                SingleAddTextClick.this.port.selectedSticker.setInEdit(true);
            }
        });
        FrameLayout.LayoutParams layoutParamsThis = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        stickerView2.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        // addView with params replaces the 200 by 200 params set above, so the sticker fills
        // relPhotoSorterView.
        p.relPhotoSorterView.addView(stickerView2, layoutParamsThis);
        // The newest sticker is last in stickerViewList, matching its place on top of
        // relPhotoSorterView.
        p.stickerViewList.add(stickerView2);
        Frame_Single_Port p2 = this.port;
        // selectedSticker is null before the first sticker is added, so the check skips switching
        // off a previous one.
        if (p2.selectedSticker != null) {
            p2.selectedSticker.setInEdit(false);
        }
        this.port.selectedSticker = stickerView2;
        this.port.selectedSticker.setInEdit(true);
        // Raises it above earlier stickers in relPhotoSorterView; stickerViewList already has it last.
        this.port.selectedSticker.bringToFront();
        // The dialog closes only after the sticker is added; the empty-text return above leaves it
        // open so the user can type.
        this.port.textDialog.dismiss();
    }
}
