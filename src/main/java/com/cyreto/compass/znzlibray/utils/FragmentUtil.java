package com.cyreto.compass.znzlibray.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Switches the fragment shown in one container: the one shown is hidden, not removed, so each
 * tab keeps its state.
 */
public class FragmentUtil {
    public Fragment mContent;

    public void switchContent(Fragment to, int containerId, FragmentManager fm) {
        if (to == mContent) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (mContent != null) {
            transaction.hide(mContent);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        transaction.commitAllowingStateLoss();
        mContent = to;
    }

    public static void addFragmentToActivity(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
