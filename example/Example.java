// The game's part: launches the app, makes a game's calls, lists the native callbacks.
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.jalrorel.sdk.android.HCApplication;
import com.jalrorel.sdk.s4eappsflyer.AppsFlyerActivity;
import com.jalrorel.sdk.s4echartboost.ChartBoostActivity;
import com.jalrorel.sdk.s4efyber.FyberMain;

import nativelib.NativeLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric runs the activity lifecycle, Intents and activity results on the JVM, so the whole
 * sequence below runs without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	private HCApplication app;

	@Test
	public void play() throws InterruptedException {
		// Sends android.util.Log output to the console, so the SDK logs and native-callback logs
		// print in call order.
		ShadowLog.stream = System.out;
		// setup() runs create, start, resume and visible, so HCApplication has built its AppsFlyer
		// and Fyber listeners before the calls below.
		ActivityController<HCApplication> launch = Robolectric.buildActivity(HCApplication.class).setup();
		app = launch.get();

		AppsFlyerActivity appsFlyer = new AppsFlyerActivity();
		appsFlyer.s4eAppsFlyerSetDebug(true);
		appsFlyer.s4eAppsFlyerStartTracker("example-dev-key", "Example");
		appsFlyer.s4eAppsFlyerTrackEvent("level_complete", "score=1200,coins=35");
		appsFlyer.s4eAppsFlyerTrackPurchaseEvent("sword", "weapon", "1.99", "USD", 1);
		Thread.sleep(5000);
		// Pausing and then resuming runs HCApplication.onResume a second time, and that resume
		// reaches every listener.
		launch.pause().resume();
		Thread.sleep(2000);

		ChartBoostActivity chartboost = new ChartBoostActivity();
		chartboost.SetAppId("example-app-id");
		chartboost.SetAppSignature("example-signature");
		chartboost.Start();
		chartboost.CacheInterstitial("Level");
		chartboost.ShowInterstitial("Level");
		chartboost.OnKeyBackPressed();
		chartboost.CacheRewardedVideo("Bonus");
		chartboost.ShowRewardedVideo("Bonus");
		chartboost.OnKeyBackPressed();
		chartboost.CacheMoreApps("Menu");
		chartboost.ShowMoreApps("Menu");
		chartboost.OnKeyBackPressed();
		chartboost.Suspend();
		chartboost.Resume();
		chartboost.Destroy();

		FyberMain fyber = new FyberMain();
		fyber.SetLoggingLevel(true);
		fyber.Start("example-app-id", "example-token");
		fyber.RequestInterstitial();
		// This is true only after the requester has handed back an Intent, so without an ad
		// nothing is shown.
		if (fyber.IsInterstitialReady())
			fyber.ShowInterstitial();
		// ReasonUserClickedOnAd under AD_STATUS makes FyberActivity send
		// InterstitialEndedSuccessCallback.
		close(new Intent().putExtra(InterstitialActivity.AD_STATUS, InterstitialAdCloseReason.ReasonUserClickedOnAd));
		fyber.RequestRewardedVideo();
		if (fyber.IsRewardedVideoReady())
			fyber.ShowRewardedVideo();
		// The finished engagement status makes FyberActivity send
		// RewardedVideoEndedSuccessCallback.
		close(new Intent().putExtra(RewardedVideoActivity.ENGAGEMENT_STATUS, RewardedVideoActivity.REQUEST_STATUS_PARAMETER_FINISHED_VALUE));
		fyber.ShowTestSuitUI();
		fyber.OutputTestSuitLog();

		System.out.println("Native callbacks the game received:");
		// Prints every native callback in the order it was recorded, starting from launch, because
		// the list is never cleared.
		NativeLibrary.calls.forEach(System.out::println);
	}

	/**
	 * Answers the next activity started for a result, and HCApplication.onActivityResult receives
	 * that screen's request code and resultCode 0, which is how FyberActivity learns how the ad
	 * ended.
	 */
	private void close(Intent result) {
		shadowOf(app).receiveResult(shadowOf(app).getNextStartedActivityForResult().intent, 0, result);
	}
}
