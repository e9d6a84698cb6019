package com.cyreto.compass.znzlibray.bean;

import java.io.Serializable;

/**
 * Base of the app's beans: the checked and enabled states the lists toggle.
 */
public class BaseZnzBean implements Serializable {
    private boolean checked;
    private boolean enable;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
