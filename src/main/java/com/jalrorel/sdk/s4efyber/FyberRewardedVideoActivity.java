/*
 * Requests a rewarded video through RewardedVideoRequester and keeps the returned Intent, then
 * starts it with REQUEST_CODE so FyberActivity can send the matching RewardedVideoEnded callback.
 * Each request outcome and each start is reported to FyberMain as it happens.
 */
package com.jalrorel.sdk.s4efyber;

import android.app.Activity;
import android.content.Intent;

import com.fyber.ads.AdFormat;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;

/**
 * Requests a rewarded video and keeps its Intent until it is shown. An ad shows once.
 */
public class FyberRewardedVideoActivity implements RequestCallback {
	/**
	 * FyberActivity routes results by this code, so it must stay distinct from the interstitial's.
	 */
	static final int REQUEST_CODE = 8802;

	private final Activity activity;
	private Intent intent;

	public FyberRewardedVideoActivity(Activity activity) {
		this.activity = activity;
	}

	public void request() {
		RewardedVideoRequester.create(this).request(activity);
	}

	public boolean isReady() {
		return intent != null;
	}

	public void show() {
		// Without a received ad, show is a no-op and the Started callback is not sent.
		if (intent == null)
			return;
		FyberMain.RewardedVideoStartedCallback(0);
		activity.startActivityForResult(intent, REQUEST_CODE);
		// Dropping the Intent makes each video show at most once per successful request.
		intent = null;
	}

	@Override
	public void onAdAvailable(Intent intent) {
		// Overwrites an unshown video's Intent when a newer answer arrives.
		this.intent = intent;
		FyberMain.RewardedVideoReceivedCallback(0);
	}

	@Override
	public void onAdNotAvailable(AdFormat adFormat) {
		FyberMain.RewardedVideoReceivedErrorCallback(0);
	}

	@Override
	public void onRequestError(RequestError requestError) {
		FyberMain.RewardedVideoErrorCallback(0);
	}
}
