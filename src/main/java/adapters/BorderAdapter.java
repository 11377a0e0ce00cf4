/*
 * Backs a grid of font samples built from an array of asset paths: position p is both the item and
 * its id, and each cell shows the word "Abc" at 20sp in the Typeface loaded from fontPaths[p]. A
 * tap hands that same path to EditCallbacks.applyFont, so the grid itself never changes any text.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import editor.EditCallbacks;

/** The font grid: each cell shows a sample word in its font; a tap applies that font. */
public class BorderAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontPaths;
    private final EditCallbacks callbacks;

    public BorderAdapter(Context context, String[] fontPaths, EditCallbacks callbacks) {
        this.context = context;
        this.fontPaths = fontPaths;
        this.callbacks = callbacks;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused. Every property is set again below, because a
        // recycled cell still carries the font and listener of the position it last showed.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8dp converted to pixels; at density 2.0 this gives 16 px of padding on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(20);
        cell.setText("Abc");
        cell.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, and each bind installs a new listener, so a
                // reused cell always applies the path it currently shows.
                callbacks.applyFont(fontPaths[position]);
            }
        });
        return cell;
    }
}
