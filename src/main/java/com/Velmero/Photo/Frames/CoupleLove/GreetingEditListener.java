/*
 * Keeps a greeting frame's sticker list and photo container in step with sticker events, reaching
 * the frame through holder.frame. Removing a sticker drops it from both the list and the
 * container. Bringing a sticker to front moves it to the end of the list. Selecting one moves edit
 * mode from the old activeSticker to the new one.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import sticker.StickerView;

public final class GreetingEditListener implements StickerView.StickerOperationListener {
    public final StickerView view;
    public final Frame_Greeting_Land.PhotoBorderColorListener holder;

    public GreetingEditListener(Frame_Greeting_Land.PhotoBorderColorListener holder, StickerView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onRemove() {
        // The view is taken out of both the list and its parent layout, so the two stay
        // consistent.
        this.holder.frame.stickerViews.remove(view);
        this.holder.frame.photoContainer.removeView(view);
    }

    @Override
    public final void onBringToFront(StickerView stickerView) {
        int indexOf = this.holder.frame.stickerViews.indexOf(stickerView);
        // Example: with three stickers and the touched one at index 0, it is removed and then
        // added at index 2. A sticker already last is left alone.
        if (indexOf != this.holder.frame.stickerViews.size() - 1) {
            // Take the sticker out first so it is appended at the current end of the list.
            StickerView top = (StickerView) holder.frame.stickerViews.remove(indexOf);
            holder.frame.stickerViews.add(holder.frame.stickerViews.size(), top);
        }
    }

    @Override
    public final void onSelect(StickerView stickerView) {
        // activeSticker must already hold a sticker, because its edit mode is cleared before the
        // swap. Reselecting the same sticker ends with it still in edit mode.
        this.holder.frame.activeSticker.setInEdit(false);
        this.holder.frame.activeSticker = stickerView;
        this.holder.frame.activeSticker.setInEdit(true);
        // Raises the view's drawing order inside its parent, so the selected sticker draws above
        // the others.
        this.holder.frame.activeSticker.bringToFront();
    }
}
