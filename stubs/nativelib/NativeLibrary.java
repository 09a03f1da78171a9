// Stand-in for the game's native library: records each native callback as Name(value), in order.
package nativelib;

import android.util.Log;

import com.jalrorel.sdk.s4echartboost.ChartBoostActivity;
import com.jalrorel.sdk.s4efyber.FyberMain;

import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

public class NativeLibrary {
	public static final List<String> calls = new ArrayList<>();

	static void call(int value) {
		String name = Thread.currentThread().getStackTrace()[2].getMethodName();
		calls.add(name + "(" + value + ")");
		Log.i("NativeLibrary", name + "(" + value + ")");
	}

	@Implements(ChartBoostActivity.class)
	public static class ChartBoost {
		public void InterstitialEndedClosed(int value) { call(value); }
		public void InterstitialEndedClicked(int value) { call(value); }
		public void InterstitialReceivedError(int value) { call(value); }
		public void InterstitialReceived(int value) { call(value); }
		public void InterstitialEndedDismissed(int value) { call(value); }
		public void InterstitialStarted(int value) { call(value); }
		public void RewardedVideoReceivedError(int value) { call(value); }
		public void RewardedVideoEndedDismissed(int value) { call(value); }
		public void RewardedVideoEndedClicked(int value) { call(value); }
		public void RewardedVideoStarted(int value) { call(value); }
		public void RewardedVideoEndedClosed(int value) { call(value); }
		public void RewardedVideoReceived(int value) { call(value); }
		public void RewardedVideoEndedSuccess(int value) { call(value); }
	}

	@Implements(FyberMain.class)
	public static class Fyber {
		public static void InterstitialReceivedCallback(int value) { call(value); }
		public static void InterstitialReceivedErrorCallback(int value) { call(value); }
		public static void InterstitialErrorCallback(int value) { call(value); }
		public static void InterstitialStartedCallback(int value) { call(value); }
		public static void InterstitialEndedCallback(int value) { call(value); }
		public static void InterstitialEndedAbortCallback(int value) { call(value); }
		public static void InterstitialEndedSuccessCallback(int value) { call(value); }
		public static void InterstitialEndedErrorCallback(int value) { call(value); }
		public static void RewardedVideoReceivedCallback(int value) { call(value); }
		public static void RewardedVideoReceivedErrorCallback(int value) { call(value); }
		public static void RewardedVideoErrorCallback(int value) { call(value); }
		public static void RewardedVideoStartedCallback(int value) { call(value); }
		public static void RewardedVideoEndedCallback(int value) { call(value); }
		public static void RewardedVideoEndedAbortCallback(int value) { call(value); }
		public static void RewardedVideoEndedSuccessCallback(int value) { call(value); }
		public static void RewardedVideoEndedErrorCallback(int value) { call(value); }
	}
}
