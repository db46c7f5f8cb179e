// Stand-in for the AppLovin interstitial, which no registry here serves. There is no ad network
// here: every load reports a failure to the listener, and no ad is ever ready.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails synchronously; the AppLovin SDK calls back later.
     */
    public void loadAd() {
        listener.onAdLoadFailed(adUnitId, new MaxError() {
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    // Loads fail at once here, so a destroyed ad has nothing left to stop.
    public void destroy() {
    }
}
