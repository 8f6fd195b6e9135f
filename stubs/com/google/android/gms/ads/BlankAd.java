// Part of the stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a blank ad that always
// fills. loadAd posts the fill to the main looper, unless one is already pending; the fill calls onAdLoaded.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class BlankAd {
    AdListener listener;
    boolean loaded;
    private boolean pending;

    void loadAd() {
        if (pending) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    boolean isLoading() {
        return pending;
    }
}
