// Stand-in for the Audience Network SDK's AdError (an ad service, not rebuilt): the blank ads never fail.
package com.facebook.ads;

/**
 * It has no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
