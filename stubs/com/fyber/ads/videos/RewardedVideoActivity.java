// Stand-in for the Fyber SDK's rewarded-video ad screen.
package com.fyber.ads.videos;

import android.app.Activity;

/**
 * Empty here; Fyber's screen plays the video and reports the engagement status.
 */
public class RewardedVideoActivity extends Activity {
	public static final String ENGAGEMENT_STATUS = "ENGAGEMENT_STATUS";
	public static final String REQUEST_STATUS_PARAMETER_FINISHED_VALUE = "FINISHED";
	public static final String REQUEST_STATUS_PARAMETER_ABORTED_VALUE = "ABORTED";
	public static final String REQUEST_STATUS_PARAMETER_ERROR = "ERROR";
}
