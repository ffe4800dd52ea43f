// Stands in for the Umeng share SDK (com.umeng.socialize): the share and sign-in platforms the app names.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    SINA, WEIXIN, WEIXIN_CIRCLE;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
