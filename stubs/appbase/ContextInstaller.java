// Stand-in for AndroidX multidex's MultiDex (appbase.ContextInstaller): install has nothing to do, multidex is native.
package appbase;

import android.content.Context;

public final class ContextInstaller {
    public static void install(Context context) {
    }
}
