/*
 * Implemented by the editing activity; grid adapters call one method per picked sticker, colour or
 * font.
 */
package editor;

/** What the editor grids (stickers, colours, fonts) hand back to their activity. */
public interface EditCallbacks {
    void addSticker(int drawableId);

    void applyBackgroundColor(int color);

    void applyTextColor(int color);

    void applyFont(Object fontPath);
}
