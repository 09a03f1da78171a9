// Stand-in for the Fyber SDK's entry point, kept in statics.
package com.fyber;

import android.app.Activity;

import com.fyber.utils.FyberLogger;

import java.util.UUID;

public class Fyber {
	public static String appId, userId;
	private final String startingAppId;

	private Fyber(String appId) {
		startingAppId = appId;
	}

	public static Fyber with(String appId, Activity activity) {
		return new Fyber(appId);
	}

	/**
	 * The security token is ignored in this stub, unlike the Fyber SDK, which keeps it.
	 */
	public Fyber withSecurityToken(String securityToken) {
		return this;
	}

	public void start() {
		appId = startingAppId;
		userId = UUID.randomUUID().toString();
		FyberLogger.d("Fyber", "started for app " + appId + ", user " + userId);
	}
}
