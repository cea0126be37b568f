// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loadAd marks it loaded, show() logs that
// it was shown and uses the load up (no ad server, no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) { mAdUnitId = pAdUnitId; }

	public void loadAd(final AdRequest pAdRequest) {
		// Loaded at once; the SDK loads asynchronously over the network.
		mLoaded = true;
		Log.d("Ads", "InterstitialAd " + mAdUnitId + ": loaded");
	}

	public boolean isLoaded() { return mLoaded; }

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			Log.d("Ads", "InterstitialAd " + mAdUnitId + ": shown");
		}
	}
}
