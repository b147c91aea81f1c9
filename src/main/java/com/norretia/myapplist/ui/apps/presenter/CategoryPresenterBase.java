package com.norretia.myapplist.ui.apps.presenter;

import b.a.a.g_2;

import com.norretia.myapplist.home.FavoritesView;

/**
 * Presenter typed to FavoritesView; declares no members of its own.
 */
public class CategoryPresenterBase extends g_2<FavoritesView> {
}
