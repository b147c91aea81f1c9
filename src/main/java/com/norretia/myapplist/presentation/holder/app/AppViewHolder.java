/*
 * Holds the views of one app row in a list: six image views and three text views. The constructor
 * fills these public fields through ButterKnife, which uses AppViewHolder_ViewBinding.
 */
package com.norretia.myapplist.presentation.holder.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class AppViewHolder extends RecyclerView.ViewHolder {

    public ImageView app_image_delete;
    public ImageView app_image;
    public ImageView app_image_share;
    public ImageView app_image_comments;
    public ImageView app_image_favorite;
    public ImageView app_image_download;
    public TextView app_label;
    public TextView app_package;
    public TextView app_category;

    public AppViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
