// small working replacement for Cicerone's SupportAppScreen: a screen shown as a Fragment
package ru.terrakok.cicerone.android.support;

import androidx.fragment.app.Fragment;

public abstract class SupportAppScreen extends ru.terrakok.cicerone.Screen {

    public abstract Fragment getFragment();
}
