/*
 * Runs a landscape photo-frame editor. The user picks a photo through the document picker, and it
 * is scaled down to screen width and shown in galleryImage behind the frame drawn by
 * backgroundImage. Stickers are added into photoSorterView and tracked in stickerViews, and
 * selectedSticker is the one in edit mode. The text dialog's controls go to separate listener
 * classes that call back into applyTextColor, applyBackgroundColor and applyFont. Saving draws
 * layoutForSave into a bitmap, SaveImageTask writes a cropped JPEG off the UI thread, and the file
 * is then media-scanned and passed on to either an ad delay or Frame_Share.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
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
import android.view.KeyEvent;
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

import editor.EditCallbacks;
import editor.FrameStickerAdapter;
import adapters.StickerIds;

import app.frame.listeners.FrameApplication;
import app.frame.listeners.LandAdLoadCallback;
import app.frame.listeners.LandFontTabListener;
import app.frame.listeners.LandFrameItemClickListener;
import app.frame.listeners.LandKeyboardToggleListener;
import app.frame.listeners.LandTabOneClickListener;
import app.frame.listeners.SingleLandAlignClickListener;
import app.frame.listeners.SingleLandBackgroundColorTabClickListener;
import app.frame.listeners.SingleLandDoneClickListener;
import app.frame.listeners.SingleLandFocusListener;
import app.frame.listeners.SingleLandOpacitySeekListener;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import sticker.DeselectCallback;
import sticker.ImageTouchListener;
import sticker.StickerView;

import colorpicker.ColorPickerDialog;

@SuppressLint("UseValueOf")
public class Frame_Single_Land extends Activity implements EditCallbacks {
    /**
     * Measured once per process and shared by every instance, with 0 meaning not yet measured.
     */
    public static int screenWidth = 0;
    /**
     * Largest width in pixels that a picked photo keeps; wider photos are scaled down to it in
     * onActivityResult.
     */
    public int maxWidth;
    public AlertDialog.Builder exitDialogBuilder;
    /**
     * Set on the UI thread before SaveImageTask starts and read by saveCollage on the background
     * thread.
     */
    public Bitmap bitmapToSave;
    /**
     * Written by doInBackground and read in onPostExecute, where an empty string means the write
     * failed.
     */
    public String savedPath;
    public ProgressDialog progressDialog;

    /**
     * Static, so the last picked photo outlives this activity instance.
     */
    public static Bitmap selectedBitmap = null;
    public ImageView galleryImage = null;
    public boolean canEditText = true;
    public Dialog textDialog;
    public Dialog stickerDialog;

    public ImageView keyboardButton;
    public ImageView fontButton;
    public ImageView colorButton;
    public ImageView colorBgButton;
    public ImageView alignButton;
    public ImageView doneButton;
    public EditText textInput;
    public GridView textGrid1, textGrid2;
    public LinearLayout text3Layout;
    public GridView textGrid3;
    public SeekBar opacityBar;
    /**
     * Last background colour applied to the text box, after the #123123 to transparent mapping.
     */
    public int textBackgroundColor;

    public GridView stickerGrid;
    public RelativeLayout backButtonLayout;
    public RelativeLayout textButtonLayout;
    public RelativeLayout stickerButtonLayout;
    public RelativeLayout savedButtonLayout;

    public FrameLayout photoSorterView;
    public ImageView backgroundImage;
    /**
     * Kept in the same order as the stickers were added, except that onBringToFront moves an entry
     * to the end.
     */
    public ArrayList<View> stickerViews;
    /**
     * The one sticker in edit mode. It stays null until the first sticker is added.
     */
    public StickerView selectedSticker;

    public int alignMode = 1;
    /**
     * Gates saving. It becomes true only after a picked photo has been decoded.
     */
    public boolean imageSelected = false;
    public FrameLayout saveLayout;
    public e3.c_2 interstitialAd;

    /**
     * Asset paths for the text fonts. Each one must match the asset file name exactly, including
     * the case of the extension.
     */
    public final String[] fontPaths = {"fonts/font_suit_1.ttf", "fonts/font_suit_2.ttf",
            "fonts/font_suit_3.TTF", "fonts/font_suit_4.ttf", "fonts/font_suit_5.ttf",
            "fonts/font_suit_6.ttf", "fonts/font_suit_7.ttf", "fonts/font_suit_8.ttf",
            "fonts/font_suit_9.TTF", "fonts/font_suit_10.ttf", "fonts/font_suit_11.ttf",
            "fonts/font_suit_12.ttf", "fonts/font_suit_13.ttf", "fonts/font_suit_14.TTF",
            "fonts/font_suit_15.ttf"};

    /**
     * Turns edit mode off on the current sticker, if there is one. It is shared with the touch
     * listeners and called before each dialog opens and before capture.
     */
    public final DeselectCallback editDismisser = new DeselectCallback() {
        @Override
        public final void onDeselect() {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        }
    };

    /**
     * Checked before the frame, text and sticker dialogs open.
     */
    public final Boolean galleryReady = Boolean.TRUE;

    /**
     * Builds a sticker from a drawable ID, adds it over the photo, makes it the only sticker in
     * edit mode, and closes the sticker dialog. It expects stickerDialog to have been created
     * already.
     */
    @Override
    public final void addSticker(int stickerId) {
        final StickerView stickerImageView = new StickerView(this);
        stickerImageView.setImageResource(stickerId);
        stickerImageView.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public final void onSelect(StickerView stickerImageView) {
                // Moves edit mode from the previously selected sticker to the touched one and
                // raises it above its siblings.
                selectedSticker.setInEdit(false);
                selectedSticker = stickerImageView;
                stickerImageView.setInEdit(true);
                selectedSticker.bringToFront();
            }

            @Override
            public final void onRemove() {
                // Removes the sticker from both the list and the layout, so that stickerViews
                // keeps matching the sticker children.
                stickerViews.remove(stickerImageView);
                photoSorterView.removeView(stickerImageView);
            }

            @Override
            public final void onBringToFront(StickerView stickerImageView) {
                // Moves the sticker to the end of the list; for example, with [A, B, C] and B
                // touched, the index is 1 and lastIndex is 2, giving [A, C, B]. Only the list
                // order changes here.
                int index = stickerViews.indexOf(stickerImageView);
                int lastIndex = stickerViews.size() - 1;
                if (index != lastIndex) {
                    View topStickerView = stickerViews.remove(index);
                    stickerViews.add(stickerViews.size(), topStickerView);
                }
            }
        });
        FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        FrameLayout.LayoutParams stickerImageParams = new FrameLayout.LayoutParams(
                200, 200, Gravity.CENTER);
        stickerImageView.setLayoutParams(stickerImageParams);
        // The params passed to addView are the ones the view ends up with, so the sticker view
        // fills photoSorterView and is centred.
        photoSorterView.addView(stickerImageView, stickerParams);
        stickerViews.add(stickerImageView);
        // Takes edit mode off the previous sticker so that only the new one shows it.
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerImageView;
        stickerImageView.setInEdit(true);
        selectedSticker.bringToFront();
        // Closes the picker once a sticker has been chosen.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_single_land);
        // Reads the display width only on first use; later instances reuse the static value.
        if (screenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        maxWidth = screenWidth;

        // The ad is requested only when online, and any exception is swallowed so that an ad
        // failure cannot stop the screen from being set up.
        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new AdsInitListener());
                e3.a_2.a_3 adRequestBuilder = new e3.a_2.a_3();
                e3.a_2 adRequest = new e3.a_2(adRequestBuilder);
                e3.c_2.f(this, getResources().getString(R.string.interstialAds),
                        adRequest, new LandAdLoadCallback(this));
            }
        } catch (Exception e) {
        }
        saveLayout = findViewById(R.id.layoutForSave);
        backgroundImage = findViewById(R.id.imgBackGround);
        // Shows FrameApplication.defaultFrame until a frame is picked.
        backgroundImage.setImageResource(FrameApplication.defaultFrame);
        // Touching the frame deselects the current sticker; the listener returns false, so the
        // touch still reaches other handlers.
        backgroundImage.setOnTouchListener(new EditDismissTouchListener());
        galleryImage = findViewById(R.id.galleryImage1);
        photoSorterView = findViewById(R.id.relPhotoSorterView);
        stickerViews = new ArrayList<>();
        backButtonLayout = findViewById(R.id.relativeBtnBack);
        textButtonLayout = findViewById(R.id.relativeBtnText);
        stickerButtonLayout = findViewById(R.id.relativeBtnSticker);
        savedButtonLayout = findViewById(R.id.relativeBtnSaved);

        RelativeLayout imageButton1 = findViewById(R.id.relativeBtnImage1);
        imageButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.loading = true;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // The request code 9072 is matched in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
            }
        });

        // Despite its field name, this button opens the frame chooser: a grid of singleLandFrames
        // whose clicks go to LandFrameItemClickListener.
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (galleryReady) {
                    // Deselects first so that no sticker stays in edit mode while a dialog is
                    // open.
                    editDismisser.onDeselect();
                    stickerDialog = new Dialog(Frame_Single_Land.this, R.style.CustomDialogTheme);
                    stickerDialog.setContentView(R.layout.dialog_background);
                    stickerDialog.setCancelable(true);
                    stickerDialog.setCanceledOnTouchOutside(true);
                    stickerGrid = stickerDialog.findViewById(R.id.gvSticker);
                    StickerAdapter stickerAdapter = new StickerAdapter(StickerIds.singleLandFrames);
                    stickerGrid.setAdapter(stickerAdapter);
                    stickerGrid.setOnItemClickListener(new LandFrameItemClickListener(Frame_Single_Land.this));
                    stickerDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });

        textButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (galleryReady) {
                    editDismisser.onDeselect();
                    // A full-screen dialog with a transparent window background, so the editor
                    // stays visible behind the text controls.
                    textDialog = new Dialog(Frame_Single_Land.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textDialog.setContentView(R.layout.dialog_text_landscape);
                    RelativeLayout textRelative = textDialog.findViewById(R.id.textRelative);
                    // The text area takes half of FrameApplication.maxSize.
                    textRelative.getLayoutParams().height = FrameApplication.maxSize / 2;
                    keyboardButton = textDialog.findViewById(R.id.textDialogKeyboard);
                    fontButton = textDialog.findViewById(R.id.textDialogFont);
                    colorButton = textDialog.findViewById(R.id.textDialogColor);
                    colorBgButton = textDialog.findViewById(R.id.textDialogColorBG);
                    alignButton = textDialog.findViewById(R.id.textDialogAlign);
                    doneButton = textDialog.findViewById(R.id.textDialogDone);
                    textInput = textDialog.findViewById(R.id.myEditText);
                    // Each text control gets its own listener holding this activity; those
                    // listeners call back into applyTextColor, applyBackgroundColor, applyFont and
                    // the grid fields set above.
                    textInput.setOnFocusChangeListener(new SingleLandFocusListener(Frame_Single_Land.this));
                    textInput.requestFocus();
                    textGrid1 = textDialog.findViewById(R.id.gvText1);
                    textGrid2 = textDialog.findViewById(R.id.gvText2);
                    textGrid3 = textDialog.findViewById(R.id.gvText3);
                    text3Layout = textDialog.findViewById(R.id.linearText3);
                    opacityBar = textDialog.findViewById(R.id.seekBarText);
                    // 17 is the value of Gravity.CENTER.
                    textInput.setGravity(17);
                    opacityBar.setOnSeekBarChangeListener(new SingleLandOpacitySeekListener(Frame_Single_Land.this));
                    doneButton.setOnClickListener(new SingleLandDoneClickListener(Frame_Single_Land.this));
                    colorBgButton.setOnClickListener(new SingleLandBackgroundColorTabClickListener(Frame_Single_Land.this));
                    alignButton.setOnClickListener(new SingleLandAlignClickListener(Frame_Single_Land.this));
                    colorButton.setOnClickListener(new LandTabOneClickListener(Frame_Single_Land.this));
                    fontButton.setOnClickListener(new LandFontTabListener(Frame_Single_Land.this));
                    keyboardButton.setOnClickListener(new LandKeyboardToggleListener(Frame_Single_Land.this));
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Forces the soft keyboard open along with the dialog.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    textDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });

        stickerButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (galleryReady) {
                    editDismisser.onDeselect();
                    stickerDialog = new Dialog(Frame_Single_Land.this, R.style.CustomDialogTheme);
                    stickerDialog.setContentView(R.layout.dialog_sticker);
                    stickerDialog.setCancelable(true);
                    stickerDialog.setCanceledOnTouchOutside(true);
                    stickerGrid = stickerDialog.findViewById(R.id.gvSticker);
                    RelativeLayout relativeIds = stickerDialog.findViewById(R.id.relativeIds);
                    // Collapses relativeIds to zero height so that only the sticker grid shows.
                    relativeIds.getLayoutParams().height = 0;
                    // This activity is passed twice, once as the Context and once as the
                    // EditCallbacks, so a pick reaches addSticker.
                    FrameStickerAdapter stickerAdapter = new FrameStickerAdapter(Frame_Single_Land.this, StickerIds.stickers, Frame_Single_Land.this);
                    stickerGrid.setAdapter(stickerAdapter);
                    stickerDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });

        savedButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Saving is allowed only once a photo has been decoded; otherwise the code
                    // falls through to the toast.
                    if (imageSelected) {
                        // Leaves no sticker in edit mode in the captured image.
                        editDismisser.onDeselect();
                        // The first capture only checks for null; the bitmap actually saved comes
                        // from the second call below.
                        Bitmap bitmap = captureLayout(Frame_Single_Land.this);
                        if (bitmap == null) {
                            Toast.makeText(getApplicationContext(),
                                    "Please try again...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bitmapToSave = captureLayout(Frame_Single_Land.this);
                        // The return skips the "select both images" toast.
                        new SaveImageTask().execute();
                        return;
                    }
                    Toast.makeText(getApplicationContext(), "Please select both images.",
                            Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * #f2f1f0 opens a color picker, #123123 means transparent, and any other value is applied as
     * it is. The opacity bar is reset to 255 first in every branch, so its listener cannot make a
     * transparent pick opaque.
     */
    @Override
    public final void applyBackgroundColor(int color) {
        opacityBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            ColorPickerDialog dialog = new ColorPickerDialog(Frame_Single_Land.this, Color.RED,
                    new ColorPickerDialog.ColorPickerListener() {
                        @Override
                        public final void onColorSelected(int color) {
                            textBackgroundColor = color;
                            textInput.setBackgroundColor(textBackgroundColor);
                        }

                        @Override
                        public final void onCancel() {
                        }
                    });
            dialog.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = Color.TRANSPARENT;
            }
            textBackgroundColor = color;
            textInput.setBackgroundColor(color);
        }
    }

    /**
     * Here #123123 opens a colour picker, which differs from applyBackgroundColor, where #123123
     * means transparent and #f2f1f0 opens the picker. Any other value is set as the text colour
     * directly.
     */
    @Override
    public final void applyTextColor(int color) {
        if (Color.parseColor("#123123") == color) {
            ColorPickerDialog dialog = new ColorPickerDialog(Frame_Single_Land.this, Color.RED,
                    new ColorPickerDialog.ColorPickerListener() {
                        @Override
                        public final void onColorSelected(int color) {
                            textInput.setTextColor(color);
                        }

                        @Override
                        public final void onCancel() {
                        }
                    });
            dialog.show();
        } else {
            textInput.setTextColor(color);
        }
    }

    /**
     * fontSelection's string form must be an asset path such as an entry of fontPaths;
     * createFromAsset throws if no such asset exists.
     */
    @Override
    public final void applyFont(Object fontSelection) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontSelection.toString());
        textInput.setTypeface(typeface);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Ignores cancelled picks, other request codes and a missing result intent.
        if (resultCode == RESULT_OK && requestCode == 9072 && intent != null) {
            Uri fullPhotoUri = intent.getData();
            try {
                ContentResolver contentResolver = getContentResolver();
                selectedBitmap = MediaStore.Images.Media.getBitmap(contentResolver, fullPhotoUri);
                // Set only once the photo is read, so an unreadable pick allows no save.
                imageSelected = true;
            } catch (IOException ioException) {
                ioException.printStackTrace();
                return;
            }
            // The photo is scaled to maxWidth while keeping its aspect ratio, using integer
            // division; for example, 3000x2000 with maxWidth 1080 gives 1080x720.
            if (selectedBitmap != null && selectedBitmap.getWidth() > maxWidth) {
                selectedBitmap = FrameApplication.scaleBitmap(selectedBitmap,
                        maxWidth, (selectedBitmap.getHeight() * maxWidth) / selectedBitmap.getWidth());
            }
            galleryImage.setImageBitmap(selectedBitmap);
            // The touch listener gets editDismisser and the frame view, so moving the photo can
            // deselect stickers.
            galleryImage.setOnTouchListener(new ImageTouchListener(editDismisser, backgroundImage));
        }
    }

    /**
     * Draws layoutForSave at its current size into an ARGB_8888 bitmap. The layout must already
     * have been measured, since createBitmap throws on a width or height of 0.
     */
    public static Bitmap captureLayout(Frame_Single_Land collageActivity) {
        Bitmap capturedBitmap = null;
        FrameLayout containerLayout = collageActivity.findViewById(R.id.layoutForSave);
        capturedBitmap = Bitmap.createBitmap(containerLayout.getWidth(), containerLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(capturedBitmap);
        containerLayout.draw(canvas);
        return capturedBitmap;
    }

    /**
     * Runs on the background thread. save_address is concatenated as it is, so it must supply its
     * own path separators. An empty path tells that writing failed.
     */
    public static String saveCollage(Frame_Single_Land collageActivity) {
        Bitmap trimmedBitmap;
        // Builds the path from external storage, then save_address, then the current milliseconds,
        // then .jpg, so two saves in the same millisecond would share a name.
        String picturePath = Environment.getExternalStorageDirectory().toString() +
                collageActivity.getString(R.string.save_address) +
                System.currentTimeMillis() + ".jpg";
        File saveFile = new File(picturePath);
        // Creates any missing parent directories before the stream opens.
        saveFile.getParentFile().mkdirs();
        try (OutputStream fileOutput = new FileOutputStream(picturePath)) {
            Bitmap originalBitmap = collageActivity.bitmapToSave;
            // Find the bounds of the non-transparent pixels to crop the saved image
            int minX = originalBitmap.getWidth();
            int minY = originalBitmap.getHeight();
            int maxX = 0;
            int maxY = 0;
            // The outer variable y walks columns and x walks rows, so minX and maxX bound columns
            // and minY and maxY bound rows.
            for (int y = 0; y < originalBitmap.getWidth(); y++) {
                for (int x = 0; x < originalBitmap.getHeight(); x++) {
                    // Any pixel whose value is not 0 (fully transparent black) counts as content.
                    if (originalBitmap.getPixel(y, x) != 0) {
                        if (minX > y) minX = y;
                        if (maxX < y) maxX = y;
                        if (minY > x) minY = x;
                        if (maxY < x) maxY = x;
                    }
                }
            }
            // A fully transparent capture is saved without cropping.
            if (maxX - minX >= 0 && maxY - minY >= 0) {
                // The +1 makes the bounds inclusive; for example, content in columns 10 to 109
                // gives a width of 100.
                trimmedBitmap = Bitmap.createBitmap(originalBitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
            } else {
                trimmedBitmap = originalBitmap;
            }
            // JPEG at quality 90; the stream is closed on every path.
            trimmedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutput);
            fileOutput.flush();
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
            return "";
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return "";
        }
        return picturePath;
    }

    public final class StickerAdapter extends BaseAdapter {
        public final int[] stickerIds;
        public final Context context = Frame_Single_Land.this;
        public final ImageLoader imageLoader;
        public final DisplayImageOptions displayOptions;

        public StickerAdapter(int[] stickerIds) {
            this.stickerIds = stickerIds;
            imageLoader = ImageLoader.getInstance();
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.app_ing_loaders)
                    .showImageOnFail(android.R.drawable.ic_menu_gallery)
                    .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
        }

        @Override
        public final int getCount() {
            return stickerIds.length;
        }

        @Override
        public final Object getItem(int i) {
            // No item object or stable ID is provided, so click handlers must work from the
            // position or the view.
            return null;
        }

        @Override
        public final long getItemId(int i) {
            return 0L;
        }

        @Override
        @SuppressLint("ViewHolder")
        public final View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on each call instead of reusing convertView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
            ImageView stickerImageView = convertView.findViewById(R.id.imgStickerItem);
            // Gives the image view the drawable's resource ID as its view ID, so the resource
            // travels with the view.
            stickerImageView.setId(stickerIds[position]);
            imageLoader.displayImage("drawable://" + stickerIds[position], stickerImageView, displayOptions);
            return convertView;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Catches the back key to ask for confirmation. Yes calls onBackPressed, which goes straight
     * to the default back handling, and returning true consumes the key.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialogBuilder = new AlertDialog.Builder(Frame_Single_Land.this);
            exitDialogBuilder.setMessage("Are you sure want to back?");
            exitDialogBuilder.setCancelable(true);
            exitDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("InlinedApi")
                public final void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            exitDialogBuilder.setNegativeButton("No", new EmptyClickListener());
            exitDialogBuilder.create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resizes the save layout to the frame image whenever focus changes, whether it is gained or
     * lost, so the capture matches the frame's size.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int width = backgroundImage.getWidth();
        int height = backgroundImage.getHeight();
        saveLayout.getLayoutParams().height = height;
        saveLayout.getLayoutParams().width = width;
    }

    /**
     * Hides the soft keyboard using the window token of the given text field.
     */
    public static void hideKeyboard(Frame_Single_Land activity, EditText textInput) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    public final class EditDismissTouchListener implements View.OnTouchListener {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public final boolean onTouch(View v, MotionEvent event) {
            // Returning false lets the touch continue to other handlers after the deselection.
            editDismisser.onDeselect();
            return false;
        }
    }

    /**
     * Shows a progress dialog, writes the JPEG in the background, then reports the result and
     * moves on to sharing.
     */
    public final class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public final Frame_Single_Land frame = Frame_Single_Land.this;
        @Override
        public final void onPreExecute() {
            progressDialog = new ProgressDialog(Frame_Single_Land.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setMessage("Please wait ...");
            // Touching outside the dialog does not close it while the file is being written.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // saveCollage reads bitmapToSave, which was set just before execute().
            savedPath = saveCollage(Frame_Single_Land.this);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty path means saveCollage hit a write error.
            if (savedPath.equals("")) {
                Toast.makeText(Frame_Single_Land.this, "Couldn't save photo, error",
                        Toast.LENGTH_SHORT).show();
            } else {
                Context context = getApplicationContext();
                String pathToScan = savedPath;
                File file = new File(pathToScan);
                // The constructor starts the media-scanner connection; scanning continues
                // asynchronously.
                new MediaScanClient(context, file);
                try {
                    // When online, a non-cancellable "Showing ads" dialog appears and
                    // SingleLandShareTask runs 2000 ms later with this task and that dialog. When
                    // offline, Frame_Share opens directly.
                    if (FrameApplication.isNetworkAvailable(Frame_Single_Land.this)) {
                        final ProgressDialog cancelDialog = ProgressDialog.show(Frame_Single_Land.this, "", "Showing ads...", true);
                        cancelDialog.setCancelable(false);
                        cancelDialog.setCanceledOnTouchOutside(false);
                        new Handler().postDelayed(new SingleLandShareTask(this, cancelDialog), 2000L);
                    } else {
                        Intent shareIntent = new Intent().setClass(Frame_Single_Land.this, Frame_Share.class);
                        // The plain file path is parsed as a URI, so it carries no scheme.
                        shareIntent.setData(Uri.parse(savedPath));
                        startActivity(shareIntent);
                    }
                } catch (Exception e) {
                    // Any failure here is rethrown as a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Scans one file into the media store: connect leads to onMediaScannerConnected, which calls
     * scanFile, and onScanCompleted then disconnects.
     */
    public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public final String filePath;
        public final MediaScannerConnection scanner;

        public MediaScanClient(Context context, File file) {
            filePath = file.getAbsolutePath();
            scanner = new MediaScannerConnection(context, this);
            scanner.connect();
        }

        @Override
        public final void onMediaScannerConnected() {
            scanner.scanFile(filePath, null);
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            // Disconnects once this single scan finishes, since this client is used for one file
            // only.
            scanner.disconnect();
        }
    }
}
