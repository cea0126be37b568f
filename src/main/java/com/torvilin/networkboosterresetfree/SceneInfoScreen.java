/*
 * Builds the info screen: a full-screen background, a centred splash image, a hidden return button
 * and, when AppVariables.mIsPaid is false, a hidden get-pro button. init must run after
 * ResourceManager has loaded the background, info, circle-button and get-pro regions. getScene and
 * getHUD return null until init has finished, and setShowBack may only be called after init
 * because it dereferences the sprites.
 */
package com.torvilin.networkboosterresetfree;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class SceneInfoScreen {
	private MainActivity mMain;
	private Scene mScene;
	private HUD mHUD = null;

	private Sprite mInfoSprite;
	private Sprite mGetProSprite;
	private Sprite mGoBackSprite;
	private Sprite mBackgroundSprite;
	
	
	
	
	/**
	 * Set only at the very end of init, so the getters never return a partly built scene.
	 */
	boolean bInitialized = false;

	SceneInfoScreen() {}

	//--------------------------------------------------------------------------------------------
	public void init(MainActivity pMain) {
		mMain = pMain;

		// With a null activity nothing is built and the screen stays uninitialised.
		if (mMain != null) {
			mScene = new Scene();
			mBackgroundSprite = new Sprite(0, 0, AppVariables.CAMERA_WIDTH,	 AppVariables.CAMERA_HEIGHT, 
					mMain.mResourceManager.mBackTextureRegion,mMain.getVertexBufferObjectManager() );
			mScene.setBackground(new SpriteBackground(mBackgroundSprite));

			// Large screens scale the splash by 1.6, so a 300x200 region becomes 480x320; small
			// screens keep it at its own size.
			float pWidth = mMain.mResourceManager.mInfoTextureRegion.getWidth() * (AppVariables.mIsSmall ? 1.0f : 1.6f );
			float pHeight =mMain.mResourceManager.mInfoTextureRegion.getHeight() * (AppVariables.mIsSmall ? 1.0f : 1.6f );

			mInfoSprite = new Sprite(0, 0, pWidth, pHeight, 
					mMain.mResourceManager.mInfoTextureRegion ,mMain.getVertexBufferObjectManager()) {
				
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) { 

					super.preDraw(pGLState, pCamera);
					pGLState.enableDither(); //To avoid the banding on gradient
				}
			};
			
			// Centres the scaled sprite: with an 800-wide camera and a 480-wide sprite, x =
			// (800-480)*0.5 = 160.
			mInfoSprite.setPosition((AppVariables.CAMERA_WIDTH - mInfoSprite.getWidth()) * 0.5f, 
					                (AppVariables.CAMERA_HEIGHT - mInfoSprite.getHeight()) * 0.5f);
			mScene.attachChild(mInfoSprite);
			
		////////////////// Return button
			pWidth = mMain.mResourceManager.mCircleBtnTextureRegion.getWidth(0) * (AppVariables.mIsSmall ? 0.6f : 1.0f);
			pHeight = mMain.mResourceManager.mCircleBtnTextureRegion.getHeight(0) * (AppVariables.mIsSmall ? 0.6f : 1.0f);
			// Size comes from frame 0, scaled by 0.6 on small screens, while the image shown is
			// frame 1; all frames of a tiled region share one size, so the two match.
			mGoBackSprite = new Sprite(10, 10, pWidth,pHeight, 
					mMain.mResourceManager.mCircleBtnTextureRegion.getTextureRegion(1) ,mMain.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Only ACTION_DOWN triggers the click and the switch to the APP scene;
					// returning true for every action consumes the event.
					switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						mMain.playButtonClick();
						mMain.loadSceneType(MainActivity.SceneType.APP);
						break;
					
					}
					return true;
				}
			};
			
			// Starts hidden until setShowBack, but is already attached and registered as a touch
			// area.
			mGoBackSprite.setVisible(false);
			mScene.attachChild(mGoBackSprite);
			mScene.registerTouchArea(mGoBackSprite);
			///////////////
			
			if(!AppVariables.mIsPaid) {
				pWidth = mMain.mResourceManager.mGetProTextureRegion.getWidth() * (AppVariables.mIsSmall ? 1.0f : 1.6f);
				pHeight =mMain.mResourceManager.mGetProTextureRegion.getHeight() * (AppVariables.mIsSmall ? 1.0f : 1.6f);
				// x = CAMERA_WIDTH - pWidth + 5 puts the button in the top-right corner with 5 px
				// past the right edge. For example, 800 - (200 - 5) = 605, so the right edge is at
				// 805.
				mGetProSprite = new Sprite(AppVariables.CAMERA_WIDTH - (pWidth -5), 0, pWidth ,pHeight , 
						mMain.mResourceManager.mGetProTextureRegion ,mMain.getVertexBufferObjectManager()) {
				
					@Override
					public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						switch(pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							mMain.playButtonClick();
							mMain.LaunchAdsFree();
							break;
						
						}
						return true;
					}
				
				
				};
				mGetProSprite.setVisible(false);
				mScene.attachChild(mGetProSprite);
				mScene.registerTouchArea(mGetProSprite);
			}
			
			// Move and up events that follow a down go to the area that received the down, even
			// after the finger leaves it.
			mScene.setTouchAreaBindingOnActionDownEnabled(true);
		
			bInitialized = true;
		}
		
	}
	
	//--------------------------------------------------------------------------------------------
	public void setShowBack() {
		mGoBackSprite.setVisible(true);
		// mGetProSprite exists only in the unpaid case, so the same check guards it here.
		if(!AppVariables.mIsPaid) 	mGetProSprite.setVisible(true);
	}
	
	//--------------------------------------------------------------------------------------------
	public Scene getScene() {
		if (!bInitialized)
			return null;
		else
			return mScene;
	}

	public HUD getHUD() {
		if (!bInitialized)
			return null;
		else
			return mHUD;
	}

}
