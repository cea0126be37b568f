/*
 * Controls a banner AdView in the activity layout, found by the id passed to the constructor, plus
 * one interstitial ad. The public methods post their work to the UI thread, because Android views
 * must be changed there; the private helpers do that work and log any exception instead of
 * throwing it. The interstitial is requested and then shown only if it has finished loading 5
 * seconds later.
 */
package com.torvilin.networkboosterresetfree;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ScreenAdvertisement {
	private InterstitialAd interstitial;

	final MainActivity mMain;
	/**
	 * Layout id of the banner. If the current layout lacks it, findViewById yields null and the
	 * resulting exception is caught and logged.
	 */
	final int advertisementId;

	public ScreenAdvertisement(MainActivity pMain, int pId) {
		Log.d("networkboosterreset", "ScreenAdvertisement");
		interstitial = new InterstitialAd(pMain);
		// Ad unit used for the interstitial.
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mMain = pMain;
		advertisementId = pId;
	}
	
	public  float getAdHeight() {
		float pY = 0.0f;
		try {
			AdView adView = mMain.findViewById(advertisementId);
			// Returns 0 when the view is missing or has not been laid out yet.
			pY = adView.getHeight();
		} catch (Exception ex) {
			Log.d("networkboosterreset", "ScreenAdvertisement:getAdHeight " + ex.getMessage());
		}
		return pY;
	}
	
	private void showAds() {
		try {
			AdView adView = mMain.findViewById(advertisementId);
			adView.setVisibility(View.VISIBLE);
			adView.setEnabled(true);
			
			AdRequest adRequest = new AdRequest.Builder().build();
	        // A fresh request is built on each call, so every show reloads the banner.
	        adView.loadAd(adRequest);			

		} catch (Exception ex) {
			Log.d("networkboosterreset", "ScreenAdvertisement:showAds " + ex.getMessage());
			
		}
	}

	private void unshowAds() {
		try {
			AdView adView = mMain.findViewById(advertisementId);
			// INVISIBLE keeps the view's space in the layout, so getAdHeight still reports its
			// height after hiding.
			adView.setVisibility(View.INVISIBLE);			
			adView.setEnabled(false);
			
		} catch (Exception ex) {
			Log.d("networkboosterreset","ScreenAdvertisement:unshowAds "+ ex.getMessage());
		}
	}

	private void showDisplayInterstitial() {
		Log.d("networkboosterreset","ScreenAdvertisement:showDisplayInterstitial");
		try {
			AdRequest adRequestIN = new AdRequest.Builder().build();
	        interstitial.loadAd(adRequestIN);
	        
	        // After a delay, show the interstitial if it has loaded by then.
	        
	        new Handler().postDelayed(new Runnable() {

	                // The Handler was created on the UI thread via runOnUiThread, so this runs
	                // there too. An ad still loading after 5000 ms is skipped for this call.
	                public void run() {

	                	Log.d("networkboosterreset","ScreenAdvertisement:showDisplayInterstitial "+ mMain.mAdvertisement.interstitial.isLoaded() );
	        			if(mMain.mAdvertisement.interstitial.isLoaded()) {
	        				mMain.mAdvertisement.interstitial.show();
	        			}
	        			
	                }

	        }, 5000);
	        
	    } catch (Exception ex) {
	    	Log.d("networkboosterreset", "ScreenAdvertisement:showDisplayInterstitial " + ex.getMessage());
	    }
		
		
	}

	public void showAdvertisement() {
		mMain.runOnUiThread(new Runnable() {

			public void run() {
				showAds();
			}

		});

	}

	public void hideAdvertisement() {
		mMain.runOnUiThread(new Runnable() {
			public void run() {
				unshowAds();
			}
		});
	}
	
	public void displayInterstitial() {
		mMain.runOnUiThread(new Runnable() {
			public void run() {
				showDisplayInterstitial();
			}
		});
		
	}

}
