// Stand-in for the OpenInstall SDK's AppData (the install-attribution service is not to be had
// here): the channel and the JSON data a link carried.
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
