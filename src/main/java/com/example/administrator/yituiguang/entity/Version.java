/*
 * Holds one app version record as three nullable strings (version, descs and url). VersionDao maps
 * it to the VERSION table and fills it through the constructor or the setters.
 */
package com.example.administrator.yituiguang.entity;

//版本信息
public class Version {
    private String version;
    private String descs;
    private String url;

    /**
     * Leaves every field null; VersionDao.bindValues then leaves all three slots unbound.
     */
    public Version() {
    }

    public Version(String version, String descs, String url) {
        this.version = version;
        this.descs = descs;
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
