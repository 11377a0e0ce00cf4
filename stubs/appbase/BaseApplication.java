// Stand-in for AndroidX multidex's MultiDexApplication (appbase.BaseApplication): a plain Application, since
// multidex is native on current Android.
package appbase;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
