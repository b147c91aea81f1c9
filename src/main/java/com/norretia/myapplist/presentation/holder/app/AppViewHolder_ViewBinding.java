/*
 * Fills each AppViewHolder view field from the row view by resource id, and clears them again
 * later. ButterKnife.bind creates this class from the holder's constructor, and unbind reverses
 * the constructor field by field. Every lookup is required: a missing id, or a view of another
 * class, throws IllegalStateException naming the quoted field. The row layout must therefore
 * contain all nine ids.
 */
package com.norretia.myapplist.presentation.holder.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretia.myapplist.free.R;

public class AppViewHolder_ViewBinding implements Unbinder {
    private AppViewHolder target;

    public AppViewHolder_ViewBinding(AppViewHolder target, View source) {
        this.target = target;

        // The quoted third argument is used only in that exception message, so keep it matching
        // the field name when renaming.
        target.app_image_delete = Utils.findRequiredViewAsType(source, R.id.app_image_delete, "field 'app_image_delete'", ImageView.class);
        target.app_image = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'app_image'", ImageView.class);
        target.app_image_share = Utils.findRequiredViewAsType(source, R.id.app_image_share, "field 'app_image_share'", ImageView.class);
        target.app_image_comments = Utils.findRequiredViewAsType(source, R.id.app_image_comments, "field 'app_image_comments'", ImageView.class);
        target.app_image_favorite = Utils.findRequiredViewAsType(source, R.id.app_image_favorite, "field 'app_image_favorite'", ImageView.class);
        target.app_image_download = Utils.findRequiredViewAsType(source, R.id.app_image_download, "field 'app_image_download'", ImageView.class);
        target.app_label = Utils.findRequiredViewAsType(source, R.id.app_label, "field 'app_label'", TextView.class);
        target.app_package = Utils.findRequiredViewAsType(source, R.id.app_package, "field 'app_package'", TextView.class);
        target.app_category = Utils.findRequiredViewAsType(source, R.id.app_category, "field 'app_category'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the held reference be dropped before the fields are
        // nulled, so this binding stops keeping the holder reachable.
        AppViewHolder target = this.target;
        this.target = null;

        target.app_image_delete = null;
        target.app_image = null;
        target.app_image_share = null;
        target.app_image_comments = null;
        target.app_image_favorite = null;
        target.app_image_download = null;
        target.app_label = null;
        target.app_package = null;
        target.app_category = null;
    }
}
