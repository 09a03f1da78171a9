/*
 * Drives ChartBoostActivity through caching, showing and back presses, and checks the native
 * callbacks that NativeLibrary records, in order. The Before step starts a session and then clears
 * calls, so each test sees only its own callbacks.
 */
package com.jalrorel.sdk.s4echartboost;

import static org.junit.Assert.*;

import nativelib.NativeLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartBoostActivityTest {
	private final ChartBoostActivity chartboost = new ChartBoostActivity();

	@Before
	public void start() {
		chartboost.SetAppId("app-id");
		// The later Received callbacks show what the tests expect: a null id after a valid one
		// does not stop the session from starting.
		chartboost.SetAppId(null);
		chartboost.SetAppSignature("app-signature");
		chartboost.Start();
		NativeLibrary.calls.clear();
	}

	@Test
	public void interstitialAndMoreAppsStayUntilTheBackPress() {
		// Showing before anything is cached fails, and the test expects InterstitialReceivedError
		// for it.
		chartboost.ShowInterstitial("level");
		chartboost.CacheInterstitial("level");
		chartboost.ShowInterstitial("level");
		// The first press closes the shown ad, which sends Closed and then Dismissed; the second
		// finds nothing open and returns false.
		assertTrue(chartboost.OnKeyBackPressed());
		assertFalse(chartboost.OnKeyBackPressed());
		chartboost.CacheMoreApps("menu");
		chartboost.ShowMoreApps("menu");
		// More apps send no native callback, yet the back press still closes the ad and returns
		// true.
		assertTrue(chartboost.OnKeyBackPressed());
		assertEquals(List.of("InterstitialReceivedError(0)", "InterstitialReceived(0)", "InterstitialStarted(0)",
				"InterstitialEndedClosed(0)", "InterstitialEndedDismissed(0)"), NativeLibrary.calls);
	}

	@Test
	public void rewardedVideoPassesItsReward() {
		chartboost.CacheRewardedVideo("bonus");
		chartboost.ShowRewardedVideo("bonus");
		assertTrue(chartboost.OnKeyBackPressed());
		// The SDK's reward of 10 arrives as EndedSuccess's value, ahead of the Closed and
		// Dismissed pair from the back press.
		assertEquals(List.of("RewardedVideoReceived(0)", "RewardedVideoStarted(0)", "RewardedVideoEndedSuccess(10)",
				"RewardedVideoEndedClosed(0)", "RewardedVideoEndedDismissed(0)"), NativeLibrary.calls);
	}
}
