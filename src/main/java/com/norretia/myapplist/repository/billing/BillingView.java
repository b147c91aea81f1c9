/*
 * View contract with one callback, which receives the loaded "inapp" details.
 */
package com.norretia.myapplist.repository.billing;

import b.a.a.i_2;

import i.b.a.a.w;

public interface BillingView extends i_2
{
    void onSkusLoaded(w.b_2 details);
}
