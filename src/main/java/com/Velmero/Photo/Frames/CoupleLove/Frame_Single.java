/*
 * Runs the frame picker screen. Ten thumbnails each set FrameApplication.defaultFrame to a
 * drawable and open a frame editor activity with a frame position. When
 * FrameApplication.columnCount is 1, the first five thumbnails show square drawables and the other
 * five are hidden. With a network available it also loads an adaptive-width banner into
 * ad_view_container, and the lifecycle methods forward pause, resume and destroy to that banner
 * when one exists.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.frame.listeners.FrameApplication;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class Frame_Single extends Activity {


    /**
     * Thumbnail views 1 to 10, bound in onCreate from smallImage1 to smallImage10.
     */
    public ImageView thumbView1, thumbView2, thumbView3, thumbView4,
            thumbView5, thumbView6, thumbView7, thumbView8, thumbView9,
            thumbView10;
    /**
     * Holds the banner, or is collapsed to zero height when there is no network.
     */
    public FrameLayout adContainer;


    /**
     * Created only by loadBannerAd, so it stays null when no network was found, and the lifecycle
     * methods then skip it.
     */
    public e3.b_2 adViewAdView_Banner;

    @Override
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_single);

        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                // The request configuration is given an empty test device list before the banner
                // is requested.
                MobileAds.a(this, new SingleAdInitListener());
                List<String> testDeviceIds = new ArrayList<>();
                d3.n configuration = new d3.n(testDeviceIds);
                MobileAds.b(configuration);
                adContainer = findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // In onCreate the container has not been laid out yet, so getWidth normally
                // returns 0 and the screen width is used.
                float adWidthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Converts pixels to density-independent units; 1080 px at density 2.75 gives 392,
                // truncated from 392.7.
                int adWidth = (int) (adWidthPixels / density);
                d3.e adSize = d3.e.a(this,adWidth);

                // The dp width goes to d3.e.a, and its result sizes the banner.
                loadBannerAd(adSize);
            } else {
                adContainer = findViewById(R.id.ad_view_container);
                // Any exception during ad setup is swallowed by the surrounding catch, so the
                // thumbnails below are still wired.
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        this.thumbView1 = (ImageView) findViewById(R.id.smallImage1);
        this.thumbView1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Picks the square drawable when columnCount is 1 and the frame drawable
                // otherwise, then passes a layout id (1 or 2) and this thumbnail's position.
                FrameApplication.defaultFrame = (FrameApplication.columnCount == 1) ? R.drawable.big_square_01 : R.drawable.big_frame_01;

                Frame_Single.this.openFrameActivity(1, 1);
            }
        });
        this.thumbView2 = (ImageView) findViewById(R.id.smallImage2);
        this.thumbView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FrameApplication.defaultFrame = (FrameApplication.columnCount == 1) ? R.drawable.big_square_02 : R.drawable.big_frame_02;
                Frame_Single.this.openFrameActivity(2, 2);
            }
        });
        this.thumbView3 = (ImageView) findViewById(R.id.smallImage3);
        this.thumbView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FrameApplication.defaultFrame = (FrameApplication.columnCount == 1) ? R.drawable.big_square_03 : R.drawable.big_frame_03;
                Frame_Single.this.openFrameActivity(1, 3);
            }
        });
        this.thumbView4 = (ImageView) findViewById(R.id.smallImage4);
        this.thumbView4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FrameApplication.defaultFrame = (FrameApplication.columnCount == 1) ? R.drawable.big_square_04 : R.drawable.big_frame_04;
                Frame_Single.this.openFrameActivity(1, 4);
            }
        });
        this.thumbView5 = (ImageView) findViewById(R.id.smallImage5);
        this.thumbView5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FrameApplication.defaultFrame = (FrameApplication.columnCount == 1) ? R.drawable.big_square_05 : R.drawable.big_frame_05;
                Frame_Single.this.openFrameActivity(2, 5);
            }
        });
        this.thumbView6 = (ImageView) findViewById(R.id.smallImage6);
        this.thumbView6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Thumbnails 6 to 10 always use the frame drawable; they are hidden whenever
                // columnCount is 1.
                FrameApplication.defaultFrame = R.drawable.big_frame_06;
                Frame_Single.this.openFrameActivity(1, 6);
            }
        });
        this.thumbView7 = (ImageView) findViewById(R.id.smallImage7);
        this.thumbView7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.big_frame_07;
                Frame_Single.this.openFrameActivity(1, 7);
            }
        });
        this.thumbView8 = (ImageView) findViewById(R.id.smallImage8);
        this.thumbView8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.big_frame_08;
                Frame_Single.this.openFrameActivity(2, 8);
            }
        });
        this.thumbView9 = (ImageView) findViewById(R.id.smallImage9);
        this.thumbView9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.big_frame_09;
                Frame_Single.this.openFrameActivity(2, 9);
            }
        });
        this.thumbView10 = (ImageView) findViewById(R.id.smallImage10);
        this.thumbView10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FrameApplication.defaultFrame = R.drawable.big_frame_10;

                Frame_Single.this.openFrameActivity(2, 10);
            }
        });
        // Only in the one-column case are the first five images replaced and the last five taken
        // out of the layout.
        if (FrameApplication.columnCount == 1) {
            this.thumbView1.setImageResource(R.drawable.big_square_01);
            this.thumbView2.setImageResource(R.drawable.big_square_02);
            this.thumbView3.setImageResource(R.drawable.big_square_03);
            this.thumbView4.setImageResource(R.drawable.big_square_04);
            this.thumbView5.setImageResource(R.drawable.big_square_05);
            this.thumbView6.setVisibility(View.GONE);
            this.thumbView7.setVisibility(View.GONE);
            this.thumbView8.setVisibility(View.GONE);
            this.thumbView9.setVisibility(View.GONE);
            this.thumbView10.setVisibility(View.GONE);

        }
    }

    /**
     * Chooses the editor: columnCount 1 always opens Frame_Single_Port; otherwise id 1 opens
     * Frame_Single_Port and any other id opens Frame_Single_Land. Thumbnail 2 with columnCount 2
     * passes id 2 and opens Frame_Single_Land with framePosition 2.
     */
    public final void openFrameActivity(int id, int framePosition) {
        Intent in;
        if (FrameApplication.columnCount == 1) {
            in = new Intent(this, Frame_Single_Port.class);
        } else if (id == 1) {
            in = new Intent(this, Frame_Single_Port.class);
        } else {
            in = new Intent(this, Frame_Single_Land.class);
        }
        // The position reaches the editor under the extra key framePosition.
        in.putExtra("framePosition", framePosition);
        startActivity(in);
    }

    @Override
    public final void onDestroy() {
        // a() is called on the banner before the superclass destroy; failures are ignored.
        try {
            if (this.adViewAdView_Banner != null) {
                this.adViewAdView_Banner.a();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // c() is called on the banner before the superclass pause.
        try {
            if (this.adViewAdView_Banner != null) {
                this.adViewAdView_Banner.c();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The superclass resume runs first, then d() is called on the banner.
        super.onResume();
        try {
            if (this.adViewAdView_Banner != null) {
                this.adViewAdView_Banner.d();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the banner with the unit id from the banner_ads resource and replaces whatever the
     * container held. It then sets the computed size and starts a request built from a fresh
     * builder. adContainer must already be found before this runs.
     */
    public final void loadBannerAd(d3.e adSize)
    {
        adViewAdView_Banner = new e3.b_2(this);
        adViewAdView_Banner.setAdUnitId(getResources().getString(R.string.banner_ads));
        adViewAdView_Banner.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adContainer.removeAllViews();
        adContainer.addView(adViewAdView_Banner);
        adViewAdView_Banner.setAdSizes(adSize);
        e3.a_2.a_3 build = new e3.a_2.a_3();
        e3.a_2 adRequest = new e3.a_2(build);
        adViewAdView_Banner.e(adRequest);

    }
}
