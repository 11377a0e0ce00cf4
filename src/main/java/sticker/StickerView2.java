/*
 * Fixes V to StickerView2, so callbacks receive a StickerView2; setOperationListener just stores
 * the listener in the base class, which calls it on delete, bring-to-front and select.
 */
package sticker;

import android.content.Context;
import android.util.AttributeSet;

/** A movable, rotatable sticker; see BaseStickerView for the drawing and touch handling. */
public class StickerView2 extends BaseStickerView<StickerView2> {
    public interface StickerOperationListener extends Listener<StickerView2> {
    }

    public StickerView2(Context context) {
        this(context, null);
    }

    public StickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        setListener(operationListener);
    }
}
