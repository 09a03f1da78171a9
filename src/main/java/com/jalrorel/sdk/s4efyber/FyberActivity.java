/*
 * Takes the request code that FyberInterstitialActivity or FyberRewardedVideoActivity used to
 * start an ad screen to pick the ad type, then reads that screen's status extra to pick which
 * native Ended callback to send. Results with any other request code are ignored.
 */
package com.jalrorel.sdk.s4efyber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.jalrorel.sdk.android.AbstractActivityEventListener;
import com.jalrorel.sdk.android.HCApplication;

/**
 * Gives FyberMain the app's activity and turns each ad screen's result into its Ended callback.
 */
public class FyberActivity extends AbstractActivityEventListener {

	/**
	 * The most recently constructed listener, which is the one HCApplication made on its last
	 * onCreate.
	 */
	public static FyberActivity singleton = null;
	/**
	 * Null until onCreate, then the same activity that HCApplication.getInstance returns.
	 */
	public Activity activity;

	public FyberActivity() {
		singleton = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = HCApplication.getInstance();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is never read; only the request code and the extras decide the callback.
		if (requestCode == FyberInterstitialActivity.REQUEST_CODE) {
			// Null data, a missing extra or a value that is not one of the enum constants leaves
			// no match, so the plain InterstitialEndedCallback is sent.
			Object reason = data == null ? null : data.getSerializableExtra(InterstitialActivity.AD_STATUS);
			// Identity comparison works for enum constants; ReasonUnknown matches no branch and
			// ends up in the plain Ended callback, as null data does.
			if (reason == InterstitialAdCloseReason.ReasonUserClickedOnAd)
				FyberMain.InterstitialEndedSuccessCallback(0);
			else if (reason == InterstitialAdCloseReason.ReasonUserClosedAd)
				FyberMain.InterstitialEndedAbortCallback(0);
			else if (reason == InterstitialAdCloseReason.ReasonError)
				FyberMain.InterstitialEndedErrorCallback(0);
			else
				FyberMain.InterstitialEndedCallback(0);
		} else if (requestCode == FyberRewardedVideoActivity.REQUEST_CODE) {
			// Calling equals on the constant keeps a null status from throwing; null, or any other
			// string such as "UNKNOWN" in FyberMainTest, gives RewardedVideoEndedCallback.
			String status = data == null ? null : data.getStringExtra(RewardedVideoActivity.ENGAGEMENT_STATUS);
			if (RewardedVideoActivity.REQUEST_STATUS_PARAMETER_FINISHED_VALUE.equals(status))
				FyberMain.RewardedVideoEndedSuccessCallback(0);
			else if (RewardedVideoActivity.REQUEST_STATUS_PARAMETER_ABORTED_VALUE.equals(status))
				FyberMain.RewardedVideoEndedAbortCallback(0);
			else if (RewardedVideoActivity.REQUEST_STATUS_PARAMETER_ERROR.equals(status))
				FyberMain.RewardedVideoEndedErrorCallback(0);
			else
				FyberMain.RewardedVideoEndedCallback(0);
		}
	}
}
