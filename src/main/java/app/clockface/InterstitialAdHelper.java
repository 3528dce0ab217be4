/*
 * Requests a Yandex interstitial ad using the unit id from string resources. The static ad
 * reference is reset to null at the start of each call, and an InterstitialLoadListener built with
 * the same context is registered to receive the load result.
 */
package app.clockface;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import style7.clock_on_indicators7.R;

public abstract class InterstitialAdHelper {

    public static InterstitialAd interstitialAd;

    public static void loadInterstitialAd(Context context) {
        interstitialAd = null;

        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context);
        interstitialAdLoader.setAdLoadListener(new InterstitialLoadListener(context));

        AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(
                context.getString(R.string.yandex_interstitial_id))
                .build();
        interstitialAdLoader.loadAd(adRequestConfiguration);
    }
}
