/*
 * Builds and drives the main screen of the reset app: an AndEngine scene with a layered droid
 * picture, a set of gears and a tiled start button, plus a HUD carrying a status line, a fold-out
 * circle menu and, in the free build, an upgrade button. Once init() has assembled everything, a
 * scene update handler advances the shared AppVariables.mCurrentResetClock while
 * AppVariables.mCurrentState is 1, 3 or 5, and calls runMainFunction(). That method fires one
 * scripted step per whole second: it shows gears and droid parts, updates the status text and
 * calls mMain.ToggleAirplaneMode. The start button's touch handler moves the same state value
 * between 0, 1, 2, 4 and 5, while runMainFunction moves it on to 3, 4, 5 and back to 0. Gears and
 * droid parts live in mMain's m_Gears and m_DroidBody lists, and every step addresses them purely
 * by list position. Menu items slide in and out one after another through chained move modifiers,
 * and a tapped item's action runs only after the closing chain ends.
 */
package com.torvilin.networkboosterresetfree;

import android.util.Log;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * One instance owns one scene and one HUD; nothing is built until init() runs, and getScene() and
 * getHUD() return null before that.
 */
public class SceneAppScreen {
	/**
	 * Only stores the activity; every entity is created later by init(), which needs mMain for
	 * textures, the vertex buffer manager and the shared body and gear lists.
	 */
	SceneAppScreen(MainActivity pMain)
	{
        mMain = pMain;

        bInitialized = false; 
	}
	
	/**
	 * Becomes true at the end of init(), after every entity exists; while it is false getScene and
	 * getHUD return null and ShowHideMenu and hideMenu do nothing.
	 */
	boolean bInitialized;
	
    /* Main Scene Data */
    private MainActivity mMain;
    /**
     * Root scene; the droid, gears and start button are attached here, while the status text and
     * buttons that sit over it live on mHUD.
     */
    private Scene mScene;
    private Sprite mBackgroundSprite;
    /**
     * Outline drawn over the back plate and gears, created with exactly the same rectangle as
     * mDroidBack.
     */
    private Droid mDroid;
    /**
     * Back plate; the other droid pieces, the gears, the status text and the start button are all
     * positioned from it, so it must exist before any of them are created.
     */
    private Sprite mDroidBack;
    /**
     * Pulse sprite that startstopRadar() scales and moves upward from the back plate's top edge.
     */
    private Sprite mDroidRadar;
    private Sprite mDroidBackHeadNeon;
    private Sprite mDroidBackBodyNeon;
	/**
	 * Body parts, each also appended to mMain.m_DroidBody in the order head, body, left leg, right
	 * leg, left arm, right arm, which fixes the positions 0 to 5 used by showDroidBody and
	 * animateDroidBody.
	 */
	private Droid mDroidLegL;
	private Droid mDroidLegR;
	private Droid mDroidBody;
	private Droid mDroidHead;
	private Droid mDroidArmL;
	private Droid mDroidArmR;
	
	/**
	 * Overlay layer for the status text, the circle menu and the upgrade button; null until init()
	 * creates it.
	 */
	private HUD mHUD = null;
	/**
	 * Start button; its settled tile index follows the phase, using 0, 2, 4, 6 and 8, and it is a
	 * scene touch area rather than a HUD one.
	 */
	private TiledSprite mTiledRectSprite;
	/**
	 * Menu root: it rotates on open and close, and each item slides out from and back under it.
	 */
	private Sprite mSettingsSprite;
	/**
	 * Menu items, hidden and not touchable until the open chain in ShowHideMenuItem reaches them;
	 * each sits one button height below the previous one, with Facebook nearest the root and Info
	 * farthest.
	 */
	private Sprite mFacebookSprite;
	private Sprite mYouTubeSprite;
	private Sprite mWebSprite;
	private Sprite mRateUsSprite;
	private Sprite mEmailUsSprite;
	private Sprite mInfoSprite;
	/**
	 * Plain, untouchable disc drawn behind the settings root at the same spot.
	 */
	private Sprite mCircleBackSprite;
	/**
	 * Upgrade button, created only in the free build, so it stays null when AppVariables.mIsPaid
	 * is true; every use below is guarded by that flag.
	 */
	private Sprite mGetProSprite;
	
	/**
	 * Mirrors the start button's current tile, because the touch handler advances it by one before
	 * the state switch picks the final tile.
	 */
	private int nCurrentTile = 0;
	
    /**
     * True while a menu rotation and slide chain is running; item and root taps are ignored while
     * it is set, and the last step of the chain clears it.
     */
    boolean bIsSettingAnim = false;
    /**
     * Whether the menu items are currently out; the root toggles it, and every close from code or
     * from an item tap resets it.
     */
    boolean bIsSettingShowing = false;
    /**
     * Status line on the HUD, kept centred and sitting just above the droid back by
     * setStatusBarText.
     */
    private Text mStatusText = null;
    
    /**
     * Builds the screen in a fixed order. The scene comes before the droid, which attaches to it,
     * and the droid before the status text and start button, which are both placed from
     * mDroidBack. The HUD and circle menu come before createRectButton, whose paid path hides the
     * menu, and the ready flag and update handler come last.
     */
    public void init()
    {
        // Without an activity there are no textures, so nothing is built and getScene() keeps
        // returning null.
        if (mMain != null)
        {
            mScene = new Scene();
            // Background is stretched to the full camera size.
            mBackgroundSprite = new Sprite(0, 0, AppVariables.CAMERA_WIDTH, AppVariables.CAMERA_HEIGHT,
                                           mMain.mResourceManager.mBackTextureRegion,
                                           mMain.getVertexBufferObjectManager());
            mScene.setBackground(new SpriteBackground(mBackgroundSprite));

            // Also creates the gears and body parts, filling mMain.m_Gears and mMain.m_DroidBody.
            createDroid();
            
            mHUD = new HUD();
            // Needs mHUD to exist already, since every menu sprite is attached to it.
            createCircleMenu();
            
            // With binding enabled, the move and up events after a down go to the HUD area that
            // took the down, even if the finger leaves it.
            mHUD.setTouchAreaBindingOnActionDownEnabled(true);

            // The upgrade button exists only in the free build.
            if(!AppVariables.mIsPaid)
            {
                // Scaled by 1.6 unless AppVariables.mIsSmall is set.
                float pWidth = mMain.mResourceManager.mGetProTextureRegion.getWidth() * (AppVariables.mIsSmall ? 1.0f: 1.6f);
            	float pHeight = mMain.mResourceManager.mGetProTextureRegion.getHeight() * (AppVariables.mIsSmall ? 1.0f: 1.6f);
            	
            	// The x position pushes the button's right edge 5 pixels past the camera's right
            	// side: with a width of 100 it starts at CAMERA_WIDTH - 95 and ends at
            	// CAMERA_WIDTH + 5.
            	mGetProSprite = new Sprite(AppVariables.CAMERA_WIDTH - (pWidth - 5), 0, pWidth, pHeight,
            			mMain.mResourceManager.mGetProTextureRegion,
            			mMain.getVertexBufferObjectManager())
                {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                                 float pTouchAreaLocalY)
                    {
                        // Only the initial down acts; move and up events are still reported as
                        // handled.
                        switch (pSceneTouchEvent.getAction())
                        {
                            case TouchEvent.ACTION_DOWN:
                            {
                                mMain.playButtonClick();

                                mMain.LaunchAdsFree();
                                
                                break;                            
                            }
                        }
                        return true;
                    }
                };
                
                mHUD.attachChild(mGetProSprite);
                mHUD.registerTouchArea(mGetProSprite);
            }
            
            // Placeholder origin; the real position is computed below once the text has been
            // measured.
            float pTextX = 0;
            float pTextY = 0;
            
            // The long string and the capacity of 100 characters set how much text the object can
            // hold; lines wrap by letter at the camera width and are centred.
            mStatusText = new Text(pTextX, pTextY, mMain.mResourceManager.mTextFont,
              	          "this is going to be a long text for information only", 100,
            	          new TextOptions(AutoWrap.LETTERS, AppVariables.CAMERA_WIDTH, HorizontalAlign.CENTER, 0),
            	          mMain.getVertexBufferObjectManager());

            // Replaced straight away, so the first layout below measures a short string.
            mStatusText.setText("Status Bar");
                
            mHUD.attachChild(mStatusText);

            // Centres the text horizontally and lifts it so its bottom edge touches the top of the
            // droid back; for example, a text 200 wide on an 800 wide camera starts at x = 300.
            pTextX = (AppVariables.CAMERA_WIDTH - mStatusText.getWidth()) * 0.5f;
            pTextY = mDroidBack.getY() - mStatusText.getHeight();
            
            mStatusText.setPosition(pTextX, pTextY);

            
            // The free build waits for a tap on the start button, while the paid build starts
            // preparation immediately in createRectButton, so the first message differs.
            if(!AppVariables.mIsPaid)
            {
            	/* Set the Initial Status for the status bar for free version */
            	
            	setStatusBarText("Click Start To Reset...");
            }
            else
            {
            	setStatusBarText("Application Initialization...");
            }

            // Reads mDroidBack, mSettingsSprite and mCircleBackSprite, so it must follow
            // createDroid and createCircleMenu; it also sets the first AppVariables.mCurrentState
            // and clears the clock.
            createRectButton();

            // Same down-binding on the scene, so the start button keeps a gesture it received.
            mScene.setTouchAreaBindingOnActionDownEnabled(true);

            // Set before the update handler is registered, so ShowHideMenu and the getters work
            // from the first frame on.
            bInitialized = true;

            // Per-frame driver of the timed sequence; it keeps no state of its own and works only
            // on AppVariables.
            mScene.registerUpdateHandler(new IUpdateHandler()
            {
                @Override
                public void onUpdate(float pSecondsElapsed)
                {
                    // States 1, 3 and 5 are the timed phases, and the clock runs only in them.
                    if (AppVariables.mCurrentState == 1 || AppVariables.mCurrentState == 3 || AppVariables.mCurrentState == 5)
                    {
                        // Accumulates real seconds; runMainFunction truncates them and acts on
                        // whole-second boundaries.
                        AppVariables.mCurrentResetClock += pSecondsElapsed;

                        runMainFunction();
                    }
                    else  
                    {
                        // Any other state holds the clock at zero, so a phase entered from here
                        // starts counting at 0; this is what lets the free build move from state 2
                        // to 1 without clearing the clock itself.
                        AppVariables.mCurrentResetClock = 0;
                    }
                }

                // Nothing to reset; all the sequence state sits in AppVariables.
                @Override
                public void reset() {

                }
            });
        }
    }
    
    /**
     * Replaces the status message and re-centres it, since the width changes with the text, and
     * re-aligns its bottom edge to the top of mDroidBack. Any exception, such as one from a call
     * before init() has created the text, is logged and swallowed.
     */
    public void setStatusBarText(String info)
    {
    	try 
    	{
	        // The Text was built with room for 100 characters, so messages must stay within that.
	        mStatusText.setText(info);
	        
	        // Example: on a 480 wide camera, a message 300 wide starts at x = 90.
	        float pTextX = (AppVariables.CAMERA_WIDTH - mStatusText.getWidth()) * 0.5f;
	        float pTextY = mDroidBack.getY() - mStatusText.getHeight();
	        
	        mStatusText.setPosition(pTextX, pTextY);    		   
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "setStatusBarText: error "+ex.getMessage());    		
    	}
    }
    
    /**
     * Runs once per frame while the clock is running, and again right after each tap on the start
     * button. Each second's actions are guarded by comparing against mLastResetClock, so they
     * fire once, on the first frame where the whole-second count reaches that value. The clock
     * value is truncated, so for example 2.97 seconds counts as second 2.
     */
    public void runMainFunction()
    {    
    	try 
    	{
	        // Truncation, not rounding: the step for second n runs on the first frame whose clock
	        // is at least n.
	        int nSeconds = (int)AppVariables.mCurrentResetClock;
	
	        // Preparation phase: gears appear at seconds 1 and 2, and second 3 hands over to the
	        // reset phase.
	        if(AppVariables.mCurrentState == 1)
	        {
	        	if(nSeconds == 1)
	        	{
	        		if(AppVariables.mLastResetClock != 1)
	        		{
	        			Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
	        			showGear(0, 2);
	        		}
	        	}
	        	
	        	if(nSeconds == 2)
	        	{
	        		if(AppVariables.mLastResetClock != 2)
	        		{
	        			Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
	        			showGear(1, 4);
	        		}
	        	}
	        	
	        	if(nSeconds == 3)
	        	{
	        		if(AppVariables.mLastResetClock != 3)
	        		{
	        			Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
	        		
	        			/* the button is locked while the reset runs */
	        			mScene.unregisterTouchArea(mTiledRectSprite);

	        			// Switching to 3 sends the next frame into the reset branch; the clock
	        			// keeps its value, so case 4 fires one second later.
	        			AppVariables.mCurrentState = 3;
	        			// Tile 4 is the settled tile for the reset phase, and nCurrentTile is kept
	        			// in step with it.
	        			mTiledRectSprite.setCurrentTileIndex(4);
	        			nCurrentTile = 4;
	        			
	        			setStatusBarText("Resetting Connection...");
	        			showGear(2, 4);
	
	        			// Turns airplane mode on; every reset second from 5 to 14 then calls it
	        			// with false.
	        			mMain.ToggleAirplaneMode(true);
	        		}
	        	}
	        }
	        else if(AppVariables.mCurrentState == 3) // Resetting process
	        {
	        	// Each case runs its guarded block once, on the frame where the truncated clock
	        	// first reaches that second. Seconds 4 to 9 bring in gears by list position,
	        	// seconds 10 to 13 bring in the head, body, legs and arms, and second 14 finishes
	        	// the reset.
	        	switch(nSeconds)
	        	{
		        	case 4:
		        		if(AppVariables.mLastResetClock != 4)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));

				        	setStatusBarText("Calibrating...");

				        	// These are list positions, not the numbers passed to the Gears
				        	// constructors: position 3 is the gear labelled Index 3, and position
				        	// 4 is the one labelled Index 6.
				        	showGear(3, 4);
				        	showGear(4, 2);
		        		}
		        		break;
	
		        	case 5:
		        		if(AppVariables.mLastResetClock != 5)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Calibrating...");
				        	
				        	showGear(5, 2);
				        	showGear(6, 4);

				        	// From here on, each reset second turns airplane mode off again.
				        	mMain.ToggleAirplaneMode(false);
		        		}
		        		break;
		        		
		        	case 6:
		        		if(AppVariables.mLastResetClock != 6)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Activating Network...");
		        			
				        	showGear(7, 2);
				        	showGear(8, 4);

				        	mMain.ToggleAirplaneMode(false);
		        		}
		        		break;
		        		
		        	case 7:
		        		if(AppVariables.mLastResetClock != 7)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Activating Network...");
		        			
				        	showGear(9, 4);
				        	showGear(10, 2);

				        	mMain.ToggleAirplaneMode(false);
		        		}
		        		break;
		        		
		        	case 8:
		        		if(AppVariables.mLastResetClock != 8)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Acquiring Network...");
				        	
				        	showGear(11, 4);
				        	showGear(12, 2);
				        	

				        	mMain.ToggleAirplaneMode(false);
				        	
		        		}
		        		break;
		        		
		        	case 9:
		        		if(AppVariables.mLastResetClock != 9)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Selecting Network...");
				        	
				        	showGear(13, 2);
				        	showGear(14, 4);
				        	// Six gears at once, positions 13 to 18; the last one is the final
				        	// gear created in createGears, so all 19 gears are now shown.
				        	showGear(15, 2);
				        	showGear(16, 2);
				        	showGear(17, 4);
				        	showGear(18, 4);

				        	mMain.ToggleAirplaneMode(false);
		        		}
		        		break;
		        		
		        	case 10:
		        		if(AppVariables.mLastResetClock != 10)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Selecting Network...");
				        	
			        		// Position 0 in m_DroidBody is the head, the first part added in
			        		// createDroidBody; 1.0f is the show speed and 4 the direction passed
			        		// through.
			        		showDroidBody(0, 1.0f, 4);
			        		
			            	mMain.ToggleAirplaneMode(false);	        			
		        		}

		        		break;
		        		
		        	case 11:
		        		if(AppVariables.mLastResetClock != 11)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));

				        	setStatusBarText("Connecting...");
				        	
			        		// Position 1 is the body.
			        		showDroidBody(1, 1.0f, 2);
	
			            	mMain.ToggleAirplaneMode(false);	        			
		        		}
		        		
		        		break;
		        		
		        	case 12:
		        		if(AppVariables.mLastResetClock != 12)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Checking Connection...");
				        	
			        		// Positions 2 and 3 are the left and right legs, shown at the faster
			        		// 0.7 speed.
			        		showDroidBody(2, 0.7f, 4);
			        		showDroidBody(3, 0.7f, 2);
	
			            	mMain.ToggleAirplaneMode(false);	        			
		        		}
		        		
		        		break;
		        		
		        	case 13:
		        		if(AppVariables.mLastResetClock != 13)
		        		{
				        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Checking Connection...");
				        	
			        		// Positions 4 and 5 are the left and right arms.
			        		showDroidBody(4, 0.7f, 4);
			        		showDroidBody(5, 0.7f, 2);
	
			            	mMain.ToggleAirplaneMode(false);	        			
		        		}
		        		
		        		break;
		        		
		        	// The first three calls sit outside the guard. On the normal path, where the
		        	// previous frame was second 13, the guarded block moves the state to 4 or 5 on
		        	// that same frame, so the reset branch is not entered again and they run once.
		        	// Together they hide the outline, hide every gear and swing the arms, leaving
		        	// the body parts shown in seconds 10 to 13.
		        	case 14:
		        		
		        		mDroid.showHideDroid(false);				        		
		        		hideAllGears();
		        		animateDroidHands();
		        		
		        		if(AppVariables.mLastResetClock != 14)
		        		{
		        			mMain.ToggleAirplaneMode(false);	        			

		        			Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));
				        	
				        	setStatusBarText("Reset Completed!");
				        	
				        	// Stops the radar loop that started when preparation began.
				        	startstopRadar(false);

				        	// The paid build goes to the countdown state 5 with tile 6 and leaves
				        	// the clock running, so seconds 15 and 17 arrive one and three seconds
				        	// later. The free build goes to state 4 with tile 8, where the update
				        	// handler holds the clock at zero, and the menu comes back.
				        	if(AppVariables.mIsPaid)
				        	{
	            				AppVariables.mCurrentState = 5;
	            				mTiledRectSprite.setCurrentTileIndex(6);
	            				nCurrentTile = 6;
				        	}
				        	else
				        	{
	            				AppVariables.mCurrentState = 4;
	            				mTiledRectSprite.setCurrentTileIndex(8);
	            				nCurrentTile = 8;

				        		hideshowCircleMenu(true);
				        	}
				        	
				        	// Makes the start button tappable again after it was unregistered at
				        	// second 3.
				        	mScene.registerTouchArea(mTiledRectSprite);
		        		}
		        		break;
	        	}
	        }
	        else if(AppVariables.mCurrentState == 5)
	        {
	        	// Auto close countdown, entered at second 14 of a full reset or by cancelling
	        	// preparation in the paid build, which also sets the clock to 14.
	        	if(nSeconds == 17)
	        	{
	        		if(AppVariables.mLastResetClock != 17)
	        		{
			        	Log.d("networkboosterreset","Seconds: "+String.valueOf(nSeconds));

			            /* Paid Version Only : Close Application after Reset */
	            		mScene.registerTouchArea(mTiledRectSprite);

	            		// Clearing the clock and state before exitApplication leaves the shared
	            		// values at rest.
	            		AppVariables.mCurrentResetClock = 0;
	            		AppVariables.mCurrentState = 0;

	            		mMain.exitApplication();
	        		}
	            }
	        	
	            // One second into the countdown, the status warns of the close that follows at
	            // second 17.
	            if(nSeconds == 15)  // paid
	            {
	            	if(AppVariables.mLastResetClock != 15)
	            	{
	            		setStatusBarText("Auto Close...");
	            	}
	            }
	        }
	        
	        // Recorded after every branch, including states with no steps, so each guard above
	        // compares against the second seen on the previous call; an exception thrown above
	        // skips this update.
	        AppVariables.mLastResetClock = nSeconds;
	    } 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "runMainFunction: error "+ex.getMessage());   		
    	}
    }

    /* Cancel Reset Process */
    
    public void cancelReset()
    {
    	// Shows all six body parts at speed 0.5, swings the arms, then hides the outline and every
    	// gear, which leaves the same parts visible as at the end of a full reset; any exception
    	// is logged.
    	try 
    	{
	    	showDroidBody(0, 0.5f, 4);
	    	showDroidBody(1, 0.5f, 2);
	    	showDroidBody(2, 0.5f, 4);
	    	showDroidBody(3, 0.5f, 2);
	    	showDroidBody(4, 0.5f, 4);
	    	showDroidBody(5, 0.5f, 2);
	
	    	animateDroidHands();
	    	
	    	mDroid.showHideDroid(false);
	    	hideAllGears();
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "cancelReset: error "+ex.getMessage());   		
    	}
    }
    
    /* Create Start Rect Button */
    
    public void createRectButton()
    {
    	// Builds the start button under the droid back and sets the starting phase. The free build
    	// waits in state 2 on tile 0, while the paid build enters state 1 on tile 2 with the radar
    	// running and the menu hidden, so the update handler starts the preparation seconds as
    	// soon as it is registered. Must run after createDroid, whose mDroidBack gives the
    	// position, and after createCircleMenu, because the paid path hides the menu.
    	try 
    	{
	        /**
	         * Create the button TiledSprite
	         */
	
	        VertexBufferObjectManager vertexBufferObjectManager = mMain.getVertexBufferObjectManager();
	
	        // Sized from the button region's first tile, scaled 1.2 on small screens and 2.0
	        // otherwise; a tile 100 by 40 becomes 200 by 80 on a large screen.
	        float pSpriteWidth = mMain.mResourceManager.mRectBtnTextureRegion.getWidth(0) * (AppVariables.mIsSmall? 1.2f:2.0f);
	        float pSpriteHeight = mMain.mResourceManager.mRectBtnTextureRegion.getHeight(0) * (AppVariables.mIsSmall? 1.2f:2.0f);
	
	        float pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f;
	        float nTopY = mDroidBack.getY();
	        float pBackBottom = mDroidBack.getHeight() + nTopY;
	        // Both branches add 20, so the gap below the back plate is 20 pixels on every screen
	        // size.
	        float pY = pBackBottom+ (AppVariables.mIsSmall? 20.0f:20.0f);
	        
	        mTiledRectSprite = new TiledSprite(pX, pY, pSpriteWidth, pSpriteHeight,
	                                           mMain.mResourceManager.mRectBtnTextureRegion,
	                                           vertexBufferObjectManager)
	        {
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                                         float pTouchAreaLocalY)
	            {
	                switch (pSceneTouchEvent.getAction())
	                {
	                    case TouchEvent.ACTION_DOWN:
	                    {
	                        mMain.playButtonClick();
	                        
	                        // Advances one tile first; the cases below that set their own tile
	                        // override this, while case 0 keeps the advanced tile.
	                        nCurrentTile++;
	                        mTiledRectSprite.setCurrentTileIndex(nCurrentTile);
	
	                        // State 3 has no case: the button is unregistered for the whole reset
	                        // phase, from second 3 to second 14, so taps cannot arrive then.
	                        switch (AppVariables.mCurrentState)
	                        {
	                            // From state 0, preparation starts on the next frame, with the
	                            // clock already held at zero by the update handler.
	                            case 0:
	                            {
	                                AppVariables.mCurrentState = 1;

	                                break;
	                            }
	
	                            // A tap during preparation cancels it.
	                            case 1: // Preparation Process
	                            {
	                            	startstopRadar(false);
	                            	
	                            	if(AppVariables.mIsPaid)
	                            	{                            	
	                                    /* Paid Version Only : Skip ahead to the auto close countdown */
	                                    AppVariables.mCurrentResetClock = 0;
	                                    // The paid build jumps straight to the auto close
	                                    // countdown: state 5, with the clock and the last second
	                                    // both at 14. The status then changes at 15 and the app
	                                    // exits at 17, about three seconds after the tap.
	                                    AppVariables.mCurrentState = 5;
	                                    
	                                    mTiledRectSprite.setCurrentTileIndex(6);
	                                    nCurrentTile = 6;
	                                    
	                                    AppVariables.mLastResetClock = 14;
	                                    // Auto finish
	                                    AppVariables.mCurrentResetClock  = 14;
	                            	}
	                            	else
	                            	{
	                                    // The free build ends in state 4 with tile 8, where a
	                                    // further tap exits.
	                                    AppVariables.mCurrentResetClock = 0;
	                                    AppVariables.mCurrentState = 4;
	                                    
	                                    mTiledRectSprite.setCurrentTileIndex(8);
	                                    nCurrentTile = 8;
	                                    
	                                    if(!AppVariables.mIsPaid)
	                                     {
		                                    /* Free version only: show the interstitial ad */
	                                        mMain.mAdvertisement.displayInterstitial();
	                                        AppVariables.mHasInterstitial = true;
	                                     }
	                            	}
	                            	
	                            	// Common to both builds: the menu returns, cancelReset shows
	                            	// the final droid picture, and the status reports the
	                            	// cancellation.
	                            	hideshowCircleMenu(true); 
	                            	cancelReset();
	                            	setStatusBarText("Reset Cancelled!");
	                            	
	                                break;
	                            }
	                            // The free build's first tap gets the same setup the paid build
	                            // gets in createRectButton, plus a status message.
	                            case 2: // Start button pressed
	                            {
                                    AppVariables.mCurrentState = 1;
                                    
                                    mTiledRectSprite.setCurrentTileIndex(2);
                                    nCurrentTile = 2;
 	                                
                                    startstopRadar(true);
                                    hideshowCircleMenu(false);
                                    
                                    setStatusBarText("Preparing Device...");
                                    
                                    mDroid.showHideBars(true);
	                                
	                                break;	                            
	                            }
	                            // State 4 follows completion or cancellation; a tap here clears
	                            // the shared clock and state and closes the app.
	                            case 4:
	                            {
	                                /* Stop and close the application */
	                                AppVariables.mCurrentResetClock = 0;
	                                AppVariables.mCurrentState = 0;
	                                
                            		startstopRadar(false);
	                                
	                                mMain.exitApplication();
	                            	
	                            	break;
	                            }
	
	                            // Cancel auto close, paid only
	
	                            case 5:
	                            {
	                            	// Cancelling the paid countdown moves to state 4 with tile 8,
	                            	// so the next tap exits instead of the app waiting for second
	                            	// 17.
	                            	AppVariables.mCurrentResetClock = 0;
	                                AppVariables.mCurrentState = 4;
	                                
                                	mTiledRectSprite.setCurrentTileIndex(8);
                                	nCurrentTile = 8;

                                	startstopRadar(false);
                                	hideshowCircleMenu(true);
                                	setStatusBarText("Auto Cancelled");
                                    if(!AppVariables.mIsPaid)
                                     {
	                                    /* Free version only: show the interstitial ad */
                                        mMain.mAdvertisement.displayInterstitial();
                                        AppVariables.mHasInterstitial = true;
                                     }
                                    
	                                break;
	                            }
	                        }
	                        
	                        // Runs one step straight away, so mLastResetClock matches the clock
	                        // just set. For example, after a paid cancel the clock is 14, nothing
	                        // fires and the last second stays 14; after case 5 it becomes 0.
	                        runMainFunction();
	                        
	                        break;
	                    }
	                }
	
	                return true;
	            }
	        };
	
	        // Initial phase for the free build: waiting on the Start tile.
	        if(!AppVariables.mIsPaid)
	        {
	        	/* free version set initial to Start button */
	        	
	        	AppVariables.mCurrentState = 2;
	        	
	        	nCurrentTile = 0;
	        	mTiledRectSprite.setCurrentTileIndex(0);        	
	        }
	        else
	        {
	        	/* Paid version starts the reset automatically */
	
	                AppVariables.mCurrentState = 1;
	                
	                // The paid build starts preparation right away with the running tile, the
	                // radar and the bars.
	                nCurrentTile = 2;
	                mTiledRectSprite.setCurrentTileIndex(2);
	                
	                startstopRadar(true);
	                
	                hideshowCircleMenu(false);
	
	                mDroid.showHideBars(true);
	        }
	        
	    	// Both builds start the clock from zero.
	    	AppVariables.mCurrentResetClock = 0;
	    	
	        mScene.attachChild(mTiledRectSprite);
	        // Registered on the scene, not the HUD; runMainFunction unregisters it at second 3 and
	        // registers it again at second 14.
	        mScene.registerTouchArea(mTiledRectSprite);
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "createRectButton: error "+ex.getMessage());   		
    	}
    }
    
    /* Droid Stuff */

    public void showhideDroidBack(boolean bShow)
    {
    	// Toggles only the two neon sprites over the back plate; mDroidBack itself stays as
    	// createDroid left it.
    	try 
    	{
	        mDroidBackBodyNeon.setVisible(bShow);
	        mDroidBackHeadNeon.setVisible(bShow);
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "createRectButton: error "+ex.getMessage());   		
    	}
    }
    
    /**
     * Creates the droid's layers in drawing order: back plate, radar, head and body neon, gears,
     * outline, then the separate body parts. Entities attached later are drawn over earlier ones,
     * so the gears appear beneath the outline. The back plate is created first because every later
     * position step reads mDroidBack.
     */
    public void createDroid()
    {
    	try 
    	{
	        VertexBufferObjectManager vertexBufferObjectManager = mMain.getVertexBufferObjectManager();
	
	        // The back plate's size follows its texture, scaled 1.5 on larger screens.
	        float pSpriteWidth = 	mMain.mResourceManager.mDroidBodyBack.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        float pSpriteHeight = mMain.mResourceManager.mDroidBodyBack.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        float pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f;
	        // Centred, then raised by 80 or 100; on short screens where that goes above the top
	        // edge it is set to 50. Example: camera height 480, small screen and a plate 400 high
	        // give 40 - 80 = -40, so 50 is used.
	        float pY = (AppVariables.CAMERA_HEIGHT - pSpriteHeight)*0.5f -  (AppVariables.mIsSmall? 80.0f:100.0f);
	
	        if(pY<0)
	        {
	        	pY = 50.0f;
	        }
	        
	        mDroidBack = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
	        						mMain.mResourceManager.mDroidBodyBack,
	                                vertexBufferObjectManager);

	        mScene.attachChild(mDroidBack);
	        
	        // Hidden here and not shown again in this class; only its position and size are used,
	        // as the layout reference.
	        mDroidBack.setVisible(false);
	        
	        pSpriteWidth = 	mMain.mResourceManager.mDroidRadar.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = mMain.mResourceManager.mDroidRadar.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f;
	        // Both branches add 0, so the radar starts at the plate's top edge.
	        pY = mDroidBack.getY() + (AppVariables.mIsSmall? 0.0f:0.0f);
	
	        mDroidRadar = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
	        		mMain.mResourceManager.mDroidRadar,
	                                vertexBufferObjectManager);
	        
	        mScene.attachChild(mDroidRadar);
	        
	        // Tinted pure green.
	        mDroidRadar.setColor(0.0f, 1.0f, 0.0f);
	        mDroidRadar.setVisible(false);
	        
	        pSpriteWidth = mMain.mResourceManager.mDroidBackHeadNeon.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = mMain.mResourceManager.mDroidBackHeadNeon.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f;
	        pY = mDroidBack.getY() + (AppVariables.mIsSmall? 125.0f:190.0f);
	
	        mDroidBackHeadNeon = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
	        		mMain.mResourceManager.mDroidBackHeadNeon,
                    vertexBufferObjectManager);
	        
	        mScene.attachChild(mDroidBackHeadNeon);
	
	        pSpriteWidth = mMain.mResourceManager.mDroidBackBodyNeon.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = mMain.mResourceManager.mDroidBackBodyNeon.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f;
	        pY = mDroidBack.getY() + mDroidBack.getWidth() - (AppVariables.mIsSmall? 40.0f:60.0f);
	        
	        mDroidBackBodyNeon = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
	                                       mMain.mResourceManager.mDroidBackBodyNeon,
	                                       vertexBufferObjectManager);

	        mScene.attachChild(mDroidBackBodyNeon);
	        
	        // Gears are attached before the outline so that they sit beneath it.
	        createGears();
	        
	        pX = mDroidBack.getX();
	        pY = mDroidBack.getY();
	        
	        // The outline uses the plate's exact rectangle; its last argument is false, while the
	        // body parts below pass true.
	        mDroid = new Droid(pX, pY, mDroidBack.getWidth(), mDroidBack.getHeight(),
	        				   mMain.mResourceManager.mDroidBodyNeon,
	        				   vertexBufferObjectManager,
	                           mMain,
	                           mScene,
	                           false);	        
	        
	        mScene.attachChild(mDroid);
	        
	        // Body parts come after the outline because their positions read its position and
	        // height.
	        createDroidBody();
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "createDroid: error "+ex.getMessage());   		
    	}
    }
    
    /**
     * Swings list positions 4 and 5, the left and right arms, at speed 0.5, with start and end
     * values 180 to 70 for the left and 290 to 180 for the right.
     */
    public void animateDroidHands()
    {
		animateDroidBody(4, 0.5f, 180, 70);
		animateDroidBody(5, 0.5f, 290, 180);
    }

    /**
     * Forwards to the Droid at that list position with its first argument true; positions past the
     * end are skipped quietly, and any exception from the list or the call is logged.
     */
    public void animateDroidBody(int nIndex, float pShowSpeed, float pStartRot, float pEndRot)
    {
    	try 
    	{
	    	int nCount = mMain.m_DroidBody.size();
	    	
	    	if(nIndex<nCount)
	    	{
	    		Droid droid = mMain.m_DroidBody.get(nIndex);
	    		
	    		droid.animateDroid(true, pShowSpeed, pStartRot, pEndRot);
	    		
	    		
	    	}
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "showDroidBody: error "+ex.getMessage());   		
    	}
    }
    
    /**
     * Same lookup as animateDroidBody, but shows the part with the given speed and direction.
     */
    public void showDroidBody(int nIndex, float pShowSpeed, int nDirection)
    {
    	try 
    	{
	    	int nCount = mMain.m_DroidBody.size();
	    	
	    	if(nIndex<nCount)
	    	{
	    		Droid droid = mMain.m_DroidBody.get(nIndex);
	    		
	    		droid.showHideDroidBody(true, pShowSpeed, nDirection);
	    	}
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "showDroidBody: error "+ex.getMessage());   		
    	}
    }

    /**
     * Hides every registered body part with zero speed and direction.
     */
    public void hideDroidBody()
    {
    	try 
    	{
			int nCount = mMain.m_DroidBody.size();
			
			for(int i=0;i<nCount;i++)
			{
				Droid droid = mMain.m_DroidBody.get(i);
				
				droid.showHideDroidBody(false, 0f, 0);
			}
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "hideDroidBody: error "+ex.getMessage());   		
    	}
    }
    
    /**
     * Places the six body parts relative to the outline: the legs near its bottom, either side of
     * centre; the body a fixed distance below its top; the head sitting on the body; and the arms
     * beside it. All of them start hidden. The order of the add calls at the end fixes their
     * m_DroidBody positions, which the rest of the class uses by number.
     */
    public void createDroidBody()
    {
    	try 
    	{
	    	VertexBufferObjectManager vertexBufferObjectManager = mMain.getVertexBufferObjectManager();
	        
	        float pSpriteWidth = mMain.mResourceManager.mDroidLegL.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        float pSpriteHeight = mMain.mResourceManager.mDroidLegL.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        // The left leg sits 60 or 90 left of centre; the right leg below uses 65 or 90 to the
	        // right.
	        float pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f - (AppVariables.mIsSmall? 60.0f:90.0f);
	        // The bottom of the leg sits 12 or 15 above the outline's bottom edge.
	        float pY = mDroid.getY() + mDroid.getHeight() - pSpriteHeight - (AppVariables.mIsSmall? 12.0f:15.0f);
	        
	        mDroidLegL = new Droid(pX, pY, pSpriteWidth, pSpriteHeight,
	        					   mMain.mResourceManager.mDroidLegL,
					               vertexBufferObjectManager,
					               mMain,
        							mScene,
					               true);	        
	        
	        mScene.attachChild(mDroidLegL);
	        mDroidLegL.setVisible(false);
	        
	        pSpriteWidth = mMain.mResourceManager.mDroidLegR.getWidth() *(AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = mMain.mResourceManager.mDroidLegR.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f + (AppVariables.mIsSmall? 65.0f:90.0f);
	        pY = mDroid.getY() + mDroid.getHeight() - pSpriteHeight - (AppVariables.mIsSmall? 12.0f:15.0f);
	        
	        mDroidLegR = new Droid(pX, pY, pSpriteWidth, pSpriteHeight,
	        					   mMain.mResourceManager.mDroidLegR,
	        					   vertexBufferObjectManager,
	        					   mMain,
	        					   mScene,
	        					   true);	        
	        
	        mScene.attachChild(mDroidLegR);
	        mDroidLegR.setVisible(false);
	
	        pSpriteWidth = mMain.mResourceManager.mDroidBody.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = mMain.mResourceManager.mDroidBody.getHeight()  * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f;
	        // The body's top is 138 or 202 below the outline's top.
	        pY = mDroid.getY() + (AppVariables.mIsSmall? 138.0f:202.0f);
	        
	        mDroidBody = new Droid(pX, pY, pSpriteWidth, pSpriteHeight,
	        					   mMain.mResourceManager.mDroidBody,
	                               vertexBufferObjectManager,
	                               mMain,
        					   		mScene,
	                               true);	        
	        
	        mScene.attachChild(mDroidBody);
	        mDroidBody.setVisible(false);
	
	        pSpriteWidth = mMain.mResourceManager.mDroidHead.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = mMain.mResourceManager.mDroidHead.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        pX = (AppVariables.CAMERA_WIDTH - pSpriteWidth)*0.5f;
	        // The head's bottom overlaps the body's top by 10 or 20.
	        pY = mDroidBody.getY() - pSpriteHeight + (AppVariables.mIsSmall? 10.0f:20.0f);
	        
	        mDroidHead = new Droid(pX, pY, pSpriteWidth, pSpriteHeight,
	        					   mMain.mResourceManager.mDroidHead,
	                               vertexBufferObjectManager,
	                               mMain,
        					   		mScene,
	                               true);	        
	        
	        mScene.attachChild(mDroidHead);
	        mDroidHead.setVisible(false);
	        
	        pSpriteWidth = mMain.mResourceManager.mDroidArmL.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = mMain.mResourceManager.mDroidArmL.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        // The left arm ends 5 or 10 left of the body, and the right arm starts 3 or 6 right of
	        // it; both sit 8 or 10 below the body's top.
	        pX = mDroidBody.getX() - pSpriteWidth - (AppVariables.mIsSmall? 5.0f:10.0f);
	        pY = mDroidBody.getY() + (AppVariables.mIsSmall? 8.0f:10.0f);
	        
	        mDroidArmL = new Droid(pX, pY, pSpriteWidth, pSpriteHeight,
	        					   mMain.mResourceManager.mDroidArmL,
	                               vertexBufferObjectManager,
	                               mMain,
        					   		mScene,
	                               true);	        
	        
	        mScene.attachChild(mDroidArmL);
	        mDroidArmL.setVisible(false);
	
	        pSpriteWidth = mMain.mResourceManager.mDroidArmR.getWidth() * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = mMain.mResourceManager.mDroidArmR.getHeight() * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        pX = mDroidBody.getX() + mDroidBody.getWidth() + (AppVariables.mIsSmall? 3.0f:6.0f);
	        pY = mDroidBody.getY() + (AppVariables.mIsSmall? 8.0f:10.0f);
	        
	        mDroidArmR = new Droid(pX, pY, pSpriteWidth, pSpriteHeight,
	        					   mMain.mResourceManager.mDroidArmR,
	                               vertexBufferObjectManager,
	                               mMain,
        					   		mScene,
	                               true);	        
	        
	        mScene.attachChild(mDroidArmR);
	        mDroidArmR.setVisible(false);
	    	
	        // Positions: 0 head, 1 body, 2 left leg, 3 right leg, 4 left arm, 5 right arm. The
	        // list is only appended to here, so a second call would add six more parts after
	        // these.
	        mMain.m_DroidBody.add(mDroidHead);
	        mMain.m_DroidBody.add(mDroidBody);
	        mMain.m_DroidBody.add(mDroidLegL);
	        mMain.m_DroidBody.add(mDroidLegR);
	        mMain.m_DroidBody.add(mDroidArmL);
	        mMain.m_DroidBody.add(mDroidArmR);
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "createDroidBody: error "+ex.getMessage());   		
    	}
    }

    /**
     * Starting clears any running modifiers first, so repeated starts do not stack loops. It then
     * loops a 2-second pulse that grows from 1 to 4 times its size while rising 350 pixels from
     * the plate's top, and each loop restarts from the top. Stopping clears the loop and hides the
     * radar. Nothing happens before createDroid has made the radar.
     */
    public void startstopRadar(boolean bStart)
    {
    	try 
    	{
	    	if(mDroidRadar!=null)
	    	{
	            // x is computed once and used as both the start and end of the move, so the pulse
	            // rises straight up.
	            float pX = (AppVariables.CAMERA_WIDTH - mDroidRadar.getWidth())*0.5f;
	            float pY = mDroidBack.getY() + (AppVariables.mIsSmall? 0.0f:0.0f);

	            if(bStart)
	            {
	            	mDroidRadar.clearEntityModifiers();
	            	
	            	mDroidRadar.setVisible(true);
	            	
	            	mDroidRadar.registerEntityModifier(new LoopEntityModifier(
	            			  new ParallelEntityModifier(
	            		       new ScaleModifier(2, 1.0f, 4.0f),
	            		       new MoveModifier(2, pX, pX, pY, pY-350)
	            	)));
	            }
	            else
	            {
	            	mDroidRadar.clearEntityModifiers();

	            	mDroidRadar.setVisible(false);	            	
	            }
	    	}
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "startstopRadar: error "+ex.getMessage());   		
    	}
    }

    /* Gears Functions */

    public void showGear(int nIndex, int nDirection)
    {
    	// Shows the gear at a position in mMain.m_Gears, which is the order in which createGears
    	// added them, not the number passed to each Gears constructor; the direction value is
    	// passed through, and positions past the end are skipped.
    	try 
    	{
	    	int nCount = mMain.m_Gears.size();
	    	
	    	if(nIndex<nCount)
	    	{
	    		Gears gear = mMain.m_Gears.get(nIndex);
	    		
	    		gear.showHideGears(true, nDirection);
	    	}
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "showGear: error "+ex.getMessage());   		
    	}
    }
    
    /**
     * Hides all gears, passing 0 as the direction.
     */
    public void hideAllGears()
    {
    	try 
    	{
			int nCount = mMain.m_Gears.size();
			
			for(int i=0;i<nCount;i++)
			{
				Gears gear = mMain.m_Gears.get(i);
				
				gear.showHideGears(false, 0);
			}
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "hideAllGears: error "+ex.getMessage());   		
    	}
    }
    
    /**
     * Creates 19 gears from one tiled texture, each sized from its first tile with its own scale,
     * and appends each to mMain.m_Gears. Most are placed around a reference point at
     * AppVariables.CAMERA_CENTERWIDTH and the vertical middle of the back plate; the last six sit
     * along the plate's bottom, right and left edges. For several gears the block label and the
     * fourth constructor argument differ from the list position, so showGear calls must follow the
     * add order.
     */
    public void createGears()
    {
    	try 
    	{
	    	VertexBufferObjectManager vertexBufferObjectManager = mMain.getVertexBufferObjectManager();
	    	
	    	float pBaseSpriteWidth = mMain.mResourceManager.mGearsTextureRegion.getWidth(0);
	        float pBaseSpriteHeight = mMain.mResourceManager.mGearsTextureRegion.getHeight(0);
	
	        float pRefX = AppVariables.CAMERA_CENTERWIDTH;
	        // Example: a plate top at 50 and a height of 400 give a reference y of 250.
	        float pRefY = mDroidBack.getY() + mDroidBack.getHeight()*0.5f;
	
	        /* Index 1 Main Big Gear on the Center */
	        
	        float pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 1.0f:1.5f);
	        float pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 1.0f:1.5f);
	        
	        // Centred on the reference, then moved 30 right and 20 up on every screen size; with a
	        // tile 100 wide on a small screen, x = reference - 50 + 30.
	        float pX = pRefX - 0.5f * pSpriteWidth + (AppVariables.mIsSmall? 30.0f:30.0f);
	        float pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 20.0f:20.0f);
	        
	        Gears gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                               		mMain.mResourceManager.mGearsTextureRegion,
	                               		vertexBufferObjectManager,
	                                    1,
	                                    mMain, 
	                                    mScene,
	                                    1.0f,
	                                    4.0f, true);
	
	        mScene.attachChild(gear);
	        // List position 0.
	        mMain.m_Gears.add(gear);
	
	        /* Index 0 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.9f:1.6f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.9f:1.6f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth - (AppVariables.mIsSmall? 60.0f:70.0f);
	        pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 70.0f:80.0f);
	
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      0,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      5.0f, false);
	
	        mScene.attachChild(gear);
	        // List position 1.
	        mMain.m_Gears.add(gear);
	
	        /* Index 2 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.5f:1.0f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.5f:1.0f);
	
	        pX = pRefX - 0.5f * pSpriteWidth - (AppVariables.mIsSmall? 80.0f:110.0f);
	        pY = pRefY - 0.5f * pSpriteHeight + (AppVariables.mIsSmall? 100.0f:130.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      2,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      3.0f, false);
	
	        mScene.attachChild(gear);
	        // List position 2.
	        mMain.m_Gears.add(gear);
	
	        /* Index 3 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 1.0f:1.5f);
	
	        pX = pRefX - 0.5f * pSpriteWidth - (AppVariables.mIsSmall? 60.0f:50.0f);
	        pY = pRefY - 0.5f * pSpriteHeight + (AppVariables.mIsSmall? 40.0f:50.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      3,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      4.0f, true);
	
	        mScene.attachChild(gear);
	        // List position 3.
	        mMain.m_Gears.add(gear);
	
	        /* Index 6 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.5f:0.9f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.5f:0.9f);
	
	        pX = pRefX - 0.5f * pSpriteWidth - (AppVariables.mIsSmall? 0.0f:0.0f);
	        pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 150.0f:225.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      6,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      2.0f, true);
	
	        mScene.attachChild(gear);
	        // List position 4, although its label and constructor argument say 6.
	        mMain.m_Gears.add(gear);
	
	        /* Index 4 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.5f:1.0f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.5f:1.0f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth + (AppVariables.mIsSmall? 45.0f:61.0f);
	        pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 112.0f:175.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      4,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      2.0f, false);
	
	        mScene.attachChild(gear);
	        // List position 5.
	        mMain.m_Gears.add(gear);
	
	        /* Index 5 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.7f:1.2f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.7f:1.2f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth - (AppVariables.mIsSmall? 45.0f:61.0f);
	        pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 112.0f:175.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      5,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      4.0f, true);
	
	        mScene.attachChild(gear);
	        // List position 6.
	        mMain.m_Gears.add(gear);
	
	        /* Index 7 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 1.0f:1.5f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 1.0f:1.5f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth + (AppVariables.mIsSmall? 40.0f:75.0f);
	        pY = pRefY - 0.5f * pSpriteHeight + (AppVariables.mIsSmall? 40.0f:70.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      7,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      4.0f, false);
	
	        mScene.attachChild(gear);
	        // List position 7; from here on, position and label match up to 17.
	        mMain.m_Gears.add(gear);
	
	        /* Index 8 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.7f:1.2f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.7f:1.2f);
	
	        pX = pRefX - 0.5f * pSpriteWidth + (AppVariables.mIsSmall? 0.0f:0.0f);
	        pY = pRefY - 0.5f * pSpriteHeight + (AppVariables.mIsSmall? 90.0f:130.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      8,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      4.0f, true);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 9 */
	        
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.5f:0.8f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.5f:0.8f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth - (AppVariables.mIsSmall? 70.0f:120.0f);
	        pY = pRefY - 0.5f * pSpriteHeight + (AppVariables.mIsSmall? 10.0f:20.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      9,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      4.0f, true);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 10 */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.6f:0.9f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.6f:0.9f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth + (AppVariables.mIsSmall? 70.0f:110.0f);
	        pY = pRefY - 0.5f * pSpriteHeight + (AppVariables.mIsSmall? 70.0f:140.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      10,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      3.5f, false);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 11 */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.9f:1.3f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.9f:1.3f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth + (AppVariables.mIsSmall? 50.0f:85.0f);
	        pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 50.0f:100.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      11,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      4.0f, false);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 12 */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.5f:0.9f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.5f:0.9f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth + (AppVariables.mIsSmall? 60.0f:110.0f);
	        pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 10.0f:20.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      12,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      4.0f, true);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 13 near the bottom edge of the droid back */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.3f:0.5f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.3f:0.5f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth + (AppVariables.mIsSmall? 60.0f:95.0f);
	        // The gear's bottom edge sits 10 or 20 above the plate's bottom edge.
	        pY = mDroidBack.getY() + mDroidBack.getHeight() - pSpriteHeight - (AppVariables.mIsSmall? 10.0f:20.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      13,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      2.0f, true);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 14 near the bottom edge of the droid back */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.3f:0.5f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.3f:0.5f);
	        
	        pX = pRefX - 0.5f * pSpriteWidth - (AppVariables.mIsSmall? 60.0f:90.0f);
	        pY = mDroidBack.getY() + mDroidBack.getHeight() - pSpriteHeight - (AppVariables.mIsSmall? 10.0f:20.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      14,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      2.0f, false);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 15 right edge of the droid back */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.25f:0.45f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.25f:0.45f);
	        
	        // The gear's right edge sits 12 or 15 inside the plate's right edge.
	        pX = mDroidBack.getX() + mDroidBack.getWidth() - pSpriteWidth - (AppVariables.mIsSmall? 12.0f:15.0f);
	        pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 45.0f:70.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      15,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      2.0f, false);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 16 right edge of the droid back */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.25f:0.45f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.25f:0.45f);
	        
	        pX = mDroidBack.getX() + mDroidBack.getWidth() - pSpriteWidth - (AppVariables.mIsSmall? 12.0f:15.0f);
	        pY = pRefY - 0.5f * pSpriteHeight + (AppVariables.mIsSmall? 35.0f:60.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      16,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      2.0f, true);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Index 17 left edge of the droid back */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.25f:0.45f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.25f:0.45f);
	        
	        // 8 or 12 in from the plate's left edge.
	        pX = mDroidBack.getX() + (AppVariables.mIsSmall? 8.0f:12.0f);
	        pY = pRefY - 0.5f * pSpriteHeight - (AppVariables.mIsSmall? 50.0f:70.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      17,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      2.0f, true);
	
	        mScene.attachChild(gear);
	        mMain.m_Gears.add(gear);
	
	        /* Last gear, left edge of the droid back */
	
	        pSpriteWidth = pBaseSpriteWidth * (AppVariables.mIsSmall? 0.25f:0.45f);
	        pSpriteHeight = pBaseSpriteHeight * (AppVariables.mIsSmall? 0.25f:0.45f);
	        
	        pX = mDroidBack.getX() + (AppVariables.mIsSmall? 8.0f:12.0f);
	        pY = pRefY - 0.5f * pSpriteHeight + (AppVariables.mIsSmall? 35.0f:60.0f);
	        
	        gear = new Gears(pX, pY, pSpriteWidth, pSpriteHeight,
	                                      mMain.mResourceManager.mGearsTextureRegion,
	                                      vertexBufferObjectManager,
	                                      1,
	                                      mMain, 
	                                      mScene,
	                                      1.0f,
	                                      2.0f, false);
	
	        mScene.attachChild(gear);
	        // List position 18; its constructor argument repeats the 1 used by the first gear.
	        mMain.m_Gears.add(gear);
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "createGears: error "+ex.getMessage());   		
    	}
    }
    
    /* Circle Menu Functions */
    
    public void hideshowCircleMenu(boolean bShow)
    {
    	// Shows or hides the menu root, its backing disc and, in the free build, the upgrade
    	// button, and registers or unregisters their HUD touch areas to match; the item sprites
    	// are left to the close chain.
    	try 
    	{
    		// An open menu is folded first with action -1, which matches no case, so only the
    		// items are hidden; this relies on bInitialized, since ShowHideMenu does nothing
    		// before init() ends.
    		if(bIsSettingShowing)
	    	{
		    	bIsSettingAnim = true;
		    	
		    	ShowHideMenu(mSettingsSprite, false, -1);
		    	
		        bIsSettingShowing = false;    		
	    	}
	
        	mSettingsSprite.setVisible(bShow);
        	mCircleBackSprite.setVisible(bShow);

        	// mGetProSprite is null in the paid build.
        	if(!AppVariables.mIsPaid)
        	{
        		mGetProSprite.setVisible(bShow);        		
        	}

        	// Hidden buttons also stop receiving taps.
        	if(bShow == false)
    		{
	        	mHUD.unregisterTouchArea(mSettingsSprite);
	        	
	        	if(!AppVariables.mIsPaid)
	        	{
	        		mHUD.unregisterTouchArea(mGetProSprite);
	        	}
    		}
    		else
    		{
		    	mHUD.registerTouchArea(mSettingsSprite);
		    	
	        	if(!AppVariables.mIsPaid)
	        	{
	        		mHUD.registerTouchArea(mGetProSprite);
	        	}
    		}
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "createGears: error "+ex.getMessage());   		
    	}
    }
    
    
    /**
     * Builds the HUD menu in the top-left corner: a backing disc and the settings root at y = 10,
     * with six items stacked below at multiples of the button height, from Facebook one height
     * down to Info six heights down. Items start hidden and without touch areas, and only the root
     * is registered here. Each item tap closes the menu and passes its action number, 1 to 6,
     * which ShowHideMenuItem runs after the closing animation.
     */
    public void createCircleMenu()
    {
    	try 
    	{
			VertexBufferObjectManager vertexBufferObjectManager = mMain.getVertexBufferObjectManager();
			
			// All buttons share the size of the region's first tile, scaled 0.6 on small screens;
			// a 100 pixel tile gives 60, which puts Info at 6 × 60 + 10 = 370.
			float pSpriteWidth = mMain.mResourceManager.mCircleBtnTextureRegion.getWidth(0) * (AppVariables.mIsSmall? 0.6f:1.0f);
	        float pSpriteHeight = mMain.mResourceManager.mCircleBtnTextureRegion.getHeight(0) * (AppVariables.mIsSmall? 0.6f:1.0f);
	
	        float pX = 10;
	        float pY = 10;
	        
	        mCircleBackSprite = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
	        		 mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(0),
	        		 vertexBufferObjectManager);
	        
	        mHUD.attachChild(mCircleBackSprite);
	        
	        // The Info item uses tile 8; Email to Facebook use tiles 7 down to 3, the root tile 2
	        // and the disc tile 0.
	        pY = 6*pSpriteHeight + 10;
	
	        mInfoSprite = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
	        						 mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(8),
	                                 vertexBufferObjectManager)
	        {
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                                         float pTouchAreaLocalY)
	            {
	                switch (pSceneTouchEvent.getAction())
	                {
	                    case TouchEvent.ACTION_DOWN:
	                    {
	                    	// Ignored while a menu animation runs, so a second tap cannot start
	                    	// another chain.
	                    	if (!bIsSettingAnim)
	                        {
		                        mMain.playButtonClick();
	
		            			bIsSettingAnim = true;
		
		            			// Closes the menu and asks for action 6, which loads the info
		            			// scene once the close chain ends.
		            			ShowHideMenu(mSettingsSprite, false, 6);
		
		                		bIsSettingShowing = false;
	                        } 
	
	                        break;
	                    }
	                }
	
	                return true;
	            }
	        };
	
	        // Hidden until the open chain reaches it; it is attached but not registered, so it
	        // cannot be tapped while folded.
	        mInfoSprite.setVisible(false);
	        
	        mHUD.attachChild(mInfoSprite);
	        
	        pY = 5*pSpriteHeight + 10;
	
	        mEmailUsSprite = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
					mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(7),
					vertexBufferObjectManager)
	        {
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                                         float pTouchAreaLocalY)
	            {
	                switch (pSceneTouchEvent.getAction())
	                {
	                    case TouchEvent.ACTION_DOWN:
	                    {
	                    	if (!bIsSettingAnim)
	                        {
		                        mMain.playButtonClick();
	
		            			bIsSettingAnim = true;
		
		            			// Same pattern with action 5; the rate, web, YouTube and Facebook
		            			// items below pass 4, 3, 2 and 1.
		            			ShowHideMenu(mSettingsSprite, false, 5);
		
		                		bIsSettingShowing = false;
	                        } 
	
	                        break;
	                    }
	                }
	
	                return true;
	            }
	        };
	        
	        mEmailUsSprite.setVisible(false);
	        
	        mHUD.attachChild(mEmailUsSprite);
	        
	        pY = 4*pSpriteHeight + 10;
	
	        mRateUsSprite = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
					mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(6),
					vertexBufferObjectManager)
	        {
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                                         float pTouchAreaLocalY)
	            {
	                switch (pSceneTouchEvent.getAction())
	                {
	                    case TouchEvent.ACTION_DOWN:
	                    {
	                    	if (!bIsSettingAnim)
	                        {
		                        mMain.playButtonClick();
	
		            			bIsSettingAnim = true;
		
		            			ShowHideMenu(mSettingsSprite, false, 4);
		
		                		bIsSettingShowing = false;
	                        } 
	
	                        break;
	                    }
	                }
	
	                return true;
	            }
	        };
	
	        mRateUsSprite.setVisible(false);
	        
	        mHUD.attachChild(mRateUsSprite);
	        
	        pY = 3*pSpriteHeight + 10;
	
	        mWebSprite = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
									mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(5),
									vertexBufferObjectManager)
	        {
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                                         float pTouchAreaLocalY)
	            {
	                switch (pSceneTouchEvent.getAction())
	                {
	                    case TouchEvent.ACTION_DOWN:
	                    {
	                    	if (!bIsSettingAnim)
	                        {
		                        mMain.playButtonClick();
	
		            			bIsSettingAnim = true;
		
		            			ShowHideMenu(mSettingsSprite, false, 3);
		
		                		bIsSettingShowing = false;
	                        } 
	
	                        break;
	                    }
	                }
	
	                return true;
	            }
	        };
	
	        mWebSprite.setVisible(false);
	        
	        mHUD.attachChild(mWebSprite);
	        
	        pY = 2*pSpriteHeight + 10;
	
	        mYouTubeSprite = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
									mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(4),
									vertexBufferObjectManager)
	        {
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                                         float pTouchAreaLocalY)
	            {
	                switch (pSceneTouchEvent.getAction())
	                {
	                    case TouchEvent.ACTION_DOWN:
	                    {
	                    	if (!bIsSettingAnim)
	                        {
		                        mMain.playButtonClick();
	
		            			bIsSettingAnim = true;
		
		            			ShowHideMenu(mSettingsSprite, false, 2);
		
		                		bIsSettingShowing = false;
	                        } 
	
	                        break;
	                    }
	                }
	
	                return true;
	            }
	        };
	
	        mYouTubeSprite.setVisible(false);
	        
	        mHUD.attachChild(mYouTubeSprite);
	        
	        pY = 1*pSpriteHeight + 10;
	
	        mFacebookSprite = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
									mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(3),
									vertexBufferObjectManager)
	        {
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                                         float pTouchAreaLocalY)
	            {
	                switch (pSceneTouchEvent.getAction())
	                {
	                    case TouchEvent.ACTION_DOWN:
	                    {
	                    	if (!bIsSettingAnim)
	                        {
		                        mMain.playButtonClick();
	
		            			bIsSettingAnim = true;
		
		            			ShowHideMenu(mSettingsSprite, false, 1);
		
		                		bIsSettingShowing = false;
		                            
	                        } 
	
	                        break;
	                    }
	                }
	
	                return true;
	            }
	        };
	
	        mFacebookSprite.setVisible(false);
	        
	        mHUD.attachChild(mFacebookSprite);
	
	        pY = 10;
	
	        mSettingsSprite = new Sprite(pX, pY, pSpriteWidth, pSpriteHeight,
									mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(2),
									vertexBufferObjectManager)
	        {
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                                         float pTouchAreaLocalY)
	            {
	                switch (pSceneTouchEvent.getAction())
	                {
	                    case TouchEvent.ACTION_DOWN:
	                    {
	                    	if (!bIsSettingAnim)
	                        {
		                        mMain.playButtonClick();
	
		            			bIsSettingAnim = true;
		
		
		            			// The root toggles: it opens if closed and closes if open, with no
		            			// action either way.
		            			if (!bIsSettingShowing)
				                {
		            				ShowHideMenu(mSettingsSprite, true, -1);
		
				                    bIsSettingShowing = true;
				                }
				                else
				                {
				        			ShowHideMenu(mSettingsSprite, false, -1);
		
				                    bIsSettingShowing = false;
				                }
	                        } 
	
	                        break;
	                    }
	                }
	
	                return true;
	            }
	        };
	
	        // Attached after the items, so the root is drawn over them while they sit folded
	        // beneath it.
	        mSettingsSprite.setVisible(true);
	        mHUD.attachChild(mSettingsSprite);
	        mHUD.registerTouchArea(mSettingsSprite);
    	} 
    	catch (Exception ex)
    	{
    		Log.d("networkboosterreset", "createCircleMenu: error "+ex.getMessage());   		
    	}
    }
    
    /**
     * Starts an open or close animation on the update thread, so modifiers change in step with the
     * engine's own updates. The root turns from 0 to 180 when opening and back to 0 when closing,
     * over 0.7 seconds, while the items move one at a time. Opening begins with Facebook at slot 0
     * and works outward; closing begins with Info at slot 5 and works inward.
     */
    public void ShowHideMenu(final Sprite pRoot, final boolean bShow, int nFunction)
    {
        if (bInitialized)
        {
        	mMain.runOnUpdateThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Drops any rotation still running from a previous call, so the new one starts
                    // from its own start angle.
                    pRoot.clearEntityModifiers();

                    float pStart;
                    float pEnd;

                    if (bShow)
                    {
                        pStart = 0;
                        pEnd = 180;
                    }
                    else
                    {
                        pStart = 180;
                        pEnd = 0;
                    }

                    float pDuration = 0.7f;

                    Sprite pFirstItem;

                    if (bShow)
                    {
                        pFirstItem = mFacebookSprite;
                    }
                    else
                    {
                        pFirstItem = mInfoSprite;
                    }

                    RotationModifier rotationModifier = new RotationModifier(pDuration, pStart, pEnd);

                    pRoot.registerEntityModifier(rotationModifier);

                    if (bShow)
                    {
                        ShowHideMenuItem(pRoot, 0.0f, pFirstItem, bShow, nFunction);
                    }
                    else
                    {
                        // Closing starts from the outermost slot.
                        ShowHideMenuItem(pRoot, 5, pFirstItem, bShow, nFunction);
                    }
                }
            });
        }
    }

    /**
     * Moves one item by a single button height over 0.15 seconds and, when that move ends, starts
     * the next item, so a full open or close takes six steps, about 0.9 seconds. Opening moves
     * from slot nIndex to nIndex + 1 below the root and registers the item as it arrives. Closing
     * moves from nIndex + 1 to nIndex, unregisters the item as it starts, and hides it and parks
     * it at the root's position when done.
     */
    protected void ShowHideMenuItem(final Sprite pRoot, final float nIndex, final Sprite item, final boolean bShow, final int nFunction)
    {
        float pX = pRoot.getX();
        float pOldY;
        float pNewY;

        item.clearEntityModifiers();

        if (bShow)
        {
            // Example with the root at y 10 and a height of 64: slot 0 opens from 10 to 74,
            // Facebook's place in createCircleMenu, and slot 5 ends at 394, Info's place.
            pOldY = pRoot.getY() + (pRoot.getHeight() * nIndex);
            pNewY = pRoot.getY() + (pRoot.getHeight() * (nIndex + 1));
        }
        else
        {
            pOldY = pRoot.getY() + (pRoot.getHeight() * (nIndex+1));
            pNewY = pRoot.getY() + (pRoot.getHeight() * nIndex);
        }

        // Starts from the old slot, wherever an earlier move left the item.
        item.setPosition(pX, pOldY);

        MoveModifier moveModifier = new MoveModifier(0.15f, pX, pX, pOldY, pNewY,
			EaseLinear.getInstance())
        {
            @Override
            protected void onModifierStarted(IEntity pItem)
            {
                super.onModifierStarted(pItem);

                // Made visible as it starts, on close as well as open.
                item.setVisible(true);

                if(bShow==false)
                {
                	// Taken off the touch list as soon as it starts retreating.
                	mHUD.unregisterTouchArea(item);
                }
            }

            @Override
            protected void onModifierFinished(IEntity pItem)
            {
                super.onModifierFinished(pItem);

                if(bShow==false)
                {
                	item.setVisible(false);
                	// Parked at the root's position, under the root that is drawn over it.
                	item.setPosition(pX, pRoot.getY());

                	// Closing works inward: Info 5, Email 4, Rate 3, Web 2, YouTube 1, Facebook 0.
                	if (nIndex == 5) // Email Us
                	{
                		ShowHideMenuItem(pRoot, 4, mEmailUsSprite, bShow, nFunction);
                	}
                	else if (nIndex == 4) // Rate Us
                	{
                		ShowHideMenuItem(pRoot, 3, mRateUsSprite, bShow, nFunction);
                	}
                	else if (nIndex == 3) // website
                	{
                		ShowHideMenuItem(pRoot, 2, mWebSprite, bShow, nFunction);
                	}
                	else if (nIndex == 2) // youtube
                	{
                		ShowHideMenuItem(pRoot, 1, mYouTubeSprite, bShow, nFunction);
                	}
                	else if (nIndex == 1) // facebook
                	{
                		ShowHideMenuItem(pRoot, 0, mFacebookSprite, bShow, nFunction);
                	}
                	else if (nIndex == 0) // end
                	{
                		// The chain is finished, so taps are accepted again, and then the chosen
                		// action runs; -1 or any number outside 1 to 6 runs nothing.
                		bIsSettingAnim = false;
                		
                		switch(nFunction)
                		{
                		case 1:
                			mMain.LaunchFacebook();
                			break;
                		case 2:
                			mMain.LaunchYoutube();
                			break;
                		case 3:
                			mMain.LaunchWebSite();
                			break;
                		case 4:
                			mMain.LaunchRateUs();
                			break;
                		case 5:
                			mMain.LaunchEmailUs();
                			break;
                		case 6:
                			mMain.loadSceneType(MainActivity.SceneType.INFO);
                			break;
                		}
                	}
                }
                else
                {
                	// Becomes tappable only once it has reached its slot.
                	mHUD.registerTouchArea(item);

                	// Opening works outward in the reverse order and ends with Info at slot 5.
                	if (nIndex == 0) //facebook
                	{
                		ShowHideMenuItem(pRoot, 1, mYouTubeSprite, bShow, nFunction);
                	}
                	else if (nIndex == 1) // youtube
                	{
                		ShowHideMenuItem(pRoot, 2, mWebSprite, bShow, nFunction);
                	}
                	else if (nIndex == 2) // website
                	{
                		ShowHideMenuItem(pRoot, 3, mRateUsSprite, bShow, nFunction);
                	}
                	else if (nIndex == 3) // Rate us
                	{
                		ShowHideMenuItem(pRoot, 4, mEmailUsSprite, bShow, nFunction);
                	}
                	else if (nIndex == 4) // Email Us
                	{
                		ShowHideMenuItem(pRoot, 5, mInfoSprite, bShow, nFunction);
                	}
                	else if (nIndex == 5) // end
                	{
                		bIsSettingAnim = false;
                	}
                }
            }
        };

        item.registerEntityModifier(moveModifier);
    }
    
    /**
     * Folds the items with no action if the menu is open; unlike hideshowCircleMenu, it leaves the
     * root and the upgrade button visible and touchable.
     */
    public void hideMenu()
    {
        if (bInitialized == true)
        {
        	if (bIsSettingShowing == true)
            {
                ShowHideMenu(mSettingsSprite, false, -1);

                bIsSettingShowing = false;
            }    		
        }
    }

    /**
     * Null until init() has completed, so callers can tell the screen is not ready.
     */
    public Scene getScene()
    {
        if (bInitialized == false)
        {
            return null;
        }
        else
        {
            return mScene;
        }
    }
    
    /**
     * Same rule as getScene, for the HUD.
     */
    public HUD getHUD()
    {
        if (bInitialized == false)
        {
            return null;
        }
        else
        {
            return mHUD;
        }
    }

}
