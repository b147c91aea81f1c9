/*
 * Shows the backup screen with local, cloud and share buttons. Any click first requests
 * WRITE_EXTERNAL_STORAGE and then asks BackupPresenter to save or share. ButterKnife.bind in
 * a(...) fills the button and progress fields through SaveBackupFragment_ViewBinding, so they can
 * be used only after that call. The ProgressView callbacks toggle all three buttons together:
 * showProgress disables them while the progress bar is visible, and hideProgress enables them
 * again.
 */
package com.norretia.myapplist.ui.fragment.backup;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import b.a.a.d_2;
import b.b.b.a.c_2;
import b.b.b.a.f.a_2;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.backup.BackupPresenter;
import com.norretia.myapplist.loading.ProgressView;

import java.util.Objects;

public class SaveBackupFragment extends d_2 implements ProgressView, View.OnClickListener {

    /**
     * Package-private so that SaveBackupFragment$$PresentersBinder, in the same package, can assign it.
     */
    BackupPresenter presenter;

    Button save_backup_local;

    Button save_backup_cloud;

    Button save_backup_share;

    ProgressBar progressBar2;


    /**
     * Starts with an empty argument Bundle, so the fragment needs no input.
     */
    public static SaveBackupFragment newInstance() {
        Bundle args = new Bundle();
        SaveBackupFragment saveBackupFragment = new SaveBackupFragment();
        saveBackupFragment.m(args);
        return saveBackupFragment;
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_backup, container, false);
        // Has to come before the setOnClickListener calls, which would otherwise dereference null
        // fields.
        ButterKnife.bind(this, view);
        ActionBar actionBar = ((AppCompatActivity) Objects.requireNonNull(e())).getSupportActionBar();
        // Throws NullPointerException if the activity has no support action bar.
        Objects.requireNonNull(actionBar).setTitle(R.string.nav_backup_save);

        // The same listener is shared by all three buttons and is dispatched by view ID in
        // onClick.
        save_backup_cloud.setOnClickListener(this);
        save_backup_local.setOnClickListener(this);
        save_backup_share.setOnClickListener(this);

        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

    }

    /**
     * Convert int ID to string message
     *
     * @param id String ID
     */

    @Override
    public void showMessageById(int id) {
        // Hands the result of b(id) to showMessage, so ID-based and text messages look the same.
        showMessage(b(id));
    }

    /**
     * Show SnackBar error message
     *
     * @param error Error message
     */
    @Override
    public void showMessage(String error) {
        // Objects.requireNonNull makes this throw if I() is null, instead of passing null on to
        // Snackbar.make.
        Snackbar snackbar = Snackbar.make(Objects.requireNonNull(I()), error, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Show progress view
     */

    @Override
    public void showProgress() {
        progressBar2.setVisibility(View.VISIBLE);
        // All three buttons are disabled, so no second save or share can start before
        // hideProgress.
        save_backup_local.setEnabled(false);
        save_backup_cloud.setEnabled(false);
        save_backup_share.setEnabled(false);
    }

    /**
     * Hide progress view
     */

    @Override
    public void hideProgress() {
        progressBar2.setVisibility(View.GONE);
        save_backup_local.setEnabled(true);
        save_backup_cloud.setEnabled(true);
        save_backup_share.setEnabled(true);
    }

    /**
     * Requests the storage permission, then saves or shares the backup.
     * On refusal a rationale dialog may be shown or the settings opened.
     */
    @Override
    public void onClick(View v) {
        // The presenter is called only from the success callback of this request, so nothing is
        // saved or shared until that result arrives.
        a_2 permissionRequest = new a_2(e());
        permissionRequest.a(Manifest.permission.WRITE_EXTERNAL_STORAGE)
           .subscribe(result -> {
                int id = v.getId();
                // For example, a click on save_backup_share calls shareBackup with no argument,
                // while the local save receives l().
                if (id == R.id.save_backup_local) {
            presenter.backupToLocal(l());
        } else if (id == R.id.save_backup_cloud) {
            presenter.backupToCloud();
        } else if (id == R.id.save_backup_share) {
            presenter.shareBackup();
        }

            }, error -> {
               // Refusal is handled as on the restore screen: the error is cast to a_2.b_2 to
               // reach the permission object.
               a_2.b_2 permissionError = (a_2.b_2) error;
               c_2 permission = permissionError.a();
               // f() and g() are checked separately, so one refusal can both show the dialog and
               // run e().
               if (permission.f()) {
                   AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(l()));
                   // The message resource is the same one the restore screen's dialog uses.
                   builder.setMessage(R.string.accept_permissions_save_backup);
                   builder.setPositiveButton(R.string.yes, (dialog, which) -> permission.a());
                   builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
                   builder.show();
               }
               if (permission.g()) {
                   permission.e();
               }
            });
    }
}
