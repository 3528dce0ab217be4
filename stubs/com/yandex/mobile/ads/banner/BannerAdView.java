// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: a view that a
// layout can hold, which keeps its ad unit and the request it was asked to load, and shows no ad.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends View {

    private String adUnitId;
    private AdRequest adRequest;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    /**
     * Keeps the request only; the SDK fetches ads.
     */
    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }
}
