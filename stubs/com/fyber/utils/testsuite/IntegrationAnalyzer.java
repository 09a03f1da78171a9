// Stand-in for the Fyber SDK's integration analyzer: a network is integrated when its SDK's class loads.
package com.fyber.utils.testsuite;

import android.app.Activity;
import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.utils.FyberLogger;

import java.util.ArrayList;
import java.util.List;

public class IntegrationAnalyzer {
	static final String VERSION = "1.0-stand-in";
	private static final String[][] NETWORKS = { { "Chartboost", "com.chartboost.sdk.Chartboost" }, { "AdColony", "com.adcolony.sdk.AdColony" } };

	public enum FailReason {
		SDK_NOT_STARTED;

		public String getMessage() { return "the SDK has not been started"; }
	}

	public static class TestSuiteActivity extends Activity {}

	public static void showTestSuite(Activity activity) {
		FyberLogger.d("Fyber", "showing the test suite");
		activity.startActivity(new Intent(activity, TestSuiteActivity.class));
	}

	public static void analyze(IntegrationAnalysisListener listener) {
		if (Fyber.appId == null) {
			listener.onAnalysisFailed(FailReason.SDK_NOT_STARTED);
			return;
		}
		List<MediationBundleInfo> started = new ArrayList<>(), unstarted = new ArrayList<>();
		for (String[] network : NETWORKS) {
			boolean integrated = loads(network[1]);
			(integrated ? started : unstarted).add(new MediationBundleInfo(network[0], integrated));
		}
		listener.onAnalysisSucceeded(new IntegrationReport(started, unstarted));
	}

	private static boolean loads(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
