/*
 * Binds CategoryWithCount items to CategoryWithCountHolder rows, showing each category's name and
 * app count. Its delete and rename buttons report the category's id and name to two separate
 * CategoryActionListener instances.
 */
package com.norretia.myapplist.ui.category.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.entity.CategoryWithCount;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.presentation.holder.category.CategoryWithCountHolder;
import com.norretia.myapplist.util.list.BaseListAdapter;

public class CategoryAdapter extends BaseListAdapter {

    /**
     * Either listener may be null, and a click on its button then does nothing.
     */
    private CategoryActionListener deleteListener, renameListener;

    public CategoryAdapter(CategoryActionListener deleteListener, CategoryActionListener renameListener) {
        this.deleteListener = deleteListener;
        this.renameListener = renameListener;
    }

    /**
     * Every view type gets the same holder, inflated from the layout id it carries.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        return new CategoryWithCountHolder(inflateItemView(MyApplication.instance, layoutId, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CategoryWithCountHolder) {
            CategoryWithCount item = (CategoryWithCount) items.get(position);
            CategoryWithCountHolder holder = ((CategoryWithCountHolder) viewHolder);

            // The holder keeps the id of the category it shows now.
            holder.categoryId = item.id;

            // категорию с id 1 нельзя удалить или переименовать
            boolean isDefaultCategory = item.id == 1;
            // Both states are set on every bind because holders are recycled; INVISIBLE keeps the
            // buttons' width, and disabling them also blocks clicks.
            holder.cat_image_delete.setVisibility(isDefaultCategory ? View.INVISIBLE : View.VISIBLE);
            holder.cat_image_delete.setEnabled(!isDefaultCategory);
            holder.cat_image_rename.setVisibility(isDefaultCategory ? View.INVISIBLE : View.VISIBLE);
            holder.cat_image_rename.setEnabled(!isDefaultCategory);

            holder.cat_title.setText(item.name);

            // appCount is passed to the cat_title_counts_app format as a string, so 3 becomes "3".
            holder.cat_appscount.setText(MyApplication.instance.getString(R.string.cat_title_counts_app, String.valueOf(item.appCount)));

            // The listener fields are read at click time, and each lambda holds the item from this
            // bind.
            holder.cat_image_delete.setOnClickListener(v -> {
                if (deleteListener != null) deleteListener.onCategoryClicked(item.id, item.name);
            });
            holder.cat_image_rename.setOnClickListener(v -> {
                if (renameListener != null) renameListener.onCategoryClicked(item.id, item.name);
            });
        }
    }

    /**
     * Delete and rename share this interface; which action runs depends on which instance is
     * called.
     */
    public interface CategoryActionListener {
        void onCategoryClicked(int catId, String catName);
    }
}
