/*
 * Holds process-wide mutable state as static fields: app flags, the current state and reset-clock
 * values, and the 480 by 320 camera size that sprite layout reads, for example when Droid places
 * its eyes around CAMERA_CENTERWIDTH.
 */
package com.torvilin.networkboosterresetfree;

public class AppVariables
{
	
	public static final String sTAG = "networkboosterreset";
	public static String m_sAppPackage = "com.torvilin.networkboosterresetfree";
	public static boolean mInitialized = false;
	public static boolean mMultiTouchSupported = false;
	public static boolean mIsPaid = false;
	public static boolean isAmazon = false;
	public static boolean mIsSmall = false;
	public static boolean mHasInterstitial = false;
	
	public static int mCurrentState = 0;
	public static float mCurrentResetClock = 0;
	public static int mLastResetClock = 0;
	
	public static int CAMERA_WIDTH  = 480;
	public static int CAMERA_HEIGHT = 320;
	/**
	 * Computed once at class initialization as 240 and 160, so assigning CAMERA_WIDTH or
	 * CAMERA_HEIGHT later leaves these centers unchanged.
	 */
	public static float CAMERA_CENTERWIDTH  = CAMERA_WIDTH * 0.5f;
	public static float CAMERA_CENTERHEIGHT = CAMERA_HEIGHT * 0.5f;
    
	private static final AppVariables INSTANCE = new AppVariables();
	   
	  AppVariables(){}
	   
	  /**
	   * Static 'instance' method
	   */
	  public static AppVariables getInstance( ) {
		return INSTANCE;
	  }
}
