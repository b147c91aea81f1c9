/*
 * Parameterizes a_2 with ListView and implements it, adding no members.
 */
package com.norretia.myapplist.home;

import b.a.a.o.a_2;

public class ListViewState extends a_2<ListView> implements ListView {
}
