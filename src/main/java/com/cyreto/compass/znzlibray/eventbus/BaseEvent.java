package com.cyreto.compass.znzlibray.eventbus;

/**
 * Event posted by the library itself. Flag 0x90000 means the server refused the token (code
 * "401"), and the home screen logs the user out.
 */
public class BaseEvent {
    private int flag;

    public BaseEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
