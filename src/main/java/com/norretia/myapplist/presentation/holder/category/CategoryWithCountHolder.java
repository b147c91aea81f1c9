/*
 * Holds the same four category-row views as CategoryHolder, plus categoryId. The binding never
 * touches categoryId, so it stays 0 until assigned.
 */
package com.norretia.myapplist.presentation.holder.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CategoryWithCountHolder extends RecyclerView.ViewHolder {

    public TextView cat_title;

    public TextView cat_appscount;

    public ImageView cat_image_delete;

    public ImageView cat_image_rename;

    public int categoryId;

    public CategoryWithCountHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
