/*
 * Shows an app open ad whenever the whole app comes to the foreground. The constructor registers
 * the manager both for activity callbacks, which keep currentActivity pointing at the last started
 * or resumed screen, and with ProcessLifecycleOwner, whose ON_START reaches onStart. In onStart,
 * when FrameApplication.loading is false, no ad is on screen and a cached ad is under four hours
 * old, that ad is shown on currentActivity with an AppOpenCallback. Otherwise a new load starts,
 * and its callback stores the ad and its load time for the next foreground.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import d3.j_2;
import e3.a_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.frame.listeners.AppOpenCallback;
import app.frame.listeners.FrameApplication;

import openad.OpenAd;

import java.util.Date;

/**
 * Loads app open ads and shows them when the app moves to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{
    /**
     * Static flag checked in onStart so that a second ad is not shown over one already on screen.
     */
    public static boolean isShowingAd;
    /**
     * Static unit id passed to every OpenAd.load call.
     */
    public static String adUnitId;
    public OpenAd.LoadCallback loadCallback;
   
        public final UniversalLoaders application;
    public Activity currentActivity;

    /**
     * Wall-clock millis when appOpenAd arrived; it stays 0 until the first successful load.
     */
    public long loadTime = 0;
    public OpenAd appOpenAd = null;
       
            

        /**
         * Constructor.
         */
        public AppOpenManager(UniversalLoaders application) {
            // Both registrations happen here, so activity tracking and the foreground hook are
            // live as soon as the manager exists.
            this.application = application;
            this.application.registerActivityLifecycleCallbacks(this);
              ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

       

        /**
         * Utility method that checks if ad exists and can be shown.
         */
        public boolean isAdAvailable() {
            // 1000 * 60 * 60 * 4 is 14,400,000 ms, four hours, and fits in an int; an ad loaded at
            // time 0 counts as available up to 14,399,999 ms later.
            boolean dateDifference = (new Date().getTime() - loadTime) < (1000 * 60 * 60 * 4);
            return appOpenAd != null && dateDifference;
        }
        public void loadAd() {
            // Do not load ad if there is an unused ad.
            if (isAdAvailable()) {
                return;
            }

            loadCallback =
                    new OpenAd.LoadCallback() {
                        /**
                         * Called when an app open ad has loaded.
                         *
                         * @param ad the loaded app open ad.
                         */
                        @Override
                        public void onLoaded(Object ad) {
                            // Storing the ad and its time together makes isAdAvailable true for
                            // the next four hours.
                            appOpenAd = (OpenAd) ad;
                            loadTime = (new Date()).getTime();
                        }
                        /**
                         * Called when an app open ad has failed to load.
                         *
                         * @param loadAdError the error.
                         */
                        @Override
                        public void onFailed(j_2 loadAdError) {
                            }
                        };
                a_2 request = new a_2(new a_2.a_3());
                // The outcome arrives through loadCallback; a failure leaves appOpenAd and
                // loadTime unchanged, so the next onStart asks again.
                OpenAd.load(application, adUnitId, request, loadCallback);
            }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // While FrameApplication.loading is true, nothing is shown or loaded; only the final log
        // line runs.
        boolean loadIn = FrameApplication.loading;
        if (!loadIn) {
            // The else branch covers both an ad already showing and no usable ad, and in both
            // cases it requests a fresh load.
            if (!isShowingAd && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
                appOpenAd.setContentCallback(fullScreenContentCallback);
                // The ad is shown on whichever activity was most recently started or resumed.
                appOpenAd.show(currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        } Log.d("AppOpenManager", "onStart");
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both update the target, so it follows the screen in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clearing on destroy stops the manager from holding a finished activity.
        currentActivity = null;
    }
}
