// Stand-in for the app-update library (com.azhon.appupdate): how an update is offered and installed.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    public boolean jumpInstallPage = true;
    public boolean showNotification = true;
    public boolean showBgdToast = true;
    public boolean forcedUpgrade;

    /** Opens the installer once the APK is downloaded. */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    /** Shows the download progress as a notification. */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /** Tells by a toast that the download goes on in the background. */
    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    /** The update dialog can't be dismissed. */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }
}
