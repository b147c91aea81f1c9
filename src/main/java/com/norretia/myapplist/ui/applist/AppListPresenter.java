/*
 * Extends a_2 over AppListPresenterContract and implements that contract, adding no members.
 */
package com.norretia.myapplist.ui.applist;

import b.a.a.o.a_2;

public class AppListPresenter extends a_2<AppListPresenterContract> implements AppListPresenterContract {
}
