/*
 * Extends i_2 without adding methods; FavoritesViewState builds on it.
 */
package com.norretia.myapplist.home;

import b.a.a.i_2;

public interface FavoritesView extends i_2 {
}
