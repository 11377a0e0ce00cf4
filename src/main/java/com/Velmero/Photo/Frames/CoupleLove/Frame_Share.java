/*
 * Shows a saved image full screen with share and delete controls and, when a network is available,
 * a native ad. onCreate reads the image path from the launching intent's data URI, decodes a
 * downsampled copy for display, resolves or inserts a MediaStore row for it, and collects the
 * activities that can receive an image, one per package. The path is kept in imagePathString,
 * which the share listener and the delete dialog listeners read later. loadNativeAd fills the ad
 * placeholder from a callback, and the ad it holds gets a() when replaced or in onDestroy.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.frame.listeners.FrameApplication;
import app.frame.listeners.ImageUtils;
import app.frame.listeners.NoOpOperationAction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.t30;

import d3.j_2;
import d3.q_2;
import d3.r_2;

import guy4444.smartrate.SmartRate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import k3.l2_2;
import k3.m2_2;
import k3.t3_2;

public class Frame_Share extends Activity {
    /**
     * Scratch list used only while deduplicating share targets in onCreate; it is null afterwards.
     */
    public ArrayList uniqueTargets;
    /**
     * Written by DeleteClickListener each time the delete control is clicked.
     */
    public AlertDialog.Builder builder;
    /**
     * Absolute path of the shown image, set in onCreate before any listener is attached; the share
     * and delete listeners read it.
     */
    public String imagePathString;
	/**
	 * Activities that can receive the image, reduced to one entry per package.
	 */
	public List<ResolveInfo> shareTargets;
    /**
     * Package names seen during deduplication; null once onCreate finishes.
     */
    public ArrayList seenApps;



    /**
     * Latest native ad shown; a() is called on it when a newer one arrives and in onDestroy.
     */
    public r3.b_2 nativeAd;

    /**
     * Builds a loader for the ad unit named in the native_Ads string resource, then attaches the
     * display callback, the options and the error callback before starting one request. Results
     * arrive later through the callbacks, so the placeholder is filled asynchronously.
     */
    public final void loadNativeAd() {
        d3.c_2.a_2 builder = new d3.c_2.a_2(Frame_Share.this, getResources().getString(R.string.native_Ads));
        builder.b(new r3.b_2. c_2() {
            @Override
            public void a(gx nativeAd) {
                // An ad that arrives after the activity began closing, or while it is being
                // recreated for a configuration change, is not shown; a() is called on it and it
                // is dropped.
                if (Frame_Share.this.isDestroyed() || Frame_Share.this.isFinishing() || Frame_Share.this.isChangingConfigurations()) {
                    nativeAd.a();
                    return;
                }
                // The previously held ad gets a() before the field is overwritten, so only one ad
                // is held at a time.
                r3.b_2 nativeAd2 = Frame_Share.this.nativeAd;
                if (nativeAd2 != null) {
                    nativeAd2.a();
                }
                Frame_Share.this.nativeAd = nativeAd;
                FrameLayout frameLayout = (FrameLayout) Frame_Share.this.findViewById(R.id.fl_adplaceholder);
                // The inflated layout is bound child by child so the ad view knows which view
                // holds each asset.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                gx mNativeAd = nativeAd;
                ((TextView) adView.getHeadlineView()).setText(mNativeAd.c());
                adView.getMediaView().setMediaContent(mNativeAd.h());
                // Each optional asset hides its view when its getter returns null. INVISIBLE (4)
                // keeps the space, while the icon uses GONE (8) and frees it.
                if (mNativeAd.b() == null) {
                    adView.getBodyView().setVisibility(4);
                } else {
                    adView.getBodyView().setVisibility(0);
                    ((TextView) adView.getBodyView()).setText(mNativeAd.b());
                }
                if (mNativeAd.g() == null) {
                    adView.getCallToActionView().setVisibility(4);
                } else {
                    adView.getCallToActionView().setVisibility(0);
                    ((Button) adView.getCallToActionView()).setText(mNativeAd.g());
                }
                if (mNativeAd.c == null) {
                    adView.getIconView().setVisibility(8);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(mNativeAd.c.b);
                    adView.getIconView().setVisibility(0);
                }
                if (mNativeAd.i() == null) {
                    adView.getPriceView().setVisibility(4);
                } else {
                    adView.getPriceView().setVisibility(0);
                    ((TextView) adView.getPriceView()).setText(mNativeAd.i());
                }
                if (mNativeAd.k() == null) {
                    adView.getStoreView().setVisibility(4);
                } else {
                    adView.getStoreView().setVisibility(0);
                    ((TextView) adView.getStoreView()).setText(mNativeAd.k());
                }
                if (mNativeAd.j() == null) {
                    adView.getStarRatingView().setVisibility(4);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(mNativeAd.j().floatValue());
                    adView.getStarRatingView().setVisibility(0);
                }
                if (mNativeAd.f() == null) {
                    adView.getAdvertiserView().setVisibility(4);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(mNativeAd.f());
                    adView.getAdvertiserView().setVisibility(0);
                }
                // Registered only after every asset view has been filled in.
                adView.setNativeAd(mNativeAd);
                // The controller's b field is read under a lock on its a field; a
                // NoOpOperationAction is attached only when b was already non-null.
                q_2 videoController = nativeAd.h().a();
                boolean hasListener;
                synchronized (videoController.a) {
                    hasListener = videoController.b != null;
                }
                if (hasListener) {
                    videoController.a(new NoOpOperationAction());
                }
                // Any earlier ad view is removed so the placeholder holds just this one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });
        // Flag a is set on the options builder before the options object is built from it and
        // wrapped into the value passed to w3.
        r_2.a_2 optionsBuilder = new r_2.a_2();
        optionsBuilder.a = true;
        r_2 videoOptions = new r_2(optionsBuilder);
        try {
            // Lets the checked RemoteException be caught around the ad library call.
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.w3(new dn(4, false, -1, false, 1, new t3_2(videoOptions),
                    false, 0 , 0, false));
        } catch (RemoteException e) {
            // On failure the exception goes to t30.h and loading still proceeds, without these
            // options.
            t30.h("Failed to specify native ad options", e);
        }
        builder.c(new d3.b_2() {
            @Override
            public void b(j_2 adError) {
                // The toast lists the error's c, a and b fields in that order, for example domain:
                // X, code: 3, message: Y.
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.c, adError.a, adError.b);
                String toString = "Failed to load native ad: " + error;
                Toast.makeText(Frame_Share.this, toString, Toast.LENGTH_SHORT).show();

            }
        });
        // The loader is built only after both callbacks are set; the fixed string is added to the
        // request builder's d list before the request is created and sent.
        d3.c_2 adLoader = builder.a();
        l2_2 requestBuilder = new l2_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.a(new m2_2(requestBuilder));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_share);
        final Intent intent = getIntent();
        try {
            // Resets the shared loading flag; any failure during ad setup is swallowed so the
            // screen still opens.
            FrameApplication.loading = false;
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relAds);
            // Without a network the ad area is collapsed to zero height and no ad is requested.
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new AdInitListener());
                loadNativeAd();
            } else {
                relativeLayout.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        ImageView imageView = (ImageView) findViewById(R.id.imgShareImageShown);
        // The launching intent must carry a data URI whose path names the image file; a missing
        // data URI throws here, outside any try.
        File file= new File(intent.getData().getPath());
        this.imagePathString = file.getAbsolutePath();
        Bitmap rotatedBitmap = null;
        try {
            int imageOrientation;
            File imageFile = new File(this.imagePathString);
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are decoded. That pass uses up the stream, so a second stream is opened for the real
            // decode.
            o.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(imageFile)) {
                BitmapFactory.decodeStream(boundsStream, null, o);
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            int scale = 1;
            int width_tmp = o.outWidth;
            int height_tmp = o.outHeight;
            // The sample size doubles until half of each side divided by it is at most 720. For
            // 3000x2000 the halves are 1500x1000, so scale 1 and 2 fail (1500, 750) and scale 4
            // gives 375x250, decoding at about 750x500. An image of 1440x1440 stops at scale 1 and
            // is decoded in full.
            if (!(width_tmp <= 720 && height_tmp <= 720)) {
                int halfHeight = height_tmp / 2;
                int halfWidth = width_tmp / 2;
                while (true) {
                    if (halfHeight / scale <= 720 && halfWidth / scale <= 720) {
                        break;
                    }
                    scale *= 2;
                }
            }
            o2.inSampleSize = scale;

            Bitmap returnedBitmap;
            try (FileInputStream imageStream = new FileInputStream(imageFile)) {
                returnedBitmap = BitmapFactory.decodeStream(imageStream, null, o2);
            }

            try {
                ExifInterface ei = new ExifInterface(imagePathString);
                // A missing orientation tag yields ORIENTATION_UNDEFINED; if the EXIF data cannot
                // be read at all, orientation 1 is used instead.
                imageOrientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            } catch (IOException e2) {
                e2.printStackTrace();
                returnedBitmap = ImageUtils.rotateBitmap(returnedBitmap, 1);
                imageOrientation = 1;
            }
            returnedBitmap = ImageUtils.rotateBitmap(returnedBitmap, imageOrientation);
            // The bitmap is kept; an immutable one gives way to a mutable ARGB_8888 copy. The
            // source is recycled only when copy returned a different object.
            rotatedBitmap = returnedBitmap;
            if (returnedBitmap != null && !returnedBitmap.isMutable()) {
                Bitmap result = returnedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (result != returnedBitmap) {
                    returnedBitmap.recycle();
                }
                rotatedBitmap = result;
            }
        } catch (IOException e) {
        }
        // If decoding threw an IOException, rotatedBitmap is still null and the image view gets no
        // bitmap.
        imageView.setImageBitmap(rotatedBitmap);

        Context context = getApplicationContext();
        File fl = new File(imagePathString);
        String path = fl.getAbsolutePath();
        // Looks up the MediaStore row whose _data column equals the absolute path, asking only for
        // _id.
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
        Uri imgUri = null;
        // With no matching row, the cursor is closed and a new row holding just the path is
        // inserted if the file exists. Otherwise imgUri stays null.
        if (c == null || !c.moveToFirst()) {
            if (c != null) {
                c.close();
            }
            if (fl.exists()) {
                ContentValues values = new ContentValues();
                values.put("_data", path);
                imgUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        } else {
            // A found row becomes a content URI by appending its id, so id 42 gives the images
            // collection URI followed by /42.
            int id = c.getInt(c.getColumnIndex("_id"));
            c.close();
            imgUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        // This intent only serves the activity query; the share button builds its own intent with
        // a FileProvider URI.
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("image/*");
        share.putExtra("android.intent.extra.STREAM", imgUri);
        PackageManager pm = getPackageManager();
                this.shareTargets = pm.queryIntentActivities(share, 0);

                this.seenApps = new ArrayList();
                this.uniqueTargets = new ArrayList();
                // Keeps the first activity of each package in query order and skips later ones
                // from a package already seen. For example, two activities from one package and
                // one from another leave two entries.
                for (int i = 0; i < this.shareTargets.size(); i++) {
                    final ResolveInfo appInfo = this.shareTargets.get(i);
                    if (!this.seenApps.contains(appInfo.activityInfo.packageName)) {
                        this.seenApps.add(appInfo.activityInfo.packageName);
                        this.uniqueTargets.add(appInfo);
                    }
                }
                // uniqueTargets is a separate list, so clearing shareTargets first doesn't lose the
                // entries copied back from it.
                this.shareTargets.clear();
                this.shareTargets.addAll(this.uniqueTargets);
                this.seenApps.clear();
                this.uniqueTargets.clear();
                this.uniqueTargets = null;
                this.seenApps = null;
                ((ImageView) findViewById(R.id.imgShare)).setOnClickListener(new ShareClickListener());


        ((LinearLayout) findViewById(R.id.linearShare2)).setOnClickListener(new DeleteClickListener(this));
        try {
            // The shared counter goes up on every creation of this screen. The rating prompt
            // appears only while the new value is at most 1, and any exception it throws is
            // swallowed.
            if (++UniversalLoaders.launchCount <= 1) {
                SmartRate.Rate(this, "Rate Us", "Give rating so that we can evaluate our app.", "Continue", "Close", "Your rating submitted to us successfully.", Color.parseColor("#E91E63"), 5);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        // The held ad gets a() before the activity is torn down.
        r3.b_2 nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.a();
        }
        super.onDestroy();
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Item id 16908332 triggers onBackPressed; the superclass result is returned in every
        // case.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the image file as a FileProvider content URI under the authority in the
     * file_provider_authority resource. The intent carries a subject and a store link built from
     * the package name, and is sent through a chooser.
     */
    public final class ShareClickListener implements View.OnClickListener {
        public ShareClickListener() {
        }

        @Override
        public final void onClick(View v) {
            // Any exception is swallowed, for example getUriForFile rejecting a path outside the
            // provider's configured roots, and then no chooser opens.
            try {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("image/*");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Share Pic");
                sendIntent.putExtra("android.intent.extra.TEXT", "Make this Image From : https://play.google.com/store/apps/details?id=" + Frame_Share.this.getPackageName());

                sendIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Frame_Share.this
                        , Frame_Share.this.getString(R.string.file_provider_authority), new File(Frame_Share.this.imagePathString)));
                Frame_Share.this.startActivity(Intent.createChooser(sendIntent, "Share via"));
            } catch (Exception e) {
            }
        }
    }


}
