// Stand-in for the Fyber SDK's ad request: after start, an ad is an Intent for its screen.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.Fyber;

public class Requester {
	private final RequestCallback callback;
	private final Class<?> screen;

	Requester(RequestCallback callback, Class<?> screen) {
		this.callback = callback;
		this.screen = screen;
	}

	public void request(Context context) {
		// Answers at once; Fyber fetches ads over the network.
		if (Fyber.appId == null)
			callback.onRequestError(RequestError.SDK_NOT_STARTED);
		else
			callback.onAdAvailable(new Intent(context, screen));
	}
}
