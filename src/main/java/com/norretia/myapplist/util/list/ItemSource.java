/*
 * Declares no methods; BaseListAdapter implements it with ListItem as its type argument.
 */
package com.norretia.myapplist.util.list;

public interface ItemSource<T> {
}
