/*
 * Presenter that extends a_2 typed on PlaceholderView and implements that view; it adds no
 * members.
 */
package com.norretia.myapplist.ui.placeholder;

import b.a.a.o.a_2;

public class PlaceholderPresenter extends a_2<PlaceholderView> implements PlaceholderView {
}
