// Stand-in for the Fyber SDK's logger.
package com.fyber.utils;

import android.util.Log;

public class FyberLogger {
	private static boolean enabled;

	public static void enableLogging(boolean enable) {
		enabled = enable;
	}

	public static void d(String tag, String message) {
		if (enabled)
			Log.d(tag, message);
	}
}
