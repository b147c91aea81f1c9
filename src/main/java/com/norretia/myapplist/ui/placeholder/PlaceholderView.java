/*
 * View interface extending i_2; it declares no callbacks of its own.
 */
package com.norretia.myapplist.ui.placeholder;

import b.a.a.i_2;

public interface PlaceholderView extends i_2 {
}
