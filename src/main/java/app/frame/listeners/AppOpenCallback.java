/*
 * Keeps AppOpenManager's static isShowingAd flag and its stored appOpenAd in step with superclass
 * callbacks: g() sets the flag, e() clears both and calls loadAd(), f() does nothing.
 */
package app.frame.listeners;

import com.Velmero.Photo.Frames.CoupleLove.AppOpenManager;

public final class AppOpenCallback extends androidx.fragment.app.s_2 {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public final void e() {
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.loadAd();
    }
}
