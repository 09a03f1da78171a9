// Stand-in for the Chartboost SDK: a session, cached ads and one ad on screen, in statics.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	/**
	 * The reward is fixed here; Chartboost takes the amount from the app's dashboard settings.
	 */
	private static final int REWARD = 10;
	private static final Set<String> cached = new HashSet<>();
	private static boolean session, logging;
	private static ChartboostDelegate delegate = new ChartboostDelegate() {};
	private static Runnable close;

	private static void log(String step) {
		if (logging)
			Log.i("Chartboost", step);
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		session = appId != null && appSignature != null;
		log("session started: " + session);
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) { delegate = chartboostDelegate; }
	public static void setLoggingLevel(CBLogging.Level level) { logging = level == CBLogging.Level.ALL; }
	public static void restrictDataCollection(Activity activity, boolean restrict) { log("data collection restricted: " + restrict); }
	public static void onStart(Activity activity) { log("onStart " + activity); }
	public static void onResume(Activity activity) { log("onResume " + activity); }
	public static void onStop(Activity activity) { log("onStop " + activity); }
	public static void onDestroy(Activity activity) { log("onDestroy " + activity); }

	private static void cache(String ad) {
		cached.add(ad);
		log(ad + " cached");
	}

	private static void show(String ad, Runnable onClose) {
		close = onClose;
		log(ad + " shown");
	}

	/**
	 * Delegate methods run before this returns, whereas the Chartboost SDK caches over the network
	 * and reports back later.
	 */
	public static void cacheInterstitial(String location) {
		if (!session)
			delegate.didFailToLoadInterstitial(location, CBImpressionError.SESSION_NOT_STARTED);
		else if (delegate.shouldRequestInterstitial(location)) {
			cache("interstitial at " + location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static void cacheRewardedVideo(String location) {
		if (!session)
			delegate.didFailToLoadRewardedVideo(location, CBImpressionError.SESSION_NOT_STARTED);
		else {
			cache("rewarded video at " + location);
			delegate.didCacheRewardedVideo(location);
		}
	}

	public static void cacheMoreApps(String location) { cache("more apps at " + location); }

	public static void showInterstitial(String location) {
		if (!cached.remove("interstitial at " + location))
			delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayInterstitial(location)) {
			show("interstitial at " + location, () -> {
				delegate.didCloseInterstitial(location);
				delegate.didDismissInterstitial(location);
			});
			delegate.didDisplayInterstitial(location);
		}
	}

	public static void showRewardedVideo(String location) {
		if (!cached.remove("rewarded video at " + location))
			delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayRewardedVideo(location)) {
			show("rewarded video at " + location, () -> {
				delegate.didCloseRewardedVideo(location);
				delegate.didDismissRewardedVideo(location);
			});
			delegate.didCompleteRewardedVideo(location, REWARD);
		}
	}

	public static void showMoreApps(String location) {
		if (cached.remove("more apps at " + location))
			show("more apps at " + location, () -> {});
	}

	public static boolean onBackPressed() {
		Runnable onClose = close;
		close = null;
		if (onClose == null)
			return false;
		log("ad closed");
		onClose.run();
		return true;
	}
}
