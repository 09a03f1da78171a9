// Stand-in for the Fyber SDK's ad formats.
package com.fyber.ads;

/**
 * Only two formats here; Fyber also has banners and the offer wall.
 */
public enum AdFormat { INTERSTITIAL, REWARDED_VIDEO }
