// Stand-in for the Fyber SDK's reasons an interstitial closed.
package com.fyber.ads.interstitials;

public enum InterstitialAdCloseReason { ReasonUserClickedOnAd, ReasonUserClosedAd, ReasonError, ReasonUnknown }
