/*
 * Stand-in for the ad SDK's AdManager: an ad service that no package registry serves.
 * It keeps the one call the app makes and shows no ads.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager
{
	public static void init(Context context, String appId, String appSecret, int refreshInterval, boolean testMode)
	{
	}
}
