// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: a loaded
// interstitial ad of one ad unit.
package com.yandex.mobile.ads.interstitial;

public final class InterstitialAd {

    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
