// Stand-in for the Google Mobile Ads SDK's banner AdView (an ad service, not rebuilt): a blank view that fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final BlankAd ad = new BlankAd();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored, no ad unit or size is needed, and it always fills.
     */
    public void loadAd(AdRequest request) {
        ad.loadAd();
    }

    public boolean isLoading() {
        return ad.isLoading();
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public AdListener getAdListener() {
        return ad.listener;
    }
}
