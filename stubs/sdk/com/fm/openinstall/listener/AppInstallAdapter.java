// Stand-in for the OpenInstall SDK's install callback (the service is not to be had here).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {

    public abstract void onInstall(AppData appData);
}
