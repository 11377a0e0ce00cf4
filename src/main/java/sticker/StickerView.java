/*
 * Fixes V to StickerView, so listener callbacks receive this type; setOperationListener only hands
 * the listener to the base class, which reports delete, bring-to-front and select through it.
 */
package sticker;

import android.content.Context;
import android.util.AttributeSet;

/** A movable, rotatable sticker; see BaseStickerView for the drawing and touch handling. */
public class StickerView extends BaseStickerView<StickerView> {
    public interface StickerOperationListener extends Listener<StickerView> {
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        setListener(operationListener);
    }
}
