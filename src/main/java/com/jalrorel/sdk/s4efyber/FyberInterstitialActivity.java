/*
 * Asks InterstitialRequester for an ad and keeps the Intent it hands back, then starts that Intent
 * with REQUEST_CODE so FyberActivity can map the result. Received, Started and error callbacks are
 * sent to FyberMain as each step happens.
 */
package com.jalrorel.sdk.s4efyber;

import android.app.Activity;
import android.content.Intent;

import com.fyber.ads.AdFormat;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;

/**
 * Requests an interstitial and keeps its Intent until it is shown. An ad shows once.
 */
public class FyberInterstitialActivity implements RequestCallback {
	/**
	 * Must differ from FyberRewardedVideoActivity's code, because FyberActivity tells the two ad
	 * types apart by it.
	 */
	static final int REQUEST_CODE = 8801;

	private final Activity activity;
	private Intent intent;

	public FyberInterstitialActivity(Activity activity) {
		this.activity = activity;
	}

	public void request() {
		InterstitialRequester.create(this).request(activity);
	}

	public boolean isReady() {
		return intent != null;
	}

	public void show() {
		// When there is no ad, show does nothing and sends no callback.
		if (intent == null)
			return;
		FyberMain.InterstitialStartedCallback(0);
		activity.startActivityForResult(intent, REQUEST_CODE);
		// Cleared after starting, so isReady turns false and a second show does nothing until
		// another request succeeds.
		intent = null;
	}

	@Override
	public void onAdAvailable(Intent intent) {
		// A later answer replaces any Intent that has not been shown yet.
		this.intent = intent;
		FyberMain.InterstitialReceivedCallback(0);
	}

	@Override
	public void onAdNotAvailable(AdFormat adFormat) {
		FyberMain.InterstitialReceivedErrorCallback(0);
	}

	@Override
	public void onRequestError(RequestError requestError) {
		FyberMain.InterstitialErrorCallback(0);
	}
}
