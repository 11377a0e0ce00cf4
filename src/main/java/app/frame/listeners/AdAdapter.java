/*
 * Fills a RecyclerView of ad rows from the static lists in MiscUtils, reading them afresh on every
 * count and bind. Each row is inflated from item_ads and keeps its views in an AdViewHolder.
 * Binding loads the row's image through Glide, sets its title text and gives the card an
 * AdItemClick, which opens that row's link through the stored activity.
 */
package app.frame.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Velmero.Photo.Frames.CoupleLove.ExitAct;
import com.Velmero.Photo.Frames.CoupleLove.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Rows come from MiscUtils.titles, imageUrls and links. getItemCount() counts titles only, so the other two
 * lists must be at least as long and index-aligned with it.
 */
public final class AdAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Glide context when binding and as the activity that starts the link intents in
     * AdItemClick.
     */
    public final Activity activity;

    public AdAdapter(ExitAct exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return MiscUtils.titles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AdViewHolder h = (AdViewHolder) holder;
        Activity activity = this.activity;
        // activity is set once in the constructor, so this only fires when the adapter was built
        // with null; every bind then throws before touching the row.
        if (activity == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManager with = Glide.b(activity).n.b(activity);
        with.getClass();
        // imageUrls.get(position) throws IndexOutOfBoundsException if imageUrls is shorter than
        // titles.
        RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) new RequestBuilder<>(with.i, with, Drawable.class, with.j).x(MiscUtils.imageUrls.get(position)).i();
        request.v(h.icon);
        h.title.setText(MiscUtils.titles.get(position));
        // A fresh listener on each bind replaces the one left from the row's previous position,
        // and links is read only when the card is tapped.
        h.cardView.setOnClickListener(new AdItemClick(this, position));
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout cardView;
        public final ImageView icon;
        public final TextView title;

        public AdViewHolder(View view2) {
            super(view2);
            this.cardView = (RelativeLayout) view2.findViewById(R.id.cardview123);
            this.icon = (ImageView) view2.findViewById(R.id.imgIco1s);
            this.title = (TextView) view2.findViewById(R.id.textview1s);
        }
    }
}
