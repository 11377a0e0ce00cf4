/*
 * Activity that builds a landscape greeting: a background frame image, user photos and stickers
 * added as StickerView children of photoContainer, and text edited in a full-screen dialog. Button
 * handlers open picker dialogs, and adapters and listeners reach back into applyFont,
 * applyTextColor, applyBackgroundColor and addSticker through EditCallbacks. The one shared
 * selection state is activeSticker; deselectCallback turns its edit state off before the
 * background, text and sticker dialogs open and before a save. Saving draws saveLayout into
 * composedBitmap on the UI thread, then SaveImageTask crops and writes a JPEG in the background,
 * has it media-scanned and moves on to sharing.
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

import app.frame.listeners.AlignTextClickListener;
import app.frame.listeners.ConfirmTextClickListener;
import app.frame.listeners.FrameApplication;
import app.frame.listeners.GreetingLandOpacitySeekListener;
import app.frame.listeners.GreetingLandFocusListener;
import app.frame.listeners.GreetingLandItemClickListener;
import app.frame.listeners.GreetingLandSubscriber;
import app.frame.listeners.GreetingLandFontTabClickListener;
import app.frame.listeners.GreetingLandBackgroundColorTabClickListener;
import app.frame.listeners.GreetingLandColorTabClickListener;
import app.frame.listeners.ToggleKeyboardClickListener;

import editor.EditCallbacks;
import editor.FrameStickerAdapter;
import adapters.StickerIds;

import sticker.DeselectCallback;
import sticker.StickerView;
import sticker.StickerView.StickerOperationListener;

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

@SuppressLint("UseValueOf")
public class Frame_Greeting_Land extends Activity implements EditCallbacks{
	/**
	 * Static, so it is measured once by the first onCreate that finds it 0 and then reused by
	 * every later instance in the process.
	 */
	public static int screenWidth;
	public Dialog textDialog, stickerDialog;
	/**
	 * Photos picked from the gallery that are wider than this are scaled down to it in
	 * onActivityResult.
	 */
	public int maxWidth;
	public EditText textInput;
	public FrameLayout saveLayout,photoContainer;
	public RelativeLayout backButton, textButton, stickerButton, savedButton;
	public ImageView backgroundView, keyboardButton, fontButton, colorButton, alignButton,colorBgButton, doneButton;
	/**
	 * Kept in bring-to-front order: the sticker most recently brought forward is last. Its order
	 * is separate from the child order of photoContainer.
	 */
	public ArrayList<View> stickerViews;
	/**
	 * Null until the first sticker or photo is added; it keeps pointing at the last selected
	 * sticker even after deselection.
	 */
	public StickerView activeSticker;
	public boolean editable = true;
	/**
	 * bgColor holds the text background chosen in applyBackgroundColor, with 0 meaning
	 * transparent.
	 */
	public int alignMode = 1, bgColor;
	/**
	 * Written by SaveImageTask on its worker thread and read in onPostExecute; the empty string
	 * marks a failed save.
	 */
	public String savedPath;
	/**
	 * Static and shared by all instances; onActivityResult replaces it first with the scaled
	 * photo, then with the bordered copy.
	 */
	public static Bitmap selectedBitmap;
	public GridView stickerGrid, textGrid1,textGrid2,textGrid3;
	public e3.c_2 interstitialAd;
	public SeekBar opacityBar;
	public ProgressDialog progressDialog;
	/**
	 * Set on the UI thread just before SaveImageTask starts and read by saveCroppedPhoto on the
	 * worker thread.
	 */
	public Bitmap composedBitmap;
	public AlertDialog.Builder backDialog;
	/**
	 * Final and TRUE, so every imageSelected guard below passes and the "First Select Image"
	 * toasts are not reached.
	 */
	public final Boolean imageSelected = Boolean.TRUE;

    public LinearLayout text3Layout;
    /**
     * Fifteen asset paths; their extensions differ in case (.ttf and .TTF) and must match the
     * asset file names exactly, since asset lookups are case-sensitive.
     */
    public final String[] fontPaths = {
            "fonts/font_suit_1.ttf","fonts/font_suit_2.ttf","fonts/font_suit_3.TTF",
            "fonts/font_suit_4.ttf","fonts/font_suit_5.ttf","fonts/font_suit_6.ttf",
            "fonts/font_suit_7.ttf","fonts/font_suit_8.ttf","fonts/font_suit_9.TTF",
            "fonts/font_suit_10.ttf","fonts/font_suit_11.ttf","fonts/font_suit_12.ttf",
            "fonts/font_suit_13.ttf","fonts/font_suit_14.TTF","fonts/font_suit_15.ttf"};

	/**
	 * Draws the save layout at its current size into a new ARGB_8888 bitmap. It never returns
	 * null: with a zero width or height, createBitmap throws instead.
	 */
	public static Bitmap captureLayout(Frame_Greeting_Land mainActivity) {
		FrameLayout localObject;
		localObject = (FrameLayout)mainActivity.findViewById(R.id.layoutForSave);
		Bitmap localBitmap = Bitmap.createBitmap((localObject).getWidth(),(localObject).getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas localCanvas = new Canvas(localBitmap);
		(localObject).draw(localCanvas);

		return localBitmap;
	}
	
	/**
	 * Writes composedBitmap, cropped to the box of its non-transparent pixels, as a timestamped
	 * JPEG under external storage plus the save_address string, and returns the path. On a write
	 * failure it returns the empty string that onPostExecute checks for. It reads every pixel, so
	 * the cost grows with width times height.
	 */
	public static String saveCroppedPhoto(Frame_Greeting_Land mainActivity) {
		String fullPathToFile = Environment.getExternalStorageDirectory().toString() + mainActivity.getString(R.string.save_address) + System.currentTimeMillis() + ".jpg";
		new File(fullPathToFile).getParentFile().mkdirs();
		try (OutputStream outputStream = new FileOutputStream(fullPathToFile)) {
			Bitmap originalBitmap = mainActivity.composedBitmap;
			Bitmap savedBitmap;
			// The start values begin at the far edge and the end values at 0, so the first pixel
			// found pulls both sides onto it.
			int xStart = originalBitmap.getWidth();
			int yStart = originalBitmap.getHeight();
			int xEnd = 0;
			int yEnd = 0;
			// Bounding box of the non-transparent pixels
			for (int x = 0; x < originalBitmap.getWidth(); x++) {
				for (int y = 0; y < originalBitmap.getHeight(); y++) {
					// getPixel returns packed ARGB, so only fully transparent black (0) counts as
					// empty.
					if (originalBitmap.getPixel(x, y)!=0) {
						if (yStart > y)
							yStart = y;
						if (yEnd < y)
							yEnd = y;
						if (xStart > x)
							xStart = x;
						if (xEnd < x)
							xEnd = x;
					}
				}
			}
			// The bounds are inclusive, hence the +1. Example: pixels found only in columns 10 to
			// 89 and rows 5 to 44 give a crop of 80 by 40 starting at (10, 5).
			int cropWidth = xEnd - xStart + 1;
			int cropHeight = yEnd - yStart + 1;
			// If no pixel was found, xEnd stays 0 and xStart stays the width, so the size is
			// negative and the whole bitmap is written.
			if (cropWidth > 0 && cropHeight > 0)
				savedBitmap = Bitmap.createBitmap(originalBitmap,xStart,yStart,cropWidth,cropHeight);
			else
				savedBitmap = originalBitmap;
			
			// JPEG keeps no alpha channel, so any transparent pixels inside the crop lose their
			// transparency. The quality setting is 90.
			savedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
			outputStream.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return fullPathToFile;
	}
	
	
	/**
	 * Lays out the screen, measures the device width once, loads an ad only when a network is
	 * available, and wires every button.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_single_land);
		if (screenWidth==0) {//Check and retrieve the width of the device
			final DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
		}
		// Photos wider than the screen are scaled to fit it.
		maxWidth = screenWidth;
		//------ admob full Ads load code----------- 
		try {
			// Any exception from the ad setup is swallowed, so the layout wiring below still runs.
			if(FrameApplication.isNetworkAvailable(getApplicationContext())){
				
				MobileAds.a(this, new AdsInitCallbackImpl());
				        
				e3.a_2.a_3 adRequestBuilder = new e3.a_2.a_3();
				e3.a_2 adRequest = new e3.a_2(adRequestBuilder);
				e3.c_2.f(this, getResources().getString(R.string.interstialAds), adRequest, new GreetingLandSubscriber(this));
			}
		} catch (Exception e) {
		}

		// Prepare the layout
		saveLayout = (FrameLayout) findViewById(R.id.layoutForSave);
		backgroundView = (ImageView) findViewById(R.id.imgBackGround);
		// The background starts as FrameApplication.defaultFrame. A touch on it deselects the
		// active sticker, and returning false leaves the event unconsumed.
		backgroundView.setImageResource(FrameApplication.defaultFrame);
		backgroundView.setOnTouchListener(new BackgroundTouchListener());
		photoContainer = (FrameLayout) findViewById(R.id.relPhotoSorterView);
		stickerViews = new ArrayList<View>();
		backButton = (RelativeLayout) findViewById(R.id.relativeBtnBack);
		textButton = (RelativeLayout) findViewById(R.id.relativeBtnText);
		stickerButton = (RelativeLayout) findViewById(R.id.relativeBtnSticker);
		savedButton = (RelativeLayout) findViewById(R.id.relativeBtnSaved);
		((RelativeLayout) findViewById(R.id.relativeBtnImage1)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chooser result comes back to onActivityResult under request code 9072, and
				// the two values must stay equal.
				FrameApplication.loading = true;
	        	Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
	            intent.addCategory(Intent.CATEGORY_OPENABLE);
	            intent.setType("image/*");
	            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
	        }
		});
		// This button opens a grid of StickerIds.backgrounds; GreetingLandItemClickListener
		// handles the pick.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Frame_Greeting_Land.this.imageSelected) {
					deselectCallback.onDeselect();
					Frame_Greeting_Land.this.stickerDialog = new Dialog(Frame_Greeting_Land.this,R.style.CustomDialogTheme);
					Frame_Greeting_Land.this.stickerDialog.setContentView(R.layout.dialog_background);
					Frame_Greeting_Land.this.stickerDialog.setCancelable(true);
					Frame_Greeting_Land.this.stickerDialog.setCanceledOnTouchOutside(true);
					Frame_Greeting_Land.this.stickerGrid = ((GridView) Frame_Greeting_Land.this.stickerDialog.findViewById(R.id.gvSticker));
					StickerAdapter stickerAdapter = new StickerAdapter(StickerIds.backgrounds);
					Frame_Greeting_Land.this.stickerGrid.setAdapter(stickerAdapter);
					Frame_Greeting_Land.this.stickerGrid.setOnItemClickListener(new GreetingLandItemClickListener(Frame_Greeting_Land.this));
					Frame_Greeting_Land.this.stickerDialog.show();
				} else {
					Toast.makeText(Frame_Greeting_Land.this.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
				}
			}
		});
		textButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (imageSelected) {
					deselectCallback.onDeselect();
					textDialog = new Dialog(Frame_Greeting_Land.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
					textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					textDialog.setContentView(R.layout.dialog_text_landscape);
					RelativeLayout rel = textDialog.findViewById(R.id.textRelative);
					ViewGroup.LayoutParams layoutParams = rel.getLayoutParams();
					// The height is changed in place before show(), so the first layout uses half
					// of FrameApplication.maxSize without a setLayoutParams call.
					layoutParams.height = (FrameApplication.maxSize/2);
					keyboardButton = (ImageView) textDialog.findViewById(
							R.id.textDialogKeyboard);
					fontButton = (ImageView) textDialog.findViewById(
							R.id.textDialogFont);
					colorButton = (ImageView) textDialog.findViewById(
							R.id.textDialogColor);
					colorBgButton = (ImageView) textDialog
							.findViewById(R.id.textDialogColorBG);
					alignButton = (ImageView) textDialog.findViewById(
							R.id.textDialogAlign);
					doneButton = (ImageView) textDialog.findViewById(
							R.id.textDialogDone);
					textInput = (EditText) textDialog
							.findViewById(R.id.myEditText);
					// Each listener below is built with this activity, so the text dialog's tabs
					// act on the fields assigned here. They must be assigned before the listeners
					// fire.
					textInput.setOnFocusChangeListener(new GreetingLandFocusListener(
							Frame_Greeting_Land.this));
					textInput.requestFocus();
					textGrid1 = (GridView) textDialog
							.findViewById(R.id.gvText1);
					textGrid2 = (GridView) textDialog
							.findViewById(R.id.gvText2);
					textGrid3 = (GridView) textDialog
							.findViewById(R.id.gvText3);
					text3Layout = (LinearLayout) textDialog
							.findViewById(R.id.linearText3);
					opacityBar = (SeekBar) textDialog
							.findViewById(R.id.seekBarText);
					textInput.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					opacityBar.setOnSeekBarChangeListener(new GreetingLandOpacitySeekListener(
							Frame_Greeting_Land.this));
					doneButton
							.setOnClickListener(new ConfirmTextClickListener(
									Frame_Greeting_Land.this));
					colorBgButton.setOnClickListener(new GreetingLandBackgroundColorTabClickListener(Frame_Greeting_Land.this));

					alignButton
							.setOnClickListener(new AlignTextClickListener(
									Frame_Greeting_Land.this));

					colorButton.setOnClickListener(new GreetingLandColorTabClickListener(Frame_Greeting_Land.this));

					fontButton.setOnClickListener(new GreetingLandFontTabClickListener(Frame_Greeting_Land.this));

					keyboardButton.setOnClickListener(new ToggleKeyboardClickListener(Frame_Greeting_Land.this));

					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

					textDialog.show();
					return;
				}else
					Toast.makeText(getApplicationContext(),"First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
			}
		});
		stickerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (imageSelected) {
					deselectCallback.onDeselect();
					Frame_Greeting_Land.this.stickerDialog = new Dialog(Frame_Greeting_Land.this,R.style.CustomDialogTheme);
					Frame_Greeting_Land.this.stickerDialog.setContentView(R.layout.dialog_sticker);
					Frame_Greeting_Land.this.stickerDialog.setCancelable(true);
					Frame_Greeting_Land.this.stickerDialog.setCanceledOnTouchOutside(true);
					Frame_Greeting_Land.this.stickerGrid = ((GridView) Frame_Greeting_Land.this.stickerDialog.findViewById(R.id.gvSticker));
					RelativeLayout rel = Frame_Greeting_Land.this.stickerDialog.findViewById(R.id.relativeIds);
					ViewGroup.LayoutParams layoutParams = rel.getLayoutParams();
					// Collapses the relativeIds area of the sticker dialog to zero height.
					layoutParams.height = (0);
					// The activity goes in both as context and as EditCallbacks. addSticker
					// dismisses stickerDialog when it is showing.
					FrameStickerAdapter stickerAdapter = new FrameStickerAdapter(Frame_Greeting_Land.this, StickerIds.stickers, Frame_Greeting_Land.this);
					Frame_Greeting_Land.this.stickerGrid.setAdapter(stickerAdapter);
					Frame_Greeting_Land.this.stickerDialog.show();
				} else {
					Toast.makeText(Frame_Greeting_Land.this.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
				}
			}
		});
		savedButton.setOnClickListener(new View.OnClickListener() {// Save the frame and go to the sharing activity
			@Override
			public void onClick(View v) {
				try {
					// Deselecting first means the active sticker is drawn with its edit state off
					// when the layout is captured.
					deselectCallback.onDeselect();
					if (captureLayout(Frame_Greeting_Land.this)!=null) {
						// captureLayout draws the layout again, so this bitmap is a second capture
						// made after the null check. Any exception here, for example from a
						// zero-sized layout, is swallowed with no message.
						composedBitmap = captureLayout(Frame_Greeting_Land.this);
						Frame_Greeting_Land.this.new SaveImageTask()
								.execute(new Void[0]);
					}else {
						Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
				}
			}
		});
	}


	/**
	 * Turns edit mode off but keeps the activeSticker reference, so setActiveSticker can still
	 * switch it later. It does nothing before any sticker exists.
	 */
	public final DeselectCallback deselectCallback = new DeselectCallback(){
		@Override
		public void onDeselect(){
			if (Frame_Greeting_Land.this.activeSticker != null) {
				Frame_Greeting_Land.this.activeSticker.setInEdit(false);
			}
		}
	};

	public static void hideKeyboard(Frame_Greeting_Land mainActivity,
			EditText editText) {
		((InputMethodManager) mainActivity.getSystemService(
				Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						editText.getWindowToken(), 0);
	}

	/**
	 * Two sentinel colours come from the palette: #f2f1f0 opens a free colour picker, and #123123
	 * means transparent, so bgColor becomes 0 and setBackgroundColor(0) clears the background. Any
	 * other value is applied as is.
	 */
	@Override
	public void applyBackgroundColor(final int colorPicked) {
		// The bar goes to 255 before every background choice, so its listener cannot make a
		// transparent pick opaque.
		opacityBar.setProgress(255);
		if (Color.parseColor("#f2f1f0")==colorPicked) {
			new ColorPickerDialog(this,Color.RED,new ColorPickerDialog.ColorPickerListener() {
				@Override
				public void onColorSelected(int color) {
					// A colour from the free picker is also kept in bgColor, like a palette pick.
					bgColor = color;
					textInput.setBackgroundColor(color);
				}

				@Override
				public void onCancel() {

				}
			}).show();
		} else {
			if (Color.parseColor("#123123")==(colorPicked))
				bgColor=0;
			else
				bgColor=colorPicked;
			textInput.setBackgroundColor(bgColor);
		}
	}

	@Override
	public void applyTextColor(final int colorPicked) {
		// Here #123123 opens the free picker, unlike applyBackgroundColor, where the same value
		// means transparent.
		if (Color.parseColor("#123123") == colorPicked) {
			new ColorPickerDialog(this,Color.RED,new ColorPickerDialog.ColorPickerListener() {
				@Override
				public void onColorSelected(int color) {
					textInput.setTextColor(color);
				}

				@Override
				public void onCancel() {

				}
			}).show();
		} else
			textInput.setTextColor(colorPicked);
	}
	
	/**
	 * font.toString() is used as an asset path. A new Typeface is created on every call, and
	 * createFromAsset throws when no asset has that path.
	 */
	@Override
	public void applyFont(Object font) {
		Typeface type = Typeface.createFromAsset(getAssets(),
				font.toString());
		textInput.setTypeface(type);
	}

	/**
	 * Adds a drawable as a new StickerView in photoContainer, records it in stickerViews, makes it
	 * the active sticker and closes the sticker dialog.
	 */
	@Override
	public void addSticker(int drawableId) {
		final StickerView sticker = new StickerView(this);
		sticker.setImageResource(drawableId);
		sticker.setOperationListener(new StickerOperationListener() {

			@Override
			public void onRemove() {
				// The sticker is dropped from both the list and the container, so the two stay in
				// step.
				stickerViews.remove(sticker);
				photoContainer.removeView(sticker);
			}

			@Override
			public void onSelect(StickerView sticker) {
				// activeSticker is not null here, because every sticker is made active as soon as
				// it is added.
				activeSticker.setInEdit(false);
				activeSticker = sticker;
				activeSticker.setInEdit(true);
				activeSticker.bringToFront();
			}

			@Override
			public void onBringToFront(StickerView sticker) {
				// Moves the sticker to the end of the list. Example: with [A, B, C], bringing A
				// forward gives [B, C, A]. If it is already last, nothing changes.
				int index = stickerViews.indexOf(sticker);
				if (index != stickerViews.size() - 1) {
					stickerViews.add(stickerViews.remove(index));
				}
			}
		});
		FrameLayout.LayoutParams initParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.CENTER);
		FrameLayout.LayoutParams paramsFrame = new FrameLayout.LayoutParams(200,
				200,
				Gravity.CENTER);
		sticker.setLayoutParams(paramsFrame);
		// addView with initParams replaces the 200 by 200 params set just above, so the sticker
		// view fills photoContainer.
		photoContainer.addView(sticker, initParams);
		stickerViews.add(sticker);
		setActiveSticker(sticker);
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Switches the edit state from the previous sticker to the new one. bringToFront raises the
	 * view to the top of photoContainer's drawing order.
	 */
	public void setActiveSticker(StickerView sticker) {
		if (activeSticker != null) {
			activeSticker.setInEdit(false);
		}
		activeSticker = sticker;
		activeSticker.setInEdit(true);
		activeSticker.bringToFront();
	}

	/**
	 * The colour picker listener that frames a picked photo; it carries this activity for
	 * GreetingEditListener.
	 */
	public abstract class PhotoBorderColorListener implements ColorPickerDialog.ColorPickerListener {
		public final Frame_Greeting_Land frame = Frame_Greeting_Land.this;
	}

	/**
	 * Handles only a successful pick with request code 9072. A null intent or an unreadable image
	 * ends the method before the colour dialog opens.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
        	if (requestCode == 9072) {
            	Uri selectedImageUri;
            	if (data!=null) {
            		selectedImageUri = data.getData();
            		try {
						// Decodes the image at full resolution on the UI thread before any
						// scaling.
						selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
					} catch (IOException e) {
						// An unreadable pick is dropped: no colour is asked and nothing is framed.
						e.printStackTrace();
						return;
					}
            		
            		if (Frame_Greeting_Land.selectedBitmap!=null
            				&&(Frame_Greeting_Land.selectedBitmap.getWidth() > this.maxWidth)){
            			// The height is scaled by the same ratio, multiplied before dividing so
            			// integer division keeps precision. Example: 4000 by 3000 with maxWidth
            			// 1080 becomes 1080 by 810.
            			Frame_Greeting_Land.selectedBitmap = FrameApplication.scaleBitmap(Frame_Greeting_Land.selectedBitmap, this.maxWidth,Frame_Greeting_Land.selectedBitmap.getHeight() * this.maxWidth / Frame_Greeting_Land.selectedBitmap.getWidth());
					}
				}else 
					return;
            	// Frame the picked photo with a border of the chosen color
            	ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, Color.WHITE,
            			new PhotoBorderColorListener() {@Override public void onColorSelected(int color) {
            				// Adds a 13-pixel border in the picked colour on each side, so each
            				// dimension grows by 26. Example: 1080 by 810 becomes 1106 by 836, and
            				// the photo is drawn at offset (13, 13).
            				Bitmap src = Frame_Greeting_Land.selectedBitmap;
							Frame_Greeting_Land.selectedBitmap = Bitmap.createBitmap(src.getWidth() + 26,src.getHeight() + 26,src.getConfig());
							Canvas result = new Canvas(Frame_Greeting_Land.selectedBitmap);
							result.drawColor(color);
							result.drawBitmap(src, 13.0f, 13.0f, null);
							final StickerView sticker = new StickerView(Frame_Greeting_Land.this);
							sticker.setImageBitmap(Frame_Greeting_Land.selectedBitmap);
							// Placed like addSticker, but with GreetingEditListener and without
							// closing stickerDialog. If the colour dialog is cancelled, no sticker
							// is added.
							sticker.setOperationListener(new GreetingEditListener(this,sticker));
							FrameLayout.LayoutParams initParams = new FrameLayout.LayoutParams(
									FrameLayout.LayoutParams.FILL_PARENT,
									FrameLayout.LayoutParams.FILL_PARENT,
									Gravity.CENTER);
							FrameLayout.LayoutParams paramsFrame = new FrameLayout.LayoutParams(200,
									200,
									Gravity.CENTER);
							sticker.setLayoutParams(paramsFrame);
							photoContainer.addView(sticker, initParams);
							stickerViews.add(sticker);
							setActiveSticker(sticker);
        				}@Override public void onCancel() {
        					
        				}
        			});
            	colorPickerDialog.show();
			}
        	return ;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Back is consumed here so the default handling does not run; only the dialog's "Yes" reaches
	 * onBackPressed, which leaves through the default Activity behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {{
				backDialog = new AlertDialog.Builder(this);
				backDialog.setMessage("Are you sure want to back?");
				backDialog.setCancelable(true);
				backDialog.setPositiveButton(
						"Yes",
						new DialogInterface.OnClickListener() {
							@Override
							@SuppressLint("InlinedApi")
							public void onClick(DialogInterface dialog, int id) {
								Frame_Greeting_Land.this.onBackPressed();
							}
						});
				backDialog.setNegativeButton("No", new CancelClickListener());
				AlertDialog alert = backDialog.create();
				alert.show();
			}
			// The dialog decides whether to go back
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	public final class BackgroundTouchListener implements View.OnTouchListener {
		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event) {
			deselectCallback.onDeselect();
			return false;
		}
	}
	
	
	/**
	 * onPreExecute shows a progress dialog, doInBackground writes the file, and onPostExecute
	 * closes the dialog, then reports failure or moves on to sharing.
	 */
	public final class SaveImageTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Holds the outer activity; this task object is what GreetingShareTask receives below.
		 */
		public final Frame_Greeting_Land frame = Frame_Greeting_Land.this;
		
		@Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(Frame_Greeting_Land.this,
					ProgressDialog.THEME_HOLO_DARK);
			progressDialog.setMessage("Please wait ...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			super.onPreExecute();
		}
		
		@Override
		public Void doInBackground(Void... params) {
			// onPostExecute runs on the UI thread after this returns and reads savedPath.
			Frame_Greeting_Land.this.savedPath = Frame_Greeting_Land
					.saveCroppedPhoto(Frame_Greeting_Land.this);
			return null;
		}
		
		@Override
		public void onPostExecute(Void result) {
			 if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			 	if (savedPath.equals("")) {
					Toast.makeText(Frame_Greeting_Land.this,
							"Couldn't save photo, error", Toast.LENGTH_SHORT)
							.show();
				}else
				{
					// No reference is kept: the connection's callbacks drive the scan and
					// disconnect once it finishes.
					new Frame_Greeting_Land.MediaScanner(
							Frame_Greeting_Land.this.getApplicationContext(), new File(
									Frame_Greeting_Land.this.savedPath));
					try {
						if(FrameApplication.isNetworkAvailable(Frame_Greeting_Land.this)){
							// With a network, a non-cancelable "Showing ads" dialog is shown, and
							// GreetingShareTask gets it and this task after 2000 ms. Without a
							// network, Frame_Share opens at once.
							final ProgressDialog pleasewaitdailog = ProgressDialog.show(Frame_Greeting_Land.this, "", "Showing ads...", true);
							pleasewaitdailog.setCancelable(false);
							pleasewaitdailog.setCanceledOnTouchOutside(false);
							new Handler().postDelayed(new GreetingShareTask(this,pleasewaitdailog), 2000L);
						} else {
							Intent mainIntent = new Intent().setClass(Frame_Greeting_Land.this, Frame_Share.class);
							// The plain file path is parsed as the data Uri, so it has no scheme.
							mainIntent.setData(Uri.parse(Frame_Greeting_Land.this.savedPath));
							startActivity(mainIntent);
						}
					} catch (Exception e) {
						// Unlike the other handlers, a failure here is rethrown unchecked instead
						// of swallowed.
						throw new RuntimeException(e);
					}
				}
			super.onPostExecute(result);
		}
		
	}	
	
	
	
	/**
	 * Connects in the constructor. Once connected it scans the one file, with a null MIME type so
	 * the type is inferred from the extension, and it disconnects when the scan completes.
	 */
	public final class MediaScanner implements
			MediaScannerConnection.MediaScannerConnectionClient {
		public final MediaScannerConnection connection;
		public final String filePath;

		public MediaScanner(Context context, File file) {
			filePath = file.getAbsolutePath();
			connection = new MediaScannerConnection(context, this);
			connection.connect();
		}

		@Override
		public void onMediaScannerConnected() {
			connection.scanFile(filePath, null);
		}

		@Override
		public void onScanCompleted(String path, Uri uri) {
			connection.disconnect();
		}
	}
	
	/**
	 * Sizes saveLayout to the background image on every focus change, for example when a dialog
	 * closes, so the capture matches the frame. The LayoutParams are changed in place.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		int finalWidth = backgroundView.getWidth();
		int finalHeight = backgroundView.getHeight();
		ViewGroup.LayoutParams linearParams = saveLayout.getLayoutParams();
		linearParams.height = finalHeight;
		linearParams.width  = finalWidth;
	}

	public final class StickerAdapter extends BaseAdapter {
		
		public final int[] stickerIds;
		public final Context context;
		public final ImageLoader imageLoader;
		public final DisplayImageOptions options;
		
		public StickerAdapter(int[] stickerIds) {
			context=Frame_Greeting_Land.this;
			this.stickerIds=stickerIds;
			imageLoader = ImageLoader.getInstance();
			// A loader image shows while decoding, and the gallery icon replaces failed or empty
			// URIs.
			this.options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.app_ing_loaders)
					.showImageOnFail(android.R.drawable.ic_menu_gallery)
					.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
					.build();
		}

		@Override
		public int getCount() {
			return this.stickerIds.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new item view is inflated on every call; convertView is not reused.
			View view=LayoutInflater.from(this.context).inflate(R.layout.item_sticker, parent,false);
			ImageView stickerImage = (ImageView) view.findViewById(R.id.imgStickerItem);
			// Each item's ImageView carries its drawable resource id as its view id.
			stickerImage.setId(this.stickerIds[position]);
			String drawableUri = "drawable://" + this.stickerIds[position];
			imageLoader.displayImage(drawableUri, stickerImage, options);
			return view;
		}
	}
}
