/*
 * Tests AppsFlyerActivity against a Robolectric shadow of AppsFlyerLib, which records each SDK
 * call in calls and keeps the most recent event's value map. The Config instruments com.appsflyer
 * so the shadow takes the library's place. Each test clears calls and then launches HCApplication,
 * so the launch-time calls are always the first entries.
 */
package com.jalrorel.sdk.s4eappsflyer;

import static org.junit.Assert.*;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.jalrorel.sdk.android.HCApplication;
import com.jalrorel.sdk.s4efyber.FyberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.appsflyer", shadows = AppsFlyerActivityTest.ShadowAppsFlyerLib.class)
public class AppsFlyerActivityTest {
	static final List<String> calls = new ArrayList<>();
	/**
	 * Holds only the latest trackEvent map, so each assertion has to come straight after the event
	 * it checks.
	 */
	static Map<String, Object> values;

	@Implements(AppsFlyerLib.class)
	public static class ShadowAppsFlyerLib {
		public void startTracking(android.app.Application application, String key) { calls.add("startTracking " + key); }
		public void trackAppLaunch(Context context, String key) { calls.add("trackAppLaunch " + key); }
		public void setDebugLog(boolean enable) { calls.add("setDebugLog " + enable); }

		public void trackEvent(Context context, String name, Map<String, Object> eventValues) {
			calls.add(name);
			values = eventValues;
		}
	}

	private final AppsFlyerActivity appsFlyer = new AppsFlyerActivity();
	private ActivityController<HCApplication> app;

	@Before
	public void launch() {
		calls.clear();
		app = Robolectric.buildActivity(HCApplication.class).setup();
	}

	@Test
	public void launchStartsTheListenersAndALaterResumeReportsAnotherLaunchWithTheLatestKey() {
		// A launch must leave all three references pointing at one activity: LoaderActivity's,
		// HCApplication's and the Fyber listener's.
		assertSame(app.get(), LoaderActivity.m_Activity);
		assertSame(app.get(), HCApplication.getInstance());
		assertSame(app.get(), FyberActivity.singleton.activity);
		// The key expected from the launch itself, before the game gives its own.
		String key = AppsFlyerActivity.DEV_KEY;
		appsFlyer.s4eAppsFlyerStartTracker("game-key", "Game");
		app.pause().resume();
		// Exactly four entries: the launch's startTracking and trackAppLaunch pair with DEV_KEY,
		// then one more pair with game-key after the start call and a single resume.
		assertEquals(List.of("startTracking " + key, "trackAppLaunch " + key, "startTracking game-key", "trackAppLaunch game-key"), calls);
	}

	@Test
	public void eventsReachTheSdkWithTheirValues() {
		appsFlyer.s4eAppsFlyerTrackEvent("level_up", "score=10,coins=5");
		// A comma-separated list of key=value pairs becomes a map of string values.
		assertEquals(Map.of("score", "10", "coins", "5"), values);
		appsFlyer.s4eAppsFlyerTrackEvent("level_up", "score=10,coins");
		// A piece without '=' is dropped, so only score remains.
		assertEquals(Map.of("score", "10"), values);
		appsFlyer.s4eAppsFlyerTrackPurchaseEvent("sword", "weapon", "1.99", "USD", 2);
		// The purchase is expected under af_ keys, with the price kept as a string and the
		// quantity as an Integer.
		assertEquals(Map.of("af_content_id", "sword", "af_content_type", "weapon", "af_revenue", "1.99", "af_currency", "USD", "af_quantity", 2), values);
		appsFlyer.s4eAppsFlyerSetDebug(true);
		// subList(2, 6) skips the two launch calls, so it checks only the four calls made in this
		// test, in order.
		assertEquals(List.of("level_up", "level_up", "af_purchase", "setDebugLog true"), calls.subList(2, 6));
	}
}
