/*
 * Holds a category row's title, app count, delete and rename views. The constructor is protected,
 * so only subclasses or classes in this package can create it.
 */
package com.norretia.myapplist.presentation.holder.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CategoryHolder extends RecyclerView.ViewHolder {

    public TextView cat_title;

    public TextView cat_appscount;

    public ImageView cat_image_delete;

    public ImageView cat_image_rename;

    /**
     * Binds the four view fields from the row's view.
     */
    protected CategoryHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

}
