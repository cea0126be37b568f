/*
 * Draws the droid as an AndEngine sprite in one of two roles chosen by bIsBody. The non-body
 * sprite builds eye and limb-bar sprites at construction and attaches them to the scene as
 * siblings rather than children; showHideDroid and showHideBars toggle them along with the droid
 * itself. The body sprite ignores those calls and responds only to showHideDroidBody, which hides
 * it or slides it in from beyond an edge. animateDroid swings either role without end, and the
 * animation methods clear current modifiers before registering new ones, so repeated calls replace
 * animations rather than stack them.
 */
package com.torvilin.networkboosterresetfree;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Droid extends Sprite
{
	/**
	 * Set once in the constructor; when true the eye and bar fields stay null, which is why
	 * showHideBars and showHideDroid check it before touching them.
	 */
	public boolean bIsBody                = false;
	
	MoveModifier pMoveModifier      = null;
	RotationModifier pRotationModifier = null;
	
	RotationModifier pStartRotModifier = null;
	RotationModifier pEndRotModifier   = null;
	
	private Scene mScene;
	private MainActivity mMain;
	
	public Sprite mLEyeNeon;
	public Sprite mLEyeGlow;
	public Sprite mREyeNeon;
	public Sprite mREyeGlow;
	
	public Sprite mLArmBar;
	public Sprite mRArmBar;
	public Sprite mLLegBar;
	public Sprite mRLegBar;
	
	/**
	 * The non-body branch reads texture regions from pActivity's resource manager, so those
	 * regions must be loaded before construction.
	 */
	public Droid(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, MainActivity pActivity, Scene pScene, boolean bIsBody)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertexBufferObjectManager);
		
		mMain = pActivity;
		mScene = pScene;
		
		this.bIsBody = bIsBody;
		
		// Part positions are taken from getX and getY only here, and the parts are scene children,
		// so moving the droid later does not move its eyes or bars.
		if (!bIsBody)
		{
			// Create Eyes
			float fOuterWidth = mMain.mResourceManager.mDroidEyesNeon.getWidth() * (AppVariables.mIsSmall ? 1.0f : 1.5f);
			float fOuterHeight = mMain.mResourceManager.mDroidEyesNeon.getHeight() * (AppVariables.mIsSmall ? 1.0f : 1.5f);
			float fOuterYPOS = getY() + (AppVariables.mIsSmall ? 80 : 110);
			// The eyes are laid out around the camera center, not the droid's x. With width 480
			// and the non-small layout, the left eye starts at 240 - 100 = 140.
			float fOuterXPOS = AppVariables.CAMERA_CENTERWIDTH - (AppVariables.mIsSmall ? 70.0f : 100.0f);
			
			mLEyeNeon = new Sprite(fOuterXPOS, fOuterYPOS, fOuterWidth, fOuterHeight, mMain.mResourceManager.mDroidEyesNeon, vertexBufferObjectManager);
			mScene.attachChild(mLEyeNeon);
			mLEyeGlow = new Sprite(fOuterXPOS, fOuterYPOS, fOuterWidth, fOuterHeight, mMain.mResourceManager.mDroidEyesGlow, vertexBufferObjectManager);
			mScene.attachChild(mLEyeGlow);
			
			// The right eye's right edge lands at 240 + 100 = 340, so the two eyes mirror each
			// other about the center.
			fOuterXPOS = AppVariables.CAMERA_CENTERWIDTH + (AppVariables.mIsSmall ? 70.0f : 100.0f) - fOuterWidth;
			
			mREyeNeon = new Sprite(fOuterXPOS, fOuterYPOS, fOuterWidth, fOuterHeight, mMain.mResourceManager.mDroidEyesNeon, vertexBufferObjectManager);
			mScene.attachChild(mREyeNeon);
			mREyeGlow = new Sprite(fOuterXPOS, fOuterYPOS, fOuterWidth, fOuterHeight, mMain.mResourceManager.mDroidEyesGlow, vertexBufferObjectManager);
			mScene.attachChild(mREyeGlow);
			
			// Create Bars
			
			fOuterWidth = mMain.mResourceManager.mDroidArmBar.getWidth() * (AppVariables.mIsSmall ? 1.0f : 1.5f);
			fOuterHeight = mMain.mResourceManager.mDroidArmBar.getHeight() * (AppVariables.mIsSmall ? 1.0f : 1.5f);
			fOuterYPOS = getY() + (AppVariables.mIsSmall ? 165.0f : 255.0f);
			// Both branches add 0, so in either size the left arm bar starts 5 units left of the
			// droid's x.
			fOuterXPOS = getX() + (AppVariables.mIsSmall ? 0.0f : 0.0f) - 5.0f;
			
			mLArmBar = new Sprite(fOuterXPOS, fOuterYPOS, fOuterWidth, fOuterHeight, mMain.mResourceManager.mDroidArmBar, vertexBufferObjectManager);
			mScene.attachChild(mLArmBar);
			// The bars start hidden while the eyes stay visible; showHideBars later sets all eight
			// together.
			mLArmBar.setVisible(false);
			
			// Mirrors the left bar: its right edge sits 5 units past the droid's right edge.
			fOuterXPOS = getX() + getWidth() - fOuterWidth + (AppVariables.mIsSmall ? 0.0f : 0.0f) + 5.0f;
			
			mRArmBar = new Sprite(fOuterXPOS, fOuterYPOS, fOuterWidth, fOuterHeight, mMain.mResourceManager.mDroidArmBar, vertexBufferObjectManager);
			mScene.attachChild(mRArmBar);
			mRArmBar.setVisible(false);
			
			fOuterWidth = mMain.mResourceManager.mDroidLegBar.getWidth() * (AppVariables.mIsSmall ? 1.0f : 1.5f);
			fOuterHeight = mMain.mResourceManager.mDroidLegBar.getHeight() * (AppVariables.mIsSmall ? 1.0f : 1.5f);
			// Leg bars are aligned to the droid's bottom edge, raised by 30 or 45 units plus their
			// own height.
			fOuterYPOS = getY() + getHeight() - fOuterHeight - (AppVariables.mIsSmall ? 30.0f : 45.0f);
			fOuterXPOS = getX() + (AppVariables.mIsSmall ? 78.0f : 115.0f);
			
			mLLegBar = new Sprite(fOuterXPOS, fOuterYPOS, fOuterWidth, fOuterHeight, mMain.mResourceManager.mDroidArmBar, vertexBufferObjectManager);
			mScene.attachChild(mLLegBar);
			mLLegBar.setVisible(false);
			
			fOuterXPOS = getX() + getWidth() - fOuterWidth - (AppVariables.mIsSmall ? 74.0f : 110.0f);
			
			mRLegBar = new Sprite(fOuterXPOS, fOuterYPOS, fOuterWidth, fOuterHeight, mMain.mResourceManager.mDroidArmBar, vertexBufferObjectManager);
			mScene.attachChild(mRLegBar);
			mRLegBar.setVisible(false);
		}
	}
	
	/**
	 * Does nothing on a body droid, whose part fields are null.
	 */
	public void showHideBars(boolean bShow)
	{
		if (!bIsBody)
		{
			mLEyeNeon.setVisible(bShow);
			mREyeNeon.setVisible(bShow);
			mLEyeGlow.setVisible(bShow);
			mREyeGlow.setVisible(bShow);
			
			mLArmBar.setVisible(bShow);
			mRArmBar.setVisible(bShow);
			mLLegBar.setVisible(bShow);
			mRLegBar.setVisible(bShow);
		}
	}
	
	public void animateDroid(boolean bShow, float fShowSpeed, float fStartPoint, float fEndPoint)
	{
		clearEntityModifiers();
		setScale(1);
		setRotation(0);
		setVisible(true);
		
		// The pivot sits at half the sprite's width and 10 units in on the local y axis, so the
		// swing turns about a point on the horizontal middle.
		setRotationCenter(getWidth() * 0.5f, 10f);
		
		// The start and end points are passed swapped, so the wave begins at fEndPoint and swings
		// toward fStartPoint.
		AnimateWave(fShowSpeed, fEndPoint, fStartPoint);
	}
	
	/**
	 * Setting the rotation first makes the first frame match the first modifier. Each half lasts
	 * fShowSpeed, so one full cycle takes twice that: with 0.5, -10 and 10 the sprite turns from
	 * -10 to 10 in 0.5 s, then back.
	 */
	public void AnimateWave(float fShowSpeed, float fStartPoint, float fEndPoint)
	{

		clearEntityModifiers();
		
		setRotation(fStartPoint);

		pStartRotModifier = new RotationModifier(fShowSpeed, fStartPoint, fEndPoint);
		pEndRotModifier = new RotationModifier(fShowSpeed, fEndPoint, fStartPoint);
		
		// Restarts itself when done so the wave keeps swinging back and forth
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(pStartRotModifier, pEndRotModifier)
		{
			@Override
			protected void onModifierFinished(IEntity pItem)
			{
				super.reset();
			}
		};
		
		// Without this the engine would unregister the sequence when it ends, and the reset in
		// onModifierFinished would have nothing left to replay.
		sequenceEntityModifier.setAutoUnregisterWhenFinished(false);
		
		registerEntityModifier(sequenceEntityModifier);
	}
	
	public void showHideDroid(boolean bShow)
	{
		if (!bIsBody)
		{
			setVisible(bShow);
			// Also tells the app screen scene to show or hide the droid's backing.
			mMain.mSceneAppScreen.showhideDroidBack(bShow);
			showHideBars(bShow);
		}
	}
	
	/**
	 * nDirection 1 starts above, 2 beyond the right edge, 3 below and 4 beyond the left edge; any
	 * other value leaves the start equal to the target, so the modifier runs but the sprite never
	 * moves.
	 */
	public void showHideDroidBody(boolean bShow, float fShowSpeed, int nDirection)
	{
		if (bIsBody)
		{
			if (!bShow)
			{
				clearEntityModifiers();
				setScale(1);
				setRotation(0);
				setVisible(false);
			}
			else
			{
				clearEntityModifiers();
				setScale(1);
				setRotation(0);
				setVisible(true);
				
				// The current position is the slide target, so the body must already sit at its
				// resting place; a second call during a slide stops it midway and uses that
				// in-between point as the new target.
				final float fXPOS = getX();
				final float fYPOS = getY();
				float fStartXPOS = fXPOS;
				float fStartYPOS = fYPOS;
				
				switch (nDirection)
				{
					case 1:
					{
						fStartXPOS = fXPOS;
						// Example: a height of 100 gives a start y of -80.
						fStartYPOS = (getHeight() - 20.0f) * -1.0f;
						break;
					}
					case 2:
					{
						// Example: a width of 100 gives a start x of 480 + 100 + 20 = 600.
						fStartXPOS = AppVariables.CAMERA_WIDTH + getWidth() + 20.0f;
						fStartYPOS = fYPOS;
						break;
					}
					case 3:
					{
						fStartXPOS = fXPOS;
						fStartYPOS = AppVariables.CAMERA_HEIGHT + getHeight()  + 20.0f;
						break;
					}
					case 4:
					{
						fStartXPOS = (getWidth() - 20.0f) * -1.0f;
						fStartYPOS = fYPOS;
						break;
					}
				}
				
				pMoveModifier = new MoveModifier(fShowSpeed, fStartXPOS, fXPOS, fStartYPOS, fYPOS)
				{
					@Override
					protected void onModifierStarted(IEntity pItem)
					{
						super.onModifierStarted(pItem);
					}
					
					@Override
					protected void onModifierFinished(IEntity pItem)
					{
						super.onModifierFinished(pItem);
						setVisible(true);
					}
				};
				
				pMoveModifier.reset();
				
				registerEntityModifier(pMoveModifier);
			}
		}
	}
}
