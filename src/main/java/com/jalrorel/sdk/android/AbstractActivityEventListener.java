/*
 * Empty defaults let a listener override only the events it needs, while HCApplication calls all
 * three on every listener.
 */
package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * An extension that HCApplication hands the activity's events to.
 */
public abstract class AbstractActivityEventListener
{
	public void onCreate(Bundle savedInstanceState){}

	public void onResume(){}

	public void onActivityResult(int requestCode, int resultCode, Intent data){}
}
