/*
 * Connects the AppsFlyer SDK to activity lifecycle events and exposes entry points for setting the
 * dev key, sending custom and purchase events, and switching debug logging. onCreate starts
 * tracking and reports one launch, and onResume reports later launches; both use the static
 * DEV_KEY and the activity taken from HCApplication. s4eAppsFlyerStartTracker replaces DEV_KEY, so
 * launch reports made after it use the new key. The event and debug methods go through
 * LoaderActivity.m_Activity instead of that activity.
 */
package com.jalrorel.sdk.s4eappsflyer;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.jalrorel.sdk.android.AbstractActivityEventListener;
import com.jalrorel.sdk.android.HCApplication;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerActivity extends AbstractActivityEventListener 
{
	private static final String TAG = AppsFlyerActivity.class.getSimpleName();
	public Activity activity;
	/**
	 * False until the first onResume, then true for as long as this listener lives.
	 */
	private boolean isTrackerInited = false;
	
	public AppsFlyerActivity()
	{	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
        Log.v(TAG, "AppsFlyer onCreate called");
        super.onCreate(savedInstanceState); 
        // onResume reads this field, so it relies on onCreate having run first.
        activity = HCApplication.getInstance();
   
        AppsFlyerLib.getInstance().startTracking(activity.getApplication(), DEV_KEY);
        AppsFlyerLib.getInstance().trackAppLaunch(activity.getApplication(), DEV_KEY); 
	}
	
	@Override
	public void onResume() 
	{
		Log.v(TAG, "AppsFlyer onResume called");
		super.onResume();
		
		// onCreate reports the launch, so only a later resume, a return from the background, counts
		// as another launch.
		if (isTrackerInited)
			AppsFlyerLib.getInstance().trackAppLaunch(activity.getApplication(), DEV_KEY); 
		isTrackerInited = true;
	}
	
	/* INTERFACES (SDKSetting properties) */
	static String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";// Your AppsFlyer Dev Key
    
    public void s4eAppsFlyerStartTracker(String keyString, String appNameString) 
    {   	
    	Log.i(TAG,"s4eAppsFlyerStartTracker for " + appNameString);
    	// DEV_KEY is static, so later launch reports from onResume also use this key.
    	DEV_KEY = keyString;
    	AppsFlyerLib.getInstance().startTracking(LoaderActivity.m_Activity.getApplication(), DEV_KEY);
    }
       
    public void s4eAppsFlyerTrackEvent(String eventName, String eventParams) 
    {
    	Log.i(TAG,"s4eAppsFlyerTrackEvent");
    	Map<String, Object> eventValues = new HashMap<String, Object>();

		// eventParams has the form "key1=value1,key2=value2"
		String[] aKeyValuePairs = eventParams.split(",");
		for (String sKeyValuePairString : aKeyValuePairs)
		{
			// Only the first two parts are used: "a=b=c" stores a → b, while "k=" splits to just
			// ["k"] and is skipped, as is any pair with no '='.
			String[] sKeyValue = sKeyValuePairString.split("=");
			if (sKeyValue.length >= 2)
			{
				Log.i(TAG,"s4eAppsFlyerTrackEvent_platform - " + sKeyValue[0] + " with value " + sKeyValue[1]);
				eventValues.put(sKeyValue[0], sKeyValue[1]);
			}
		}

		AppsFlyerLib.getInstance().trackEvent(LoaderActivity.m_Activity.getApplicationContext(), eventName, eventValues);
    }
    
    public void s4eAppsFlyerTrackPurchaseEvent(String contentId, String contentType, String revenue, String currency, int quantity) 
    {
    	Log.i(TAG,"s4eAppsFlyerTrackPurchaseEvent");
    	Map<String, Object> eventValues = new HashMap<String, Object>();
		eventValues.put("af_revenue", revenue);
		eventValues.put("af_content_type", contentType);
		eventValues.put("af_content_id", contentId);
		eventValues.put("af_currency",currency);
		// Quantity goes into the map as a boxed Integer, while revenue stays the string that was
		// passed.
		eventValues.put("af_quantity",quantity);
		AppsFlyerLib.getInstance().trackEvent(LoaderActivity.m_Activity.getApplicationContext(), "af_purchase", eventValues);
    }

    public void s4eAppsFlyerSetDebug(boolean enable) 
    {
    	Log.i(TAG,"s4eAppsFlyerSetDebug");
    	AppsFlyerLib.getInstance().setDebugLog(enable);
    }
    
    public void s4eAppsFlyerResume(){} // intentionally empty
}
