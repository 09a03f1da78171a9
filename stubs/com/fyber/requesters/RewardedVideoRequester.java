// Stand-in for the Fyber SDK's rewarded-video requester.
package com.fyber.requesters;

import com.fyber.ads.videos.RewardedVideoActivity;

public class RewardedVideoRequester {
	public static Requester create(RequestCallback callback) {
		return new Requester(callback, RewardedVideoActivity.class);
	}
}
