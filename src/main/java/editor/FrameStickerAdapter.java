/*
 * Binds an array of drawable ids to grid cells: each cell reuses or inflates item_sticker and
 * loads its image by id through the shared ImageLoader instance.
 */
package editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Velmero.Photo.Frames.CoupleLove.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/** The sticker picker grid: a tapped sticker goes to EditCallbacks.addSticker. */
public class FrameStickerAdapter extends BaseAdapter {
    private final Context context;
    private final int[] stickerIds;
    private final EditCallbacks callbacks;

    public FrameStickerAdapter(Context context, int[] stickerIds, EditCallbacks callbacks) {
        this.context = context;
        this.stickerIds = stickerIds;
        this.callbacks = callbacks;
    }

    @Override
    public int getCount() {
        return stickerIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Items are the boxed drawable ids, while item ids are plain positions.
        return stickerIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        }
        ImageView stickerImage = convertView.findViewById(R.id.imgStickerItem);
        ImageLoader.getInstance().displayImage("drawable://" + stickerIds[position], stickerImage);
        // A new listener is set on every bind, so a recycled cell reports the id of its current
        // position, not the one it was inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacks.addSticker(stickerIds[position]);
            }
        });
        return convertView;
    }
}
