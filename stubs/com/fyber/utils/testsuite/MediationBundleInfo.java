// Stand-in for the Fyber SDK's report on a mediation network, made once the SDK has started.
package com.fyber.utils.testsuite;

public class MediationBundleInfo {
	private final String networkName;
	private final boolean integrated;

	MediationBundleInfo(String networkName, boolean integrated) {
		this.networkName = networkName;
		this.integrated = integrated;
	}

	public String getNetworkName() { return networkName; }
	public String getVersion() { return IntegrationAnalyzer.VERSION; }
	public boolean isIntegrated() { return integrated; }
	/**
	 * Mirrors integrated here; Fyber reports the two separately.
	 */
	public boolean isStarted() { return integrated; }
}
