// Stands in for the SIMA analytics SDK (com.sina.simasdk): the product key, unique key and debug flag the app starts it with.
package com.sina.simasdk;

public class SIMAConfig {
    private String pk;
    private String uk;
    private boolean debug;

    public SIMAConfig setPk(String pk) {
        this.pk = pk;
        return this;
    }

    public SIMAConfig setUk(String uk) {
        this.uk = uk;
        return this;
    }

    public SIMAConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public String getPk() {
        return pk;
    }

    public String getUk() {
        return uk;
    }

    public boolean isDebug() {
        return debug;
    }
}
