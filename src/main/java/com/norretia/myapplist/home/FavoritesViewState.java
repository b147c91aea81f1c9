/*
 * Parameterizes a_2 with FavoritesView and implements it, adding no members.
 */
package com.norretia.myapplist.home;

import b.a.a.o.a_2;

public class FavoritesViewState extends a_2<FavoritesView> implements FavoritesView {
}
