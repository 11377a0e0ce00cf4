// Stand-in for AndroidX RecyclerView androidx.recyclerview.widget.RecyclerView: a LinearLayout holding one row per adapter item (no recycling, no scrolling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            ViewHolder holder = adapter.d(this);
            adapter.c(holder, position);
            addView(holder.itemView);
        }
    }

    // d = onCreateViewHolder, a = getItemCount, c = onBindViewHolder
    public abstract static class Adapter {
        public abstract ViewHolder d(RecyclerView parent);

        public abstract int a();

        public abstract void c(ViewHolder holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
