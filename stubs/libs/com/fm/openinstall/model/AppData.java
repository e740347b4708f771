// Stand-in for OpenInstall's AppData (com.fm.openinstall.model), not served by any registry: the
// install's channel (empty here) and data.
package com.fm.openinstall.model;

public class AppData {
    private String channel = "";
    private String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
