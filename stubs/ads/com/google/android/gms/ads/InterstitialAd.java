/*
 * Stand-in for the mobile ads SDK's interstitial ad, which is an ad service and is not rebuilt
 * here: it contacts nothing and shows no ad. It keeps the ad unit of the last load asked for.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public static String lastLoadedAdUnitId;
	private String adUnitId;
	
	public InterstitialAd(Context context) {
	}
	
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}
	
	public void loadAd(AdRequest request) {
		lastLoadedAdUnitId = adUnitId;
	}
}
