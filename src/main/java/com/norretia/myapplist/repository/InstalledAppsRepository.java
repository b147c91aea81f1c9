/*
 * Builds one list of the non-system apps installed on the device as AppEntity objects.
 * getInstalledApps reads the installed packages from the PackageManager and drops system ones
 * through isSystemApp. It then looks up each remaining package again to get its label and icon,
 * and collects the results into a single List. A failed lookup is rethrown through sneakyThrow, so
 * the stream ends with an error instead of a list.
 */
package com.norretia.myapplist.repository;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.entity.AppEntity;

import io.reactivex.Flowable;

import java.util.List;

public class InstalledAppsRepository implements InstalledAppsRepositoryApi
{
    private static InstalledAppsRepository instance;

    public static InstalledAppsRepository getInstance()
    {
        // Creates the instance on the first call and returns that same object on every later call.
        if (instance == null)
            instance = new InstalledAppsRepository();
        return instance;
    }

    public Flowable<List<AppEntity>> getInstalledApps()
    {
        Context application = MyApplication.instance;
        final PackageManager packageManager = application.getPackageManager();

        // The package list is read when getInstalledApps is called, not at subscription, so every
        // subscriber iterates this same list.
        Flowable<ApplicationInfo> installedApps = Flowable.fromIterable(application.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA));

        return installedApps
                .filter(applicationInfo -> !isSystemApp(applicationInfo))
                .map(packageInfo -> {
                    try {
                        ApplicationInfo info = packageManager.getApplicationInfo(packageInfo.packageName, 0);
                        // The second lookup by package name throws NameNotFoundException if the
                        // package is gone since the list was read.
                        return new AppEntity(0,
                                packageManager.getApplicationLabel(info).toString(),
                                packageInfo.packageName,
                                packageManager.getApplicationIcon(packageInfo.packageName),
                                false,
                                "",
                                1);
                    } catch (PackageManager.NameNotFoundException e)
                    {
                        throw sneakyThrow(e);
                    }
                })
                .toList()
                .toFlowable();
    }

    private boolean isSystemApp(ApplicationInfo applicationInfo)
    {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is erased, so the cast passes any Throwable through. The RuntimeException return type
        // only lets callers write throw sneakyThrow(e); the method never returns.
        throw (T) thrown;
    }
}
