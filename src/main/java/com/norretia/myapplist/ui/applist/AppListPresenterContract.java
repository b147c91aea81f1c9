/*
 * Interface extending i_2; AppListPresenter both implements it and uses it as a_2's type.
 */
package com.norretia.myapplist.ui.applist;

import b.a.a.i_2;

public interface AppListPresenterContract extends i_2 {

}
