// Stand-in for the Audience Network SDK's Ad (an ad service, not rebuilt).
package com.facebook.ads;

/**
 * This is empty, while the SDK's Ad declares loadAd and destroy.
 */
public interface Ad {
}
