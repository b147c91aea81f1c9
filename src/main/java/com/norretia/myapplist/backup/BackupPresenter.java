/*
 * Exports the app database in three ways. It can write a timestamped file to a directory the user
 * picks. It can write a fixed file and hand it with a Firebase Storage reference under the
 * signed-in user's path to d.a.a_2.b. It can write the same fixed file and offer it to other apps
 * through a share chooser. Each path runs exportDatabase on the io scheduler and reports on the
 * main thread through showProgress, hideProgress and the message calls on c(). The cloud and share
 * paths both use one local path, Share/db_appslist.backup under the public directory named by
 * dir_app_name.
 */
package com.norretia.myapplist.backup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import b.a.a.g_2;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.loading.ProgressView;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.repository.AppsDatabaseWriter;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class BackupPresenter extends g_2<ProgressView> {
    /**
     * Only opens a directory picker rooted at external storage; nothing is exported until the user
     * confirms, and the selection listener below does all the work.
     */
    public void backupToLocal(Context context) {
        DialogProperties properties = new DialogProperties();
        properties.selection_type = DialogConfigs.DIR_SELECT;
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        // Root, error directory and starting offset all point at external storage, so the picker
        // both opens and falls back there.
        properties.root = Environment.getExternalStorageDirectory();
        properties.error_dir = Environment.getExternalStorageDirectory();
        properties.offset = Environment.getExternalStorageDirectory();
        // No extension filter, since directories rather than files are being chosen.
        properties.extensions = null;

        FilePickerDialog dialog = new FilePickerDialog(context, properties);
        dialog.setTitle(context.getString(R.string.select_dir_backup));

        dialog.setPositiveBtnName(context.getString(R.string.ok));
        dialog.setNegativeBtnName(context.getString(R.string.cancel));

        dialog.setDialogSelectionListener(selectedDirs -> {
            SimpleDateFormat formatDate = new SimpleDateFormat("dd_MM_yyyy_HH_mm");
            // An empty selection only shows file_not_selected and writes nothing.
            if (selectedDirs.length < 1) {
                c().showMessageById(R.string.file_not_selected);
            } else {
                // Only the first selected directory is used. The result is
                // <dir>/db_appslist_<day>_<month>_<year>_<hour>_<minute>.backup, so backups made
                // in different minutes get distinct names while two in the same minute produce the
                // same path.
                String backupDir = String.format("%s/%s_%s.backup",selectedDirs[0],"db_appslist", formatDate.format(new Date()));
                // The export runs on the io scheduler. doOnSubscribe sits below subscribeOn, so
                // showProgress runs on the subscribing thread before the export starts, and both
                // outcomes hide it again on the main thread.
                Completable.fromAction(() ->
                        AppsDatabaseWriter.getInstance().exportDatabase(backupDir))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> {
                            c().showProgress();
                        }).subscribe(
                        () -> {
                            c().hideProgress();
                            c().showMessageById(R.string.backup_completed);
                        },
                        throwable -> {
                            c().hideProgress();
                            c().showMessage(throwable.getMessage());
                        }
                );
            }
        });
        dialog.show();
    }

    /**
     * Requires a signed-in Firebase user; with no uid it shows firebase_auth_null and returns
     * before touching any file.
     */
    public void backupToCloud() {
        if (FirebaseAuth.getInstance().getUid() == null) {
            c().showMessageById(R.string.firebase_auth_null);
            return;
        }
        b.e.a.a_2 fileHelper = new b.e.a.a_2(MyApplication.instance);
        Context context = MyApplication.instance;
        String dirApp = context.getString(R.string.dir_app_name);
        // Remote path is user/<uid>/backup/db_appslist.backup, one fixed object per user and the
        // same one restoreFromCloud reads.
        StorageReference mStorageReference =
                FirebaseStorage.getInstance().getReference()
                        .child(String.format("user/%s/backup/%s.backup",
                                FirebaseAuth.getInstance().getUid(), "db_appslist"));

        if (!fileHelper.d(Environment.getExternalStoragePublicDirectory(dirApp).getAbsolutePath())) {
            fileHelper.a(Environment.getExternalStoragePublicDirectory(dirApp).getAbsolutePath());
        }

        String dirShare = Environment.getExternalStoragePublicDirectory(dirApp).getAbsolutePath() + "/Share";
        if (!fileHelper.d(dirShare)) {
            fileHelper.a(dirShare);
        }

        // Fixed local file <public dir>/Share/db_appslist.backup, also written by shareBackup.
        String fileApp = String.format("%s/%s.backup", dirShare, "db_appslist");
        if (fileHelper.e(fileApp)) {
            fileHelper.b(fileApp);
        }

        // The flatMap only runs after the export returns, so the Uri it builds points at a
        // finished file. Single.fromCallable cannot emit null, hence the placeholder Object.
        Single.fromCallable(() -> {
            AppsDatabaseWriter.getInstance().exportDatabase(fileApp);
            return new Object();
        }).subscribeOn(Schedulers.io()).flatMap(ignored -> {
            Uri uri = Uri.fromFile(new File(fileApp));
            return d.a.a_2.b(mStorageReference, uri);
        })
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(ignored -> {
                    c().showProgress();
                })
                .subscribe(
                        taskSnapshot -> {
                            c().hideProgress();
                            c().showMessageById(R.string.backup_upload);
                            // The byte count comes from the snapshot that the second stage emits.
                            Timber.d("saveCloudBackup: transferred " + taskSnapshot.getBytesTransferred() + " bytes");
                        },
                        throwable -> {
                            c().hideProgress();
                            Timber.d("saveCloudBackup: %s", throwable.toString());
                            // toString rather than getMessage, so the exception class appears in
                            // the shown text.
                            c().showMessage(throwable.toString());
                        }
                );
    }

    /**
     * Exports to the same Share file as backupToCloud, then opens a chooser with that file
     * attached as EXTRA_STREAM.
     */
    public void shareBackup() {
        b.e.a.a_2 fileHelper = new b.e.a.a_2(MyApplication.instance);
        Context context = MyApplication.instance;
        String dirApp = context.getString(R.string.dir_app_name);

        if (!fileHelper.d(Environment.getExternalStoragePublicDirectory(dirApp).getAbsolutePath())) {
            fileHelper.a(Environment.getExternalStoragePublicDirectory(dirApp).getAbsolutePath());
        }

        String dirShare = Environment.getExternalStoragePublicDirectory(dirApp).getAbsolutePath() + "/Share";
        if (!fileHelper.d(dirShare)) {
            fileHelper.a(dirShare);
        }

        String downloadPath = String.format("%s/%s.backup", dirShare, "db_appslist");
        if (fileHelper.e(downloadPath)) {
            fileHelper.b(downloadPath);
        }

        Completable.fromAction(() -> AppsDatabaseWriter.getInstance().exportDatabase(downloadPath)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> c().showProgress())
                .subscribe(() -> {
                            Uri data;
                            if (Build.VERSION.SDK_INT < 24) {
                                data = Uri.fromFile(new File(downloadPath));
                            } else {
                                data = FileProvider.getUriForFile(context, "com.example.myapplist.free.provider", new File(downloadPath));
                            }

                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "");
                            intent.putExtra(Intent.EXTRA_TEXT, "");
                            intent.putExtra(Intent.EXTRA_STREAM, data);

                            // Progress is hidden before the chooser opens so it does not stay on
                            // screen behind it.
                            c().hideProgress();
                            try {
                                // FLAG_ACTIVITY_NEW_TASK is required because the context is the
                                // application instance, not an Activity.
                                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_backup)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                        },
                        throwable -> {
                            c().hideProgress();
                            c().showMessage(throwable.getMessage());
                        }
                );
    }
}
