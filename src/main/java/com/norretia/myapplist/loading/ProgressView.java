/*
 * Declares the same four methods as LoadingView: progress show and hide, and messages by text or
 * by id.
 */
package com.norretia.myapplist.loading;

import b.a.a.i_2;

public interface ProgressView extends i_2 {

    void showProgress();

    void showMessage(String name);

    void showMessageById(int messageId);

    void hideProgress();
}
