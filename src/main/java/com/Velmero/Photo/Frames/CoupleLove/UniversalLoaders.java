/*
 * Application class for the app. attachBaseContext installs MultiDex before anything else runs.
 * onCreate then sets AppOpenManager's ad unit id from a string resource, calls MobileAds.a with a
 * no-op callback, creates an AppOpenManager, configures the global image loader, and records the
 * first launch time once.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Date;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class UniversalLoaders extends MultiDexApplication {
    public static int launchCount = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        // The static id is assigned before the AppOpenManager below is constructed, so it is in
        // place when the instance is created.
        AppOpenManager.adUnitId = getResources().getString(R.string.app_open_ads);
        com.google.android.gms.ads.MobileAds.a(this, new AdsInitCallback());
        new AppOpenManager(this);
        // The loader uses 5 worker threads at priority 4, a memory cache capped at 10485760 bytes
        // (10 × 1024 × 1024, 10 MiB), and disc file names made from hash codes. By default it
        // shows the launcher icon while loading, caches in memory and on disc, and scales exactly.
        // init must run before any other use of ImageLoader.getInstance().
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPoolSize(5).threadPriority(4).denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()).memoryCache(new LRULimitedMemoryCache(10485760)).discCacheFileNameGenerator(new HashCodeFileNameGenerator()).defaultDisplayImageOptions(new DisplayImageOptions.Builder().showStubImage(R.mipmap.ic_launcher).cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.EXACTLY).build()).build());
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Written only when absent, so the stored value stays the time of the very first start.
        // apply saves it without blocking.
        if (!defaultSharedPreferences.contains("FIRST_LAUNCH")) {
            defaultSharedPreferences.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed in attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate runs.
        MultiDex.install(this);
    }

}
