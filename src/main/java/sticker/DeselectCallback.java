/*
 * ImageTouchListener calls onDeselect at the start of every touch on the photo.
 */
package sticker;

/** Ends edit mode on the current sticker. */
public interface DeselectCallback {
    void onDeselect();
}
