// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only the members
// that the app calls.
package com.yandex.mobile.ads.common;

/** What an interstitial loader is asked to load: the ad unit. */
public final class AdRequestConfiguration {

    private final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {

        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
