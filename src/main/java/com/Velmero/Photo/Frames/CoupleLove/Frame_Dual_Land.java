/*
 * Hosts a two-photo editor inside a decorative frame, where the user places two gallery pictures,
 * adds stickers and a text entry, and saves the result as a cropped JPEG. onCreate loads the frame
 * drawable named by FrameApplication.defaultFrame, splits the space between topLayout and
 * bottomLayout to fit it, and wires the toolbar buttons. The image buttons set pickTarget before
 * launching the document picker, and onActivityResult loads the pick into the matching slot. The
 * sticker and text dialogs feed back through the EditCallbacks methods, which act on
 * activeSticker, stickerViews and the text dialog's editText. Saving captures layoutForSave on the
 * UI thread into composite, and SaveImageTask writes it off the UI thread, registers the file with
 * the media scanner and moves on to sharing. The apply* callbacks need the text dialog to have
 * been opened once, since editText and textSeekBar stay null until then.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.frame.listeners.AddStickerClickListener;
import app.frame.listeners.DualLandGridClickListener;
import app.frame.listeners.DualLandKeyboardToggleListener;
import app.frame.listeners.DualLandModeClickListener;
import app.frame.listeners.DualLandSizeSelectListener;
import app.frame.listeners.DualLandSubscriber;
import app.frame.listeners.FocusKeyboardListener;
import app.frame.listeners.FrameApplication;
import app.frame.listeners.OpacitySeekBarListener;
import app.frame.listeners.DualLandBackgroundColorTabClickListener;
import app.frame.listeners.TextAlignToggleListener;

import editor.EditCallbacks;
import editor.FrameStickerAdapter;
import adapters.StickerIds;
import sticker.DeselectCallback;
import sticker.ImageTouchListener;
import sticker.StickerView;
import colorpicker.ColorPickerDialog;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class Frame_Dual_Land extends Activity implements EditCallbacks {
    /**
     * Static, so both slot bitmaps are shared by every instance of this activity and outlive it,
     * while hasImage1 and hasImage2 are per instance and start false.
     */
    public static Bitmap image1Bitmap, image2Bitmap;
    /**
     * Measured only while still 0, so the first onCreate in the process fixes the value and later
     * instances reuse it.
     */
    public static int screenWidth;

    public RelativeLayout btnBack, btnSticker, btnText, btnSaved, btnImage1, btnImage2;
    /**
     * The text* buttons belong to the text dialog and are looked up again each time that dialog is
     * opened.
     */
    public ImageView backgroundImage, image1View = null, image2View = null, textKeyboardButton, textFontButton, textColorButton, textColorBgButton, textAlignButton, textDoneButton;
    /**
     * Null until the text dialog has been opened, yet applyBackgroundColor writes to it on every
     * call.
     */
    public SeekBar textSeekBar;
    public final Boolean isReady = Boolean.TRUE;
    public e3.c_2 interstitialAd;
    /**
     * onActivityResult fills image1 when pickTarget is 1 and image2 for any other value;
     * maxImageWidth is copied from screenWidth in onCreate; bgColor holds the text background
     * colour last applied.
     */
    public int alignMode = 1, maxImageWidth, pickTarget = 1, bgColor;
    public boolean toggleState = true;
    public boolean hasImage1 = false;
    public boolean hasImage2 = false;
    /**
     * Written by the save button on the UI thread and read by saveBitmap on SaveImageTask's
     * background thread.
     */
    public Bitmap composite;

    public LinearLayout topLayout, bottomLayout;
    public FrameLayout photoSorterView, saveLayout;
    /**
     * Set by SaveImageTask from its background thread; an empty string marks a failed write.
     */
    public String savedPath;
    /**
     * stickerDialog holds whichever grid dialog, size or sticker, was opened last, and addSticker
     * dismisses that one.
     */
    public Dialog stickerDialog, textDialog;
    public GridView stickerGrid, textGrid1, textGrid2, textGrid3;
    public EditText editText;
    public LinearLayout textLinear3;
    public ProgressDialog progressDialog;

    /**
     * Null until the first sticker is added; addSticker and onSelect keep one sticker in edit mode
     * at a time.
     */
    public StickerView activeSticker;
    /**
     * Created in onCreate, so addSticker must not run before it; onBringToFront reorders it.
     */
    public ArrayList<View> stickerViews;

    public AlertDialog.Builder exitDialogBuilder;

    @Override
    public void addSticker(int resId) {
        // Builds a sticker from a drawable resource id, adds it to photoSorterView, makes it the
        // only sticker in edit mode and closes the open grid dialog. stickerDialog must already
        // exist, as after either grid button has been pressed.
        final StickerView sticker = new StickerView(this);
        sticker.setImageResource(resId);
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onRemove() {
                // Removing from both the list and the container keeps the two in step.
                stickerViews.remove(sticker);
                photoSorterView.removeView(sticker);
            }

            @Override
            public void onBringToFront(StickerView sticker2) {
                // Moves the sticker to the end of stickerViews, so with [a, b, c] bringing b
                // forward gives [a, c, b]; a sticker already last is left where it is.
                int n = Frame_Dual_Land.this.stickerViews.indexOf(sticker2);
                if (n != Frame_Dual_Land.this.stickerViews.size() - 1) {
                    Frame_Dual_Land.this.stickerViews.add(Frame_Dual_Land.this.stickerViews.remove(n));
                }
            }

            @Override
            public void onSelect(StickerView sticker2) {
                // Hands edit mode from the current active sticker to the touched one;
                // activeSticker is non-null here because a sticker can only be touched after
                // addSticker has set it.
                Frame_Dual_Land.this.activeSticker.setInEdit(false);
                Frame_Dual_Land.this.activeSticker = sticker2;
                Frame_Dual_Land.this.activeSticker.setInEdit(true);
                Frame_Dual_Land.this.activeSticker.bringToFront();
            }
        });
        // addView applies these match-parent parameters, which replace the 200 by 200 ones set on
        // the next line, so the sticker view covers all of photoSorterView.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        photoSorterView.addView(sticker, layoutParams);
        stickerViews.add(sticker);
        // Clears edit mode on the previous sticker before the new one takes it.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        activeSticker.setInEdit(true);
        activeSticker.bringToFront();
        // Closes the grid dialog the sticker came from, if it is still up.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    /**
     * The file name is the external storage root, then R.string.save_address appended as is, then
     * the current time in milliseconds and ".jpg". save_address must therefore supply its own
     * leading and trailing separators. A failed write is printed and returns an empty path.
     */
    public static String saveBitmap(Frame_Dual_Land activity) {
        String s = Environment.getExternalStorageDirectory().toString() + activity.getString(R.string.save_address) + System.currentTimeMillis() + ".jpg";
        File file = new File(s);
        // If the directories can't be made, the FileOutputStream below throws
        // FileNotFoundException and the method returns an empty path.
        file.getParentFile().mkdirs();
        try (FileOutputStream fileOutputStream = new FileOutputStream(s)) {
            Bitmap bitmap = activity.composite;

            // Find the bounds of the non-transparent pixels and crop to them
            int i = bitmap.getWidth(), j = bitmap.getHeight(), k = 0, m = 0;
            // i and j start at the width and height, past any index, and k and m at 0, so the
            // first non-zero pixel sets all four; columns i..k and rows j..m then bound every
            // non-zero pixel.
            int y;
            // Scans column by column with one getPixel call per pixel; y walks the x axis and z
            // the y axis here.
            for (y = 0; y < bitmap.getWidth(); y++)
                for (int z = 0; z < bitmap.getHeight(); z++)
                    if (bitmap.getPixel(y, z) != 0) {
                        if (j > z)
                            j = z;
                        if (m < z)
                            m = z;
                        if (i > y)
                            i = y;
                        if (k < y)
                            k = y;
                    }
            // Inclusive bounds give size = last - first + 1, and k is reused for the height:
            // columns 10..89 and rows 5..74 give an 80 by 70 crop at (10, 5). With no hit,
            // cropWidth is 0 - width + 1, which is not positive for any width of 1 or more.
            int cropWidth = k - i + 1;
            k = m - j + 1;
            // If no pixel is non-zero, the full bitmap is saved uncropped. Any pixel value other
            // than 0 counts, including opaque black.
            if (cropWidth > 0 && k > 0)
                bitmap = Bitmap.createBitmap(bitmap, i, j, cropWidth, k);
            // Quality 90 JPEG; JPEG has no alpha channel, so transparent pixels left inside the
            // crop are not kept as transparent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            // The stream is closed by the try-with-resources after this flush.
            fileOutputStream.flush();
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
            return "";
        } catch (IOException iOException) {
            iOException.printStackTrace();
            return "";
        }
        // The full absolute file path is returned, which onPostExecute later hands to the media
        // scanner and the share screen.
        return s;
    }

    /**
     * Draws the whole layoutForSave tree, frame, photos and stickers, into a new ARGB_8888 bitmap
     * of its current size. Before that view has been laid out its width or height is 0, and
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap captureLayout(Frame_Dual_Land activity) {
        View view = activity.findViewById(R.id.layoutForSave);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Hides the soft keyboard using the window token of the given EditText, so that view must be
     * attached to a window.
     */
    public static void hideKeyboard(Frame_Dual_Land activity, EditText editText) {
        ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The colour "#f2f1f0" opens a picker that starts at -65536 (0xFFFF0000, opaque red).
     * "#123123" is mapped to 0, which is fully transparent. In every case the opacity bar is reset
     * to 255 first, so its listener cannot make a transparent pick opaque.
     */
    @Override
    public void applyBackgroundColor(int color) {
        this.textSeekBar.setProgress(255);
        // Color.parseColor returns opaque colour ints, so only the exact value chosen from the
        // palette takes this branch.
        if (Color.parseColor("#f2f1f0") == color) {
            // bgColor and the EditText change only when a colour is picked; a cancel leaves the
            // previous background in place.
            new ColorPickerDialog(this, Color.RED, new ColorPickerDialog.ColorPickerListener() {
                @Override
                public void onColorSelected(int selectedColor) {
                    Frame_Dual_Land.this.bgColor = selectedColor;
                    Frame_Dual_Land.this.editText.setBackgroundColor(selectedColor);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            if (Color.parseColor("#123123") == color)
                color = Color.TRANSPARENT;
            // bgColor is stored alongside the view so the last background choice can be read back.
            this.bgColor = color;
            this.editText.setBackgroundColor(color);
        }
    }

    @Override
    public void applyTextColor(int color) {
        // Here "#123123" opens the picker, whereas in applyBackgroundColor the same value means
        // transparent.
        if (Color.parseColor("#123123") == color) {
            // Picking sets the text colour; a cancel leaves the current colour unchanged.
            new ColorPickerDialog(this, Color.RED, new ColorPickerDialog.ColorPickerListener() {
                @Override
                public void onColorSelected(int selectedColor) {
                    Frame_Dual_Land.this.editText.setTextColor(selectedColor);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            this.editText.setTextColor(color);
        }
    }

    /**
     * Creates a new Typeface from assets on every call with no caching; a path that names no asset
     * makes createFromAsset throw a RuntimeException.
     */
    @Override
    public void applyFont(Object fontPath) {
        // fontPath's toString() is used as a path inside assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath.toString());
        this.editText.setTypeface(typeface);
    }

    /**
     * Asset paths are case-sensitive, so the ".TTF" entries must match the packaged files' exact
     * case.
     */
    public final String[] fontPaths = {"fonts/font_suit_1.ttf",
            "fonts/font_suit_2.ttf",
            "fonts/font_suit_3.TTF",
            "fonts/font_suit_4.ttf",
            "fonts/font_suit_5.ttf",
            "fonts/font_suit_6.ttf",
            "fonts/font_suit_7.ttf",
            "fonts/font_suit_8.ttf",
            "fonts/font_suit_9.TTF",
            "fonts/font_suit_10.ttf",
            "fonts/font_suit_11.ttf",
            "fonts/font_suit_12.ttf",
            "fonts/font_suit_13.ttf",
            "fonts/font_suit_14.TTF",
            "fonts/font_suit_15.ttf"};

    /**
     * Starts the system document picker for images; the result comes back to onActivityResult, and
     * pickTarget must be set beforehand to choose the slot.
     */
    public void openGallery() {
        FrameApplication.loading = true;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        // Request code 9072 must match the check in onActivityResult, or the picked image is
        // ignored.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
    }

    /**
     * Takes edit mode off the active sticker, if there is one; used before captures, before
     * opening dialogs and on touches of the photos or background.
     */
    public final DeselectCallback deselectCallback = new DeselectCallback() {
        @Override
        public void onDeselect() {
            StickerView activeSticker = Frame_Dual_Land.this.activeSticker;
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without an Intent are all ignored,
        // leaving both slots unchanged.
        if (resultCode != RESULT_OK || requestCode != 9072 || data == null)
            return;
        Uri uri = data.getData();
        if (pickTarget == 1) {
            try {
                // The picked image is decoded at full size on the UI thread before any scaling;
                // the static field is assigned through this.
                this.image1Bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                hasImage1 = true;
            } catch (IOException iOException) {
                // An unreadable pick leaves the slot as it was.
                iOException.printStackTrace();
                return;
            }

            // Only images wider than maxImageWidth are scaled, keeping the aspect ratio with
            // integer division: a cap of 1080 and a 4000 by 3000 pick give 1080 * 3000 / 4000 =
            // 810, so 1080 by 810. Narrower images keep their size however tall they are.
            if (image1Bitmap.getWidth() > maxImageWidth) {
                int newWidth = maxImageWidth;
                int newHeight = newWidth * image1Bitmap.getHeight() / image1Bitmap.getWidth();

                image1Bitmap = FrameApplication.scaleBitmap(image1Bitmap, newWidth, newHeight);
            }
            this.image1View.setImageBitmap(this.image1Bitmap);
            // setOnTouchListener keeps one listener, so each new pick replaces the previous
            // ImageTouchListener on this slot.
            this.image1View.setOnTouchListener(new ImageTouchListener(this.deselectCallback, backgroundImage));
        } else {
            // Any pickTarget other than 1 fills the second slot.
            try {
                this.image2Bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                hasImage2 = true;
            } catch (IOException iOException) {
                iOException.printStackTrace();
                return;
            }

            if (image2Bitmap.getWidth() > maxImageWidth) {
                int newWidth = maxImageWidth;
                int newHeight = newWidth * image2Bitmap.getHeight() / image2Bitmap.getWidth();

                image2Bitmap = FrameApplication.scaleBitmap(image2Bitmap, newWidth, newHeight);
            }
            this.image2View.setImageBitmap(this.image2Bitmap);
            this.image2View.setOnTouchListener(new ImageTouchListener(this.deselectCallback, backgroundImage));
        }
    }

    /**
     * Attached to the frame image so that touching it takes edit mode off the active sticker.
     */
    public final class ClearSelectionTouchListener implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            deselectCallback.onDeselect();

            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press; only "Yes" continues with the default back
        // handling.
        this.exitDialogBuilder = new AlertDialog.Builder(this);
        this.exitDialogBuilder.setMessage("Are you sure want to back?");
        this.exitDialogBuilder.setCancelable(true);
        this.exitDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("InlinedApi")
            public void onClick(DialogInterface dialog, int which) {

                // Calls Activity's own onBackPressed, skipping this override so the prompt is not
                // shown again, and the default behaviour finishes the activity.
                Frame_Dual_Land.super.onBackPressed();
            }
        });
        // AlertDialog closes itself on button clicks, so "No" only dismisses the prompt.
        this.exitDialogBuilder.setNegativeButton("No", new NoOpDialogClickListener());
        this.exitDialogBuilder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dual_land);
        // The ad calls run only when FrameApplication reports a network connection, and any
        // exception they throw is swallowed so the layout setup below still runs.
        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new NoOpAdListener());
                e3.c_2.f(this, getResources().getString(R.string.interstialAds), new e3.a_2(new e3.a_2.a_3()), new DualLandSubscriber(this));
            }
        } catch (Exception exception) {
        }
        // DisplayMetrics gives the width in pixels for the orientation current at this first
        // measurement.
        if (screenWidth == 0) {
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
            screenWidth = localDisplayMetrics.widthPixels;
        }
        this.maxImageWidth = screenWidth;
        this.topLayout = findViewById(R.id.linear1);
        this.bottomLayout = findViewById(R.id.linear2);
        this.saveLayout = findViewById(R.id.layoutForSave);
        backgroundImage = findViewById(R.id.imgBackGround);
        // The frame drawable chosen elsewhere is read from FrameApplication.defaultFrame; its id
        // also picks the weight split below.
        backgroundImage.setImageResource(FrameApplication.defaultFrame);
        // Split the space between the two photos to fit the chosen frame
        LinearLayout.LayoutParams lparams1;
        // In every branch the two weights add up to 1, so the top value is topLayout's share:
        // dual_big_frame_06 gives 0.65 to topLayout and 0.35 to bottomLayout, and any frame not
        // listed gets 0.5 each.
        if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_01 || FrameApplication.defaultFrame == R.drawable.dual_big_frame_02) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.5F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.5F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_03) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.58F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.42F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_04) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.5F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.5F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_05) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.55F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.45F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_06) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.65F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.35F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_07) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.45F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.55F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_08) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.5F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.5F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_09) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.51F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.49F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_10) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.5F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.5F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_11) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.51F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.49F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_12) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.51F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.49F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_13) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.52F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.48F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_14) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.5F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.5F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_15) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.58F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.42F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_16) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.47F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.53F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_17) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.5F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.5F;
        } else if (FrameApplication.defaultFrame == R.drawable.dual_big_frame_18) {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.57F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.43F;
        } else {
            lparams1 = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
            lparams1.weight = 0.5F;
            topLayout.setLayoutParams(lparams1);
            lparams1 = (LinearLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            lparams1.weight = 0.5F;
        }
        // Each branch ends with lparams1 holding bottomLayout's parameters, so this single call
        // applies the bottom weight for every case.
        this.bottomLayout.setLayoutParams(lparams1);
        // Touches on the frame image clear the sticker selection.
        this.backgroundImage.setOnTouchListener(new ClearSelectionTouchListener());
        this.image1View = (ImageView) findViewById(R.id.galleryImage1);
        this.image2View = (ImageView) findViewById(R.id.galleryImage2);
        this.photoSorterView = (FrameLayout) findViewById(R.id.relPhotoSorterView);
        // Must exist before any sticker is added, since addSticker and its callbacks use this
        // list.
        this.stickerViews = new ArrayList<View>();
        this.btnBack = (RelativeLayout) findViewById(R.id.relativeBtnBack);
        this.btnText = (RelativeLayout) findViewById(R.id.relativeBtnText);
        this.btnSticker = (RelativeLayout) findViewById(R.id.relativeBtnSticker);
        this.btnSaved = (RelativeLayout) findViewById(R.id.relativeBtnSaved);
        this.btnImage1 = (RelativeLayout) findViewById(R.id.relativeBtnImage1);
        this.btnImage2 = (RelativeLayout) findViewById(R.id.relativeBtnImage2);
        // pickTarget is set before openGallery so the asynchronous result goes into the slot of
        // the button pressed.
        this.btnImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = 1;
                openGallery();
            }
        });
        this.btnImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = 2;
                openGallery();
            }
        });
        // Opens a dialog whose grid shows StickerIds.sizeIcons through StickerAdapter; item clicks
        // go to DualLandSizeSelectListener.
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Frame_Dual_Land.this.isReady.booleanValue()) {
                    Frame_Dual_Land.this.deselectCallback.onDeselect();
                    Frame_Dual_Land.this.stickerDialog = new Dialog(Frame_Dual_Land.this, R.style.CustomDialogTheme);
                    Frame_Dual_Land.this.stickerDialog.setContentView(R.layout.dialog_background);
                    Frame_Dual_Land.this.stickerDialog.setCancelable(true);
                    Frame_Dual_Land.this.stickerDialog.setCanceledOnTouchOutside(true);
                    Frame_Dual_Land.this.stickerGrid = (GridView) Frame_Dual_Land.this.stickerDialog.findViewById(R.id.gvSticker);

                    // A new adapter and dialog are built on each click, so nothing is kept from a
                    // previous opening.
                    StickerAdapter stickerAdapter = new StickerAdapter(StickerIds.sizeIcons);
                    stickerGrid.setAdapter(stickerAdapter);
                    stickerGrid.setOnItemClickListener(new DualLandSizeSelectListener(Frame_Dual_Land.this));
                    Frame_Dual_Land.this.stickerDialog.show();
                } else
                    Toast.makeText(Frame_Dual_Land.this.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();

            }
        });
        this.btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Frame_Dual_Land.this.isReady.booleanValue()) {
                    Frame_Dual_Land.this.deselectCallback.onDeselect();
                    // A full-screen dialog with a transparent window background, built anew on
                    // each click, so the text fields always point at the newest dialog's views.
                    Frame_Dual_Land.this.textDialog = new Dialog(Frame_Dual_Land.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    Frame_Dual_Land.this.textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    Frame_Dual_Land.this.textDialog.setContentView(R.layout.dialog_text_landscape);
                    RelativeLayout relativeLayout = Frame_Dual_Land.this.textDialog.findViewById(R.id.textRelative);
                    // The text area is set to half of FrameApplication.maxSize in height.
                    relativeLayout.getLayoutParams().height = FrameApplication.maxSize / 2;
                    Frame_Dual_Land.this.textKeyboardButton = Frame_Dual_Land.this.textDialog.findViewById(R.id.textDialogKeyboard);
                    Frame_Dual_Land.this.textFontButton = Frame_Dual_Land.this.textDialog.findViewById(R.id.textDialogFont);
                    Frame_Dual_Land.this.textColorButton = Frame_Dual_Land.this.textDialog.findViewById(R.id.textDialogColor);
                    Frame_Dual_Land.this.textColorBgButton = Frame_Dual_Land.this.textDialog.findViewById(R.id.textDialogColorBG);
                    Frame_Dual_Land.this.textAlignButton = Frame_Dual_Land.this.textDialog.findViewById(R.id.textDialogAlign);
                    Frame_Dual_Land.this.textDoneButton = Frame_Dual_Land.this.textDialog.findViewById(R.id.textDialogDone);
                    // editText is replaced on each opening, so applyFont, applyTextColor and
                    // applyBackgroundColor act on the text in the latest dialog.
                    Frame_Dual_Land.this.editText = Frame_Dual_Land.this.textDialog.findViewById(R.id.myEditText);
                    Frame_Dual_Land.this.editText.setOnFocusChangeListener(new FocusKeyboardListener(Frame_Dual_Land.this));
                    // The focus listener is installed before requestFocus, so that focus gain
                    // reaches it.
                    Frame_Dual_Land.this.editText.requestFocus();
                    Frame_Dual_Land.this.textGrid1 = Frame_Dual_Land.this.textDialog.findViewById(R.id.gvText1);
                    Frame_Dual_Land.this.textGrid2 = Frame_Dual_Land.this.textDialog.findViewById(R.id.gvText2);
                    Frame_Dual_Land.this.textGrid3 = Frame_Dual_Land.this.textDialog.findViewById(R.id.gvText3);
                    Frame_Dual_Land.this.textLinear3 = Frame_Dual_Land.this.textDialog.findViewById(R.id.linearText3);
                    Frame_Dual_Land.this.textSeekBar = Frame_Dual_Land.this.textDialog.findViewById(R.id.seekBarText);
                    Frame_Dual_Land.this.editText.setGravity(Gravity.CENTER);
                    Frame_Dual_Land.this.textSeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(Frame_Dual_Land.this));
                    Frame_Dual_Land.this.textDoneButton.setOnClickListener(new AddStickerClickListener(Frame_Dual_Land.this));
                    Frame_Dual_Land.this.textColorBgButton.setOnClickListener(new DualLandBackgroundColorTabClickListener(Frame_Dual_Land.this));
                    Frame_Dual_Land.this.textAlignButton.setOnClickListener(new TextAlignToggleListener(Frame_Dual_Land.this));
                    Frame_Dual_Land.this.textColorButton.setOnClickListener(new DualLandModeClickListener(Frame_Dual_Land.this));
                    Frame_Dual_Land.this.textFontButton.setOnClickListener(new DualLandGridClickListener(Frame_Dual_Land.this));
                    Frame_Dual_Land.this.textKeyboardButton.setOnClickListener(new DualLandKeyboardToggleListener(Frame_Dual_Land.this));

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state, so it shows the keyboard only when
                    // none is already showing.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    Frame_Dual_Land.this.textDialog.show();
                } else
                    Toast.makeText(Frame_Dual_Land.this.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
            }
        });
        // Opens the sticker grid filled from StickerIds.stickers through FrameStickerAdapter,
        // which also receives the activity as its callback target.
        this.btnSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Frame_Dual_Land.this.isReady.booleanValue()) {
                    Frame_Dual_Land.this.deselectCallback.onDeselect();
                    Frame_Dual_Land.this.stickerDialog = new Dialog(Frame_Dual_Land.this, R.style.CustomDialogTheme);
                    Frame_Dual_Land.this.stickerDialog.setContentView(R.layout.dialog_sticker);
                    Frame_Dual_Land.this.stickerDialog.setCancelable(true);
                    Frame_Dual_Land.this.stickerDialog.setCanceledOnTouchOutside(true);
                    Frame_Dual_Land.this.stickerGrid = (GridView) Frame_Dual_Land.this.stickerDialog.findViewById(R.id.gvSticker);
                    RelativeLayout relativeLayout = Frame_Dual_Land.this.stickerDialog.findViewById(R.id.relativeIds);
                    // Collapses the relativeIds area of the sticker layout to zero height.
                    relativeLayout.getLayoutParams().height = 0;
                    FrameStickerAdapter frameStickerAdapter = new FrameStickerAdapter(Frame_Dual_Land.this, StickerIds.stickers, Frame_Dual_Land.this);
                    Frame_Dual_Land.this.stickerGrid.setAdapter(frameStickerAdapter);
                    Frame_Dual_Land.this.stickerDialog.show();
                } else
                    Toast.makeText(Frame_Dual_Land.this.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
            }
        });
        // Saving needs both slots filled; any exception thrown here, such as the
        // IllegalArgumentException from capturing an unlaid-out view, is swallowed silently.
        this.btnSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (hasImage1 && hasImage2) {
                        // Taken out of edit mode before the capture, so no sticker is drawn in its
                        // editing state.
                        deselectCallback.onDeselect();
                        Bitmap bitmap = captureLayout(Frame_Dual_Land.this);
                        if (bitmap != null) {
                            // composite holds the capture that SaveImageTask will crop and write.
                            Frame_Dual_Land.this.composite = captureLayout(Frame_Dual_Land.this);
                            new SaveImageTask().execute(new Void[0]);
                        } else
                            Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getApplicationContext(), "Please select both images.", Toast.LENGTH_LONG).show();
                } catch (Exception exception) {
                }
            }
        });
    }

    /**
     * Sizes layoutForSave to the frame image's current measured size on every focus change, gained
     * or lost, so the capture covers exactly the frame.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int i = this.backgroundImage.getWidth();
        int j = this.backgroundImage.getHeight();
        this.saveLayout.getLayoutParams().height = j;
        this.saveLayout.getLayoutParams().width = i;
    }

    /**
     * Connects to the media scanner on construction, asks it to scan the one file once connected,
     * and disconnects when the scan completes; the caller keeps no reference to it.
     */
    public final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
        private final MediaScannerConnection connection;
        private final String filePath;

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            this.connection.scanFile(this.filePath, null);
        }

        public MediaScanNotifier(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.connection = new MediaScannerConnection(context, this);
            this.connection.connect();
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Disconnecting here ends the connection after its single scan.
            this.connection.disconnect();
        }
    }

    /**
     * onPreExecute shows the progress dialog, doInBackground writes the file off the UI thread
     * through saveBitmap, and onPostExecute, back on the UI thread, reports the result and moves
     * on to sharing.
     */
    public final class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public final Frame_Dual_Land frame = Frame_Dual_Land.this;

        @Override
        protected Void doInBackground(Void... params) {
            // Reads composite, captured on the UI thread before execute was called.
            Frame_Dual_Land.this.savedPath = Frame_Dual_Land.saveBitmap(Frame_Dual_Land.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The wait dialog from onPreExecute is closed first in every case.
            if (Frame_Dual_Land.this.progressDialog != null && Frame_Dual_Land.this.progressDialog.isShowing())
                Frame_Dual_Land.this.progressDialog.dismiss();
            // An empty path is saveBitmap's failure signal; duration 0 is Toast.LENGTH_SHORT.
            if (savedPath.equals("")) {
                Toast.makeText(Frame_Dual_Land.this, "Couldn't save photo, error", 0).show();
            } else {
                // Registers the new file so it shows in the device gallery.
                new MediaScanNotifier(getApplicationContext(), new File(savedPath));
                try {
                    if (FrameApplication.isNetworkAvailable(Frame_Dual_Land.this)) {
                        // With a connection, a non-cancelable "Showing ads..." dialog is shown and
                        // a DualLandShareTask, given this task and that dialog, is posted to run
                        // 2000 ms later on the main thread's Handler.
                        ProgressDialog progressDialog = ProgressDialog.show(Frame_Dual_Land.this, "", "Showing ads...", true);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        (new Handler()).postDelayed(new DualLandShareTask(this, progressDialog), 2000L);
                    } else {
                        // Without a connection, Frame_Share opens straight away with the saved
                        // path, parsed as a Uri, as its data.
                        Intent intent = (new Intent()).setClass(Frame_Dual_Land.this, Frame_Share.class);
                        intent.setData(Uri.parse(savedPath));
                        startActivity(intent);
                    }
                } catch (Exception exception) {
                    // Unlike the save button handler, exceptions here are rethrown unchecked
                    // instead of being swallowed.
                    throw new RuntimeException(exception);
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Assigned to the activity field so onPostExecute can dismiss it; touching outside
            // does not close it.
            Frame_Dual_Land.this.progressDialog = new ProgressDialog(Frame_Dual_Land.this, 2);
            Frame_Dual_Land.this.progressDialog.setMessage("Please wait ...");
            Frame_Dual_Land.this.progressDialog.setCanceledOnTouchOutside(false);
            Frame_Dual_Land.this.progressDialog.show();
            super.onPreExecute();
        }
    }

    public final class StickerAdapter extends BaseAdapter {
        public final int[] ids;

        public final ImageLoader loa;
        public final DisplayImageOptions opt;
        public final Context context;

        @Override
        public int getCount() {
            // One cell for each entry of the id array passed to the constructor.
            return this.ids.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_sticker, parent, false);
            ImageView imageView = convertView.findViewById(R.id.imgStickerItem);
            // Each ImageView's id is set to the drawable resource id it shows, so the view id
            // carries which item it is.
            imageView.setId(this.ids[position]);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("drawable://");
            stringBuilder.append(this.ids[position]);
            this.loa.displayImage(stringBuilder.toString(), imageView, this.opt);
            return convertView;
        }

        public StickerAdapter(int[] ids) {
            this.context = Frame_Dual_Land.this;
            this.ids = ids;
            // ImageLoader.getInstance is the shared loader, which must be initialised with a
            // configuration before displayImage runs.
            this.loa = ImageLoader.getInstance();
            // A loading placeholder is shown until the drawable appears, with the system gallery
            // icon on failure or an empty URI.
            this.opt = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.app_ing_loaders).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
        }
    }
}
