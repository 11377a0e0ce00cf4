/*
 * Runs a single-photo frame editor: the user picks a gallery photo, which is scaled down to screen
 * width and shown with a fixed frame image, then adds stickers, text and a background from dialogs
 * opened by the bottom buttons. Those dialogs call back through the EditCallbacks methods and the
 * listener classes, which read and write the public fields of this activity. Saving clears sticker
 * edit mode, draws the save layout into compositeBitmap, and hands it to an AsyncTask that crops
 * empty border pixels, writes a JPEG, registers it with the media scanner and opens the share
 * screen. Stickers live both as child views of the sorter layout and in stickerViewList, and at
 * most one of them is in edit mode at a time.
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

import app.frame.listeners.FrameApplication;
import app.frame.listeners.PortFocusKeyboardListener;
import app.frame.listeners.PortInterstitialLoadCallback;
import app.frame.listeners.ShowBordersClickListener;
import app.frame.listeners.ShowFontsClickListener;
import app.frame.listeners.ShowKeyboardClickListener;
import app.frame.listeners.SingleAddTextClick;
import app.frame.listeners.SinglePortAlignClick;
import app.frame.listeners.SinglePortColorSeekBar;
import app.frame.listeners.SinglePortStyleClick;
import app.frame.listeners.FrameItemClickListener;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import colorpicker.ColorPickerDialog;
import editor.EditCallbacks;
import editor.FrameStickerAdapter;
import adapters.StickerIds;
import sticker.DeselectCallback;
import sticker.ImageTouchListener;
import sticker.StickerView2;

@SuppressLint("UseValueOf")
public class Frame_Single_Port extends Activity implements EditCallbacks {
    public e3.c_2 interstitialAd;
    public ImageView backgroundImage;
    /**
     * Static, so the display width is measured by the first instance and reused by later ones in
     * the same process.
     */
    public static int screenWidth = 0;
    public RelativeLayout relStk, relText, relFrame, relSaved;
    public AlertDialog.Builder exitDialog;
    /**
     * Placed stickers in stacking order, front-most last; onBringToFront moves an entry to the end
     * and onRemove drops it together with its view.
     */
    public ArrayList<View> stickerViewList;
    /**
     * The sticker currently in edit mode, or null before the first sticker is added.
     */
    public StickerView2 selectedSticker;
    public FrameLayout relPhotoSorterView;
    public android.app.Dialog sDialog;
    public GridView stickerGridView;

    public Dialog textDialog;
    public ImageView keyboard;
    public ImageView font;
    public ImageView color;
    public ImageView colorBG;
    public ImageView align;
    public ImageView done;

    public EditText editText;
    public GridView textGrid1;
    public GridView textGrid2;
    public GridView textGrid3;
    public LinearLayout editLayout;
    public SeekBar opacityBar;
    /**
     * Last background color applied to the text box, including the transparent value chosen by the
     * special swatch.
     */
    public int textBackgroundColor;

    /**
     * Asset paths for text fonts; asset lookup is case-sensitive, so the upper-case extensions
     * must match the stored file names exactly.
     */
    public final String[] font_paths = new String[]{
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
            "fonts/font_suit_15.ttf",
    };

    /**
     * Renders the save layout into a new ARGB_8888 bitmap of the layout's current size. A layout
     * that has not been laid out yet has zero size, and Bitmap.createBitmap throws for that, which
     * the save button's catch absorbs.
     */
    public static Bitmap captureLayout(Frame_Single_Port activity) {
        FrameLayout relativeLayout = (FrameLayout) activity.findViewById(R.id.layoutForSave123);
        Bitmap createBitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        relativeLayout.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Runs on the background thread of SavePhotoTask and reads compositeBitmap, which must be set
     * before the task starts. Builds the path from external storage, the save_address string and
     * the current time in milliseconds, creates missing parent folders, crops and writes a
     * quality-90 JPEG. Returns the path, or an empty string when opening or writing the file
     * fails; onPostExecute tests for that empty string.
     */
    public static String saveCroppedImage(Frame_Single_Port activity) {
        String path = Environment.getExternalStorageDirectory().toString() + activity.getString(R.string.save_address) + System.currentTimeMillis() + ".jpg";
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream fileOutput = new FileOutputStream(path)) {
            Bitmap source = activity.compositeBitmap;
            // Crop to the bounding box of the non-transparent pixels.
            int left = source.getWidth();
            int top = source.getHeight();
            int right = 0;
            int bottom = 0;
            // Visits every pixel column by column with one getPixel call each, so cost grows with
            // the bitmap area. Only a pixel whose ARGB value is exactly 0 counts as empty, so any
            // other value, even a fully transparent coloured one, widens the box.
            for (int i = 0; i < source.getWidth(); i++) {
                for (int j = 0; j < source.getHeight(); j++) {
                    if (source.getPixel(i, j) != 0) {
                        if (top > j) {
                            top = j;
                        }
                        if (bottom < j) {
                            bottom = j;
                        }
                        if (left > i) {
                            left = i;
                        }
                        if (right < i) {
                            right = i;
                        }
                    }
                }
            }
            // Example: content spanning columns 10..50 and rows 20..80 gives a 41x61 crop starting
            // at (10,20). A fully transparent bitmap leaves left greater than right, so the width
            // is negative.
            int cropWidth = right - left + 1;
            int cropHeight = bottom - top + 1;
            // When no content was found, the uncropped bitmap is written instead of a zero or
            // negative size crop, which createBitmap would reject.
            Bitmap output = cropWidth > 0 && cropHeight > 0 ? Bitmap.createBitmap(source, left, top, cropWidth, cropHeight) : source;
            output.compress(Bitmap.CompressFormat.JPEG, 90, fileOutput);
            fileOutput.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e2) {
            e2.printStackTrace();
            return "";
        }
        return path;
    }

    /**
     * EditCallbacks entry point: creates a sticker view for the drawable resource, wires its
     * remove, bring-to-front and select events back to this activity, adds it on top of the sorter
     * layout, and makes it the only sticker in edit mode.
     */
    @Override
    public final void addSticker(int id) {
        final StickerView2 stickerView2 = new StickerView2(this);
        stickerView2.setImageResource(id);
        stickerView2.setOperationListener(new StickerView2.StickerOperationListener() {
            @Override
            public void onRemove() {
                Frame_Single_Port.this.stickerViewList.remove(stickerView2);
                Frame_Single_Port.this.relPhotoSorterView.removeView(stickerView2);
            }

            @Override
            public void onBringToFront(StickerView2 stickerView) {
                // Only the list is reordered here, so that the front-most sticker stays last; no
                // view method is called.
                int currentIndex = Frame_Single_Port.this.stickerViewList.indexOf(stickerView);
                if (currentIndex != Frame_Single_Port.this.stickerViewList.size() - 1) {
                    // Example: with list [A, B, C] and B brought forward, remove(1) returns B and
                    // add appends it, giving [A, C, B].
                    Frame_Single_Port.this.stickerViewList.add(Frame_Single_Port.this.stickerViewList.remove(currentIndex));
                }
            }

            @Override
            public void onSelect(StickerView2 stickerView) {
                // Assumes selectedSticker is already set, which holds because addSticker assigns
                // it before any sticker exists to be tapped.
                Frame_Single_Port.this.selectedSticker.setInEdit(false);
                Frame_Single_Port.this.selectedSticker = stickerView;
                Frame_Single_Port.this.selectedSticker.setInEdit(true);
                Frame_Single_Port.this.selectedSticker.bringToFront();
            }
        });
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
        stickerView2.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.relPhotoSorterView.addView(stickerView2, frameLayoutParams);
        this.stickerViewList.add(stickerView2);
        // Takes edit mode away from the previous sticker so only the new one shows its edit state.
        if (this.selectedSticker != null) {
            this.selectedSticker.setInEdit(false);
        }
        this.selectedSticker = stickerView2;
        this.selectedSticker.setInEdit(true);
        this.selectedSticker.bringToFront();
        // sDialog must exist here: it is the sticker dialog created by the sticker button, and
        // closing it returns the user to the canvas.
        if (this.sDialog.isShowing()) {
            this.sDialog.dismiss();
        }
    }

    public FrameLayout saveLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.frame_single_port);

        if (screenWidth == 0) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
        }
        // Gallery photos wider than this are scaled down in onActivityResult.
        maxPhotoWidth = screenWidth;

        // Ad setup only runs when a network is available, and any exception from it is swallowed
        // so the editor still opens without ads.
        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new NoOpAdsInitListener());
                e3.a_2 adRequest = new e3.a_2(new e3.a_2.a_3());
                e3.c_2.f(this, getResources().getString(R.string.interstialAds), adRequest, new PortInterstitialLoadCallback(this));
            }
        } catch (Exception e) {
        }


        saveLayout = findViewById(R.id.layoutForSave123);

        relPhotoSorterView = findViewById(R.id.relPhotoSorterView123);
        backgroundImage = findViewById(R.id.imgBackGround123);
        // Touching the frame image clears the selected sticker's edit mode without consuming the
        // touch.
        backgroundImage.setImageResource(FrameApplication.defaultFrame);
        backgroundImage.setOnTouchListener(new TouchDeselectListener());

        galleryImage = findViewById(R.id.galleryImage1);

        stickerViewList = new ArrayList<>();

        relStk = findViewById(R.id.relativeBtnSticker);
        relText = findViewById(R.id.relativeBtnText);
        relFrame = findViewById(R.id.relativeBtnBack);
        relSaved = findViewById(R.id.relativeBtnSaved);

        ((RelativeLayout) findViewById(R.id.relativeBtnImage1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.loading = true;
                // Opens the system document picker for images; request code 9072 is matched in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
            }
        });

        this.relFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each open clears sticker edit mode and builds a fresh dialog. The id array is
                // chosen by FrameApplication.columnCount: 1 gives columnOneIds, any other value
                // columnTwoIds.
                if (editingEnabled) {
                    editDeselector.onDeselect();
                    sDialog = new android.app.Dialog(Frame_Single_Port.this, R.style.CustomDialogTheme);
                    sDialog.setContentView(R.layout.dialog_background);
                    sDialog.setCancelable(true);
                    sDialog.setCanceledOnTouchOutside(true);
                    stickerGridView = (GridView) sDialog.findViewById(R.id.gvSticker);
                    StickerAdapter stickerAdapter;
                    if (FrameApplication.columnCount == 1) {
                        stickerAdapter = new StickerAdapter(StickerIds.columnOneIds);
                    } else {
                        stickerAdapter = new StickerAdapter(StickerIds.columnTwoIds);
                    }
                    stickerGridView.setAdapter(stickerAdapter);
                    stickerGridView.setOnItemClickListener(new FrameItemClickListener(Frame_Single_Port.this));
                    sDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.relText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editingEnabled) {
                    editDeselector.onDeselect();
                    // The text dialog is built anew on every tap, so the text-editing fields below
                    // point at this dialog's views until the next tap replaces them. Its edit area
                    // is half of FrameApplication.maxSize tall.
                    textDialog = new Dialog(Frame_Single_Port.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textDialog.setContentView(R.layout.dialog_text_portrait);
                    RelativeLayout editRelative = (RelativeLayout) textDialog.findViewById(R.id.textRelative);
                    editRelative.getLayoutParams().height = FrameApplication.maxSize / 2;
                    keyboard = (ImageView) textDialog.findViewById(R.id.textDialogKeyboard);
                    font = (ImageView) textDialog.findViewById(R.id.textDialogFont);
                    color = (ImageView) textDialog.findViewById(R.id.textDialogColor);
                    colorBG = (ImageView) textDialog.findViewById(R.id.textDialogColorBG);
                    align = (ImageView) textDialog.findViewById(R.id.textDialogAlign);
                    done = (ImageView) textDialog.findViewById(R.id.textDialogDone);
                    editText = (EditText) textDialog.findViewById(R.id.myEditText);
                    // Gives the text box focus and then forces the soft keyboard up so typing can
                    // start at once.
                    editText.setOnFocusChangeListener(new PortFocusKeyboardListener(Frame_Single_Port.this));
                    editText.requestFocus();
                    textGrid1 = (GridView) textDialog.findViewById(R.id.gvText1);
                    textGrid2 = (GridView) textDialog.findViewById(R.id.gvText2);
                    textGrid3 = (GridView) textDialog.findViewById(R.id.gvText3);
                    editLayout = (LinearLayout) textDialog.findViewById(R.id.linearText3);
                    opacityBar = (SeekBar) textDialog.findViewById(R.id.seekBarText);
                    editText.setGravity(Gravity.CENTER);
                    // Each toolbar control hands this activity to its own listener class; those
                    // listeners read and change the fields assigned above.
                    opacityBar.setOnSeekBarChangeListener(new SinglePortColorSeekBar(Frame_Single_Port.this));
                    done.setOnClickListener(new SingleAddTextClick(Frame_Single_Port.this));
                    colorBG.setOnClickListener(new SinglePortStyleClick(Frame_Single_Port.this));
                    align.setOnClickListener(new SinglePortAlignClick(Frame_Single_Port.this));
                    color.setOnClickListener(new ShowFontsClickListener(Frame_Single_Port.this));
                    font.setOnClickListener(new ShowBordersClickListener(Frame_Single_Port.this));
                    keyboard.setOnClickListener(new ShowKeyboardClickListener(Frame_Single_Port.this));
                    InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    textDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.relStk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editingEnabled) {
                    editDeselector.onDeselect();
                    sDialog = new android.app.Dialog(Frame_Single_Port.this, R.style.CustomDialogTheme);
                    sDialog.setContentView(R.layout.dialog_sticker);
                    sDialog.setCancelable(true);
                    sDialog.setCanceledOnTouchOutside(true);
                    stickerGridView = (GridView) sDialog.findViewById(R.id.gvSticker);
                    RelativeLayout r = (RelativeLayout) sDialog.findViewById(R.id.relativeIds);
                    // Height 0 collapses the relativeIds section, leaving only the sticker grid
                    // visible.
                    r.getLayoutParams().height = 0;
                    // The adapter receives this activity both as its context and as its
                    // EditCallbacks.
                    FrameStickerAdapter stickerAdapter = new FrameStickerAdapter(Frame_Single_Port.this, StickerIds.stickers, Frame_Single_Port.this);
                    stickerGridView.setAdapter(stickerAdapter);
                    sDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.relSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Saving needs a gallery photo; hasSelectedImage is set only after a
                    // successful load in onActivityResult.
                    if (hasSelectedImage) {
                        // Clears edit mode first so the capture shows the selected sticker out of
                        // edit mode.
                        editDeselector.onDeselect();
                        if (captureLayout(Frame_Single_Port.this) != null) {
                            // compositeBitmap must be assigned before execute because
                            // doInBackground reads it through saveCroppedImage. Any exception in
                            // this handler, including a capture of a zero-size layout, is
                            // swallowed and nothing is saved.
                            compositeBitmap = captureLayout(Frame_Single_Port.this);
                            new SavePhotoTask().execute();
                        } else {
                            Toast.makeText(getApplicationContext(), "Please try again...", 0).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please select both images.", 1).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Hides the soft keyboard attached to the given text box's window.
     */
    public static void hideKeyboard(Frame_Single_Port editor, EditText editText1) {
        ((InputMethodManager) editor.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText1.getWindowToken(), 0);
    }

    @Override
    public final void applyBackgroundColor(int color) {
        // The opacity bar is reset to 255 before every background pick, so its listener cannot
        // make a transparent pick opaque.
        opacityBar.setProgress(255);
        // This exact color value opens the full picker, starting at opaque red. The chosen color
        // goes to both textBackgroundColor and the EditText background.
        if (Color.parseColor("#f2f1f0") == color) {
            new ColorPickerDialog(Frame_Single_Port.this, 0xffff0000, new ColorPickerDialog.ColorPickerListener() {
                @Override
                public void onColorSelected(int color) {
                    textBackgroundColor = color;
                    editText.setBackgroundColor(color);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            // In this method the swatch #123123 stands for no background and is replaced by a
            // fully transparent color.
            if (Color.parseColor("#123123") == color) {
                color = Color.TRANSPARENT;
            }
            textBackgroundColor = color;
            editText.setBackgroundColor(color);
        }
    }

    /**
     * Loads the typeface from the app assets using the argument's toString, so any object whose
     * string form is an asset path, such as an entry of font_paths, works; a missing asset makes
     * createFromAsset throw.
     */
    @Override
    public final void applyFont(Object fontPath) {
        Typeface face = Typeface.createFromAsset(getAssets(), fontPath.toString());
        editText.setTypeface(face);
    }

    /**
     * Unlike the background handler, here #123123 opens the color picker starting at opaque red,
     * and any other value is applied to the text directly. Cancelling the picker leaves the text
     * color unchanged.
     */
    @Override
    public final void applyTextColor(int color) {
        if (Color.parseColor("#123123") == color) {
            new ColorPickerDialog(Frame_Single_Port.this, 0xffff0000, new ColorPickerDialog.ColorPickerListener() {
                @Override
                public void onColorSelected(int color) {
                    editText.setTextColor(color);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            editText.setTextColor(color);
        }
    }

    /**
     * Asks the media scanner to index one saved file: the constructor connects, the connection
     * callback requests the scan, and the completion callback disconnects. A null MIME type lets
     * the scanner infer the type from the file extension.
     */
    public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public final String filePath;
        public final MediaScannerConnection scannerConnection;

        public MediaScanClient(Context ctx, File file) {
            this.filePath = file.getAbsolutePath();
            this.scannerConnection = new MediaScannerConnection(ctx, this);
            this.scannerConnection.connect();
        }

        @Override
        public final void onMediaScannerConnected() {
            this.scannerConnection.scanFile(this.filePath, null);
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            this.scannerConnection.disconnect();
        }
    }

    /**
     * Captured save image, written on the UI thread before SavePhotoTask starts and read on its
     * background thread.
     */
    public Bitmap compositeBitmap;
    public ProgressDialog progressDialog;
    /**
     * Result of the last save: the file path, or an empty string after a failure.
     */
    public String savedPath;

    /**
     * Save pipeline: onPreExecute shows a wait dialog, doInBackground writes the file, and
     * onPostExecute dismisses the dialog, then either reports the failure or scans and shares the
     * file.
     */
    public final class SavePhotoTask extends AsyncTask<Void, Void, Void> {
        public final Frame_Single_Port frame = Frame_Single_Port.this;

        @Override
        public final Void doInBackground(Void... voids) {
            Frame_Single_Port.this.savedPath = Frame_Single_Port.saveCroppedImage(Frame_Single_Port.this);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            Frame_Single_Port activity = Frame_Single_Port.this;
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            if (activity.savedPath.equals("")) {
                Toast.makeText(activity, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {


                Context applicationContext = activity.getApplicationContext();
                final String savedPath = activity.savedPath;
                File savedFile = new File(savedPath);
                // Registers the new JPEG with the media scanner; no reference is kept, and the
                // client disconnects itself once the scan completes.
                Frame_Single_Port.this.new MediaScanClient(applicationContext, savedFile);
                try {
                    // With a network, a non-cancelable "Showing ads" dialog stays up and
                    // SinglePortShareTask runs 2000 ms later with this task and that dialog.
                    // Without one, Frame_Share starts at once with the file path as its data URI.
                    if (FrameApplication.isNetworkAvailable(activity)) {
                        final ProgressDialog dialog = ProgressDialog.show(activity, "", "Showing ads...", true);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        new Handler().postDelayed(new SinglePortShareTask(this, dialog), 2000);

                    } else {
                        Intent in = new Intent().setClass(activity, Frame_Share.class);
                        in.setData(Uri.parse(savedPath));

                        activity.startActivity(in);
                    }
                } catch (Exception e) {
                    // Failures here are rethrown unchecked rather than shown to the user, so they
                    // surface on the main thread.
                    throw new RuntimeException(e);
                }
            }
            super.onPostExecute(result);
        }

        @Override
        public final void onPreExecute() {
            Frame_Single_Port activity = Frame_Single_Port.this;
            // Runs on the UI thread before the background work; the dialog cannot be dismissed by
            // touching outside it.
            activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
            activity.progressDialog.setMessage("Please wait ...");
            activity.progressDialog.setCanceledOnTouchOutside(false);
            activity.progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Intercepts the back key to ask for confirmation. Yes calls onBackPressed directly, which
     * does not pass through onKeyDown again, so the dialog does not reopen.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog = new AlertDialog.Builder(this);
            exitDialog.setMessage("Are you sure want to back?");
            exitDialog.setCancelable(true);
            exitDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("InlinedApi")
                public void onClick(DialogInterface dialog, int id) {
                    onBackPressed();
                }
            });
            exitDialog.setNegativeButton("No", new NoOpNegativeListener());
            exitDialog.create().show();
            // The dialog decides whether to go back.
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Sizes the save layout to match the frame image whenever window focus changes, so
     * captureLayout renders an area the size of the frame; before layout these sizes can be 0.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        backgroundImage = findViewById(R.id.imgBackGround123);
        int w1 = backgroundImage.getWidth();
        int h = backgroundImage.getHeight();
        saveLayout.getLayoutParams().height = h;
        saveLayout.getLayoutParams().width = w1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the gallery request when it returns OK with data; other results are passed
        // up and otherwise ignored.
        if (resultCode == RESULT_OK && requestCode == 9072 && data != null) {
            Uri uri = data.getData();
            try {
                // hasSelectedImage is set only when decoding succeeds, because the IOException
                // branch returns before reaching it.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                hasSelectedImage = true;
            } catch (IOException e) {
                // An unreadable pick leaves the photo as it was.
                e.printStackTrace();
                return;
            }

            // Keeps the aspect ratio with integer math: a 2000x1500 photo with maxPhotoWidth 1080
            // becomes 1080x810, because 1500*1080/2000 = 810. Multiplying before dividing limits
            // truncation to a single step.
            if (selectedBitmap != null && selectedBitmap.getWidth() > maxPhotoWidth) {
                selectedBitmap = FrameApplication.scaleBitmap(selectedBitmap, maxPhotoWidth, (selectedBitmap.getHeight() * maxPhotoWidth) / selectedBitmap.getWidth());
            }

            galleryImage.setImageBitmap(selectedBitmap);
            // A new ImageTouchListener is attached on each pick, given the deselect callback and
            // the frame image.
            galleryImage.setOnTouchListener(new ImageTouchListener(editDeselector, backgroundImage));
        }
    }

    /**
     * Clears edit mode on the selected sticker and does nothing when there is none. It is called
     * by every editing button and the save button, and given to the frame and photo touch
     * listeners.
     */
    public final DeselectCallback editDeselector = new DeselectCallback() {
        @Override
        public void onDeselect() {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        }
    };

    public final class TouchDeselectListener implements View.OnTouchListener {
        /**
         * Returns false so the touch is not consumed and still reaches other handlers.
         */
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public final boolean onTouch(View v, MotionEvent event) {
            editDeselector.onDeselect();
            return false;
        }
    }

    public final Boolean editingEnabled = true;
    public Bitmap selectedBitmap;

    public ImageView galleryImage = null;
    public boolean ready = true;
    public int alignMode = 1;
    public int maxPhotoWidth;
    public boolean hasSelectedImage = false;

    public final class StickerAdapter extends BaseAdapter {
        public final Context context = Frame_Single_Port.this;
        public final DisplayImageOptions opt;
        public final ImageLoader imageLoader;
        public final int[] stickerIds;

        public StickerAdapter(int[] ids) {
            stickerIds = ids;
            imageLoader = ImageLoader.getInstance();
            opt = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.app_ing_loaders).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
        }

        @Override
        public final int getCount() {
            return stickerIds.length;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        @SuppressLint("ViewHolder")
        public final View getView(int position, View convertView, ViewGroup parent) {
            View rowView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
            ImageView imageView = rowView.findViewById(R.id.imgStickerItem);
            // A new row is inflated on every call without reusing convertView. The image view's id
            // is set to the drawable resource id it shows.
            imageView.setId(stickerIds[position]);
            imageLoader.displayImage("drawable://" + stickerIds[position], imageView, opt);
            return rowView;
        }
    }

    /**
     * Default behavior, which finishes the activity; reached from the exit dialog's Yes button.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
