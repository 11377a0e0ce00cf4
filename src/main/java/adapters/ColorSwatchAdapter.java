/*
 * Shared base for the text-colour and background-colour grids. It turns each hex string into a
 * fixed-size coloured square and leaves the meaning of a tap to the subclass's onPick. callbacks
 * is package-visible so subclasses can forward the picked int colour to the editor.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import editor.EditCallbacks;

/** A grid of colour swatches ("#RRGGBB"); a tap passes the colour to onPick. */
abstract class ColorSwatchAdapter extends BaseAdapter {
    private final Context context;
    private final String[] colors;
    final EditCallbacks callbacks;

    ColorSwatchAdapter(Context context, String[] colors, EditCallbacks callbacks) {
        this.context = context;
        this.colors = colors;
        this.callbacks = callbacks;
    }

    abstract void onPick(int color);

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView != null ? convertView : new View(context);
        // A 40dp square in pixels, for example 80 px at density 2.0. The cell uses
        // AbsListView.LayoutParams, the type a child of an AbsListView takes.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // entry must be a valid colour such as #RRGGBB. Parsing once here lets the listener reuse
        // the int.
        final int color = Color.parseColor(colors[position]);
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPick(color);
            }
        });
        return swatch;
    }
}
