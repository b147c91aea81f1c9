/*
 * Connects SaveBackupFragment's four view fields to the inflated layout for ButterKnife, and
 * clears them again on unbind. Each field is looked up once, by its R.id, when the binding is
 * constructed.
 */
package com.norretia.myapplist.ui.fragment.backup;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretia.myapplist.free.R;

public class SaveBackupFragment_ViewBinding implements Unbinder {
  private SaveBackupFragment target;

  public SaveBackupFragment_ViewBinding(SaveBackupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the ID is missing or the
    // view is of another type.
    target.save_backup_local = Utils.findRequiredViewAsType(source, R.id.save_backup_local, "field 'save_backup_local'", Button.class);
    target.save_backup_cloud = Utils.findRequiredViewAsType(source, R.id.save_backup_cloud, "field 'save_backup_cloud'", Button.class);
    target.save_backup_share = Utils.findRequiredViewAsType(source, R.id.save_backup_share, "field 'save_backup_share'", Button.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SaveBackupFragment target = this.target;
    // The fragment reference is dropped before its fields are nulled, so afterwards this object
    // keeps nothing of the fragment.
    this.target = null;

    target.save_backup_local = null;
    target.save_backup_cloud = null;
    target.save_backup_share = null;
    target.progressBar2 = null;
  }
}
