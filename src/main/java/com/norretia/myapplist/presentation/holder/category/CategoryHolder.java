package com.norretia.myapplist.presentation.holder.category;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CategoryHolder extends RecyclerView.ViewHolder {

    public TextView cat_title;

    public TextView cat_appscount;

    public ImageView cat_image_delete;

    public ImageView cat_image_rename;

    /**
     * This constructor binds no views, so all four view fields are left null.
     */
    protected CategoryHolder() {
        super(null);
    }

}
