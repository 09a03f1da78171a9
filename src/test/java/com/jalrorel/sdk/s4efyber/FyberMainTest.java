/*
 * Runs FyberMain, both ad requesters and FyberActivity inside a launched HCApplication, then
 * compares the native callbacks that NativeLibrary records. Before each test the Fyber app id is
 * reset so the SDK counts as not started, the activity is launched, and calls is cleared so that
 * launch entries are left out. close answers the next ad screen started for a result, and that
 * result travels through HCApplication.onActivityResult to FyberActivity.
 */
package com.jalrorel.sdk.s4efyber;

import static com.fyber.ads.interstitials.InterstitialActivity.AD_STATUS;
import static com.fyber.ads.videos.RewardedVideoActivity.ENGAGEMENT_STATUS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.utils.testsuite.IntegrationAnalyzer;
import com.jalrorel.sdk.android.HCApplication;

import nativelib.NativeLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FyberMainTest {
	private final FyberMain fyber = new FyberMain();
	private HCApplication app;

	@Before
	public void launch() {
		// The id lives in a static field, so a Start in an earlier test would otherwise leave the
		// SDK started.
		Fyber.appId = null;
		app = Robolectric.buildActivity(HCApplication.class).setup().get();
		NativeLibrary.calls.clear();
	}

	private void close(Intent result) {
		// Uses the Intent of the screen started for a result so receiveResult can find its request
		// code; a resultCode of 0 is fine because FyberActivity never reads it.
		shadowOf(app).receiveResult(shadowOf(app).getNextStartedActivityForResult().intent, 0, result);
	}

	@Test
	public void adsAfterStartShowOnceAndEndWithTheirStatus() {
		// These four calls leave no entry in the expected list, so before Start FyberMain is
		// expected neither to request nor to show anything.
		fyber.RequestInterstitial();
		fyber.RequestRewardedVideo();
		fyber.ShowInterstitial();
		fyber.ShowRewardedVideo();
		assertFalse(fyber.IsInterstitialReady() || fyber.IsRewardedVideoReady());
		fyber.Start("app", "token");
		fyber.RequestInterstitial();
		fyber.RequestRewardedVideo();
		// After Start a request is answered before it returns, so both ads are ready without any
		// waiting.
		assertTrue(fyber.IsInterstitialReady() && fyber.IsRewardedVideoReady());
		fyber.ShowInterstitial();
		// ReasonUserClosedAd is expected to come back as InterstitialEndedAbortCallback.
		close(new Intent().putExtra(AD_STATUS, InterstitialAdCloseReason.ReasonUserClosedAd));
		fyber.ShowRewardedVideo();
		close(new Intent().putExtra(ENGAGEMENT_STATUS, RewardedVideoActivity.REQUEST_STATUS_PARAMETER_FINISHED_VALUE));
		// Each Intent is dropped once shown, so neither ad is ready again.
		assertFalse(fyber.IsInterstitialReady() || fyber.IsRewardedVideoReady());
		assertEquals(List.of("InterstitialReceivedCallback(0)", "RewardedVideoReceivedCallback(0)", "InterstitialStartedCallback(0)",
				"InterstitialEndedAbortCallback(0)", "RewardedVideoStartedCallback(0)", "RewardedVideoEndedSuccessCallback(0)"), NativeLibrary.calls);
	}

	@Test
	public void eachOutcomeReachesTheGameAsItsOwnCallback() {
		// These requesters ask before any Start, so they get onRequestError, and those two error
		// callbacks head the expected list.
		new FyberInterstitialActivity(app).request();
		new FyberRewardedVideoActivity(app).request();
		// Called directly, because the not-available path needs no running request.
		new FyberInterstitialActivity(app).onAdNotAvailable(AdFormat.INTERSTITIAL);
		new FyberRewardedVideoActivity(app).onAdNotAvailable(AdFormat.REWARDED_VIDEO);
		FyberActivity listener = FyberActivity.singleton;
		// Every close reason is sent in declared order; ReasonUnknown matches no branch and gives
		// the plain Ended callback.
		for (InterstitialAdCloseReason reason : InterstitialAdCloseReason.values())
			listener.onActivityResult(FyberInterstitialActivity.REQUEST_CODE, 0, new Intent().putExtra(AD_STATUS, reason));
		// Null data also gives the plain InterstitialEndedCallback, which is why that callback
		// appears twice in a row.
		listener.onActivityResult(FyberInterstitialActivity.REQUEST_CODE, 0, null);
		// Three statuses that FyberActivity knows, then one that matches no branch and gives the
		// plain RewardedVideoEndedCallback.
		for (String status : new String[] { "FINISHED", "ABORTED", "ERROR", "UNKNOWN" })
			listener.onActivityResult(FyberRewardedVideoActivity.REQUEST_CODE, 0, new Intent().putExtra(ENGAGEMENT_STATUS, status));
		assertEquals(List.of("InterstitialErrorCallback(0)", "RewardedVideoErrorCallback(0)", "InterstitialReceivedErrorCallback(0)",
				"RewardedVideoReceivedErrorCallback(0)", "InterstitialEndedSuccessCallback(0)", "InterstitialEndedAbortCallback(0)", "InterstitialEndedErrorCallback(0)",
				"InterstitialEndedCallback(0)", "InterstitialEndedCallback(0)", "RewardedVideoEndedSuccessCallback(0)",
				"RewardedVideoEndedAbortCallback(0)", "RewardedVideoEndedErrorCallback(0)", "RewardedVideoEndedCallback(0)"), NativeLibrary.calls);
	}

	@Test
	public void testSuiteShowsItsScreenAndLogsTheBundlesOrWhyNot() {
		// The final count of two Fyber log entries, one from showing the test suite and one from
		// Start, relies on this turning on the SDK's logging.
		fyber.SetLoggingLevel(true);
		fyber.ShowTestSuitUI();
		// The test suite screen must be the next activity started.
		assertEquals(IntegrationAnalyzer.TestSuiteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Before Start the analysis fails, and the failure is expected to be logged together with
		// the reason's message.
		fyber.OutputTestSuitLog();
		fyber.Start("app", "token");
		// After Start the analysis succeeds, and the log is expected to list Chartboost among the
		// started bundles and AdColony among the unstarted ones.
		fyber.OutputTestSuitLog();
		// Joins every message logged under the FyberMain tag, so the checks can match text that
		// runs across entries.
		String log = String.join("\n", ShadowLog.getLogsForTag("FyberMain").stream().map(item -> item.msg).toList());
		assertTrue(log.contains("onAnalysisFailed: the SDK has not been started"));
		assertTrue(log.contains("Started Bundles: \nonAnalysisSucceeded - Network Name: Chartboost"));
		assertTrue(log.contains("Unstarted Bundles: \nonAnalysisSucceeded - Network Name: AdColony"));
		assertEquals(2, ShadowLog.getLogsForTag("Fyber").size());
	}
}
