/*
 * Lets the user place two gallery photos under a frame drawable, add image stickers and styled
 * text, and save the result as a cropped JPEG. onCreate sets the weight split of the two photo
 * rows from FrameApplication.defaultFrame and wires the buttons. The image buttons record
 * selectedSlot before pickImage, and onActivityResult decodes, downscales and shows the photo for
 * that slot, setting firstSelected or secondSelected. Saving needs both flags: the save layout is
 * drawn into composedBitmap on the UI thread, and SaveTask crops and writes it with saveImage in
 * the background, starts a media scan, then posts DualPortShareTask after two seconds when online
 * or opens Frame_Share at once. The text dialog's listeners and the sticker adapter are given this
 * activity, whose EditCallbacks methods apply fonts, colors and stickers, while selectedSticker
 * and editModeReset track which sticker is in edit mode.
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
import android.view.ViewTreeObserver;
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

import app.frame.listeners.AddTextStickerListener;
import app.frame.listeners.BackgroundAlphaSeekListener;
import app.frame.listeners.DualPortAlignToggleListener;
import app.frame.listeners.DualPortBackgroundColorTabClickListener;
import app.frame.listeners.DualPortKeyboardClick;
import app.frame.listeners.DualPortLoadCallback;
import app.frame.listeners.DualPortRatioListener;
import app.frame.listeners.DualPortColorTabClickListener;
import app.frame.listeners.DualPortFontTabClickListener;
import app.frame.listeners.FocusShowKeyboardListener;
import app.frame.listeners.FrameApplication;

import editor.EditCallbacks;
import editor.FrameStickerAdapter;
import adapters.StickerIds;

import sticker.DeselectCallback;
import sticker.ImageTouchListener;
import sticker.StickerView2;

import colorpicker.ColorPickerDialog;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Activity for the two-photo frame editor; it implements EditCallbacks so the listener and adapter
 * objects built with this activity can hand font, color and sticker choices back to it.
 */
@SuppressLint("UseValueOf")
public class Frame_Dual_Port extends Activity implements EditCallbacks
{
    /**
     * Static, so it is shared by every instance in the process; holds the slot 1 photo after
     * onActivityResult has decoded it and, if it was wider than containerWidth, scaled it down.
     */
    public static Bitmap firstBitmap;
    /**
     * Display width in pixels, measured only while it is still zero, so the first onCreate in the
     * process fills it and later instances reuse the cached value.
     */
    public static int screenWidth;
    /**
     * Slot 2 counterpart of firstBitmap, filled and scaled the same way.
     */
    public static Bitmap secondBitmap;
    /**
     * Widest a picked photo may stay; wider photos are scaled down to it with their aspect ratio
     * kept, and narrower ones are never scaled up.
     */
    public int containerWidth;
    /**
     * Snapshot of the save layout, taken on the UI thread before SaveTask starts; saveImage reads
     * it later on the worker thread.
     */
    public Bitmap composedBitmap;
    /**
     * Result of saveImage: the absolute path of the written JPEG, or the empty string when writing
     * failed; SaveTask.onPostExecute branches on it.
     */
    public String savedPath;
    /**
     * stickerDialog holds whichever of the frame grid or the sticker grid was opened last, since
     * each click builds a new dialog into this field; addSticker dismisses it.
     */
    public Dialog stickerDialog, textDialog;
    
    public EditText textInput;
    public GridView fontGrid;
    public GridView colorGrid;
    public GridView backgroundGrid;
    public LinearLayout alphaPanel;
    public SeekBar opacityBar;
    /**
     * Created and shown in SaveTask.onPreExecute and dismissed in onPostExecute once the write has
     * finished.
     */
    public ProgressDialog progressDialog;

    public FrameLayout photoSorterView, saveLayout;
    /**
     * Stacking order of the added stickers, with the last element treated as topmost; onRemove and
     * onBringToFront keep this list in step with the views.
     */
    public ArrayList<View> stickerViews;
    /**
     * The sticker currently in edit mode, or null until the first sticker is added.
     */
    public StickerView2 selectedSticker;
    public e3.c_2 interstitialAd;
    public LinearLayout topRow, bottomRow;
    public AlertDialog.Builder exitDialogBuilder;
    public ImageView backgroundView, imageView1, imageView2, doneButton, bgColorButton, alignButton, fontButton, colorButton, keyboardButton;
    public RelativeLayout backButton, textButton, stickerButton, saveButton, image1Button, image2Button;
    public GridView stickerGrid;

    /**
     * Text background color last applied by applyBackgroundColor or its color picker; it is 0
     * (Color.TRANSPARENT) after the transparent option.
     */
    public int bgColor;
    public int alignMode = 1;
    
    public Frame_Dual_Port()
    {
        imageView1 = null;
        imageView2 = null;
        initialized = true;
    }

    /**
     * Draws the layoutForSave123 view tree into a new ARGB_8888 bitmap of the view's current size,
     * so everything inside that view comes out as one image. It must run on the UI thread after
     * layout, because a view with zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap captureLayout(Frame_Dual_Port activity)
    {
        View captureTarget = (FrameLayout) activity.findViewById(R.id.layoutForSave123);
        Bitmap capturedBitmap = Bitmap.createBitmap(captureTarget.getWidth(), captureTarget.getHeight(), Bitmap.Config.ARGB_8888);
        captureTarget.draw(new Canvas(capturedBitmap));
        return capturedBitmap;
    }

    /**
     * Crops composedBitmap to the box of its non-empty pixels and writes it as a JPEG at quality
     * 90 under external storage. It returns the absolute path on success, or the empty string when
     * the file cannot be opened or written. SaveTask calls it on its background thread.
     */
    public static String saveImage(Frame_Dual_Port activity)
    {
        // The save_address value is joined straight onto the storage root, so it needs its own
        // leading separator; the millisecond timestamp gives each save its own name unless two
        // saves land in the same millisecond.
        Object saveFilePath =  activity.getString(R.string.save_address) + System.currentTimeMillis() + ".jpg";
        String finalSavePathStr = Environment.getExternalStorageDirectory().toString() + saveFilePath;
        // Creates any missing parent folders; the mkdirs result is ignored, so a failure here
        // shows up as FileNotFoundException when the stream is opened.
        new File(finalSavePathStr).getParentFile().mkdirs();
        // try-with-resources closes the stream on every path, and an IOException thrown while
        // closing is also caught below.
        try (OutputStream saveStream = new FileOutputStream(finalSavePathStr))
        {
            Bitmap sourceBitmap = activity.composedBitmap;
            int leftBoundary = sourceBitmap.getWidth();
            int topBoundary = sourceBitmap.getHeight();
            int rightBoundary = 0;
            // The bounds start inverted (left and top at the far edges, right and bottom at zero),
            // so the first non-empty pixel found sets all four.
            int bottomBoundary = 0;
            // find the bounds of the non-transparent pixels to crop to
            for (int scanX = 0; scanX < sourceBitmap.getWidth(); scanX++)
                for (int scanY = 0; scanY < sourceBitmap.getHeight(); scanY++)
                    if (sourceBitmap.getPixel(scanX, scanY) != 0)
                    {
                        // Only a pixel whose whole ARGB value is 0 counts as empty; a fully
                        // transparent pixel with any color bits set still widens the bounds. The
                        // scan reads every pixel once, so its cost grows with width times height.
                        if (topBoundary > scanY)
                            topBoundary = scanY;
                        if (bottomBoundary < scanY)
                            bottomBoundary = scanY;
                        if (leftBoundary > scanX)
                            leftBoundary = scanX;
                        if (rightBoundary < scanX)
                            rightBoundary = scanX;
                    }

            // Worked example: opaque pixels spanning x 10..89 and y 5..74 give left 10, top 5,
            // width 80, height 70.
            int croppedWidth = rightBoundary - leftBoundary + 1;
            int croppedHeight = bottomBoundary - topBoundary + 1;
            // Trace of the empty case: for a 100-pixel-wide bitmap with every pixel 0, right stays
            // 0 and left stays 100, so the width is 0 - 100 + 1 = -99 and the source bitmap is
            // kept.
            Bitmap croppedBitmap = sourceBitmap;
            // A zero or negative width or height (no pixels found) saves the full uncropped bitmap.
            if (croppedWidth > 0 && croppedHeight > 0)
                croppedBitmap = Bitmap.createBitmap(sourceBitmap, leftBoundary, topBoundary, croppedWidth, croppedHeight);
            // JPEG stores no alpha channel, so any transparent pixels left inside the crop lose
            // their transparency in the file.
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, saveStream);
            saveStream.flush();
        }
        catch (FileNotFoundException exceptionVar)
        {
            exceptionVar.printStackTrace();
            // The empty string is the failure signal that SaveTask.onPostExecute turns into an
            // error toast.
            return "";
        }
        catch (IOException exceptionVar)
        {
            exceptionVar.printStackTrace();
            return "";
        }
        // The path starts at the storage root, so it is absolute and can go straight to File and
        // to the media scanner.
        return finalSavePathStr;
    }
    
    /**
     * Assets-relative font paths of the kind applyFont passes to Typeface.createFromAsset; asset
     * names are case-sensitive, so the mixed .ttf and .TTF endings must match the files exactly.
     */
    public final String[] fonts =
    {
        "fonts/font_suit_1.ttf",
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
        "fonts/font_suit_15.ttf"
    };
    
    /**
     * Takes the selected sticker out of edit mode; it runs before each dialog opens, before the
     * save capture so the sticker is drawn out of edit mode, and on touches of the frame image.
     * The null check covers the time before any sticker exists.
     */
    public final DeselectCallback editModeReset = new DeselectCallback()
    {
        @Override
        public void onDeselect()
        {
            if (selectedSticker != null)
                selectedSticker.setInEdit(false);
        }
    };
    
    public final Boolean enabled = true;
    /**
     * Photo slot the next gallery result fills, set by the image buttons just before pickImage;
     * any value other than 1 is treated as slot 2.
     */
    public int selectedSlot = 1;
    /**
     * firstSelected and secondSelected become true only after their slot decodes a photo, and the
     * save button requires both.
     */
    public boolean initialized, firstSelected = false, secondSelected = false;
    
    /**
     * Requests an interstitial when a network is available, splits the height between the photo
     * rows for the current frame, wires every button, and leaves the overlay sizing to the first
     * layout pass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dual_port);
        // Any exception from ad setup is swallowed, so the editor opens with or without ads.
        try
        {
            Context applicationContext = getApplicationContext();
            boolean adNetwork = app.frame.listeners.FrameApplication.isNetworkAvailable(applicationContext);
            if (adNetwork)
            {
                MobileAds.a(this, new AdLoadedListener());
                e3.a_2.a_3 adRequestBuilder = new e3.a_2.a_3();
                e3.a_2 adRequest = new e3.a_2(adRequestBuilder);
                e3.c_2.f(this, getResources().getString(R.string.interstialAds), adRequest, new DualPortLoadCallback(this));
            }
        } catch (Exception ex){}

        // Display width is read only on the first creation in the process; later instances reuse
        // the static value.
        if (screenWidth == 0)
        {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
        // Photos are capped at the full screen width.
        containerWidth = screenWidth;
        topRow = findViewById(R.id.linear1);
        bottomRow = findViewById(R.id.linear2);
        saveLayout = findViewById(R.id.layoutForSave123);
        backgroundView = findViewById(R.id.imgBackGround123);
        // Split used by frames with no case below: 0.55 for the top row and 0.45 for the bottom
        // row.
        float topWeight = 0.55F;
        float bottomWeight = 0.45F;
        // The frame drawable decides the top/bottom weight pair, and every pair sums to 1; frame
        // 21 uses the same 0.55/0.45 as the default branch.
        if (app.frame.listeners.FrameApplication.defaultFrame == R.drawable.dual_big_frame_21)
        {
                LinearLayout.LayoutParams topRowParamsCase21 = (LinearLayout.LayoutParams) topRow.getLayoutParams();
                topRowParamsCase21.weight = 0.55F;
                topRow.setLayoutParams(topRowParamsCase21);
                LinearLayout.LayoutParams bottomRowParamsCase21 = (LinearLayout.LayoutParams) bottomRow.getLayoutParams();
                bottomRowParamsCase21.weight = 0.45F;
                bottomRow.setLayoutParams(bottomRowParamsCase21);
        }
        else if (app.frame.listeners.FrameApplication.defaultFrame == R.drawable.dual_big_frame_22)
        {
                LinearLayout.LayoutParams topRowParamsCase22 = (LinearLayout.LayoutParams) topRow.getLayoutParams();
                topRowParamsCase22.weight = 0.5F;
                topRow.setLayoutParams(topRowParamsCase22);
                LinearLayout.LayoutParams bottomRowParamsCase22 = (LinearLayout.LayoutParams) bottomRow.getLayoutParams();
                bottomRowParamsCase22.weight = 0.5F;
                bottomRow.setLayoutParams(bottomRowParamsCase22);
        }
        else if (app.frame.listeners.FrameApplication.defaultFrame == R.drawable.dual_big_frame_23)
        {
                LinearLayout.LayoutParams topRowParamsCase23 = (LinearLayout.LayoutParams) topRow.getLayoutParams();
                topRowParamsCase23.weight = 0.53F;
                topRow.setLayoutParams(topRowParamsCase23);
                LinearLayout.LayoutParams bottomRowParamsCase23 = (LinearLayout.LayoutParams) bottomRow.getLayoutParams();
                bottomRowParamsCase23.weight = 0.47F;
                bottomRow.setLayoutParams(bottomRowParamsCase23);
        }
        else if (app.frame.listeners.FrameApplication.defaultFrame == R.drawable.dual_big_frame_24)
        {
                LinearLayout.LayoutParams topRowParamsCase24 = (LinearLayout.LayoutParams) topRow.getLayoutParams();
                topRowParamsCase24.weight = 0.43F;
                topRow.setLayoutParams(topRowParamsCase24);
                LinearLayout.LayoutParams bottomRowParamsCase24 = (LinearLayout.LayoutParams) bottomRow.getLayoutParams();
                bottomRowParamsCase24.weight = 0.57F;
                bottomRow.setLayoutParams(bottomRowParamsCase24);
        }
        else
        {
                LinearLayout.LayoutParams topRowParamsDefault = (LinearLayout.LayoutParams) topRow.getLayoutParams();
                topRowParamsDefault.weight = topWeight;
                topRow.setLayoutParams(topRowParamsDefault);
                LinearLayout.LayoutParams bottomRowParamsDefault = (LinearLayout.LayoutParams) bottomRow.getLayoutParams();
                bottomRowParamsDefault.weight = bottomWeight;
                bottomRow.setLayoutParams(bottomRowParamsDefault);
        }
        backgroundView.setImageResource(app.frame.listeners.FrameApplication.defaultFrame);
        // The frame image is the touch surface behind the photos; touching it clears sticker edit
        // mode.
        backgroundView.setOnTouchListener(new TouchDeselectListener());
        imageView1 = findViewById(R.id.galleryImage1);
        imageView2 = findViewById(R.id.galleryImage2);
        photoSorterView = findViewById(R.id.relPhotoSorterView123);
        stickerViews = new ArrayList<View>();
        backButton = findViewById(R.id.relativeBtnBack);
        textButton = findViewById(R.id.relativeBtnText);
        stickerButton = findViewById(R.id.relativeBtnSticker);
        saveButton = findViewById(R.id.relativeBtnSaved);
        image1Button = findViewById(R.id.relativeBtnImage1);
        image2Button = findViewById(R.id.relativeBtnImage2);
        // The slot is recorded before the picker starts, because onActivityResult learns which
        // slot to fill only from selectedSlot.
        image1Button.setOnClickListener(new View.OnClickListener()
        {
                @Override
                public void onClick(View v)
                {
                    selectedSlot = 1;
                    pickImage();
                }
        });
        image2Button.setOnClickListener(new View.OnClickListener()
        {
                @Override
                public void onClick(View v)
                {
                    selectedSlot = 2;
                    pickImage();
                }
        });
        // Opens a grid of StickerIds.dualPortFrames in dialog_background, which can be cancelled
        // by touching outside it; DualPortRatioListener, given this activity, handles taps on the
        // grid.
        backButton.setOnClickListener(new View.OnClickListener()
        {
                @Override
                public void onClick(View v)
                {
                    if (enabled)
                    {
                        // Deselect first, so the current sticker is not left in edit mode behind
                        // the dialog.
                        editModeReset.onDeselect();
                        stickerDialog = new Dialog(Frame_Dual_Port.this, R.style.CustomDialogTheme);
                        stickerDialog.setContentView(R.layout.dialog_background);
                        stickerDialog.setCancelable(true);
                        stickerDialog.setCanceledOnTouchOutside(true);
                        stickerGrid = stickerDialog.findViewById(R.id.gvSticker);
                        StickerAdapter stickerAdapter = new StickerAdapter(StickerIds.dualPortFrames);
                        stickerGrid.setAdapter(stickerAdapter);
                        stickerGrid.setOnItemClickListener(new DualPortRatioListener(Frame_Dual_Port.this));
                        stickerDialog.show();
                    } else
                    {
                        Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                    }
                }
        });
        // Builds a new full-screen text dialog with a transparent window background on every
        // click; each control gets a listener that holds this activity, so their effects reach
        // textInput and the EditCallbacks methods through the fields set here.
        textButton.setOnClickListener(new View.OnClickListener()
        {
                @Override
                public void onClick(View v)
                {
                    if (enabled)
                    {
                        editModeReset.onDeselect();
                        textDialog = new Dialog(Frame_Dual_Port.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        textDialog.setContentView(R.layout.dialog_text_portrait);
                        RelativeLayout textDialogLayout = (RelativeLayout) textDialog.findViewById(R.id.textRelative);
                        // The text editing area is half of FrameApplication.maxSize tall.
                        textDialogLayout.getLayoutParams().height = app.frame.listeners.FrameApplication.maxSize / 2;
                        keyboardButton = textDialog.findViewById(R.id.textDialogKeyboard);
                        fontButton = textDialog.findViewById(R.id.textDialogFont);
                        colorButton = textDialog.findViewById(R.id.textDialogColor);
                        bgColorButton = textDialog.findViewById(R.id.textDialogColorBG);
                        alignButton = textDialog.findViewById(R.id.textDialogAlign);
                        doneButton = textDialog.findViewById(R.id.textDialogDone);
                        textInput = (EditText) textDialog.findViewById(R.id.myEditText);
                        textInput.setOnFocusChangeListener(new app.frame.listeners.FocusShowKeyboardListener(Frame_Dual_Port.this));
                        textInput.requestFocus();
                        fontGrid = (GridView) textDialog.findViewById(R.id.gvText1);
                        colorGrid = (GridView) textDialog.findViewById(R.id.gvText2);
                        backgroundGrid = (GridView) textDialog.findViewById(R.id.gvText3);
                        alphaPanel = (LinearLayout) textDialog.findViewById(R.id.linearText3);
                        opacityBar = (SeekBar) textDialog.findViewById(R.id.seekBarText);
                        // Gravity value 17 is CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL
                        // 16), so typed text starts centered.
                        textInput.setGravity(17);
                        opacityBar.setOnSeekBarChangeListener(new BackgroundAlphaSeekListener(Frame_Dual_Port.this));
                        doneButton.setOnClickListener(new app.frame.listeners.AddTextStickerListener(Frame_Dual_Port.this));
                        bgColorButton.setOnClickListener(new app.frame.listeners.DualPortBackgroundColorTabClickListener(Frame_Dual_Port.this));
                        alignButton.setOnClickListener(new app.frame.listeners.DualPortAlignToggleListener(Frame_Dual_Port.this));
                        colorButton.setOnClickListener(new app.frame.listeners.DualPortColorTabClickListener(Frame_Dual_Port.this));
                        fontButton.setOnClickListener(new app.frame.listeners.DualPortFontTabClickListener(Frame_Dual_Port.this));
                        keyboardButton.setOnClickListener(new app.frame.listeners.DualPortKeyboardClick(Frame_Dual_Port.this));
                        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 1);
                        textDialog.show();
                    } else
                    {
                        Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                    }
                }
        });
        // Fills stickerDialog with the dialog_sticker layout; FrameStickerAdapter receives this
        // activity as its EditCallbacks, and addSticker closes the dialog if it is still showing.
        stickerButton.setOnClickListener(new View.OnClickListener()
        {
                @Override
                public void onClick(View v)
                {
                    if (enabled)
                    {
                        editModeReset.onDeselect();
                        stickerDialog = new Dialog(Frame_Dual_Port.this, R.style.CustomDialogTheme);
                        stickerDialog.setContentView(R.layout.dialog_sticker);
                        stickerDialog.setCancelable(true);
                        stickerDialog.setCanceledOnTouchOutside(true);
                        stickerGrid = stickerDialog.findViewById(R.id.gvSticker);
                        RelativeLayout stickerCategoryRow = (RelativeLayout) stickerDialog.findViewById(R.id.relativeIds);
                        ViewGroup.LayoutParams paramsStickerRow = stickerCategoryRow.getLayoutParams();
                        // A height of 0 hides the category row; the params object is changed in
                        // place before show, so the first layout of the dialog uses it.
                        paramsStickerRow.height = 0;
                        FrameStickerAdapter stickerAdapter = new FrameStickerAdapter(Frame_Dual_Port.this, StickerIds.stickers, Frame_Dual_Port.this);
                        stickerGrid.setAdapter(stickerAdapter);
                        stickerDialog.show();
                    } else
                    {
                        Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                    }
                }
        });
        // Needs both photos; it clears sticker edit mode, takes the snapshot into composedBitmap
        // on the UI thread, and leaves the slow crop-and-write to SaveTask.
        saveButton.setOnClickListener(new View.OnClickListener()
        {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        if (firstSelected && secondSelected)
                        {
                            editModeReset.onDeselect();
                            Bitmap compositeBitmap = captureLayout(Frame_Dual_Port.this);
                            if (compositeBitmap == null)
                            {
                                Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                            } else
                            {
                                composedBitmap = captureLayout(Frame_Dual_Port.this);
                                // execute runs doInBackground off the UI thread; composedBitmap is
                                // already set at this point, so the task only reads it.
                                new SaveTask().execute(new Void[0]);
                            }
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please select both images.", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e)
                    {
                    }
                }
        });
        // Runs after the first layout pass, when the frame image has real dimensions: it sizes
        // lin_percentage to match the frame, raises the sticker layer, then unregisters itself so
        // later layouts skip it. removeOnGlobalLayoutListener needs API 16, hence the NewApi
        // suppression.
        backgroundView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout()
                {
                    int backgroundWidth = backgroundView.getWidth();
                    int backgroundHeight = backgroundView.getHeight();
                    LinearLayout percentageLayout = (LinearLayout) findViewById(R.id.lin_percentage);
                    percentageLayout.getLayoutParams().height = backgroundHeight;
                    percentageLayout.getLayoutParams().width = backgroundWidth;
                    // photoSorterView is the layer that receives stickers; bringToFront moves it
                    // above its sibling views.
                    photoSorterView.bringToFront();
                    backgroundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
        });
    }

    /**
     * Static route to the private closeWithoutPrompt, used by the exit prompt's Yes button, so the
     * default back handling runs without showing the prompt again.
     */
    public static void exitActivity(Frame_Dual_Port activity)
    {
        activity.closeWithoutPrompt();
    }
    
    /**
     * Hides the soft keyboard of the window that holds the given text field, using that field's
     * window token.
     */
    public static void hideKeyboard(Frame_Dual_Port activity, EditText textInput)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }
    
    /**
     * Applies a chosen color to the text input background, with two marker values: #f2f1f0 opens a
     * color picker and #123123 means transparent. Any other value is applied as it is and stored
     * in bgColor.
     */
    @Override
    public void applyBackgroundColor(int color)
    {
        // Because an exact match opens the picker, the color #f2f1f0 itself can never be applied
        // directly through this method.
        int whiteColor = Color.parseColor("#f2f1f0");
        int customColor = Color.parseColor("#123123"); // marker for the transparent option
        // The seek bar is reset to 255 before every choice, so its listener cannot make a
        // transparent pick opaque.
        opacityBar.setProgress(255);

        // The picker starts at red; only onColorSelected changes the background, and cancelling
        // keeps the previous one.
        if (whiteColor == color)
        { // picker option selected, show color picker
        	ColorPickerDialog colorPicker =new ColorPickerDialog(this, Color.RED,
                    new ColorPickerDialog.ColorPickerListener()
        {
                @Override
                public void onColorSelected(int selectedColor)
                {
                    bgColor = selectedColor;
                    textInput.setBackgroundColor(bgColor);
                }

                @Override
                public void onCancel()
                {
                }
        });
        	colorPicker.show();
        }
        else if (customColor == color)
        { // transparent option
            color = Color.TRANSPARENT;
            bgColor = color;
            textInput.setBackgroundColor(color);
        }
        else
        {
            // Standard color preset, no picker
            bgColor = color;
            textInput.setBackgroundColor(color);
        }
    }
    
    /**
     * Uses the same #123123 marker as applyBackgroundColor, but here it opens the picker instead
     * of meaning transparent; the text color is only set on textInput and is not kept in a field.
     */
    @Override
    public void applyTextColor(int color)
    {
        int customColor = Color.parseColor("#123123");
        if (customColor == color) //open picker
        {
        	ColorPickerDialog colorPicker =new ColorPickerDialog(this, Color.RED,
            new ColorPickerDialog.ColorPickerListener()
            {
                @Override
                public void onColorSelected(int selectedColor)
                {
                    textInput.setTextColor(selectedColor);
                }

                @Override
                public void onCancel()
                {
                }
            });
        	colorPicker.show();
        }
        else // use as is
        {
            textInput.setTextColor(color);
        }
    }
    
    /**
     * The argument's toString() must be an assets-relative font path such as an entry of fonts;
     * createFromAsset throws a RuntimeException when the asset does not exist.
     */
    @Override
    public void applyFont(Object fontPath)
    {
        Typeface selectedFont = Typeface.createFromAsset(getAssets(), fontPath.toString());
        textInput.setTypeface(selectedFont);
    }

    /**
     * Sets the shared FrameApplication.loading flag, then opens the system document picker for any
     * image type through a chooser; the result returns to onActivityResult under request code
     * 9072.
     */
    public void pickImage()
    {
        app.frame.listeners.FrameApplication.loading = true;
        Intent galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 9072);
    }

    /**
     * Acts only on an OK result for request 9072 with non-null data, so a cancelled pick changes
     * nothing. It decodes the full image, marks the slot as filled, downscales the bitmap if it is
     * wider than containerWidth, and shows it with a new touch listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 9072 && data != null)
        {
            Uri selectedImageUri = data.getData();

            if (selectedSlot == 1)
            {
                try
                {
                    firstBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    // The flag is set only after decoding succeeds, so a failed read cannot unlock
                    // saving.
                    firstSelected = true;
                }
                catch (IOException e)
                {
                    // An unreadable pick leaves the slot as it was.
                    e.printStackTrace();
                    return;
                }
                	int containerMaxWidth = containerWidth;
                // Worked example: a 4000x3000 photo with containerWidth 1080 becomes 1080 by
                // 3000*1080/4000 = 810; the multiply comes before the integer division, so only
                // the final result is truncated.
                if (firstBitmap.getWidth() > containerMaxWidth)
                {
                	firstBitmap = app.frame.listeners.FrameApplication.scaleBitmap(firstBitmap, containerMaxWidth, firstBitmap.getHeight() * containerMaxWidth / firstBitmap.getWidth());
                }
                imageView1.setImageBitmap(firstBitmap);
                imageView1.setOnTouchListener(new ImageTouchListener(editModeReset, backgroundView));
            }
            else
            {
                try
                {
                    secondBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    secondSelected = true;
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    return;
                }
                	int secondMaxWidth = containerWidth;
                if (secondBitmap.getWidth() > secondMaxWidth)
                {
                	secondBitmap = app.frame.listeners.FrameApplication.scaleBitmap(secondBitmap, secondMaxWidth, secondBitmap.getHeight() * secondMaxWidth / secondBitmap.getWidth());
                }
                imageView2.setImageBitmap(secondBitmap);
                imageView2.setOnTouchListener(new ImageTouchListener(editModeReset, backgroundView));
            }
        }
    }
    
    /**
     * Creates a sticker view for the drawable, adds it to photoSorterView and to the end of
     * stickerViews, makes it the sticker in edit mode and raises it, then dismisses stickerDialog
     * if it is showing. stickerDialog must already exist, since it is used without a null check.
     */
    @Override
    public void addSticker(int stickerResId)
    {
        final StickerView2 stickerView = new StickerView2(this);

        stickerView.setImageResource(stickerResId);
        stickerView.setOperationListener(new StickerView2.StickerOperationListener()
        {
            @Override
            public void onRemove()
            {
                // Removing from both the list and the layer keeps the two in step.
                stickerViews.remove(stickerView);
                photoSorterView.removeView(stickerView);
            }

            @Override
            public void onBringToFront(StickerView2 topStickerView)
            {
                // Moves the sticker to the end of stickerViews, for example [A, B, C] becomes [B,
                // C, A] when A is raised; a sticker already last is left alone. Only the list
                // order changes here, and the sticker must be in the list, since an index of -1
                // would reach remove(-1), which throws.
                int currentIndex = stickerViews.indexOf(topStickerView);

                if (currentIndex != stickerViews.size() - 1)
                {
                    StickerView2 removedSticker = (StickerView2) stickerViews.remove(currentIndex);
                    stickerViews.add(stickerViews.size(), removedSticker);
                }
            }

            @Override
            public void onSelect(StickerView2 selectedStickerParam)
            {
                // Relies on selectedSticker being non-null, which holds once addSticker has run;
                // the old sticker leaves edit mode before the new one enters it.
                selectedSticker.setInEdit(false);
                selectedSticker = selectedStickerParam;
                selectedSticker.setInEdit(true);
                selectedSticker.bringToFront();
            }
        });
        // addView below installs its own MATCH_PARENT params over these, so the sticker view ends
        // up filling photoSorterView.
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        photoSorterView.addView(stickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        stickerViews.add(stickerView);
        // The previous sticker leaves edit mode, so only the new one is shown as editable.
        if (selectedSticker != null)
        {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
        selectedSticker.bringToFront();
        if (stickerDialog.isShowing())
        {
            stickerDialog.dismiss();
        }
    }
    
    /**
     * Asks for confirmation instead of leaving at once: Yes calls exitActivity, which runs the
     * default back handling, and No only closes the prompt. A new builder is made on every press,
     * and the prompt can be cancelled.
     */
    @Override
    public void onBackPressed()
    {
        exitDialogBuilder = new AlertDialog.Builder(this);
        exitDialogBuilder.setMessage("Are you sure want to back?");
        exitDialogBuilder.setCancelable(true);
        exitDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                exitActivity(Frame_Dual_Port.this);
            }
        });
        exitDialogBuilder.setNegativeButton("No", new ExitCancelListener());
        AlertDialog exitChoiceDialog = exitDialogBuilder.create();
        exitChoiceDialog.show();
    }

    /**
     * Runs on every gain and loss of focus, giving the save layout the frame image's current size
     * so the capture has the frame's dimensions; before the first layout both sizes are 0.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        backgroundView = findViewById(R.id.imgBackGround123);
        int backgroundWidth = backgroundView.getWidth();
        int backgroundHeight = backgroundView.getHeight();
        saveLayout.getLayoutParams().height = backgroundHeight;
        saveLayout.getLayoutParams().width = backgroundWidth;
    }
    
    /**
     * Runs saveImage off the UI thread, with a wait dialog shown in onPreExecute and the result
     * handled in onPostExecute on the UI thread.
     */
    public final class SaveTask extends AsyncTask<Void, Void, Void>
    {
        public final Frame_Dual_Port frame = Frame_Dual_Port.this;
        @Override
        public Void doInBackground(Void... params)
        {
            final Frame_Dual_Port activity = Frame_Dual_Port.this;
            // savedPath is written on the worker thread and read in onPostExecute; AsyncTask makes
            // the write visible to that callback.
            savedPath = Frame_Dual_Port.saveImage(activity);
            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
        	Frame_Dual_Port activity = Frame_Dual_Port.this;
            // The wait dialog is dismissed first, before either the success branch or the error
            // branch.
            if ((progressDialog != null) && (progressDialog.isShowing()))
            {
                progressDialog.dismiss();
            }
            if (savedPath.equals(""))
            {
                Toast.makeText(activity, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Context applicationContext = getApplicationContext();
                File savedFile = new File(savedPath);
                // Constructing the helper connects to the media scanner and starts the scan by
                // itself, so the new JPEG is registered with the media store once the scan
                // completes.
                MediaScanHelper mediaScanHelper = new MediaScanHelper(applicationContext, savedFile);
                try
                {
                    boolean isNetworkAvailable = app.frame.listeners.FrameApplication.isNetworkAvailable(activity);
                    if (isNetworkAvailable)
                    {
                        // When online, a non-cancelable dialog is shown and DualPortShareTask runs
                        // 2000 ms later on the main thread; it is given this task and that dialog.
                        final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Showing ads...", true);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        new Handler().postDelayed(new DualPortShareTask(this, progressDialog), 2000L);
                    }
                    else
                    {
                        // When offline, Frame_Share opens at once with the saved path as the
                        // intent data; it is a plain file path parsed as a Uri, so the Uri has no
                        // scheme.
                        Intent intent = new Intent().setClass(activity, Frame_Share.class);
                        intent.setData(Uri.parse(savedPath));
                        startActivity(intent);
                    }
                }
                catch (Exception e)
                {
                    // Any exception in this branch is rethrown unchecked on the main thread.
                    throw new RuntimeException(e);
                }
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute()
        {
        	final Frame_Dual_Port activity = Frame_Dual_Port.this;
            // Kept in the activity field so onPostExecute can find and dismiss it; touches outside
            // it do not cancel it.
            progressDialog = new ProgressDialog(activity, 2);
            progressDialog.setMessage("Please wait ...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            super.onPreExecute();
        }
    }
    
    /**
     * Connects to the media scanner when it is constructed, asks for a scan of the file once
     * connected, and disconnects when that scan completes. The MIME type is passed as null, so the
     * scanner infers it from the file extension.
     */
    public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient
    {

    	 public final String filePath;
    	 public final MediaScannerConnection scanner;

        public MediaScanHelper(Context context, File file)
        {
            filePath = file.getAbsolutePath();
            scanner = new MediaScannerConnection(context, this);
            scanner.connect();
        }

        @Override
        public void onMediaScannerConnected()
        {
            scanner.scanFile(filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri)
        {
            scanner.disconnect();
        }
    }
    
    /**
     * Grid adapter over drawable resource ids; each cell's ImageView takes the resource id as its
     * view id, so the id of the shown drawable is attached to the cell's image view.
     */
    public final class StickerAdapter extends BaseAdapter
    {
         public final int[] stickerIds;
         public final Context context;
         public final ImageLoader imageLoader;
         public final DisplayImageOptions imageOptions;

        public StickerAdapter(int[] ids)
        {
            context = Frame_Dual_Port.this;
            stickerIds = ids;
            imageLoader = ImageLoader.getInstance();
            imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.app_ing_loaders).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
        }

        @Override
        public int getCount()
        {
            return stickerIds.length;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View stickerItemView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
            ImageView stickerImageView = stickerItemView.findViewById(R.id.imgStickerItem);
            stickerImageView.setId(stickerIds[position]);
            String stickerImageUri = "drawable://" + stickerIds[position];
            imageLoader.displayImage(stickerImageUri, stickerImageView, imageOptions);
            return stickerItemView;
        }
    }
    
    /**
     * Returning false leaves the touch unconsumed, so the view's own touch handling still runs
     * after the deselect.
     */
    public final class TouchDeselectListener implements View.OnTouchListener
    {
        public TouchDeselectListener()
        {
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            editModeReset.onDeselect();
            return false;
        }
    }

    /**
     * Calls Activity's own onBackPressed, which skips this class's confirming override;
     * exitActivity exposes it to the prompt's Yes button.
     */
    private void closeWithoutPrompt()
    {
        super.onBackPressed();
    }
}
