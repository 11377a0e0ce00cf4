package adapters;

import com.Velmero.Photo.Frames.CoupleLove.R;

/**
 * The id lists of the editors. A frame picker's thumbnail grid and its click listener index the
 * same array, so position p shows and applies the same frame.
 */
public final class StickerIds {
    /** Single landscape frames (Frame_Single_Land). */
    public static final int[] singleLandFrames = {R.drawable.big_frame_02, R.drawable.big_frame_05,
            R.drawable.big_frame_08, R.drawable.big_frame_09, R.drawable.big_frame_10};

    /** Single portrait frames in square mode (FrameApplication.columnCount == 1). */
    public static final int[] columnOneIds = {R.drawable.big_square_01, R.drawable.big_square_02,
            R.drawable.big_square_03, R.drawable.big_square_04, R.drawable.big_square_05};

    /** Single portrait frames otherwise. */
    public static final int[] columnTwoIds = {R.drawable.big_frame_01, R.drawable.big_frame_03,
            R.drawable.big_frame_04, R.drawable.big_frame_06, R.drawable.big_frame_07};

    /** Dual landscape frames; DualLandSizeSelectListener's weights follow this order. */
    public static final int[] sizeIcons = {R.drawable.dual_big_frame_01, R.drawable.dual_big_frame_02,
            R.drawable.dual_big_frame_03, R.drawable.dual_big_frame_04, R.drawable.dual_big_frame_05,
            R.drawable.dual_big_frame_06, R.drawable.dual_big_frame_07, R.drawable.dual_big_frame_08,
            R.drawable.dual_big_frame_09, R.drawable.dual_big_frame_10, R.drawable.dual_big_frame_11,
            R.drawable.dual_big_frame_12, R.drawable.dual_big_frame_13, R.drawable.dual_big_frame_14,
            R.drawable.dual_big_frame_15, R.drawable.dual_big_frame_16, R.drawable.dual_big_frame_17,
            R.drawable.dual_big_frame_18, R.drawable.dual_big_frame_19, R.drawable.dual_big_frame_20};

    /** Dual portrait frames; DualPortRatioListener's weights follow this order. */
    public static final int[] dualPortFrames = {R.drawable.dual_big_frame_21, R.drawable.dual_big_frame_22,
            R.drawable.dual_big_frame_23, R.drawable.dual_big_frame_24};

    /** Greeting frames (Frame_Greeting_Land). */
    public static final int[] backgrounds = {R.drawable.big_greeting_01, R.drawable.big_greeting_02,
            R.drawable.big_greeting_03, R.drawable.big_greeting_04, R.drawable.big_greeting_05};

    /** The sticker picker of every editor. */
    public static final int[] stickers = {R.drawable.sticker_01, R.drawable.sticker_02, R.drawable.sticker_03,
            R.drawable.sticker_04, R.drawable.sticker_05, R.drawable.sticker_06};

    /**
     * The text and background colour palette. The editors treat two entries specially: "#123123"
     * opens the picker for text and means transparent for a background; "#f2f1f0" opens the
     * picker for a background.
     */
    public static final String[] colors = {"#123123", "#f2f1f0", "#000000", "#ffffff", "#e53935", "#d81b60",
            "#8e24aa", "#3949ab", "#1e88e5", "#43a047", "#fdd835", "#fb8c00"};
}
