/*
 * Base RecyclerView adapter that keeps its rows as ListItem objects in one list, from which the
 * item count and view types come. Subclasses supply holder creation and binding.
 */
package com.norretia.myapplist.util.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemSource<ListItem> {

    protected ArrayList<ListItem> items = new ArrayList<>();

    /**
     * attachToRoot is false so RecyclerView attaches the view itself, while parent still supplies
     * the layout params.
     */
    protected View inflateItemView(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every mutation below calls notifyDataSetChanged() right after changing items.
     */
    public void clearItems() {
        items.clear();

        this.notifyDataSetChanged();
    }

    public void addItem(ListItem item) {
        items.add(item);

        this.notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * position may range from 0 to the current size; anything else throws
     * IndexOutOfBoundsException.
     */
    public void insertItem(int position, ListItem item) {
        items.add(position, item);

        this.notifyDataSetChanged();
    }
}
