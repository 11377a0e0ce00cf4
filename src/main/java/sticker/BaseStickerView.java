/*
 * Keeps the sticker's placement as one Matrix from bitmap to view coordinates. setImageBitmap
 * centres it; touches post translations, scales and rotations onto it; onDraw draws the bitmap
 * and, in edit mode, the mapped outline and handles through it. A touch picks a mode on
 * ACTION_DOWN from where it lands, and a second finger turns any active mode into a pinch. Lifting
 * one of the two fingers falls back to a drag. Delete, front and select go out through the
 * listener, with the view cast to V by self().
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The drawing and touch code of StickerView and StickerView2: a bitmap drawn through a matrix and,
 * in edit mode, a border with three round handles (top left delete, top right to front, bottom
 * right rotate/scale). Each subclass names the listener type typed on itself.
 */
public abstract class BaseStickerView<V extends BaseStickerView<V>> extends ImageView {
    public interface Listener<V> {
        void onRemove();

        void onBringToFront(V view);

        void onSelect(V view);
    }

    /**
     * Gesture modes; NONE means later moves change nothing.
     */
    private static final int NONE = 0, DRAG = 1, ROTATE = 2, PINCH = 3;

    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private int mode = NONE;
    private Listener<V> listener;
    private float lastX, lastY, lastDistance, lastAngle;

    BaseStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp, e.g. 24 px at density 2, which makes the border stroke below 4 px.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(handleRadius / 6);
        borderPaint.setColor(Color.WHITE);
    }

    void setListener(Listener<V> listener) {
        this.listener = listener;
    }

    /**
     * The cast holds as long as each subclass passes itself as V, as StickerView and StickerView2
     * do.
     */
    @SuppressWarnings("unchecked")
    private V self() {
        return (V) this;
    }

    @Override
    public void setImageResource(int resId) {
        Drawable drawable = getContext().getDrawable(resId);
        // Drawables with no intrinsic size, such as plain colours, are rendered at 200×200.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 200;
        Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(rendered));
        setImageBitmap(rendered);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Any earlier move, scale or rotation is discarded when a new bitmap is set.
        placeCentred();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** Centres the bitmap with its longer side at half the view's shorter side. */
    private void placeCentred() {
        // Before the first layout the size is zero; onSizeChanged centres the bitmap then.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // E.g. a 200×100 bitmap in a 1000×800 view: scale 800/2/200 = 2, giving 400×200, moved by
        // (1000−400)/2 = 300 and (800−200)/2 = 300.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first layout centres; later size changes keep the user's placement.
        if (oldw == 0 && oldh == 0) {
            placeCentred();
        }
    }

    /** The bitmap's corners in view coordinates: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        // Flattened x,y pairs, so handle indices 0, 2 and 4 address the top left, top right and
        // bottom right corners.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps the last corner back to the first, closing the outline.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            drawHandle(canvas, c[0], c[1], Color.RED);
            drawHandle(canvas, c[2], c[3], Color.GREEN);
            drawHandle(canvas, c[4], c[5], Color.BLUE);
        }
    }

    private void drawHandle(Canvas canvas, float x, float y, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, handlePaint);
        // The white ring reuses the border paint over the filled circle.
        canvas.drawCircle(x, y, handleRadius, borderPaint);
    }

    private boolean onHandle(float[] c, int index, float x, float y) {
        // The hit area is 1.5 times the drawn radius, a circle of 18 dp.
        return Math.hypot(x - c[index], y - c[index + 1]) <= handleRadius * 1.5f;
    }

    private boolean insideBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back into bitmap space tests against the rotated and scaled outline
        // exactly, not against its bounding box.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Without a bitmap no touch is claimed, so it goes to views below.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is tested first and returns before onSelect, so a removed sticker is
                // never selected.
                if (inEdit && onHandle(c, 0, x, y)) {
                    if (listener != null) listener.onRemove();
                    return true;
                }
                if (inEdit && onHandle(c, 2, x, y)) {
                    bringToFront();
                    if (listener != null) listener.onBringToFront(self());
                    // The front handle selects without starting a gesture: its moves and pinches
                    // then do nothing.
                    mode = NONE;
                } else if (inEdit && onHandle(c, 4, x, y)) {
                    mode = ROTATE;
                } else if (insideBitmap(x, y)) {
                    mode = DRAG;
                } else {
                    // Returning false on ACTION_DOWN gives up the whole gesture, letting a sticker
                    // beneath receive it.
                    return false;
                }
                lastX = x;
                lastY = y;
                if (listener != null) listener.onSelect(self());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger joining a live gesture starts a pinch; a third finger
                // changes nothing.
                if (mode != NONE && event.getPointerCount() == 2) {
                    mode = PINCH;
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ROTATE) {
                    // Scales and rotates about the bitmap's centre in view coordinates: a touch
                    // moving from 100 px to 150 px away scales by 1.5, and the change in its angle
                    // around the centre is the rotation.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    double before = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    double after = Math.hypot(x - centre[0], y - centre[1]);
                    // Skips the step when either point is on the centre, avoiding a division by
                    // zero.
                    if (before > 0 && after > 0) {
                        float scale = (float) (after / before);
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                        matrix.postRotate((float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0])
                                - Math.atan2(lastY - centre[1], lastX - centre[0])), centre[0], centre[1]);
                    }
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    // Scale and rotation pivot on the midpoint between the first two fingers.
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    if (lastDistance > 0 && distance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == PINCH) {
                    // Carry on as a drag with the finger that stays down.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                    mode = DRAG;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture so stray moves before the next ACTION_DOWN change nothing.
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Degrees of the line from the second finger to the first; its change between moves is the
        // pinch's rotation.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
