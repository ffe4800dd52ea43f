/*
 * Groups the version pair and the download details of an update check into two nested holders with
 * getters only.
 */
package com.weibo.wbalk.mvp.model.entity;

/**
 * Upgrade check: the lowest supported (base) and the newest (last) version names, and the
 * package to download.
 */
public class AppUpdate {

    private Versions versions;
    private Info info;

    public Versions getVersions() {
        return versions;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Both version names stay strings; this class neither parses nor compares them.
     */
    public static class Versions {
        private String base;
        private String last;

        public String getBase() {
            return base;
        }

        public String getLast() {
            return last;
        }
    }

    /**
     * version, url and note describe the package offered; no field is checked or defaulted here.
     */
    public static class Info {
        private String version;
        private String url;
        private String note;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getNote() {
            return note;
        }
    }
}
