// Stand-in for the Fyber SDK's integration report.
package com.fyber.utils.testsuite;

import com.fyber.Fyber;

import java.util.List;

public class IntegrationReport {
	private final List<MediationBundleInfo> startedBundles, unstartedBundles;

	IntegrationReport(List<MediationBundleInfo> startedBundles, List<MediationBundleInfo> unstartedBundles) {
		this.startedBundles = startedBundles;
		this.unstartedBundles = unstartedBundles;
	}

	public String getAppID() { return Fyber.appId; }
	public String getFyberSdkVersion() { return IntegrationAnalyzer.VERSION; }
	public String getTestSuiteVersion() { return IntegrationAnalyzer.VERSION; }
	public String getUserID() { return Fyber.userId; }
	/**
	 * Fixed to false here; Fyber's report checks the app's annotations.
	 */
	public boolean isAnnotationsCorrectlyIntegrated() { return false; }
	public boolean isAnnotationsCompatible() { return false; }
	public List<MediationBundleInfo> getStartedBundles() { return startedBundles; }
	public List<MediationBundleInfo> getUnstartedBundles() { return unstartedBundles; }
}
