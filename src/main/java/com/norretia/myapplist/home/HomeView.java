/*
 * Declares the nine display operations HomeViewState must forward: showing and hiding progress,
 * the install and favorite icon states, list updates, a native ad, and three kinds of message.
 */
package com.norretia.myapplist.home;

import b.a.a.i_2;

import com.norretia.myapplist.db.entity.AppEntity;
import com.yandex.mobile.ads.nativeads.NativeContentAd;

import java.util.List;

public interface HomeView extends i_2 {

    void showProgress();

    void changeInstallIcon(Boolean isInstalled);

    void updateList(List<AppEntity> apps);

    void loadAd(NativeContentAd ad);

    void showMessage(String name);

    void showMessageById(int messageId);

    void showMessageWithOpenAction(int messageId, String packageName);

    void hideProgress();

    void changeFavoriteIcon(Boolean isFavorite);

}
