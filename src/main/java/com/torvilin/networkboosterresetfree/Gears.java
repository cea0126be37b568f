/*
 * Shows a gear tile that arrives on screen and then spins without end. The constructor stores the
 * show and spin settings and starts the sprite hidden. showHideGears either hides it, or shows it
 * with one entrance: a slide from beyond an edge when nDirection is positive, otherwise a grow
 * from scale 0. When the entrance finishes, its callback registers a looping full turn whose
 * duration is mRotationSpeed, so a larger value spins more slowly.
 */
package com.torvilin.networkboosterresetfree;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Gears extends TiledSprite
{
	private MainActivity mMain;
	private Scene mScene;
	
	/**
	 * Both values are modifier durations in seconds, not rates.
	 */
	private float mShowSpeed = 0.0f;
	private float mRotationSpeed = 0.0f;
	/**
	 * Chooses a 0 to 360 loop or a 360 to 0 loop.
	 */
	private boolean mRotationClockwise = true;
	
	private ScaleModifier pScaleMod   = null;
	private MoveModifier pMoveModifier = null;
	
	public Gears(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, int pCurrentTileIndex, MainActivity pActivity, Scene pScene, float pShowSpeed, float pRotationSpeed, boolean rotationClockWise)
	{
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vertexBufferObjectManager);
		
		mMain = pActivity;
		mScene = pScene;
		
		mShowSpeed = pShowSpeed;
		mRotationSpeed = pRotationSpeed;
		mRotationClockwise = rotationClockWise;
		
		setCurrentTileIndex(pCurrentTileIndex);
		setVisible(false);
	}
	
	public void showHideGears(boolean bShow, final int nDirection)
	{
		if (!bShow)
		{
			// Hiding restores scale 1 and rotation 0, so the next show starts upright and at full
			// size.
			clearEntityModifiers();
			setScale(1);
			setRotation(0);
			setVisible(false);
		}
		else
		{
			// Clearing stops both any running entrance and the previous endless spin, so repeated
			// show calls do not stack spins.
			clearEntityModifiers();
			setVisible(true);
			
			// Values 1 to 4 pick an edge; 5 or more leave the start equal to the target, so the
			// gear holds still for mShowSpeed seconds and then spins.
			if (nDirection > 0)
			{
				clearEntityModifiers();
				setScale(1);
				setRotation(0);
				setVisible(true);
		
				final float fXPOS = getX();
				final float fYPOS = getY();
				float fStartXPOS = fXPOS;
				float fStartYPOS = fYPOS;
				
				switch (nDirection)
				{
					case 1:
					{
						// top
						fStartXPOS = fXPOS;
						fStartYPOS = (getHeight() - 20.0f) * -1.0f;
						break;
					}
					case 2:
					{
						// right
						fStartXPOS = AppVariables.CAMERA_WIDTH + getWidth() + 20.0f;
						fStartYPOS = fYPOS;
						break;
					}
					case 3:
					{
						//bottom
						fStartXPOS = fXPOS;
						fStartYPOS = AppVariables.CAMERA_HEIGHT + getHeight()  + 20.0f;
						break;
					}
					case 4:
					{
						// left
						fStartXPOS = (getWidth() - 20.0f) * -1.0f;
						fStartYPOS = fYPOS;
						break;
					}
				}
				
				pMoveModifier = new MoveModifier(mShowSpeed, fStartXPOS, fXPOS, fStartYPOS, fYPOS)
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
			        	
			        	if (mRotationClockwise)
			        	{
			        		// The spin is registered only after the entrance ends, so the gear
			        		// does not turn while sliding or growing.
			        		registerEntityModifier(new LoopEntityModifier(new RotationModifier(mRotationSpeed, 0, 360)));
			        	}
			        	else
			        	{
			        		registerEntityModifier(new LoopEntityModifier(new RotationModifier(mRotationSpeed, 360, 0)));
			        	}
					}
				};
				
				pMoveModifier.reset();
				
				registerEntityModifier(pMoveModifier);
			}
			else
			{
				pScaleMod = new ScaleModifier(mShowSpeed, 0, 1)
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
			        	
			        	if (mRotationClockwise)
			        	{
			        		registerEntityModifier(new LoopEntityModifier(new RotationModifier(mRotationSpeed, 0, 360)));
			        	}
			        	else
			        	{
			        		registerEntityModifier(new LoopEntityModifier(new RotationModifier(mRotationSpeed, 360, 0)));
			        	}
					}
				};
				
				pScaleMod.reset();
				
				registerEntityModifier(pScaleMod);
			}
		}
	}
}
