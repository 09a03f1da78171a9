// Stand-in for the Fyber SDK's interstitial ad screen.
package com.fyber.ads.interstitials;

import android.app.Activity;

/**
 * Empty here, so starting it shows nothing; Fyber's screen displays the ad.
 */
public class InterstitialActivity extends Activity {
	public static final String AD_STATUS = "AD_STATUS";
}
