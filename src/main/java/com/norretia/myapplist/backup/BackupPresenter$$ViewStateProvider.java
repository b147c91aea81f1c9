/*
 * Each call to a() builds and returns a new ProgressViewState, so no instance is kept between
 * calls.
 */
package com.norretia.myapplist.backup;

import b.a.a.i_2;
import b.a.a.m;
import b.a.a.o.a_2;

import com.norretia.myapplist.loading.ProgressViewState;

public class BackupPresenter$$ViewStateProvider extends m{

    @Override
    public a_2<? extends i_2> a() {
        return new ProgressViewState();
    }
}
