// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: with no network,
// the loader hands its listener an ad of the requested unit on the main thread, as the service
// answers later than it is asked.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class InterstitialAdLoader {

    private final Handler handler;
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        InterstitialAdLoadListener target = listener;
        // Always succeeds here; the SDK can call onAdFailedToLoad.
        handler.post(() -> {
            if (target != null) target.onAdLoaded(new InterstitialAd(configuration.getAdUnitId()));
        });
    }
}
