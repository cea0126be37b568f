/*
 * Hosts an AndEngine game inside an XML layout and drives its startup. The engine calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in turn. These size
 * the camera from the display, load a first batch of resources, show the info scene, and then
 * schedule a one-second timer that loads the rest and switches to the app scene. Screen size,
 * paid, store and state flags are shared through static fields on AppVariables. The remaining
 * methods run intents on the UI thread, toggle airplane mode, play the click sound and end the
 * process from the back key.
 */
package com.torvilin.networkboosterresetfree;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.ui.activity.LayoutGameActivity;

public class MainActivity extends LayoutGameActivity
{
	/**
	 * Selects which screen loadSceneType installs: INFO is shown at startup and APP after the
	 * populate timer fires.
	 */
	public static enum SceneType
	{
		INFO, APP
	}
	
	public Camera				mCamera;
	
	/**
	 * Changes only in onCreateScene and at the end of a loadSceneType switch that finished without
	 * an exception.
	 */
	public SceneType mCurrentSceneType = SceneType.INFO;
	
	/* Scenes and Resources. */
	private Scene				mCurrentScene;
	private HUD					mCurrentHUD = null;
	
	public ResourceManager		mResourceManager;
	public SceneInfoScreen		mSceneInfoScreen;
	public SceneAppScreen		mSceneAppScreen;
	
	ArrayList<Gears> m_Gears = new ArrayList<Gears>();
	ArrayList<Droid> m_DroidBody = new ArrayList<Droid>();
	
	/**
	 * Stays null when AppVariables.mIsPaid is set, so every use is either null-checked or guarded
	 * by the same flag.
	 */
	public ScreenAdvertisement	mAdvertisement = null;
	
	@Override
	protected int getLayoutID()
	{
		return R.layout.activity_main;
	}
	
	@Override
	protected int getRenderSurfaceViewID()
	{
		return R.id.xmllayoutRenderSurfaceView;
	}
		
	@Override
	public EngineOptions onCreateEngineOptions()
	{
		EngineOptions engineOptions = null;
		
		// Stays false until onCreateScene has built the info scene, so code reading it knows
		// whether scenes exist yet.
		AppVariables.mInitialized = false;
		
		if(MultiTouch.isSupported(MainActivity.this))
			AppVariables.mMultiTouchSupported = true;
		else
			AppVariables.mMultiTouchSupported = false;
		
		Display pDisplay = this.getWindowManager().getDefaultDisplay();
		
		// The camera uses raw display pixels, so one camera unit is one pixel; a 480x800 display
		// gives centres 240 and 400, and integer division turns an odd width of 481 into 240.
		AppVariables.CAMERA_WIDTH  = pDisplay.getWidth();	
        AppVariables.CAMERA_HEIGHT = pDisplay.getHeight();
        AppVariables.CAMERA_CENTERWIDTH  = (AppVariables.CAMERA_WIDTH / 2);
        AppVariables.CAMERA_CENTERHEIGHT = (AppVariables.CAMERA_HEIGHT / 2);

        String sScreenSize = String.format("W:%d H:%d", AppVariables.CAMERA_WIDTH, AppVariables.CAMERA_HEIGHT);
		Log.d("networkboosterreset", sScreenSize);
			
		// small screen
		AppVariables.mIsSmall = false;
		// Only widths of 590 pixels or less count as small: for example 540 sets the flag and 600
		// leaves it false.
		if(AppVariables.CAMERA_WIDTH <= 590)
		{
			AppVariables.mIsSmall = true;
		}        
		
		mCamera = new Camera(0, 0, AppVariables.CAMERA_WIDTH, AppVariables.CAMERA_HEIGHT);
		// The ratio policy uses the same size as the camera, so the surface keeps the display's
		// aspect ratio; the first argument requests full screen, in a portrait orientation that
		// follows the sensor.
		engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new RatioResolutionPolicy(AppVariables.CAMERA_WIDTH, AppVariables.CAMERA_HEIGHT), mCamera);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception
	{
		Log.d("networkboosterreset", "onCreateResources");
		
		// The manager gets the activity before any Load call runs. Only the background, info
		// screen and round button assets load here; the rest waits for loadResources.
		mResourceManager = new ResourceManager();
		mResourceManager.init(this);
		mResourceManager.LoadBackGroundResources();
		mResourceManager.LoadInfoScreenResources();
		mResourceManager.LoadRoundBtnResources();
		// The engine waits for this callback before it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
	{		
		Log.d("networkboosterreset", "onCreateScene");
		
		mEngine.registerUpdateHandler(new FPSLogger());

		if(!AppVariables.mIsPaid)
		{
			// The ad view is bound before the info scene is built, so ads show from the first
			// frame in the free build.
			mAdvertisement = new ScreenAdvertisement(this, R.id.adView);
			setShowHideAds(true);
		}
		
		mSceneInfoScreen = new SceneInfoScreen();
		mSceneInfoScreen.init(this);
		mCurrentScene = mSceneInfoScreen.getScene();
		mCurrentSceneType = SceneType.INFO;
		
		AppVariables.mInitialized = true;
		
		pOnCreateSceneCallback.onCreateSceneFinished(mCurrentScene);
		
		if(!AppVariables.mIsPaid)
		{				
	       // The Handler is created inside the UI-thread runnable, so it uses the main looper and
	       // the interstitial is shown on the UI thread 20000 ms (20 seconds) after the scene is
	       // created.
	       runOnUiThread(new Runnable()
	       {
	          @Override
	          public void run()
	          {
  	         new Handler().postDelayed(new Runnable()
  	           {
  	               @Override
  	               public void run()
  	               {
  	            	 mAdvertisement.displayInterstitial();
  	            	 AppVariables.mHasInterstitial = true;
  	               }
  	           }, 20000);
	          }
		    });
		}
	}

	@Override
	public void onPopulateScene(Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
	{
		Log.d("networkboosterreset", "onCreateScene");
		
		// The 1.0 second timer lets the info scene render first. It unregisters itself so it fires
		// only once. Resources must load before SceneAppScreen is built because its init uses
		// them, and the switch to APP comes last.
		mEngine.registerUpdateHandler(new TimerHandler(1.0F, new ITimerCallback()
		{                   
		      @Override
		      public void onTimePassed(final TimerHandler pTimerHandler)
		      {
		         mEngine.unregisterUpdateHandler(pTimerHandler);
		         loadResources();
	       		 loadScenes();
	       		 mSceneInfoScreen.setShowBack();
	       		 loadSceneType(SceneType.APP);
		      }
		})); 
		
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	/**
	 * Writes 1 or 0 into the global airplane setting and then broadcasts the airplane-mode action
	 * with a boolean "state" extra. Any exception is logged and not rethrown, so callers never see
	 * a failure.
	 */
	public void ToggleAirplaneMode(final boolean bActivate)
	{
       runOnUiThread(new Runnable()
       {
          @SuppressLint("NewApi")
		  @Override
          public void run()
          {
      	    try
      	    {
	      	    int iActivate = (bActivate) ? 1 : 0;
	      	    Log.d("networkboosterreset", "ToggleAirplaneMode: " + String.valueOf(bActivate));
	      	    Settings.Global.putInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, iActivate);
	      	    Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
                intent.putExtra("state", bActivate);
                sendBroadcast(intent);
      	    }
      	    catch(Exception e)
      	    {
      	    	Log.d("networkboosterreset", "ToggleAirplaneMode: error " + e.getMessage());
      	    }  	    
          }
       });		
	}
	
	/**
	 * Opens the paid version's store listing, choosing the store by AppVariables.isAmazon.
	 * Exceptions are swallowed, so nothing happens if no app handles the link.
	 */
	public void LaunchAdsFree()
	{
	    runOnUiThread(new Runnable() 
	    {
	       public void run()
	       {
	          try
	          {
	          	Intent adsIntent;
	          	if(AppVariables.isAmazon)
	          	   adsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.torvilin.networkboosterreset"));
	          	else
	          	   adsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torvilin.networkboosterreset"));
	          	startActivity(adsIntent);
	          }
	          catch (Exception e) {        	  
	          }
	       }
	    });
	}
	
    public void LaunchWebSite()
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                try
                {
                	Intent intentWebSite = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example"));
                	startActivity(intentWebSite);
                }
                catch(Exception e) {
                }
            }
        });
    }

    /**
     * Same store choice as LaunchAdsFree, but the listing comes from AppVariables.m_sAppPackage.
     */
    public void LaunchRateUs()
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                try
                {
                	Intent intentMarketAccess;
                	if(AppVariables.isAmazon)
                	   intentMarketAccess = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + AppVariables.m_sAppPackage));
                	else
                		intentMarketAccess = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppVariables.m_sAppPackage));
                	startActivity(intentMarketAccess);
                }
                catch(Exception e) {
                }
            }
        });
    }
    
    /**
     * Builds a send intent with a fixed recipient, the app name as subject and an empty body, and
     * offers it through a chooser.
     */
    public void LaunchEmailUs()
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                try
                {
                	Resources pRes = getResources();
                	String sAppName = pRes.getString(R.string.app_name);		            		
                	final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                	emailIntent.setType("plain/text");
                	emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "contact@studio.example" });
                	emailIntent.putExtra(Intent.EXTRA_SUBJECT, sAppName);
                	emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                	startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                catch(Exception e) {
                }
            }
        });
    }
    
    /**
     * getPackageInfo throws when the YouTube app is missing, which jumps to the catch and opens
     * the video in a browser instead. The fallback startActivity has no guard of its own.
     */
    public void LaunchYoutube()
    {
        runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                String videoId = "YOUTUBE_VIDEO_ID";
                try
                {
                	getPackageManager().getPackageInfo("com.google.android.youtube", 0 );
                	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                	intent.putExtra("VIDEO_ID", videoId);
                	startActivity(intent);
            	} 
                catch (Exception e)
            	{
            		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
                    startActivity(myIntent);
            	}
            }
        });
    }
    /**
     * Same installed-app check as LaunchYoutube: the Facebook app's profile URI is used if it is
     * present, otherwise the web page.
     */
    public void LaunchFacebook()
    {
        runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                try
                {
                	getPackageManager().getPackageInfo("com.facebook.katana", 0 );
                	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/FACEBOOK_PAGE_ID"));
                	startActivity(intent);
            	} 
                catch (Exception e)
            	{
            		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/pages/Sample-Studio/FACEBOOK_PAGE_ID"));
                    startActivity(myIntent);
            	}
            }
        });
    }    		
	/**
	 * Called from the populate timer. An exception stops the remaining loads, so a font failure
	 * also leaves sounds unloaded; playButtonClick copes with that by null-checking the sound.
	 */
	public void loadResources()
	{
		try
		{
			mResourceManager.LoadFontResources();
			mResourceManager.LoadGearsResources();
			mResourceManager.LoadDroidScreenResources();
			mResourceManager.LoadRectBtnResources();
			mResourceManager.LoadSoundResources();
		}
		catch(Exception e)
		{
			Log.d("networkboosterreset", "loadResources: error " + e.getMessage());
		}
	}
	
	/**
	 * If the constructor throws, mSceneAppScreen stays null. The later switch to APP then fails
	 * inside loadSceneType's catch, and the info scene stays on screen.
	 */
	private void loadScenes() 
	{
		try
		{
			mSceneAppScreen = new SceneAppScreen(this);
			mSceneAppScreen.init();
		}
		catch(Exception e)
		{
			Log.d("networkboosterreset", "loadScenes: error " + e.getMessage());
		}
	}
	
	public void loadSceneType(SceneType enumType)
	{
		try
		{
			// These stay null for any value without a case, and the engine and camera are then
			// given null.
			Scene pScene = null;
			HUD pHUD = null;
			
			switch (enumType) 
			{
			    case INFO:    
			    	pScene = mSceneInfoScreen.getScene();
			    	pHUD = mSceneInfoScreen.getHUD();
			        break;
			    case APP:
			    	pScene = mSceneAppScreen.getScene();
			    	pHUD = mSceneAppScreen.getHUD();
			        break;
			    default:
			        break;
			}
			
			// set up camera
			mCamera.setCenter(AppVariables.CAMERA_WIDTH / 2, AppVariables.CAMERA_HEIGHT / 2);
			
			mCurrentScene = pScene;
			mEngine.setScene(mCurrentScene);
		    mCurrentHUD = pHUD;
		    mCamera.setHUD(mCurrentHUD);
		    
		    // This is updated last, so it only changes once the scene and HUD have both been
		    // installed.
		    mCurrentSceneType = enumType;
		}
		catch(Exception e)
		{
			Log.d("networkboosterreset", "loadSceneType: error " + e.getMessage());
		}
	}
	
	public void playButtonClick()
	{
		try
		{
			// The sound is null when LoadSoundResources was never reached, for example when the
			// click comes before the timer fires or after a failed load.
			if(mResourceManager.soundButtonClick != null)
				   mResourceManager.soundButtonClick.play();
		}
		catch(Exception e)
		{
			Log.d("networkboosterreset", "playButtonClick: error " + e.getMessage());
		}
	}	
	
	/**
	 * System.exit ends the whole process without running the normal activity finish.
	 */
	public void exitApplication()
	{
		System.gc();
		System.exit(0);
	}
	/**
	 * Ads show only when the build is not paid and bShow is true; every other combination hides
	 * them, and a null mAdvertisement makes this do nothing.
	 */
	public void setShowHideAds(boolean bShow)
	{
		if(mAdvertisement != null)
		{
			if((!AppVariables.mIsPaid) && (bShow))
			    mAdvertisement.showAdvertisement();
			else
				mAdvertisement.hideAdvertisement();
		}
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
	   	// Only key-down events are handled. False is returned in every case, reporting the key as
	   	// not handled.
	   	if(event.getAction() == KeyEvent.ACTION_DOWN)
	   	{		   	 	   		   
	   	   switch(keyCode)
		   {
		      case KeyEvent.KEYCODE_BACK:
		   	      // Back quits only when mCurrentState is 2 or 4, after setting the reset
		   	      // clock and the state to 0.
		   	      if((AppVariables.mCurrentState == 2) || (AppVariables.mCurrentState == 4))
		   	      {
		   	    	  AppVariables.mCurrentResetClock = 0;
		   	    	  AppVariables.mCurrentState = 0;
		   	    	  exitApplication();  
		   	      }
		   }
	   	 }
	   	 return false;
    }	
}
