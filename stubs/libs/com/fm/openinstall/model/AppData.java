// Stand-in for OpenInstall's AppData (com.fm.openinstall.model), not served by any registry: the
// install's channel and data, both empty here.
package com.fm.openinstall.model;

public class AppData {
    private String channel = "";
    private String data = "";

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
