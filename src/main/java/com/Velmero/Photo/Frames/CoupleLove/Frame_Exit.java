/*
 * Shows an exit screen with two image buttons and a WebView. The close button only finishes this
 * activity, while the return button starts Frame_Splash and then finishes this one. The WebView
 * loads a page only when FrameApplication.isNetworkAvailable returns true and is hidden otherwise.
 * Any exception during that setup is swallowed, so the buttons keep working.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import app.frame.listeners.FrameApplication;

public class Frame_Exit extends Activity {

	public WebView webView;
	public ImageView closeButton, appReturnButton;
	
	@SuppressLint("SetJavaScriptEnabled") @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_exit);
		
		closeButton = (ImageView) findViewById(R.id.closebtn);
		appReturnButton = (ImageView) findViewById(R.id.appreturns);
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		appReturnButton.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Frame_Exit.this, Frame_Splash.class);
				// setFlags replaces any flags already on the intent, and CLEAR_TOP is then added
				// to them.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		
		try {
			webView = (WebView) findViewById(R.id.webAds);
			
			
			if(FrameApplication.isNetworkAvailable(getApplicationContext())) {
				
				ViewGroup.LayoutParams params = webView.getLayoutParams();
				webView.setLayoutParams(params);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				// The page address is the string returned by Frame_Creation.decrypt() followed by
				// this relative path.
				webView.loadUrl(Frame_Creation.decrypt().concat("exit_app/exit_screen.html"));
				// A transparent background lets the layout behind the WebView show wherever the
				// page draws nothing.
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
				
			} else {
				webView.setVisibility(View.GONE);
			}
			
		} catch(Exception e) {
			// the exit screen stays usable without the web content
		}
	}
}
