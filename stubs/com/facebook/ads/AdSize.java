// Stand-in for the Audience Network SDK's AdSize (an ad service, not rebuilt): the banner's height in dp.
package com.facebook.ads;

public enum AdSize {
    /**
     * There is only this size here, while the SDK has more.
     */
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
