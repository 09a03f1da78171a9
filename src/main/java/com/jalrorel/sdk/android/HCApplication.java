/*
 * Registers itself as the shared instance during onCreate, then builds the AppsFlyer and Fyber
 * listeners and passes create, resume and activity results to each of them in list order.
 */
package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.jalrorel.sdk.s4eappsflyer.AppsFlyerActivity;
import com.jalrorel.sdk.s4efyber.FyberActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The app's activity. It creates the extensions' listeners and hands them the lifecycle events.
 */
public class HCApplication extends LoaderActivity
{
	/**
	 * Read by listeners such as FyberActivity, and null until the first onCreate.
	 */
	private static HCApplication instance = null;
	private List<AbstractActivityEventListener> listeners;

	public static HCApplication getInstance()
	{
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Set before super and before the listeners exist, because FyberActivity.onCreate reads
		// getInstance and would otherwise get null.
		instance = this;
		super.onCreate(savedInstanceState);
		// Built again on every onCreate, and each FyberActivity constructor replaces
		// FyberActivity.singleton, so the newest listener is the one tests reach.
		listeners = Arrays.asList(new AppsFlyerActivity(), new FyberActivity());
		for (AbstractActivityEventListener listener : listeners)
			listener.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		for (AbstractActivityEventListener listener : listeners)
			listener.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		for (AbstractActivityEventListener listener : listeners)
			listener.onActivityResult(requestCode, resultCode, data);
	}
}
