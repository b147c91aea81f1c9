/*
 * Lets each list row report its view type, which BaseListAdapter returns from getItemViewType.
 */
package com.norretia.myapplist.util.list;

public interface ListItem {
    int getViewType();
}
