/*
 * Binds and releases RestoreBackupFragment's three view fields for ButterKnife. The constructor
 * looks each one up by ID in the inflated view, and unbind clears them.
 */
package com.norretia.myapplist.ui.fragment.backup;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretia.myapplist.free.R;

public class RestoreBackupFragment_ViewBinding implements Unbinder {
  private RestoreBackupFragment target;

  public RestoreBackupFragment_ViewBinding(RestoreBackupFragment target, View source) {
    this.target = target;

    // Throws if no view has this ID or it is not of the given type; the quoted field name goes
    // into that error message.
    target.restore_backup_local = Utils.findRequiredViewAsType(source, R.id.restore_backup_local, "field 'restore_backup_local'", Button.class);
    target.restore_backup_cloud = Utils.findRequiredViewAsType(source, R.id.restore_backup_cloud, "field 'restore_backup_cloud'", Button.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RestoreBackupFragment target = this.target;
    // target is dropped before the fields are cleared, so afterwards this binding holds no
    // reference to the fragment.
    this.target = null;

    target.restore_backup_local = null;
    target.restore_backup_cloud = null;
    target.progressBar2 = null;
  }
}
