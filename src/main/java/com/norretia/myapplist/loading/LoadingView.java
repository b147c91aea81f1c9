/*
 * Declares showing and hiding progress, plus messages given as text or as an id.
 */
package com.norretia.myapplist.loading;

import b.a.a.i_2;

public interface LoadingView extends i_2 {

    void showProgress();

    void showMessage(String name);

    void showMessageById(int messageId);

    void hideProgress();
}
