/*
 * Holds the app-wide services: a Cicerone router with its navigator holder, an f_2 object built
 * from this application and an anonymous f_2.i_2 whose c() returns a fixed string, and the static
 * instance that other classes read. attachBaseContext installs MultiDex before onCreate runs.
 * onCreate publishes instance before any other step, so code reached from the later init calls can
 * already read MyApplication.instance.
 */
package com.norretia.myapplist;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import i.b.a.a.f_2;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Application singleton: sets the static instance, then starts navigation, metrics, hooks and
 * crash reporting in onCreate.
 */
public class MyApplication extends Application{

    private Cicerone<Router> cicerone;
    /**
     * Field initializers run in the constructor, before Android attaches the base context, so the
     * f_2 constructor receives an application whose context is not yet usable.
     */
    private final f_2 billingManager = new f_2(this, new f_2.i_2() {
        @Override
        public String c() {
            return "YOUR_LICENSE_PUBLIC_KEY";
        }
    });
    public static MyApplication instance;

    private void initCicerone(){
        cicerone = Cicerone.create();
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private void initYandexMetrica() {
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }

    public f_2 getBillingManager() {
        return billingManager;
    }

    private void initHooks() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here rather than in onCreate, so classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Usable only after onCreate has run initCicerone; before that cicerone is null.
     */
    public NavigatorHolder getNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }

    public Router getRouter() {
        return cicerone.getRouter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initCicerone();
        initYandexMetrica();
        initHooks();
        initFirebase();
    }
}
