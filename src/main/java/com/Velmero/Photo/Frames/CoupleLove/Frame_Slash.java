/*
 * Runs the main menu screen. onCreate records the screen height in FrameApplication.maxSize, then
 * either loads a native ad into the placeholder frame and collapses the banner image when a
 * network is available, or collapses the placeholder when it is not. The five launch images open
 * their screens only after checkStoragePermission reports every needed permission granted; the
 * request result returns through onRequestPermissionsResult, which rechecks and may open the
 * settings dialog. nativeAd is the only ad held: each new load releases the previous one and
 * onDestroy releases the last.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.frame.listeners.FrameApplication;
import app.frame.listeners.NoOpAction;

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

import java.util.ArrayList;

import k3.l2_2;
import k3.m2_2;
import k3.t3_2;

public class Frame_Slash extends Activity {
    /**
     * Returns true only when nothing is missing. Otherwise it hands the missing names to
     * ActivityCompat.requestPermissions with request code 1 and returns false, and the caller opens nothing.
     */
    public static boolean checkStoragePermission(Frame_Slash activity) {
        // On API 33 and up only READ_MEDIA_IMAGES is checked; from 23 to 32 the read and write
        // storage pair is checked, and below 23 neither branch runs and the method returns true.
        if (Build.VERSION.SDK_INT >= 33) {
            int check = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES");
            ArrayList<String> p = new ArrayList<String>();
            // The value from checkSelfPermission is compared against PERMISSION_GRANTED; only missing
            // permissions go into the list.
            if (check != PackageManager.PERMISSION_GRANTED) {
                p.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (!p.isEmpty()) {
                // The array is sized from the list, so the request carries exactly the missing
                // names, which here is at most one.
                String[] newPermissions = new String[p.size()];
                p.toArray(newPermissions);
                ActivityCompat.requestPermissions(activity, newPermissions, 1);
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
           int check = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int check2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ArrayList<String> p = new ArrayList<String>();
            if (check != PackageManager.PERMISSION_GRANTED) {
                p.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (check2 != PackageManager.PERMISSION_GRANTED) {
                p.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!p.isEmpty()) {
                // Example: with read denied and write granted the array holds one entry,
                // READ_EXTERNAL_STORAGE; with both denied it holds two, read first, in the order
                // they were added.
                String[] newPermissions = new String[p.size()];
                p.toArray(newPermissions);
                ActivityCompat.requestPermissions(activity, newPermissions, 1);
                return false;
            }
        }
        // Reached when every checked permission is granted or the device is below API 23.
        return true;
    }

    /**
     * Launch image views, looked up in onCreate after the ad setup, each wired there to its own
     * click handler.
     */
    public ImageView doubleImage;
    public ImageView singleImage;
    public ImageView greetingImage;
    public ImageView squareImage;
    public ImageView creationImage;
    public ImageView moreAppsImage;
    /**
     * Set to zero height in onCreate when a network is available; otherwise the ad placeholder is
     * the one set to zero.
     */
    public ImageView bannerImage;
    /**
     * The ad now shown in the placeholder. Its a() is called before it is replaced and again in
     * onDestroy, and it stays null until a load succeeds while the activity is live.
     */
    public r3.b_2 nativeAd;

    /**
     * Builds a loader for the R.string.native_Ads unit, registers the success callback, the
     * options and the failure callback on the builder, then builds the loader with builder.a() and
     * issues one request.
     */
    public final void loadNativeAd() {
        d3.c_2.a_2 builder = new d3.c_2.a_2(Frame_Slash.this, getResources().getString(R.string.native_Ads));
        builder.b(new r3.b_2.c_2() {
            @Override
            public final void a(gx loadedAd) {
                // A result that arrives while the activity is finishing, destroyed or changing
                // configuration is not shown; control falls to the a() call at the end instead.
                if (!Frame_Slash.this.isDestroyed() && !Frame_Slash.this.isFinishing() && !Frame_Slash.this.isChangingConfigurations()) {
                    // The older ad gets a() before the field is overwritten, so a repeat load
                    // leaves only the newest one held.
                    if (Frame_Slash.this.nativeAd != null) {
                        Frame_Slash.this.nativeAd.a();
                    }

                    Frame_Slash.this.nativeAd = loadedAd;
                    FrameLayout adPlaceholder = (FrameLayout)Frame_Slash.this.findViewById(R.id.fl_adplaceholder);
                    // Inflated with no parent; it joins the placeholder only at the end, after all
                    // its asset views are filled.
                    NativeAdView adView = (NativeAdView)Frame_Slash.this.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
                    // Each asset view is registered on the NativeAdView first, so the getters used
                    // below return these same views.
                    adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView)adView.getHeadlineView()).setText(loadedAd.c());
                    adView.getMediaView().setMediaContent(loadedAd.h());
                    // Optional text fields follow one rule: a null value sets visibility 4 on the
                    // view, and a non-null value sets visibility 0 and its text.
                    if (loadedAd.b() == null) {
                        adView.getBodyView().setVisibility(4);
                    } else {
                        adView.getBodyView().setVisibility(0);
                        ((TextView)adView.getBodyView()).setText(loadedAd.b());
                    }

                    if (loadedAd.g() == null) {
                        adView.getCallToActionView().setVisibility(4);
                    } else {
                        adView.getCallToActionView().setVisibility(0);
                        ((Button)adView.getCallToActionView()).setText(loadedAd.g());
                    }

                    // The icon is tested through field c, not a method, and a missing icon uses
                    // visibility 8 rather than the 4 used for the other fields.
                    if (loadedAd.c == null) {
                        adView.getIconView().setVisibility(8);
                    } else {
                        ((ImageView)adView.getIconView()).setImageDrawable(loadedAd.c.b);
                        adView.getIconView().setVisibility(0);
                    }

                    if (loadedAd.i() == null) {
                        adView.getPriceView().setVisibility(4);
                    } else {
                        adView.getPriceView().setVisibility(0);
                        ((TextView)adView.getPriceView()).setText(loadedAd.i());
                    }

                    if (loadedAd.k() == null) {
                        adView.getStoreView().setVisibility(4);
                    } else {
                        adView.getStoreView().setVisibility(0);
                        ((TextView)adView.getStoreView()).setText(loadedAd.k());
                    }

                    // The rating value reaches the RatingBar through floatValue.
                    if (loadedAd.j() == null) {
                        adView.getStarRatingView().setVisibility(4);
                    } else {
                        ((RatingBar)adView.getStarRatingView()).setRating(loadedAd.j().floatValue());
                        adView.getStarRatingView().setVisibility(0);
                    }

                    if (loadedAd.f() == null) {
                        adView.getAdvertiserView().setVisibility(4);
                    } else {
                        ((TextView)adView.getAdvertiserView()).setText(loadedAd.f());
                        adView.getAdvertiserView().setVisibility(0);
                    }

                    // Handed to the view only after every asset view holds its content.
                    adView.setNativeAd(loadedAd);
                    q_2 videoController = loadedAd.h().a();
                    // Lifecycle callbacks are only attached when the ad carries video content
                    boolean hasVideoContent = false;
                    // Field b of the controller is read while holding its field a as the lock;
                    // only a non-null b counts as video.
                    synchronized(videoController.a) {
                        if (videoController.b != null) {
                            hasVideoContent = true;
                        }
                    }

                    if (hasVideoContent) {
                        NoOpAction noop = new NoOpAction();
                        videoController.a( noop);
                    }
                    // Clearing first keeps exactly one ad view in the placeholder across repeated
                    // loads.
                    adPlaceholder.removeAllViews();
                    adPlaceholder.addView(adView);
                    return;
                }

                // An ad that arrives too late is given a() at once instead of being stored.
                loadedAd.a();
            }
        });
        r_2.a_2 videoOptionsBuilder = new r_2.a_2();
        // Flag a of the video options builder is set to true before the options are built and
        // wrapped in t3_2 for the dn options below.
        videoOptionsBuilder.a = true;
        r_2 videoOptions = new r_2(videoOptionsBuilder);

        try {
            // A RemoteException here is only logged through t30.h, and the method goes on to
            // register the failure callback and load.
            builder.b.w3(new dn(4, false, -1, false, 1, new t3_2(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            t30.h("Failed to specify native ad options", e);
        }

        builder.c(new d3.b_2() {
            @Override
            public final void b(j_2 loadAdError) {
                // The format fields come from c, a and b in that order; for example c "x", a 3 and
                // b "m" give "Failed to load native ad: domain: x, code: 3, message: m".
                String error = "Failed to load native ad: " +
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.c,
                                loadAdError.a,
                                loadAdError.b
                        );
                Toast toast = Toast.makeText(Frame_Slash.this, error, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
        // The loader is built only after both callbacks and the options are on the builder.
        d3.c_2 adLoader = builder.a();
        l2_2 requestBuilder = (new l2_2());
        // A fixed string is added to list d of the request builder before m2_2 is built from it.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.a(new m2_2(requestBuilder));
    }

    /**
     * Full-screen dialog, opened when a permission is still missing after a request: one button
     * only closes it, and the other opens this app's settings screen.
     */
    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(Frame_Slash.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.permission_view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside the content leave it open.
        dialog.setCanceledOnTouchOutside(false);

        Button button = (Button)dialog.findViewById(R.id.permissionLater);
        Button button2 = (Button)dialog.findViewById(R.id.permissionDoes);
        button.setOnClickListener(new DismissDialogListener(dialog));
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"InlinedApi"})
            public final void onClick(View v) {
                // The dialog is dismissed before the settings screen starts, so it is not left
                // open behind it.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds the URI "package:" followed by getPackageName(), which points the details
                // action at this app.
                Uri packageUri = Uri.fromParts("package", Frame_Slash.this.getPackageName(), null);
                intent.setData(packageUri);
                Frame_Slash.this.startActivity(intent);
                // The toast is shown right after the settings screen is started.
                Toast.makeText(Frame_Slash.this.getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Online, the exit screen opens and this activity finishes; offline, an exit prompt asks
     * first, where Yes cancels the prompt and finishes this activity and No only cancels it.
     */
    @Override
    @SuppressLint("InlinedApi")
    public final void onBackPressed() {
        // Any exception in either branch is caught and dropped, so the press then does nothing
        // more.
        try {
            if (FrameApplication.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, ExitAct.class);
                intent.setFlags(32768);
                intent.setFlags(67108864);
                this.startActivity(intent);
                this.finish();
            } else {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
                builder.setMessage("Are you sure want to exit ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Frame_Slash.this.finish();
                    }
                });
                builder.setNegativeButton("No", new DialogCancelListener());
                AlertDialog exitDialog = builder.create();
                exitDialog.show();
            }
        } catch (Exception e) {
        }

    }

    @Override
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features and flags are set before setContentView, since a window feature can only
        // be requested before content is added.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.act_slash);

        DisplayMetrics dm;
        try {
            dm = this.getResources().getDisplayMetrics();
            // maxSize is set first in this try, so it holds the display height in pixels even when
            // a later step of the ad setup fails.
            FrameApplication.maxSize = dm.heightPixels;
            FrameLayout mAdViewLayout = (FrameLayout)this.findViewById(R.id.fl_adplaceholder);
            this.bannerImage = (ImageView)this.findViewById(R.id.slash_banner123);
            // Only one area collapses: online, the banner image goes to zero height and the ad is
            // loaded; offline, the ad placeholder does.
            if (FrameApplication.isNetworkAvailable(this.getApplicationContext())) {
                this.bannerImage.getLayoutParams().height = 0;
                // MobileAds.a receives a SlashAdsInitListener whose a() does nothing, and
                // loadNativeAd is called right after without waiting on it.
                MobileAds.a(this, new SlashAdsInitListener());
                this.loadNativeAd();
            } else {
                mAdViewLayout.getLayoutParams().height = 0;
            }
        } catch (Exception ignored) {
        }

        // These lookups sit outside the try above, so a failure in the ad setup still leaves every
        // launch button wired.
        this.doubleImage = (ImageView)this.findViewById(R.id.imgDouble);
        this.singleImage = (ImageView)this.findViewById(R.id.imgSingle);
        this.squareImage = (ImageView)this.findViewById(R.id.imgSquare);
        this.greetingImage = (ImageView)this.findViewById(R.id.imgGreeting);
        this.creationImage = (ImageView)this.findViewById(R.id.imgCreation);
        this.moreAppsImage = (ImageView)this.findViewById(R.id.imgMoreApps);
        ImageView imgRateMe = (ImageView)this.findViewById(R.id.imgRateMe);
        imgRateMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    // Any exception from the rating dialog is rethrown unchecked, unlike the other
                    // handlers here, which drop theirs.
                    SmartRate.Rate(Frame_Slash.this, "Rate Us", "Give rating so that we can evaluate our app.", "Continue", "Close", "Your rating submitted to us successfully.", Color.parseColor("#E91E63"), 5);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        this.moreAppsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    Toast toast;
                    // Without a network only the short data-connection toast appears; with one the
                    // store search is started.
                    if (FrameApplication.isNetworkAvailable(Frame_Slash.this.getApplicationContext())) {
                        Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + "SamplePublisher"));

                        try {
                            Frame_Slash.this.startActivity(marketIntent);
                            // Returning here skips toast.show, so the toast only appears when no
                            // app can handle the store link.
                            return;
                        } catch (ActivityNotFoundException e) {
                            toast = Toast.makeText(Frame_Slash.this, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG);
                        }
                    } else {
                        toast = Toast.makeText(Frame_Slash.this.getApplicationContext(), "Please check your data connection...", Toast.LENGTH_SHORT);
                    }

                    // Both paths that reach here assign toast, so it is never shown unset.
                    toast.show();
                } catch (Exception e) {
                }

            }
        });
        this.doubleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // When the check fails it has already raised a permission request, so this click
                // opens nothing and the user must tap again after granting.
                if (Frame_Slash.checkStoragePermission(Frame_Slash.this)) {
                    Intent intent = new Intent(Frame_Slash.this, Frame_Dual.class);
                    Frame_Slash.this.startActivity(intent);
                }

            }
        });
        this.singleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (Frame_Slash.checkStoragePermission(Frame_Slash.this)) {
                    // Single and Square both open Frame_Single and differ only in
                    // FrameApplication.columnCount, set to 2 here and to 1 for Square before the
                    // start.
                    FrameApplication.columnCount = 2;
                    Intent intent = new Intent(Frame_Slash.this, Frame_Single.class);
                    Frame_Slash.this.startActivity(intent);
                }

            }
        });
        this.greetingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (Frame_Slash.checkStoragePermission(Frame_Slash.this)) {
                    Intent intent = new Intent(Frame_Slash.this, Frame_Single_Greeting.class);
                    Frame_Slash.this.startActivity(intent);
                }

            }
        });
        this.squareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (Frame_Slash.checkStoragePermission(Frame_Slash.this)) {
                    FrameApplication.columnCount = 1;
                    Intent intent = new Intent(Frame_Slash.this, Frame_Single.class);
                    Frame_Slash.this.startActivity(intent);
                }

            }
        });
        this.creationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (Frame_Slash.checkStoragePermission(Frame_Slash.this)) {
                    Intent intent = new Intent(Frame_Slash.this, Frame_Creation.class);
                    Frame_Slash.this.startActivity(intent);
                }

            }
        });
    }

    @Override
    public final void onDestroy() {
        // The held ad is released before the activity's own teardown; the field is null when no
        // load ever succeeded.
        if (this.nativeAd != null) {
            this.nativeAd.a();
        }

        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode and the result arrays are not read; the current state is queried again, so
        // any request that ends with the permission still missing opens the settings dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                Frame_Slash.this.showPermissionDialog();
            }
        } else if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // From API 23 to 32 only WRITE_EXTERNAL_STORAGE is rechecked, so a denied read with a
            // granted write opens no dialog.
            this.showPermissionDialog();
        }

    }
}
