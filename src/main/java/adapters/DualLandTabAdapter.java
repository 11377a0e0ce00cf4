/*
 * A swatch grid whose taps send the parsed colour to EditCallbacks.applyTextColor; the drawing
 * comes from ColorSwatchAdapter.
 */
package adapters;

import android.content.Context;

import editor.EditCallbacks;

/** The text-colour grid. */
public class DualLandTabAdapter extends ColorSwatchAdapter {
    public DualLandTabAdapter(Context context, String[] colors, EditCallbacks callbacks) {
        super(context, colors, callbacks);
    }

    @Override
    void onPick(int color) {
        callbacks.applyTextColor(color);
    }
}
