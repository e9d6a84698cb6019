package com.cyreto.compass.znzlibray.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration on the default bus. Both calls may be repeated, so a base class and its subclass
 * can register the same object.
 */
public class EventManager {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
