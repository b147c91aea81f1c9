/*
 * Shows the restore screen with local and cloud buttons, and sends each click through a
 * WRITE_EXTERNAL_STORAGE request before asking RestorePresenter to restore. ButterKnife.bind in
 * a(...) fills the button and progress fields through RestoreBackupFragment_ViewBinding, so they
 * can be used only after that call. The LoadingView callbacks keep the screen consistent:
 * showProgress disables both buttons while the progress bar is visible, and hideProgress enables
 * them again. Messages, given as text or as a resource ID, appear as a long Snackbar.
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
import com.norretia.myapplist.backup.RestorePresenter;
import com.norretia.myapplist.loading.LoadingView;

import java.util.Objects;

public class RestoreBackupFragment extends d_2 implements LoadingView, View.OnClickListener {

    /**
     * Package-private so that RestoreBackupFragment$$PresentersBinder, in the same package, can assign it.
     */
    RestorePresenter presenter;

    Button restore_backup_local;

    Button restore_backup_cloud;

    ProgressBar progressBar2;


    /**
     * Creates the fragment with an empty argument Bundle, so no input is passed in.
     */
    public static RestoreBackupFragment newInstance() {
        Bundle args = new Bundle();
        RestoreBackupFragment observeMessagesFragment = new RestoreBackupFragment();
        observeMessagesFragment.m(args);
        return observeMessagesFragment;
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the caller, not here.
        View view = inflater.inflate(R.layout.fragment_restore_backup, container, false);
        // Must run before the setOnClickListener calls below, since it assigns
        // restore_backup_local, restore_backup_cloud and progressBar2. ButterKnife throws if any
        // required view is missing from the layout.
        ButterKnife.bind(this, view);
        // Throws NullPointerException if e() is null or there is no support action bar, and the
        // cast requires an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) Objects.requireNonNull(e())).getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(com.norretia.myapplist.free.R.string.nav_backup_restore);

        // One listener serves both buttons, and onClick tells them apart by view ID.
        restore_backup_local.setOnClickListener(this);
        restore_backup_cloud.setOnClickListener(this);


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
        // Passes the result of b(id) to showMessage, so both message paths end in the same
        // Snackbar.
        showMessage(b(id));
    }

    /**
     * Show SnackBar error message
     *
     * @param error Error message
     */
    @Override
    public void showMessage(String error) {
        Snackbar snackbar = Snackbar.make(Objects.requireNonNull(I()), error, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Show progress view
     */

    @Override
    public void showProgress() {
        // Both buttons stay disabled while the bar shows, so a second restore can't be started
        // until hideProgress.
        progressBar2.setVisibility(View.VISIBLE);
        restore_backup_local.setEnabled(false);
        restore_backup_cloud.setEnabled(false);
    }

    /**
     * Hide progress view
     */

    @Override
    public void hideProgress() {
        progressBar2.setVisibility(View.GONE);
        restore_backup_local.setEnabled(true);
        restore_backup_cloud.setEnabled(true);
    }

    /**
     * Requests the storage permission, then restores from the chosen source.
     * On refusal a rationale dialog may be shown or the settings opened.
     */
    @Override
    public void onClick(View v) {
        // A new request object is built from e() on every click. The presenter is called only from
        // the success callback, so nothing is restored until that result arrives.
        a_2 permissionRequest = new a_2(e());
        permissionRequest.a(Manifest.permission.WRITE_EXTERNAL_STORAGE)
           .subscribe(result -> {
               int id = v.getId();
                // Clicks from any view other than the two restore buttons are ignored.
                if (id == R.id.restore_backup_local) {
                    // The local restore receives l(), while the cloud restore takes no argument.
                    presenter.restoreFromLocal(l());
                } else if (id == R.id.restore_backup_cloud) {
                    presenter.restoreFromCloud();
                }
            }, error -> {
               // The error path casts the failure to a_2.b_2 to reach the permission object
               // checked below.
               a_2.b_2 permissionError = (a_2.b_2) error;
               c_2 permission = permissionError.a();
               // The f() and g() checks are independent, so when both hold the dialog is shown and
               // e() also runs.
               if (permission.f()) {
                   AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(l()));
                   builder.setMessage(R.string.accept_permissions_save_backup);
                   // Answering yes calls a() on the same permission object. Answering no only
                   // dismisses the dialog, so no restore begins from that click.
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
