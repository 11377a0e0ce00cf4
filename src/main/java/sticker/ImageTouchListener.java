/*
 * Keeps per-gesture state across events: a last raw position for dragging, and the scale and
 * finger distance captured when a second finger lands for zooming. While zooming, moves only
 * rescale. When one of two fingers lifts, zooming ends and the drag restarts from the remaining
 * finger's next move. Every event is consumed.
 */
package sticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves a picked photo under its frame: a touch first deselects the current sticker, then one
 * finger drags the photo and two fingers zoom it, through the view's translation and scale.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private final DeselectCallback deselectCallback;
    /**
     * NaN marks no reference position, so the next move only records one instead of jumping.
     */
    private float lastRawX = Float.NaN, lastRawY;
    private float startDistance, startScale;
    private boolean zooming;

    /** frame is the overlay drawn above the photo; the photo moves beneath it. */
    public ImageTouchListener(DeselectCallback deselectCallback, ImageView frame) {
        this.deselectCallback = deselectCallback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                deselectCallback.onDeselect();
                // Raw screen coordinates stay put while the view translates; view-local ones would
                // shift with it.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    zooming = true;
                    // Only scaleX is read; both axes are always set together, so they match.
                    startScale = view.getScaleX();
                    startDistance = screenDistance(view, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2) {
                    if (startDistance > 0) {
                        // E.g. start scale 1, fingers 200 px apart at first and 300 px now: scale
                        // 1.5.
                        float scale = startScale * screenDistance(view, event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (!zooming) {
                    if (!Float.isNaN(lastRawX)) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastRawX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastRawY);
                    }
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the lifting finger, so 2 means one finger remains.
                if (event.getPointerCount() == 2) {
                    // The remaining finger drags again from its next position.
                    zooming = false;
                    lastRawX = Float.NaN;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** The distance between the first two fingers on screen (event points are in the scaled view's units). */
    private static float screenDistance(View view, MotionEvent event) {
        // E.g. 100 local units apart at scale 2 is 200 screen pixels.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }
}
