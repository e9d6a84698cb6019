package com.cyreto.compass.petapp.event;

/**
 * Outcome of a WeChat payment, posted by WXPayEntryActivity: 0x1400 paid, 0x1401 failed, 0x1402
 * cancelled.
 */
public class EventPay {
    private int flag;

    public EventPay(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
