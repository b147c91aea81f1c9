/*
 * Each call to a() builds and returns a new DrawerViewDispatcher as the view state, keeping none
 * between calls.
 */
package com.norretia.myapplist.signin;

import b.a.a.i_2;
import b.a.a.m;
import b.a.a.o.a_2;

import com.norretia.myapplist.ui.drawer.DrawerViewDispatcher;

public class GoogleSignInPresenter$$ViewStateProvider extends m {
    @Override
    public a_2<? extends i_2> a() {

        return new DrawerViewDispatcher();

    }
}
