/*
 * Turns a mixed list of apps and native ads into RecyclerView rows: onCreateViewHolder treats the
 * view type as a layout id to pick the holder, and onBindViewHolder fills that holder from the
 * item at the same position. App rows show the app's state and strike through apps that aren't
 * installed, and every button hands the bound AppEntity to the listener given at construction.
 */
package com.norretia.myapplist.ui.app.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.NativeAdEntity;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.presentation.holder.app.AppViewHolder;
import com.norretia.myapplist.presentation.holder.app.NativeBannerViewHolder;
import com.norretia.myapplist.util.list.BaseListAdapter;
import com.norretia.myapplist.util.list.ListItem;

import java.util.ArrayList;

import timber.log.Timber;

public class AppAdapter extends BaseListAdapter {

    /**
     * Receives every row action; onBindViewHolder throws an Error rather than bind without it.
     */
    private AppActionListener listener;

    public AppAdapter(AppActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only the native template and app item layouts are accepted; any other id, including the
     * category item layout that CategoryEntity reports, throws IllegalStateException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        RecyclerView.ViewHolder viewHolder;
        switch (layoutId) {
            case R.layout.widget_native_template:
                viewHolder = new NativeBannerViewHolder(inflateItemView(MyApplication.instance, layoutId, parent));
                break;
            case R.layout.item_app:
                viewHolder = new AppViewHolder(inflateItemView(MyApplication.instance, layoutId, parent));
                break;
            default:
                throw new IllegalStateException("There is no match with current layoutId");
        }
        return viewHolder;
    }

    /**
     * Returns the backing list itself, not a copy, so a caller that changes it must notify the
     * adapter itself.
     */
    public ArrayList<ListItem> getItems() {
        return items;
    }

    /**
     * The item at pos is cast to AppEntity or NativeAdEntity according to the holder's type, so
     * each item must match the view type its holder was created for.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (listener == null) {
            Timber.e("AppAdapter: Error onClickListener==null!!!!");
            throw new Error("AppAdapter: Error onClickListener==null!!!!");
        }
        if (viewHolder instanceof AppViewHolder) {
            AppEntity item = (AppEntity) items.get(pos);
            AppViewHolder holder = ((AppViewHolder) viewHolder);

            holder.app_label.setText(item.label);
            holder.app_package.setText(item.packageName);

            // categoryName is filled by AppsPresenter.mergeApps; "Games", for example, shows as
            // "#Games".
            holder.app_category.setText(String.format("#%s", item.categoryName));

            // comments must be non-null here; an empty string picks the crossed-out notes icon.
            if (item.comments.isEmpty())
                holder.app_image_comments.setImageResource(R.drawable.ic_speaker_notes_off_cyan_300_24dp);
            else
                holder.app_image_comments.setImageResource(R.drawable.ic_speaker_notes_cyan_900_24dp);

            // favorite is a Boolean that is unboxed here, so it must be set.
            if (item.favorite)
                holder.app_image_favorite.setImageResource(R.drawable.ic_bookmark_red_900_48dp);
            else
                holder.app_image_favorite.setImageResource(R.drawable.ic_bookmark_border_red_900_48dp);

            // Holders are recycled, so the strike-through bit is set or cleared on every bind
            // while the other paint flags are kept; uninstalled apps show a store icon in place of
            // their own.
            if (item.installed) {
                holder.app_image.setImageDrawable(item.icon);
                holder.app_label.setPaintFlags(holder.app_label.getPaintFlags() &
                        (~Paint.STRIKE_THRU_TEXT_FLAG));
            } else {
                holder.app_image.setImageResource(R.drawable.ic_shop_black_48dp);
                holder.app_label.setPaintFlags(holder.app_label.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
            }

            //invisible - требуется для того, чтобы кнопка занимала место по ширине, но была невидимой
            holder.app_image_delete.setVisibility(item.installed ? View.VISIBLE : View.INVISIBLE);
            holder.app_image_download.setVisibility(item.installed ? View.VISIBLE : View.INVISIBLE);

            // The listeners are attached again on every bind, so each lambda holds the item shown
            // now and not one from an earlier use of this recycled holder.
            holder.app_image_download.setOnClickListener((v) -> listener.onDownloadClicked(item));
            holder.app_image_delete.setOnClickListener((v) -> listener.onDeleteClicked(item));
            holder.app_image.setOnClickListener((v) -> listener.onAppClicked(item));
            holder.app_image_favorite.setOnClickListener((v) -> listener.onFavoriteClicked(item));
            holder.app_image_share.setOnClickListener((v) -> listener.onShareClicked(item));
            holder.app_image_comments.setOnClickListener((v) -> listener.onCommentsClicked(item));
            holder.app_category.setOnClickListener((v) -> listener.onCategoryClicked(item));
        }
        if (viewHolder instanceof NativeBannerViewHolder) {
            NativeBannerViewHolder holder = ((NativeBannerViewHolder) viewHolder);
            NativeAdEntity ad = (NativeAdEntity) items.get(pos);

            // The banner view stays hidden while the ad is attached and is shown again afterwards;
            // then the ad's images are requested.
            holder.nativeBannerView.setVisibility(View.GONE);
            holder.nativeBannerView.setAd(ad.getNativeAd());
            holder.nativeBannerView.setVisibility(View.VISIBLE);
            ad.getNativeAd().loadImages();
        }
    }

    /**
     * One callback for each clickable part of an app row; each receives the AppEntity bound to
     * that row.
     */
    public interface AppActionListener {
        void onFavoriteClicked(AppEntity item);

        void onShareClicked(AppEntity item);

        void onCommentsClicked(AppEntity item);

        void onAppClicked(AppEntity item);

        void onDownloadClicked(AppEntity item);

        void onCategoryClicked(AppEntity item);

        void onDeleteClicked(AppEntity item);
    }
}
