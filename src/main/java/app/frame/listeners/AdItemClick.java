/*
 * Opens a row's link when its card is tapped; if no installed app can view it, the same string is
 * retried as the id in a Play Store details URL.
 */
package app.frame.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AdItemClick implements View.OnClickListener {
    public final AdAdapter adapter;
    public final int position;

    public AdItemClick(AdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        AdAdapter owner = this.adapter;
        // A null link makes the tap do nothing.
        if (MiscUtils.links.get(position) != null) {
            Uri u = Uri.parse(MiscUtils.links.get(position));
            Intent intent = new Intent("android.intent.action.VIEW", u);
            try {
                owner.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                owner.activity.startActivity(
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + MiscUtils.links.get(position)))
                );
            }
        }
    }
}
