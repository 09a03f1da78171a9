/*
 * Wraps the Fyber SDK for native code. Start initialises Fyber with the app ID and security token
 * on FyberActivity.singleton's activity and builds the interstitial and rewarded-video helpers,
 * which every later request, readiness and show call goes through. Until Start succeeds, those
 * calls do nothing and the readiness checks return false, so Start must come first. The test-suite
 * methods either open Fyber's integration test UI or run an integration analysis and write its
 * report to the verbose log.
 */
package com.jalrorel.sdk.s4efyber;

import android.util.Log;

import com.fyber.Fyber;
import com.fyber.utils.FyberLogger;
import com.fyber.utils.testsuite.IntegrationAnalysisListener;
import com.fyber.utils.testsuite.IntegrationAnalyzer;
import com.fyber.utils.testsuite.IntegrationReport;
import com.fyber.utils.testsuite.MediationBundleInfo;

public class FyberMain {

    private static final String TAG = FyberMain.class.getSimpleName();

    /**
     * Both helpers stay null until Start passes its guard; a second Start replaces them with new
     * instances.
     */
    private FyberInterstitialActivity interstitial = null;
    private FyberRewardedVideoActivity rewardedVideo = null;

    /* INTERFACES */

    public void Start(String appId, String securityToken) {
        // Without a host activity nothing is started and the helpers remain null, which turns
        // every ad method below into a no-op.
        if(FyberActivity.singleton == null || FyberActivity.singleton.activity == null)
            return;
        Log.v(TAG, "Start with appID " + appId);
        // Fyber is started before the helpers are built, and both helpers share the same activity.
        Fyber.with(appId, FyberActivity.singleton.activity).withSecurityToken(securityToken).start();
        interstitial = new FyberInterstitialActivity(FyberActivity.singleton.activity);
        rewardedVideo = new FyberRewardedVideoActivity(FyberActivity.singleton.activity);
    }

    public void SetLoggingLevel(boolean enabled) {
        Log.v(TAG, "SetLoggingLevel to " + enabled);
        // Switches Fyber's own logging only; the Log.v calls in this class are not affected.
        FyberLogger.enableLogging(enabled);
    }

    public void RequestInterstitial() {
        if (interstitial == null)
            return;
        Log.v(TAG, "RequestInterstitial");
        interstitial.request();
    }

    public boolean IsInterstitialReady() {
        // Reports false rather than failing when Start has not run.
        if (interstitial == null)
            return false;
        Log.v(TAG, "IsInterstitialReady");
        return interstitial.isReady();
    }

    public void ShowInterstitial() {
        if (interstitial == null)
            return;
        Log.v(TAG, "ShowInterstitial");
        interstitial.show();
    }

    public void RequestRewardedVideo() {
        if (rewardedVideo == null)
            return;
        Log.v(TAG, "RequestRewardedVideo");
        rewardedVideo.request();
    }

    public boolean IsRewardedVideoReady() {
        if (rewardedVideo == null)
            return false;
        Log.v(TAG, "IsRewardedVideoReady");
        return rewardedVideo.isReady();
    }

    public void ShowRewardedVideo() {
        if (rewardedVideo == null)
            return;
        Log.v(TAG, "ShowRewardedVideo");
        rewardedVideo.show();
    }

    public void ShowTestSuitUI() {
        // Uses the same guard as Start, because the test suite needs the host activity.
        if(FyberActivity.singleton == null || FyberActivity.singleton.activity == null)
            return;
        Log.v(TAG, "ShowTestSuitUI");
        IntegrationAnalyzer.showTestSuite(FyberActivity.singleton.activity);
    }

    public void OutputTestSuitLog() {
        Log.v(TAG, "OutputTestSuitLog");

        // Does not depend on Start or the host activity; results reach only the verbose log,
        // through this listener.
        IntegrationAnalyzer.analyze(new IntegrationAnalysisListener() {
            @Override
            public void onAnalysisSucceeded(IntegrationReport report) {
                Log.v(TAG, "onAnalysisSucceeded - AppId: " + report.getAppID());
                Log.v(TAG, "onAnalysisSucceeded - Fyber SDK Version: " + report.getFyberSdkVersion());
                Log.v(TAG, "onAnalysisSucceeded - User ID: " + report.getUserID());
                Log.v(TAG, "onAnalysisSucceeded - Test Suite Version: " + report.getTestSuiteVersion());
                Log.v(TAG, "onAnalysisSucceeded - Is Annotations Correctly Integrated: " + report.isAnnotationsCorrectlyIntegrated());
                Log.v(TAG, "onAnalysisSucceeded - Is Annotations Compatible: " + report.isAnnotationsCompatible());

                Log.v(TAG, "onAnalysisSucceeded - List of Started Bundles: ");
                // Started and unstarted bundles are logged with the same four fields, under
                // separate headers.
                for(MediationBundleInfo info : report.getStartedBundles())
                {
                    Log.v(TAG, "onAnalysisSucceeded - Network Name: " + info.getNetworkName());
                    Log.v(TAG, "onAnalysisSucceeded - Version: " + info.getVersion());
                    Log.v(TAG, "onAnalysisSucceeded - Is Integrated: " + info.isIntegrated());
                    Log.v(TAG, "onAnalysisSucceeded - Is Started: " + info.isStarted());
                }

                Log.v(TAG, "onAnalysisSucceeded - List of Unstarted Bundles: ");
                for(MediationBundleInfo info : report.getUnstartedBundles())
                {
                    Log.v(TAG, "onAnalysisSucceeded - Network Name: " + info.getNetworkName());
                    Log.v(TAG, "onAnalysisSucceeded - Version: " + info.getVersion());
                    Log.v(TAG, "onAnalysisSucceeded - Is Integrated: " + info.isIntegrated());
                    Log.v(TAG, "onAnalysisSucceeded - Is Started: " + info.isStarted());
                }

            }

            @Override
            public void onAnalysisFailed(IntegrationAnalyzer.FailReason failReason) {
                // A failure is only logged; no native callback is made.
                Log.v(TAG, "onAnalysisFailed: " + failReason.getMessage());
            }
        });
    }

    /* JAVA-->CPP CALLBACKS */
    public static native void InterstitialReceivedCallback(int result);
    /**
     * Interstitial events, eight in all: received, received error, error, started, and four ended
     * variants (plain, abort, success, error), each carrying one int result.
     */
    public static native void InterstitialReceivedErrorCallback(int result);
    public static native void InterstitialErrorCallback(int result);
    public static native void InterstitialStartedCallback(int result);
    public static native void InterstitialEndedCallback(int result);
    public static native void InterstitialEndedAbortCallback(int result);
    public static native void InterstitialEndedSuccessCallback(int result);
    public static native void InterstitialEndedErrorCallback(int result);

    /**
     * Rewarded-video counterparts of the interstitial callbacks above, in the same order.
     */
    public static native void RewardedVideoReceivedCallback(int result);
    public static native void RewardedVideoReceivedErrorCallback(int result);
    public static native void RewardedVideoErrorCallback(int result);
    public static native void RewardedVideoStartedCallback(int result);
    public static native void RewardedVideoEndedCallback(int result);
    public static native void RewardedVideoEndedAbortCallback(int result);
    public static native void RewardedVideoEndedSuccessCallback(int result);
    public static native void RewardedVideoEndedErrorCallback(int result);
}
