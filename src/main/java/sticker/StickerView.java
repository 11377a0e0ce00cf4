package sticker;

import android.content.Context;
import android.util.AttributeSet;

/** A movable, rotatable sticker; see BaseStickerView for the drawing and touch handling. */
public class StickerView extends BaseStickerView {
    public interface StickerOperationListener {
        void onRemove();

        void onBringToFront(StickerView view);

        void onSelect(StickerView view);
    }

    private StickerOperationListener operationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    void notifyRemove() {
        if (operationListener != null) {
            operationListener.onRemove();
        }
    }

    @Override
    void notifyBringToFront() {
        if (operationListener != null) {
            operationListener.onBringToFront(this);
        }
    }

    @Override
    void notifySelect() {
        if (operationListener != null) {
            operationListener.onSelect(this);
        }
    }
}
