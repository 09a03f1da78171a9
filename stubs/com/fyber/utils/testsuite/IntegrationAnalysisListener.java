// Stand-in for the Fyber SDK's integration analysis listener.
package com.fyber.utils.testsuite;

public interface IntegrationAnalysisListener {
	void onAnalysisSucceeded(IntegrationReport report);
	void onAnalysisFailed(IntegrationAnalyzer.FailReason failReason);
}
