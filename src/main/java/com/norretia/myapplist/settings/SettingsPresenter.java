/*
 * Parameterizes g_2 with PlaceholderView and adds nothing; all its behavior is inherited.
 */
package com.norretia.myapplist.settings;

import b.a.a.g_2;

import com.norretia.myapplist.ui.placeholder.PlaceholderView;

public class SettingsPresenter extends g_2<PlaceholderView> {
}
