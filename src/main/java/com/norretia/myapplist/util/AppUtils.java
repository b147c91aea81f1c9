package com.norretia.myapplist.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.entity.AppEntity;

/**
 * Intents for the store page, the privacy policy, sharing an app and launching an app. Without an
 * Activity they start from MyApplication.instance in a new task.
 */
public final class AppUtils {

    private static final String PRIVACY_POLICY_URL = "https://example.com/privacy-policy";
    private static final String STORE_PAGE_URL = "https://play.google.com/store/apps/details?id=";

    private AppUtils() {
    }

    /**
     * Opens this app's page in the store app.
     */
    public static void rateApp() {
        MyApplication context = MyApplication.instance;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPrivacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
    }

    /**
     * Shares the app's label and its store link through the system chooser.
     */
    public static void shareApp(AppEntity app) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, app.label);
        intent.putExtra(Intent.EXTRA_TEXT, app.label + "\n" + STORE_PAGE_URL + app.packageName);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(chooser);
    }

    /**
     * Starts the package's launch activity. A package without one is ignored.
     */
    public static void launchApp(String packageName) {
        Intent intent = MyApplication.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }
}
