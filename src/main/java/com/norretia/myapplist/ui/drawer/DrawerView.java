/*
 * Drawer callbacks: show a greeting, close the drawer, show an error as an int or a string, and
 * refresh the user shown from a FirebaseUser.
 */
package com.norretia.myapplist.ui.drawer;

import b.a.a.i_2;

import com.google.firebase.auth.FirebaseUser;

public interface DrawerView extends i_2 {
    void showGreeting(String greeting);
    void closeDrawer();
    void showError(int error);
    void showError(String error);
    void updateUserInfo(FirebaseUser currentUser);
}
