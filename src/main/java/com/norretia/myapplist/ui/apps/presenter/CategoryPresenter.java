package com.norretia.myapplist.ui.apps.presenter;

import b.a.a.g_2;

import com.norretia.myapplist.home.ListView;

/**
 * Presenter typed to ListView; declares no members of its own.
 */
public class CategoryPresenter extends g_2<ListView> {
}
