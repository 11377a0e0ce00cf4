/*
 * Full-screen exit screen. onCreate binds the exit, close and rate views, and when the network is
 * up it starts AdsFetchTask. In the background that task reads a JSON list from baseUrl plus
 * "ads/adsfile.json", shuffles it and fills the static MiscUtils lists, then on the UI thread
 * installs an AdAdapter in the horizontal RecyclerView. Exit finishes the screen, close relaunches
 * Frame_Slash, and rate opens a SmartRate dialog.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frame.listeners.AdAdapter;
import app.frame.listeners.FrameApplication;
import app.frame.listeners.MiscUtils;

import guy4444.smartrate.SmartRate;

import remote.JsonFetcher;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitAct extends Activity {
	/**
	 * Prefix for the ads JSON path; it is set in onCreate before AdsFetchTask can run.
	 */
	public String baseUrl;
	public RecyclerView recyclerView;

	public LinearLayout exitLayout,closeLayout;
    public ImageView rateUsImage;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.exit_act);

		// Any exception here is swallowed, and every view or listener after the failing step stays
		// unset.
		try {
			boolean loading = FrameApplication.loading;

			baseUrl = PackageStatusReceiver.decryptDes();

			recyclerView = (RecyclerView) findViewById(R.id.recyclerview123);
			recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
			// The second layout manager replaces the first, so the list scrolls horizontally.
			recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
			exitLayout = (LinearLayout) findViewById(R.id.linExitAp);
			closeLayout = (LinearLayout) findViewById(R.id.linCLoseAPp123);
		rateUsImage	=	(ImageView) findViewById(R.id.imgRateUs123);
       
			boolean networkAvailable = FrameApplication.isNetworkAvailable(getApplicationContext());
			// With no network the task never runs and the RecyclerView gets no adapter.
			if (networkAvailable)
				new AdsFetchTask().execute();

			exitLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			closeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts Frame_Slash with clearing flags and finishes this screen so it is not
					// returned to.
					Intent startActivity = new Intent(ExitAct.this, Frame_Slash.class);
					startActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(startActivity);
					finish();
				}
			});
			
			rateUsImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try
                    { 
                         SmartRate.Rate(ExitAct.this,
                                  "Rate Us",
                                  "Give rating so that we can evaluate our app.",
                                  "Continue",
                                  "Close",
                                  "Your rating submitted to us successfully.",
                                  Color.parseColor("#f11965"),
                                  5);
                    }
                    catch (Exception e)
                    {
                    }
				}
			});
			
		} catch (Exception e) {}

}
	
	public final class AdsFetchTask extends AsyncTask<String, String, String> {
		/**
		 * Parsed "Applications" array, kept on the task and shuffled in place.
		 */
		public JSONArray applications = null;
		@Override
		public final void onPreExecute() {
		}

		@Override
		public final String doInBackground(String... strings) {
			try {

				JSONObject jsonObject = JsonFetcher.getJson(baseUrl + "ads/adsfile.json");
        
				// The lists are replaced before parsing, so a null response leaves them empty
				// rather than holding earlier entries.
				MiscUtils.imageUrls = new ArrayList<String>();
				MiscUtils.titles = new ArrayList<String>();
				MiscUtils.links = new ArrayList<String>();
        
				if (jsonObject != null) {
					applications = jsonObject.getJSONArray("Applications");

					// Shuffle all entries except the first two.
					Random rnd = new Random();
					// Fisher-Yates over indices 2 to n-1. With n = 5: i = 4 picks from 2..4, i = 3
					// from 2..3, and i = 2 can only pick 2. Entries 0 and 1 never move, and with
					// two or fewer entries the loop does not run.
					for (int i = applications.length() - 1; i >= 2; i--) {
						int index = 2 + rnd.nextInt(i + 1 - 2);
						Object p = applications.get(index);

						// Swaps through the temporary p, because put overwrites the slot.
						applications.put(index, applications.get(i));

						applications.put(i, p);
					}

					// The three lists grow in step, so one index refers to the same entry in each.
					// A missing key throws mid-loop and keeps the entries added so far.
					for (int adsId = 0; adsId < applications.length(); adsId++) {
						JSONObject adsObject = applications.getJSONObject(adsId);
						MiscUtils.imageUrls.add(adsObject.getString("Icon1"));
						MiscUtils.titles.add(adsObject.getString("Name1"));

						MiscUtils.links.add(adsObject.getString("PkgName1"));
					}

				}       
			} catch (JSONException e) {       
				e.printStackTrace();
			}       
        
			// The result is unused; onPostExecute only needs the shared lists.
			return null;
		}

		@Override
		public final void onPostExecute(String result) {
			// AsyncTask runs this on the UI thread after doInBackground, so touching recyclerView
			// here is allowed.
			AdAdapter adAdapter = new AdAdapter(ExitAct.this);    
        
			recyclerView.setAdapter(adAdapter);
		}
	}
}
