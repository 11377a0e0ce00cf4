/*
 * A swatch grid whose taps send the parsed colour to EditCallbacks.applyBackgroundColor;
 * everything else is inherited from ColorSwatchAdapter.
 */
package adapters;

import android.content.Context;

import editor.EditCallbacks;

/** The background-colour grid. */
public class DualPortFontAdapter extends ColorSwatchAdapter {
    public DualPortFontAdapter(Context context, String[] colors, EditCallbacks callbacks) {
        super(context, colors, callbacks);
    }

    @Override
    void onPick(int color) {
        callbacks.applyBackgroundColor(color);
    }
}
