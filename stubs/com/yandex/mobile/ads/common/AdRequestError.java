// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: the error that a
// failed load hands its listener.
package com.yandex.mobile.ads.common;

public final class AdRequestError {

    public final int code;
    public final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
