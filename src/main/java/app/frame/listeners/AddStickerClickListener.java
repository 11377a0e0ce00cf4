/*
 * Turns the text in frame.editText into an image sticker. After the empty check, it ends editing
 * on the field, highlights textDoneButton and hides the keyboard. It then draws the field into an
 * ARGB_8888 bitmap and wraps that bitmap in a new StickerView. The sticker is added to both
 * frame.stickerViews and frame.photoSorterView, becomes frame.activeSticker in edit mode, and the
 * text dialog is then dismissed. The sticker's operation listener updates those two collections
 * and activeSticker when the user removes, raises or selects it.
 */
package app.frame.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import sticker.StickerView;

/**
 * Turns the typed text into a new sticker on frame.photoSorterView. An empty field stops this early
 * with a short toast, and the dialog stays open.
 */
public final class AddStickerClickListener implements View.OnClickListener {
    /**
     * Activity whose views, stickerViews list, activeSticker and textDialog this listener reads
     * and changes.
     */
    public final Frame_Dual_Land frame;

    public AddStickerClickListener(Frame_Dual_Land activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero length counts as empty, so a field holding only spaces still becomes a
        // sticker.
        if (frame.editText.getText().toString().length() == 0) {
            // The 0 passed here is the value of Toast.LENGTH_SHORT.
            Toast.makeText(frame, "Please Add Text", 0).show();
            return;
        }
        if (frame.toggleState) {
            frame.toggleState = false;
        }
        // Stops the field from taking focus, by touch or otherwise, and drops the focus it has; it
        // stays unfocusable until other code makes it focusable again.
        frame.editText.setFocusableInTouchMode(false);
        frame.editText.setFocusable(false);
        frame.editText.clearFocus();

        // Gives the five other tool buttons the plain background and only textDoneButton the
        // text_color highlight.
        frame.textKeyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textFontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textColorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textColorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textAlignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.textDoneButton.setBackgroundResource(R.color.text_color);

        Frame_Dual_Land.hideKeyboard(frame, frame.editText);

        final StickerView sticker = new StickerView(frame);
        View textView = frame.editText;
        Bitmap bitmap;
        Canvas canvas;

        // Render the text field into a bitmap for the sticker
        if (textView.getMeasuredHeight() <= 0) {
            // A field not yet measured gets UNSPECIFIED as its whole measure spec, so it reports
            // its natural size; it is then laid out at the origin at that size.
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        } else {
            // An already measured field is drawn at its current on-screen size;
            // Bitmap.createBitmap throws if that width or height is zero.
            bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
        }
        // View.draw paints in the view's own coordinates, so the bitmap starts at the field's top
        // left corner wherever the field sits on screen.
        textView.draw(canvas);

        sticker.setImageBitmap(bitmap);
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onRemove() {
                // Undoes both places the sticker was added to: the tracking list and the container
                // view.
                frame.stickerViews.remove(sticker);
                frame.photoSorterView.removeView(sticker);
            }

            @Override
            public void onBringToFront(StickerView stickerView) {
                // Moves the sticker to the end of stickerViews: [A, B, C] with A gives [B, C, A].
                // The last sticker is left as it is, and photoSorterView is not touched.
                int index = frame.stickerViews.indexOf(stickerView);
                if (index != frame.stickerViews.size() - 1) {
                    View moved = frame.stickerViews.remove(index);
                    frame.stickerViews.add(frame.stickerViews.size(), moved);
                }
            }

            @Override
            public void onSelect(StickerView stickerView) {
                // Takes edit mode from the current active sticker before giving it to the selected
                // one, so the edit state moves across instead of being shared.
                frame.activeSticker.setInEdit(false);
                frame.activeSticker = stickerView;
                stickerView.setInEdit(true);
            }
        });

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        int size = 200;
        sticker.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Adds the sticker to photoSorterView with containerParams, which are MATCH_PARENT in both
        // directions and centered.
        frame.photoSorterView.addView(sticker, containerParams);

        frame.stickerViews.add(sticker);
        // The null check covers the first sticker, when none is active yet; any previous sticker
        // leaves edit mode before the new one enters it.
        if (frame.activeSticker != null) {
            frame.activeSticker.setInEdit(false);
        }
        frame.activeSticker = sticker;
        sticker.setInEdit(true);
        // Raises the new sticker above its siblings in photoSorterView.
        frame.activeSticker.bringToFront();
        // The dialog is closed only on this path, after the sticker is fully set up.
        frame.textDialog.dismiss();
    }
}
