/*
 * Application entry point that installs MultiDex before anything else, keeps a static context for
 * code that has none, and then starts Stetho and the ad manager in onCreate so ads can be
 * requested by the first activity.
 */
package org.mitalia.buss;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import app.ads.init.AdManagerHolder;
import com.facebook.stetho.Stetho;

public class GameApplication  extends Application {

    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        appContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Replaces the value set in attachBaseContext with the application context, which is what
        // getAppContext returns from here on.
        appContext = getApplicationContext();


        Stetho.initializeWithDefaults(this);

        AdManagerHolder.init(this);
        Log.d("App","App-->onCreate-0<GMAdManagerHolder.init");
    }
}
