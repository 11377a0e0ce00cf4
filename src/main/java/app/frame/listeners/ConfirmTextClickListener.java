/*
 * Makes a sticker from the text in frame.textInput for the Frame_Greeting_Land screen. An empty
 * field only shows a toast. Otherwise it ends editing, highlights doneButton, hides the keyboard
 * and renders the field into an ARGB_8888 bitmap. The bitmap becomes a StickerView that is kept in
 * both frame.stickerViews and frame.photoContainer and passed to frame.setActiveSticker before the
 * text dialog closes. The sticker's listener keeps the list, the container and activeSticker in
 * step on remove, raise and select.
 */
package app.frame.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;
import com.Velmero.Photo.Frames.CoupleLove.R;

import sticker.StickerView;

public final class ConfirmTextClickListener implements View.OnClickListener {
    /**
     * Activity whose views, stickerViews, activeSticker and textDialog this listener uses.
     */
    public final Frame_Greeting_Land frame;

    public ConfirmTextClickListener(Frame_Greeting_Land activity) {
        this.frame = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero length counts as empty; text made only of spaces passes.
        if (frame.textInput.getText().toString().length() == 0) {
            // Returning here leaves textDialog open so the user can type something.
            Toast.makeText(frame, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        if (frame.editable) {
            frame.editable = false;
        }
        // Stops the field from taking focus and drops its current focus before it is drawn.
        frame.textInput.setFocusableInTouchMode(false);
        frame.textInput.setFocusable(false);
        frame.textInput.clearFocus();

        // Only doneButton keeps the text_color highlight; the other five get the plain background.
        frame.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.fontButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        frame.doneButton.setBackgroundResource(R.color.text_color);

        Frame_Greeting_Land.hideKeyboard(frame, frame.textInput);

        final StickerView sticker = new StickerView(frame);
        View textView = frame.textInput;
        Bitmap bitmap;
        Canvas canvas;

        // Render the text field into a bitmap for the sticker
        if (textView.getMeasuredHeight() <= 0) {
            // An unmeasured field gets UNSPECIFIED as its whole spec, so it measures to its
            // natural size and is laid out at the origin.
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        } else {
            // A measured field keeps its on-screen size; Bitmap.createBitmap throws if that width
            // or height is zero.
            bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
        }
        // View.draw works in the view's own coordinates, so the field lands at the bitmap's top
        // left corner.
        textView.draw(canvas);

        sticker.setImageBitmap(bitmap);
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onRemove() {
                // Removes the sticker from the same two places it was added to.
                frame.stickerViews.remove(sticker);
                frame.photoContainer.removeView(sticker);
            }

            @Override
            public void onBringToFront(StickerView stickerView) {
                // Moves the sticker to the end of stickerViews unless it is already last;
                // photoContainer is left as it is.
                int index = frame.stickerViews.indexOf(stickerView);
                if (index != frame.stickerViews.size() - 1) {
                    View moved = frame.stickerViews.remove(index);
                    frame.stickerViews.add(frame.stickerViews.size(), moved);
                }
            }

            @Override
            public void onSelect(StickerView stickerView) {
                // Edit mode moves from the old active sticker to the selected one.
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
        // Adds the sticker with containerParams, MATCH_PARENT in both directions and centered.
        frame.photoContainer.addView(sticker, containerParams);

        frame.stickerViews.add(sticker);
        // The sticker is already in the list and the container when it is passed on as the active
        // one.
        frame.setActiveSticker(sticker);
        // Reached only on the success path, after the sticker is in place.
        frame.textDialog.dismiss();
    }
}
