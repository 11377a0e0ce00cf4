/*
 * Lays the whole dialog out in code: a preview strip, three 0–255 channel bars and a Cancel and OK
 * button side by side. The bars share one change listener that repaints the preview from all
 * three. OK hands color() to the listener and dismisses, which does not run the cancel listener.
 * The Cancel button, back or an outside tap goes through cancel() and so reaches
 * listener.onCancel.
 */
package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** Picks any opaque colour with red, green and blue bars over a preview, starting at initialColor. */
public class ColorPickerDialog extends Dialog {
    public interface ColorPickerListener {
        void onColorSelected(int color);

        void onCancel();
    }

    private final View preview;
    private final SeekBar red, green, blue;

    public ColorPickerDialog(Context context, int initialColor, final ColorPickerListener listener) {
        super(context);
        // 16 dp in pixels, e.g. 32 at density 2; it pads the content, and three times it (96 px
        // there) is the preview's height.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        preview = new View(context);
        content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * padding));
        // Recomputes the colour from all three bars, so it does not matter which bar fired.
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                preview.setBackgroundColor(color());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // The alpha of initialColor is dropped here, so the picked colour is always opaque.
        red = addBar(content, Color.red(initialColor), update);
        green = addBar(content, Color.green(initialColor), update);
        blue = addBar(content, Color.blue(initialColor), update);
        // Needed because addBar sets each bar's progress before attaching the listener, so no
        // callback paints the start colour.
        preview.setBackgroundColor(color());

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onColorSelected(color());
                dismiss();
            }
        });
        // Zero width with weight 1 gives the two buttons equal halves of the row.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
    }

    private static SeekBar addBar(LinearLayout content, int value, SeekBar.OnSeekBarChangeListener update) {
        SeekBar bar = new SeekBar(content.getContext());
        bar.setMax(255);
        // Progress is set before the listener is attached; a callback here would call color()
        // while the later bars are still null.
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(update);
        content.addView(bar);
        return bar;
    }

    private int color() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }
}
