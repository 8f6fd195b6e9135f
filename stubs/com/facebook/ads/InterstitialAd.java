// Stand-in for the Audience Network SDK's InterstitialAd (an ad service, not rebuilt): a blank ad that fills;
// loadAd posts onAdLoaded to the main looper unless destroy() comes first, show() gives onInterstitialDisplayed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * This calls onInterstitialDisplayed only, so onInterstitialDismissed never comes, unlike the
     * SDK, which sends it when the ad is closed.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        destroyed = true;
    }
}
