/*
 * Loads the app database from a backup file, either one the user picks on external storage or the
 * per-user object in Firebase Storage that BackupPresenter uploads. Both paths call importDatabase
 * on the io scheduler and report progress and outcome on the main thread through c(). The cloud
 * path first passes the remote reference and a local Uri in the Share directory to d.a.a_2.a, and
 * imports from that local path only after it emits.
 */
package com.norretia.myapplist.backup;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import b.a.a.g_2;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.loading.LoadingView;
import com.norretia.myapplist.repository.AppsDatabaseWriter;
import com.norretia.myapplist.free.R;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import timber.log.Timber;

public class RestorePresenter extends g_2<LoadingView> {
    public void restoreFromLocal(Context context) {
        DialogProperties properties = new DialogProperties();
        properties.selection_type = DialogConfigs.FILE_SELECT;
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.root = Environment.getExternalStorageDirectory();
        properties.error_dir = Environment.getExternalStorageDirectory();
        properties.offset = Environment.getExternalStorageDirectory();
        // Only files with the backup extension are listed, matching the .backup names the export
        // paths produce.
        properties.extensions = new String[]{"backup"};

        FilePickerDialog dialog = new FilePickerDialog(context, properties);
        dialog.setTitle(context.getResources().getString(R.string.select_file_backup));

        dialog.setPositiveBtnName(context.getResources().getString(R.string.ok));
        dialog.setNegativeBtnName(context.getResources().getString(R.string.cancel));

        dialog.setDialogSelectionListener((selectedFiles) -> {
            // An empty selection only shows a message; no import starts.
            if (selectedFiles.length < 1) {
                c().showMessage(context.getResources().getString(R.string.backup_file_not_select));
            } else {
                // Only the first selected file is used.
                String backupFile = selectedFiles[0];
                // showProgress runs on the subscribing thread before the import starts; both
                // outcomes hide it on the main thread.
                Completable.fromAction(() -> AppsDatabaseWriter.getInstance().importDatabase(backupFile)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> {
                    c().showProgress();
                }).subscribe(
                        () -> {
                            c().hideProgress();
                            c().showMessage(context.getString(R.string.restore_success));

                        },
                        throwable -> {
                            c().hideProgress();
                            c().showMessage(throwable.getMessage());
                        });
            }
        });
        dialog.show();
    }

    /**
     * Without a signed-in uid it shows firebase_auth_null and returns before building any path.
     */
    public void restoreFromCloud() {
        if (FirebaseAuth.getInstance().getUid() == null) {
            c().showMessageById(R.string.firebase_auth_null);
            return;
        }

        StorageReference mStorageReference =
                FirebaseStorage.getInstance().getReference();
        b.e.a.a_2 fileHelper = new b.e.a.a_2(MyApplication.instance);
        String dirShare = Environment.getExternalStoragePublicDirectory(MyApplication.instance.getString(R.string.dir_app_name))
                .getAbsolutePath() + "/Share";
        if (!fileHelper.d(dirShare)) {
            fileHelper.a(dirShare);
        }

        Uri uri = Uri.fromFile(new File(String.format("%s/%s.backup",
                dirShare, "db_appslist")));
        String download = String.valueOf(uri).replaceFirst("file://", "");

        // Same remote path backupToCloud writes; the import stage starts only once this first
        // stage emits, and its error skips the import.
        d.a.a_2.a(mStorageReference.child(String.format("user/%s/backup/%s.backup",
                FirebaseAuth.getInstance().getUid(), "db_appslist")), uri)
                .flatMap(taskSnapshot ->
                        Single.fromCallable(() -> {
                            AppsDatabaseWriter.getInstance().importDatabase(download);
                            return new Object();
                        }).subscribeOn(Schedulers.io())).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> {
                    c().showProgress();
                }).subscribe(
                        result -> {
                            c().hideProgress();
                            c().showMessageById(R.string.restore_success);
                        },
                        throwable -> {
                            c().hideProgress();
                            // Logged at error level with the stack trace, unlike the debug logging
                            // on the backup side.
                            Timber.e(throwable, "restoreCloudBackup");
                            c().showMessage(throwable.toString());
                        });
    }
}
