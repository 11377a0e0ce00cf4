/*
 * Shows the images saved in one folder on external storage as a tappable grid, with ads around it.
 * onCreate binds gridView, then loadSavedFrames fills a fresh SaveFrameAdapter with every entry of
 * that folder, and onResume repeats this each time the activity comes back to the front. When the
 * network is up, onCreate also starts an interstitial request and loadNativeAd, whose callback
 * binds the loaded ad into fl_adplaceholder and keeps it in nativeAd until it is replaced or
 * onDestroy releases it. Tapping a cell opens Frame_Share with that file's path as the Intent
 * data. Online, this waits 2 seconds behind a progress dialog and then shows admobInterstitialAd
 * if it is set.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.frame.listeners.EmptyVideoCallback;
import app.frame.listeners.FrameApplication;
import app.frame.listeners.InterstitialLoadCallback;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.t30;

import d3.j_2;
import d3.q_2;
import d3.r_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import k3.l2_2;
import k3.m2_2;
import k3.t3_2;

public class Frame_Creation extends Activity {
    /**
     * The native ad currently on screen; kept so its a() can release it when a newer ad replaces
     * it or the activity is destroyed.
     */
    public r3.b_2 nativeAd;

    public GridView gridView;
    /**
     * Replaced by a new instance on every loadSavedFrames call, so paths never carry entries over
     * from an earlier listing.
     */
    public SaveFrameAdapter adapter;
    /**
     * Read by the item click listener after Frame_Share starts; while it is null, no interstitial
     * is shown.
     */
    public e3.c_2 admobInterstitialAd;

    /**
     * Ad setup is wrapped in a try whose catch is empty, so any failure there is dropped and the
     * grid below is still set up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_creation);
        try {
            // Without a network no ads are requested, so nativeAd stays null and onDestroy has
            // nothing to release.
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new CreationNoOpAdListener());
                e3.a_2.a_3 adRequestBuilder = new e3.a_2.a_3();
                e3.a_2 adRequest = new e3.a_2(adRequestBuilder);
                // The interstitial load gets this activity through InterstitialLoadCallback; the
                // ad unit id comes from the interstialAds string resource.
                e3.c_2.f(Frame_Creation.this, getResources().getString(R.string.interstialAds), adRequest, new InterstitialLoadCallback(this));
                MobileAds.a(this, new CreationSecondNoOpAdListener());
                loadNativeAd();
            }
        } catch (Exception e) {
        }
        // gridView must be assigned before loadSavedFrames runs, because that method calls
        // setAdapter on it.
        gridView = (GridView) findViewById(R.id.saveGridView);
        loadSavedFrames();
    }

    /**
     * Builds a loader for the native_Ads unit, registers the binding callback, the options and an
     * error toast, then starts a single request; it is called only from onCreate.
     */
    public final void loadNativeAd() {
        d3.c_2.a_2 builder = new d3.c_2.a_2(this, getResources().getString(R.string.native_Ads));
        builder.b(new r3.b_2.c_2() {
            @Override
            public final void a(gx s) {
                // A load can finish after the user has left; in that case the new ad is released
                // at once and never shown.
                if (Frame_Creation.this.isDestroyed() || Frame_Creation.this.isFinishing() || Frame_Creation.this.isChangingConfigurations()) {
                    s.a();
                    return;
                }
                // The previous ad is released before the field is overwritten, because after that
                // assignment nothing refers to it any more.
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = s;
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // The ad layout is inflated with no parent; it is attached to the placeholder only
                // after all its assets are filled in.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                // Each child view is registered under its asset role so that NativeAdView knows
                // which view shows which part of the ad.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(s.c());
                adView.getMediaView().setMediaContent(s.h());

                // Optional assets are hidden when null. Body, call to action, price, store, rating
                // and advertiser use INVISIBLE, which keeps their space in the layout; the icon
                // alone uses GONE, which collapses it.
                if (s.b() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(s.b());
                }

                if (s.g() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(s.g());
                }

                // The icon is read through the field s.c, and its drawable through s.c.b, rather
                // than through an accessor.
                if (s.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(s.c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (s.i() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(s.i());
                }

                if (s.k() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(s.k());
                }

                if (s.j() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(s.j().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (s.f() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(s.f());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // setNativeAd is called only after every asset view has been registered and
                // filled.
                adView.setNativeAd(s);
                q_2 videoController = s.h().a();
                boolean hasVideoContent = false;
                // The check that the video controller holds something in b is made while holding
                // its lock object a.
                synchronized (videoController.a) {
                    if (videoController.b != null) {
                        hasVideoContent = true;
                    }
                }

                // Video callbacks are only attached when the ad carries video content.
                if (hasVideoContent) {
                    videoController.a(new EmptyVideoCallback());
                }

                // Clearing the placeholder first leaves exactly one ad view in it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        r_2.a_2 videoOptionsBuilder = new r_2.a_2();
        // The a flag of the r_2 builder is set before the options are built; they then travel
        // inside the dn object given to w3.
        videoOptionsBuilder.a = true;
        r_2 videoOptions = new r_2(videoOptionsBuilder);

        try {
            // A RemoteException here is only logged through t30.h; the loader is still built and
            // the request still sent.
            builder.b.w3(new dn(4, false, -1, false, 1, new t3_2(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            t30.h("Failed to specify native ad options", e);
        }

        builder.c(new d3.b_2() {
            @Override
            public final void b(j_2 loadAdError) {
                // The three j_2 fields are formatted in a fixed order, for example "domain: X,
                // code: 3, message: Y" after the fixed prefix.
                String errorMessage = "Failed to load native ad: " +
                        String.format("domain: %s, code: %d, message: %s", loadAdError.c, loadAdError.a, loadAdError.b);
                Toast.makeText(Frame_Creation.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });

        d3.c_2 adLoader = builder.a();
        // The request builder's d list gets one entry before the m2_2 request is built from it and
        // sent.
        l2_2 requestBuilder = new l2_2();
        String testDeviceId = "";
        requestBuilder.d.add(testDeviceId);
        adLoader.a(new m2_2(requestBuilder));
    }

    public static String decrypt() {
        try {
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("".getBytes("UTF8")));
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, key);
            String amalg = new String(cipher.doFinal(Base64.decode("", 0)));
            return amalg;
        } catch (InvalidKeyException invalidKeyException) {
            invalidKeyException.printStackTrace();
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
        } catch (InvalidKeySpecException invalidKeySpecException) {
            invalidKeySpecException.printStackTrace();
        } catch (NoSuchPaddingException noSuchPaddingException) {
            noSuchPaddingException.printStackTrace();
        } catch (BadPaddingException badPaddingException) {
            badPaddingException.printStackTrace();
        } catch (IllegalBlockSizeException illegalBlockSizeException) {
            illegalBlockSizeException.printStackTrace();
        }
        String amalgamation = "";
        return amalgamation;
    }

    /**
     * The native ad is released before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-listing on every resume lets files written while another activity was on top appear.
        // On first launch the folder is listed twice, once from onCreate and once here.
        loadSavedFrames();
    }

    public final void loadSavedFrames() {

        // The new adapter is attached before it is filled; its paths list is added to directly
        // afterwards.
        adapter = new SaveFrameAdapter(getApplicationContext());
        gridView.setAdapter(adapter);

        try {

            // The folder is the external storage root plus the save_address string and a slash.
            // For example, root /storage/emulated/0 and save_address Frames give
            // /storage/emulated/0/Frames/.
            File myDir = new File(Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.save_address) + "/");
            // listFiles returns null when the folder does not exist or is not a directory; the
            // loop then throws a NullPointerException, which is caught, and the grid stays empty.
            File[] files = myDir.listFiles();
            for (File file : files) {
                // Every entry the folder returns is added, subdirectories included, in the order
                // listFiles gives, which is not guaranteed to be sorted.
                adapter.paths.add(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid adapter over absolute file paths; each cell shows the image at its path and opens it on
     * tap.
     */
    public final class SaveFrameAdapter extends BaseAdapter {

        /**
         * Gives the nested click listener a way to reach the enclosing activity.
         */
        final Frame_Creation getCreation() {
            return Frame_Creation.this;
        }

        public final LayoutInflater inflater;
        /**
         * One absolute path per grid cell; getCount is its size, and position indexes into it.
         */
        public final ArrayList<String> paths = new ArrayList<String>();

        public SaveFrameAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final int getCount() {
            return paths.size();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int pos) {
            // A cell's id is simply its position in paths.
            return pos;
        }

        @SuppressLint({"ViewHolder"})
        @Override
        public final View getView(int position, View v, ViewGroup parent) {

            // A fresh cell is inflated on every call; the recycled view passed in as v is not
            // reused.
            v = inflater.inflate(R.layout.item_grid, parent, false);

            ImageView imageView = (ImageView) v.findViewById(R.id.imgItemFolder2);
            // The listener captures this cell's position, so a tap opens the path at that index.
            imageView.setOnClickListener(new ItemClickListener(position));
            Frame_Creation creation = getCreation();
            if (creation == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            // Obtains Glide's request manager for this activity, so the load is tied to the
            // activity's lifecycle.
            RequestManager requestManager = com.bumptech.glide.Glide.b(creation).n.b(creation);
            String path = this.paths.get(position);
            // Builds a Drawable request for the file path; v then starts it into the cell's
            // ImageView.
            RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.i, requestManager, Drawable.class, requestManager.j).x(path);

            requestBuilder.v(imageView);
            return v;
        }

        /**
         * Click handler bound to one grid position.
         */
        public final class ItemClickListener implements View.OnClickListener {
            public final int position;

            public ItemClickListener(int position) {
                this.position = position;
            }

            final SaveFrameAdapter getAdapter() {
                return SaveFrameAdapter.this;
            }

            /**
             * Any exception while opening is rethrown as a RuntimeException, so a failure here
             * crashes rather than being dropped.
             */
            @Override
            public final void onClick(View v) {
                try {
                    // Online, a progress dialog that cannot be cancelled is shown, and the screen
                    // is opened 2000 ms later. Offline, Frame_Share is started at once.
                    if (FrameApplication.isNetworkAvailable(getAdapter().getCreation())) {
                        final ProgressDialog d = ProgressDialog.show(getAdapter().getCreation(), "", "Showing ads...", true);
                        d.setCancelable(false);
                        d.setCanceledOnTouchOutside(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is dismissed only if it is still showing when the
                                // delayed task runs.
                                if (d.isShowing()) d.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(getAdapter().getCreation(), Frame_Share.class);
                                // The path is parsed into a Uri with no scheme. For example,
                                // /storage/emulated/0/Frames/a.jpg becomes a Uri whose path is
                                // that string.
                                intent.setData(Uri.parse(getAdapter().paths.get(position)));
                                getAdapter().getCreation().startActivity(intent);
                                Frame_Creation creation = getAdapter().getCreation();
                                e3.c_2 interstitialAd = creation.admobInterstitialAd;

                                // The interstitial is shown after Frame_Share has been started,
                                // and FrameApplication.loading is set to true only when the
                                // interstitial is actually shown.
                                if (interstitialAd != null) {
                                    interstitialAd.e(creation);
                                    FrameApplication.loading = true;
                                }
                            }
                        }, 2000);
                    } else {
                        // The offline path builds the same Intent but shows no dialog and no
                        // interstitial.
                        Intent intent = new Intent();
                        intent.setClass(getAdapter().getCreation(), Frame_Share.class);
                        intent.setData(Uri.parse(getAdapter().paths.get(position)));
                        getAdapter().getCreation().startActivity(intent);
                    }
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }

        }

    }

}
