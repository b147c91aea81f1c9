/*
 * Each call to a() returns a new BillingViewDispatcher, keeping no instance between calls.
 */
package com.norretia.myapplist.repository.billing;

import b.a.a.m;
import b.a.a.o.a_2;

public class BillingPresenter$$ViewStateProvider extends m
{
    @Override
    public a_2<? extends b.a.a.i_2> a() {
        return new BillingViewDispatcher();
    }
}
