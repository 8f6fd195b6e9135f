// Stand-in for the Google Mobile Ads SDK's InterstitialAd (an ad service, not rebuilt): a blank ad that fills;
// show() opens and closes it at once, and it is unloaded after.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final BlankAd ad = new BlankAd();

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here, while the SDK needs it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        ad.loadAd();
    }

    public boolean isLoaded() {
        return ad.loaded;
    }

    public void show() {
        if (!ad.loaded) {
            return;
        }
        ad.loaded = false;
        if (ad.listener != null) {
            ad.listener.onAdOpened();
            ad.listener.onAdClosed();
        }
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public AdListener getAdListener() {
        return ad.listener;
    }
}
