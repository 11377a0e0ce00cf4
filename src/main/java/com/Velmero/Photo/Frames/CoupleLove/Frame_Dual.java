/*
 * Shows 24 thumbnails of dual frames and a banner ad. Each thumbnail's tap sets
 * FrameApplication.defaultFrame to the matching dual_big_frame drawable and calls
 * startFrameActivity. That method sends thumbnails 1 to 20 to Frame_Dual_Land and 21 to 24 to
 * Frame_Dual_Port, passing the thumbnail number as framePosition. With a network, onCreate sizes
 * and loads a banner into ad_view_container. Without one, the container is collapsed to height 0
 * and bannerAdView stays null. onPause, onResume and onDestroy forward to the banner only when it
 * exists.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.frame.listeners.FrameApplication;

import com.google.android.gms.ads.MobileAds;

import d3.n;

import java.util.ArrayList;

public class Frame_Dual extends Activity {
    /**
     * The view that holds the banner; assigned in both the online and the offline branch of
     * onCreate.
     */
    public FrameLayout adContainer;
    /**
     * Created only by loadBannerAd, so it stays null when offline; each lifecycle method checks
     * for null before calling into it.
     */
    public e3.b_2 bannerAdView;
    /**
     * Thumbnail n is bound to the view smallImagen and, on tap, selects dual_big_frame_n with
     * framePosition n.
     */
    public ImageView thumbnail1;
    public ImageView thumbnail10;
    public ImageView thumbnail11;
    public ImageView thumbnail12;
    public ImageView thumbnail13;
    public ImageView thumbnail14;
    public ImageView thumbnail15;
    public ImageView thumbnail16;
    public ImageView thumbnail17;
    public ImageView thumbnail18;
    public ImageView thumbnail19;
    public ImageView thumbnail2;
    public ImageView thumbnail20;
    public ImageView thumbnail21;
    public ImageView thumbnail22;
    public ImageView thumbnail23;
    public ImageView thumbnail24;
    public ImageView thumbnail3;
    public ImageView thumbnail4;
    public ImageView thumbnail5;
    public ImageView thumbnail6;
    public ImageView thumbnail7;
    public ImageView thumbnail8;
    public ImageView thumbnail9;

    /**
     * Builds a new banner on each call and makes it the only child of adContainer. The ad unit id
     * and the size are set before e starts the request. adContainer must already be assigned.
     */
    public final void loadBannerAd(d3.e adSize) {
        this.bannerAdView = new e3.b_2(this);
        this.bannerAdView.setAdUnitId(getResources().getString(R.string.banner_ads));
        // The banner gets a light blue background, taken from the platform colour resource.
        this.bannerAdView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second one.
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.bannerAdView);
        this.bannerAdView.setAdSizes(adSize);
        e3.a_2.a_3 adRequestBuilder = new e3.a_2.a_3();
        e3.a_2 adRequest = new e3.a_2(adRequestBuilder);
        this.bannerAdView.e(adRequest);
    }

    /**
     * The network branch is wrapped in a try whose catch is empty. Even if ad setup throws, the 24
     * thumbnails below are still bound and wired.
     */
    @Override
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public final void onCreate(Bundle savedInstanceState) {
        ArrayList<String> arrayList;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dual);
        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                // The SDK is first given an empty callback, then MobileAds.b receives an n built
                // from a new empty list.
                MobileAds.a(this, new DualNoOpAdListener());
                arrayList = new ArrayList<>();
                MobileAds.b(new n(arrayList));
                // The container must be found before its width is read below.
                this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // In onCreate the view has not been laid out yet, so getWidth normally returns 0
                // and the screen width in pixels is used instead.
                float adWidthPixels = this.adContainer.getWidth();
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The width is converted to dp and truncated before d3.e.a turns it into a size.
                // For example, 1080 px at density 2.75 gives 392.7, which is cast to 392.
                loadBannerAd(d3.e.a(this, (int) (adWidthPixels / density)));
            } else {
                // Offline, no banner is created.
                this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                ViewGroup.LayoutParams params = this.adContainer.getLayoutParams();
                // The container's height is set to 0 so it takes no space; this happens before the
                // first layout, when that height is first measured.
                params.height = 0;
            }
        } catch (Exception e) {
        }
        // The lookups rely on the frame_dual layout containing smallImage1 to smallImage24; a
        // missing id leaves its field null, and the setOnClickListener call below then throws.
        this.thumbnail1 = (ImageView) findViewById(R.id.smallImage1);
        this.thumbnail2 = (ImageView) findViewById(R.id.smallImage2);
        this.thumbnail3 = (ImageView) findViewById(R.id.smallImage3);
        this.thumbnail4 = (ImageView) findViewById(R.id.smallImage4);
        this.thumbnail5 = (ImageView) findViewById(R.id.smallImage5);
        this.thumbnail6 = (ImageView) findViewById(R.id.smallImage6);
        this.thumbnail7 = (ImageView) findViewById(R.id.smallImage7);
        this.thumbnail8 = (ImageView) findViewById(R.id.smallImage8);
        this.thumbnail9 = (ImageView) findViewById(R.id.smallImage9);
        this.thumbnail10 = (ImageView) findViewById(R.id.smallImage10);
        this.thumbnail11 = (ImageView) findViewById(R.id.smallImage11);
        this.thumbnail12 = (ImageView) findViewById(R.id.smallImage12);
        this.thumbnail13 = (ImageView) findViewById(R.id.smallImage13);
        this.thumbnail14 = (ImageView) findViewById(R.id.smallImage14);
        this.thumbnail15 = (ImageView) findViewById(R.id.smallImage15);
        this.thumbnail16 = (ImageView) findViewById(R.id.smallImage16);
        this.thumbnail17 = (ImageView) findViewById(R.id.smallImage17);
        this.thumbnail18 = (ImageView) findViewById(R.id.smallImage18);
        this.thumbnail19 = (ImageView) findViewById(R.id.smallImage19);
        this.thumbnail20 = (ImageView) findViewById(R.id.smallImage20);
        this.thumbnail21 = (ImageView) findViewById(R.id.smallImage21);
        this.thumbnail22 = (ImageView) findViewById(R.id.smallImage22);
        this.thumbnail23 = (ImageView) findViewById(R.id.smallImage23);
        this.thumbnail24 = (ImageView) findViewById(R.id.smallImage24);
        // Each handler writes the shared static FrameApplication.defaultFrame immediately before
        // starting the editor, so the last tap decides which drawable is stored there.
        this.thumbnail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_01;
                // Type 1 selects Frame_Dual_Land; the second argument is the thumbnail number.
                startFrameActivity(1, 1);
            }
        });
        this.thumbnail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_02;
                startFrameActivity(1, 2);
            }
        });
        this.thumbnail3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_03;
                startFrameActivity(1, 3);
            }
        });
        this.thumbnail4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_04;
                startFrameActivity(1, 4);
            }
        });
        this.thumbnail5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_05;
                startFrameActivity(1, 5);
            }
        });
        this.thumbnail6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_06;
                startFrameActivity(1, 6);
            }
        });
        this.thumbnail7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_07;
                startFrameActivity(1, 7);
            }
        });
        this.thumbnail8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_08;
                startFrameActivity(1, 8);
            }
        });
        this.thumbnail9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_09;
                startFrameActivity(1, 9);
            }
        });
        this.thumbnail10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_10;
                startFrameActivity(1, 10);
            }
        });
        this.thumbnail11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_11;
                startFrameActivity(1, 11);
            }
        });
        this.thumbnail12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_12;
                startFrameActivity(1, 12);
            }
        });
        this.thumbnail13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_13;
                startFrameActivity(1, 13);
            }
        });
        this.thumbnail14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_14;
                startFrameActivity(1, 14);
            }
        });
        this.thumbnail15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_15;
                startFrameActivity(1, 15);
            }
        });
        this.thumbnail16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_16;
                startFrameActivity(1, 16);
            }
        });
        this.thumbnail17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_17;
                startFrameActivity(1, 17);
            }
        });
        this.thumbnail18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_18;
                startFrameActivity(1, 18);
            }
        });
        this.thumbnail19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_19;
                startFrameActivity(1, 19);
            }
        });
        this.thumbnail20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_20;
                startFrameActivity(1, 20);
            }
        });
        // Thumbnails 21 to 24 pass type 2, so they open Frame_Dual_Port instead of the landscape
        // editor.
        this.thumbnail21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_21;
                // For example, tapping thumbnail 21 stores dual_big_frame_21 and starts
                // Frame_Dual_Port with framePosition 21.
                startFrameActivity(2, 21);
            }
        });
        this.thumbnail22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_22;
                startFrameActivity(2, 22);
            }
        });
        this.thumbnail23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_23;
                startFrameActivity(2, 23);
            }
        });
        // Last thumbnail: dual_big_frame_24 with framePosition 24, also through the portrait
        // editor.
        this.thumbnail24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.dual_big_frame_24;
                startFrameActivity(2, 24);
            }
        });
    }

    // Type 1 opens the landscape editor, any other type the portrait one.
    public final void startFrameActivity(int type, int framePosition) {
        // Any type other than 1 falls through to the portrait editor, so only the value 1 is
        // special.
        Intent intent;
        if (type == 1) {
            intent = new Intent(this, Frame_Dual_Land.class);
        } else {
            intent = new Intent(this, Frame_Dual_Port.class);
        }
        // framePosition carries the thumbnail number, 1 to 24, under the key "framePosition".
        intent.putExtra("framePosition", framePosition);
        startActivity(intent);
    }

    /**
     * The banner's a() is called before super.onDestroy. Any exception from it is dropped, so
     * teardown continues.
     */
    @Override
    public final void onDestroy() {
        try {
            if (this.bannerAdView != null) {
                this.bannerAdView.a();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            // The banner's c() runs before super.onPause; an exception from it is dropped.
            if (this.bannerAdView != null) {
                this.bannerAdView.c();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The banner's d() runs after super.onResume, the reverse of the order in onPause. Any
        // exception it throws is dropped.
        super.onResume();
        try {
            if (this.bannerAdView != null) {
                this.bannerAdView.d();
            }
        } catch (Exception e) {
        }
    }
}
