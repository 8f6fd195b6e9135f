// Stand-in for the Audience Network SDK's banner AdView (an ad service, not rebuilt): a blank view as wide as
// its container and as high as its AdSize.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Nothing is fetched and no listener is told.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
