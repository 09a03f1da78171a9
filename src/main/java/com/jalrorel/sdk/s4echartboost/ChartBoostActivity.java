/*
 * Bridges the Chartboost ad SDK to native code. SetAppId and SetAppSignature store static
 * credentials, and Start configures and starts the SDK with them and installs the delegate. The
 * Cache and Show methods request ads by location, and the delegate logs each SDK event and
 * forwards interstitial and rewarded-video events to native methods. Suspend, Resume, Destroy and
 * OnKeyBackPressed pass lifecycle events to the SDK using the activity that Start stores, so Start
 * must run before them and after both setters.
 */
package com.jalrorel.sdk.s4echartboost;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.ideaworks3d.marmalade.LoaderActivity;

public class ChartBoostActivity
{
	private static final String TAG = ChartBoostActivity.class.getSimpleName();
	private Activity activity;
	/**
	 * Static, so the values set through any instance are what Start passes; both stay null unless
	 * their setters receive a non-null value.
	 */
	private static String APP_ID = null, APP_SIGNATURE = null;

	/**
	 * Every should* method returns true, so no request or display is vetoed; the shouldDisplay*
	 * methods also fire the matching Started callback just before display.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() { 
		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG, "ChartboostDelegate::shouldRequestInterstitial in location: "+location);
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG, "ChartboostDelegate::shouldDisplayInterstitial in location: "+location);
			// Interstitial callbacks pass 0 as their argument; only rewarded-video completion
			// passes a real value, the reward.
			InterstitialStarted(0);
			return true;
		}
		@Override
		public void didFailToLoadInterstitial(String location, final CBError.CBImpressionError error) {
			Log.i(TAG, "ChartboostDelegate::didFailToLoadInterstitial in location: "+location+" with error: "+error.name());
			InterstitialReceivedError(0);
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG, "ChartboostDelegate::didCacheInterstitial in location: "+location);
			InterstitialReceived(0);
		}

		@Override
		public void didDisplayInterstitial(String location) {
			// Display is only logged, because the start was already reported from
			// shouldDisplayInterstitial.
			Log.i(TAG, "ChartboostDelegate::didDisplayInterstitial in location: "+location);
		}

		@Override
		public void didDismissInterstitial(String location) {
			Log.i(TAG, "ChartboostDelegate::didDismissInterstitial in location: "+location);
			InterstitialEndedDismissed(0);
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.i(TAG, "ChartboostDelegate::didCloseInterstitial in location: "+location);
			InterstitialEndedClosed(0);
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i(TAG, "ChartboostDelegate::didClickInterstitial in location: "+location);
			InterstitialEndedClicked(0);
		}


		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			Log.i(TAG, "ChartboostDelegate::shouldDisplayRewardedVideo in location: "+location);
			RewardedVideoStarted(0);
			return true;
		}

		@Override
		public void didCacheRewardedVideo(String location) {
			Log.i(TAG, "ChartboostDelegate::didCacheRewardedVideo in location: "+location);
			RewardedVideoReceived(0);
		}

		@Override
		public void didFailToLoadRewardedVideo(String location, final CBError.CBImpressionError error) {
			Log.i(TAG, "ChartboostDelegate::didFailToLoadRewardedVideo in location: "+location+" with error: "+error.name());
			RewardedVideoReceivedError(0);
		}

		@Override
		public void didDismissRewardedVideo(String location) {
			Log.i(TAG, "ChartboostDelegate::didDismissRewardedVideo in location: "+location);
			RewardedVideoEndedDismissed(0);
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			Log.i(TAG, "ChartboostDelegate::didCloseRewardedVideo in location: "+location);
			RewardedVideoEndedClosed(0);
		}

		@Override
		public void didClickRewardedVideo(String location) {
			Log.i(TAG, "ChartboostDelegate::didClickRewardedVideo in location: "+location);
			RewardedVideoEndedClicked(0);
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			Log.i(TAG, "ChartboostDelegate::didCompleteRewardedVideo with reward: "+reward+" in location: "+location);
			// The reward amount reported by the SDK is forwarded unchanged.
			RewardedVideoEndedSuccess(reward);
		}
	};
	
	/**
	 * Instance native methods, implemented through JNI, one for each forwarded delegate event.
	 */
	public native void InterstitialEndedClosed(int param);
	public native void InterstitialEndedClicked(int param);
	public native void InterstitialReceivedError(int param);
	public native void InterstitialReceived(int param);
	public native void InterstitialEndedDismissed(int param);
	public native void InterstitialStarted(int param);
	public native void RewardedVideoReceivedError(int param);
	public native void RewardedVideoEndedDismissed(int param);
	public native void RewardedVideoEndedClicked(int param);
	public native void RewardedVideoStarted(int param);
	public native void RewardedVideoEndedClosed(int param);
	public native void RewardedVideoReceived(int param);
	public native void RewardedVideoEndedSuccess(int reward);
	
	/* HANDLE ACTIVITY EVENTS */

	public void Suspend()
	{
		Log.i(TAG, "Suspend");
		// activity is null until Start has run.
		Chartboost.onStop(activity);
	}

	public void Resume()
	{
		Log.i(TAG, "Resume");
		Chartboost.onResume(activity);
	}

	public boolean OnKeyBackPressed()
	{
		Log.i(TAG, "OnKeyBackPressed");
		// Returns the SDK's answer, so the caller can tell whether Chartboost consumed the back
		// press.
		return Chartboost.onBackPressed();
	}

	public void Destroy()
	{
		Log.i(TAG, "Destroy");
		Chartboost.onDestroy(activity);
	}

	/* INTERFACES (SDKSetting properties) */

	public void SetAppId(String app_id)
	{
		// A null ID is ignored, which keeps any earlier value.
		if (app_id == null)
			return;
		Log.i(TAG, "SetAppId: Setting Chartboost app ID to " + app_id);
		APP_ID = app_id;
	}
	
	public void SetAppSignature(String app_signature)
	{
		if (app_signature == null)
			return;
		Log.i(TAG, "SetAppSignature: Setting Chartboost app signature");
		APP_SIGNATURE = app_signature;
	}

	public void Start()
	{
		Log.i(TAG, "Start");
		// Stores the loader's activity, which the lifecycle methods above then reuse.
		activity = LoaderActivity.m_Activity;
        
        // The data-collection restriction is applied before startWithAppId starts the SDK. The
        // delegate, the most verbose logging level and onStart follow it.
        Chartboost.restrictDataCollection( activity, true );	
        Chartboost.startWithAppId( activity, APP_ID, APP_SIGNATURE);
        Chartboost.setDelegate( chartBoostDelegate );
        Chartboost.setLoggingLevel( CBLogging.Level.ALL );
        Chartboost.onStart(activity);
	}

	public void CacheInterstitial(String location)
	{
		Log.i(TAG, "CacheInterstitial");
		Chartboost.cacheInterstitial(location);
	}

	public void CacheMoreApps(String location)
	{
		Log.i(TAG, "CacheMoreApps");
		// The delegate has no More Apps handlers, so caching and showing More Apps produce no
		// native callbacks.
		Chartboost.cacheMoreApps(location);
	}

	public void CacheRewardedVideo(String location)
	{
		Log.i(TAG, "CacheRewardedVideo");
		// Successful caching is reported through didCacheRewardedVideo as RewardedVideoReceived.
		Chartboost.cacheRewardedVideo(location);
	}

	public void ShowInterstitial(String location)
	{
		Log.i(TAG, "ShowInterstitial");
		Chartboost.showInterstitial(location);
	}

	public void ShowMoreApps(String location)
	{
		Log.i(TAG, "ShowMoreApps");
		Chartboost.showMoreApps(location);
	}

	public void ShowRewardedVideo(String location)
	{
		Log.i(TAG, "ShowRewardedVideo");
		Chartboost.showRewardedVideo(location);
	}

}
