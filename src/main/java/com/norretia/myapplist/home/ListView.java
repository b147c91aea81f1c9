/*
 * Extends i_2 without adding methods; ListViewState builds on it.
 */
package com.norretia.myapplist.home;

import b.a.a.i_2;

public interface ListView extends i_2 {
}
