/*
 * Shows a screen of five greeting-frame thumbnails. When the network is available, it also shows a
 * banner sized to the screen width in ad_view_container. Tapping a thumbnail stores its big
 * drawable in the shared static FrameApplication.defaultFrame, then starts Frame_Greeting_Land
 * with the thumbnail's 1-based position as the "framePosition" extra. The banner view is kept in
 * adView so the pause, resume and destroy callbacks can forward to it. It stays null when no
 * banner was built.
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

public class Frame_Single_Greeting extends Activity {
	public ImageView thumbnail1,thumbnail2,thumbnail3,thumbnail4,thumbnail5;
	    public FrameLayout adContainer;
	  /**
	   * Null until loadBanner runs, so each lifecycle method checks it before calling it.
	   */
	  public e3.b_2 adView;

	public final void loadBanner(d3.e adSize) {
        adView = new e3.b_2(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ads));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Clearing first leaves the container holding only this new view, even if loadBanner is
        // called more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Sizes must be set before the load (e) runs.
        adView.setAdSizes(adSize);
        e3.a_2 adRequest = new e3.a_2(new e3.a_2.a_3());
        adView.e(adRequest);
    }
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_single_greeting);
                
        
         // Any exception during ad setup skips the rest of that setup, but the thumbnail wiring
         // below still runs.
         try {
            
            if ((FrameApplication.isNetworkAvailable(getApplicationContext()))) {
            	
        	    MobileAds.a(this, new i3.a_2() {
                    @Override
                    public void a() {
                    }
                });
        	    // No test devices are registered
                ArrayList<String> testDeviceIds = new ArrayList<>();
                d3.n configuration = new d3.n(testDeviceIds);
                MobileAds.b(configuration);
            	
                   // Get controller for FrameLayout
                   adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                   // Step 1: get the screen's density scaling factor
                   Display display = getWindowManager().getDefaultDisplay();
                   DisplayMetrics outMetrics = new DisplayMetrics();
                   display.getMetrics(outMetrics);
                   float density  = outMetrics.density;
                   // Step 2: get the ad view's current width.
                   float adWidthPixels = adContainer.getWidth();
                   // Step 3: if the ad hasn't been laid out, default to the full screen width
                   if (adWidthPixels == 0) {
                   adWidthPixels = outMetrics.widthPixels;
                   }
                   // Converts pixels to density-independent units. For example, 1080 px at density
                   // 2.75 gives 392.7, which the cast truncates to 392.
                   int adWidth = (int) (adWidthPixels / density);
                   // Step 4: create ad size and request ad
                   d3.e adSize = d3.e.a(this, adWidth);
                   // The container must already be assigned here, because loadBanner adds the new
                   // view to it.
                   loadBanner(adSize);
               }else
            {             
               // Get controller for FrameLayout
               adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
               // Without network the container is collapsed to zero height so it takes no space,
               // and adView stays null.
               adContainer.getLayoutParams().height=0;
            }
            }catch(Exception  e)
            {
            }
		
		
		 
		

		thumbnail1=(ImageView)findViewById (R.id.smallImage1);
		thumbnail2=(ImageView)findViewById (R.id.smallImage2);
		thumbnail3=(ImageView)findViewById (R.id.smallImage3);
		thumbnail4=(ImageView)findViewById (R.id.smallImage4);
		thumbnail5=(ImageView)findViewById (R.id.smallImage5);
		thumbnail1.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {

				    
					   // Each listener sets the shared static frame before calling openFrame, so
					   // it already holds this thumbnail's drawable when the next activity starts.
					   // The number passed matches the thumbnail's index.
					   FrameApplication.defaultFrame=R.drawable.big_greeting_01;
				       openFrame(1);			  
			   }
			  });
		thumbnail2.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {				 
				   FrameApplication.defaultFrame=R.drawable.big_greeting_02;
				    openFrame(2);
		    }
			  });
		thumbnail3.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {				 
				   FrameApplication.defaultFrame=R.drawable.big_greeting_03;
				    openFrame(3);
		    }
			  });
		thumbnail4.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) { 
				   FrameApplication.defaultFrame=R.drawable.big_greeting_04;
				    openFrame(4);
		    }
			  });
		thumbnail5.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {

				    FrameApplication.defaultFrame=R.drawable.big_greeting_05;
			        openFrame(5);
		    }
			  });
		
		
		
	
	}

	// Opens Frame_Greeting_Land with the chosen frame position
	public final void openFrame (int id) {
		Intent i = new Intent(this, Frame_Greeting_Land.class);
		i.putExtra("framePosition", id);
		startActivity(i);
	}
		
	@Override
	  public final void  onDestroy()  {
	    try {
	      // No banner exists when the network was unavailable or ad setup threw before loadBanner,
	      // hence the null check.
	      if (adView  !=  null)  {
	        adView.a();
	      }
	    }catch(Exception e)
	    {
	    }
	    // Here and in onPause, super runs after the ad view has been handled, while onResume calls
	    // super first.
	    super.onDestroy();
	  }

	@Override
	  public final void  onPause()  {
	    try {
	      if (adView  !=  null)  {
	        // A failure here is swallowed, so the activity always reaches super.onPause.
	        adView.c();
	      }
	    }catch(Exception e)
	    {
	    }
	    super.onPause();
	  }

	@Override
	  public final void  onResume()  {
	    super.onResume();
	    try {
	      if (adView  !=  null)  {
	        adView.d();
	      }
	    }catch(Exception e)
	    {
	    }
	  }

	  

	
}
