/*
 * Records the result of an interstitial ad load in the static InterstitialAdHelper.interstitialAd,
 * so the ad outlives the screen that asked for it.
 */
package app.clockface;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

/**
 * Keeps a loaded interstitial ad for the process; a failed load leaves none.
 */
public final class InterstitialLoadListener implements InterstitialAdLoadListener {

    public final Context context;

    public InterstitialLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdHelper.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // A failure also wipes an ad stored by an earlier successful load, so a stale ad is never
        // kept past a failed retry.
        InterstitialAdHelper.interstitialAd = null;
    }
}
