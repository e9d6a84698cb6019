package com.cyreto.compass.petapp.event;

/**
 * The app's refresh message on the EventBus: a flag saying what changed, with an optional bean,
 * string value and type.
 */
public class EventRefresh<T> {
    private int flag;
    private T bean;
    private String value;
    private String type;

    public EventRefresh(int flag) {
        this.flag = flag;
    }

    public EventRefresh(int flag, T bean) {
        this.flag = flag;
        this.bean = bean;
    }

    public EventRefresh(int flag, String value) {
        this.flag = flag;
        this.value = value;
    }

    public EventRefresh(int flag, String value, String type) {
        this.flag = flag;
        this.value = value;
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public T getBean() {
        return bean;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
