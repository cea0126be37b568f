// Stand-in for the Google Mobile Ads SDK's banner AdView: a View for the layout that logs each
// request it is given (no ad server, no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void loadAd(final AdRequest pAdRequest) {
		// Logs at once and never fails; the SDK requests asynchronously over the network.
		Log.d("Ads", "AdView: banner request loaded");
	}
}
