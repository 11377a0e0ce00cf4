package sticker;

import android.content.Context;
import android.util.AttributeSet;

/** A movable, rotatable sticker; see BaseStickerView for the drawing and touch handling. */
public class StickerView2 extends BaseStickerView {
    public interface StickerOperationListener {
        void onRemove();

        void onBringToFront(StickerView2 view);

        void onSelect(StickerView2 view);
    }

    private StickerOperationListener operationListener;

    public StickerView2(Context context) {
        this(context, null);
    }

    public StickerView2(Context context, AttributeSet attrs) {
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
