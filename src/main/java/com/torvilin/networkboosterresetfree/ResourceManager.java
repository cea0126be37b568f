/*
 * Loads the app's font, graphics and click sound into AndEngine textures and exposes the results
 * as public fields that the scenes read directly. init must run first, because every loader
 * reaches the asset manager, texture manager, font manager or engine through the stored activity.
 * Each Load method stands alone: it resets the asset base path, creates an atlas, then either cuts
 * regions at fixed pixel offsets or lets a builder pack a tiled sheet, and finally loads the
 * atlas. A region field read before its loader has run is still null.
 */
package com.torvilin.networkboosterresetfree;

import android.graphics.Typeface;
import android.util.Log;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class ResourceManager {
	private MainActivity mMain;

	//------------------------------------------------------------------------------------AUDIO
	public Sound soundButtonClick = null;
	/**
	 * Only the file name is stored here; LoadSoundResources adds the sfx/ folder in front of it.
	 */
	public String soundButtonClickPath = "button_click.ogg";
	/**
	 * The plain atlases hold regions placed at hand-picked pixel coordinates, while the buildable
	 * atlases are packed automatically by the tile loaders.
	 */
	public BitmapTextureAtlas mDroidGreenTexture;
	public BitmapTextureAtlas mDroidTexture;
	public BitmapTextureAtlas mInfoTexture;
	public BitmapTextureAtlas mBackTexture;
	public BuildableBitmapTextureAtlas mCircleBtnTexture;
	public BuildableBitmapTextureAtlas mRectBtnTexture;
	public BuildableBitmapTextureAtlas mGearsTexture;
	
	/**
	 * Stays null until LoadFontResources runs.
	 */
	public StrokeFont mTextFont;
	
	public ITextureRegion mDroidBody;
	public ITextureRegion mDroidHead;
	public ITextureRegion mDroidLegR;
	public ITextureRegion mDroidLegL;
	public ITextureRegion mDroidArmL;
	public ITextureRegion mDroidArmR;
	
	public ITextureRegion mDroidBodyBack;
	public ITextureRegion mDroidBackBodyNeon;
	public ITextureRegion mDroidBackHeadNeon;
	public ITextureRegion mDroidBodyNeon;
	public ITextureRegion mDroidEyesNeon;
	public ITextureRegion mDroidEyesGlow;
	
	public ITextureRegion mDroidArmBar;
	public ITextureRegion mDroidLegBar;
	public ITextureRegion mDroidRadar;
	
	public TextureRegion mInfoTextureRegion;
	public TextureRegion mGetProTextureRegion;
	public TextureRegion mBackTextureRegion;
	/**
	 * Each tiled region holds a grid of equal-sized frames cut from one sheet, and a frame is
	 * picked by its index.
	 */
	public TiledTextureRegion mCircleBtnTextureRegion;
	public TiledTextureRegion mRectBtnTextureRegion;
	public TiledTextureRegion mGearsTextureRegion;
	
	//--------------------------------------------------------------------------------------------
	ResourceManager() {
	}

	//--------------------------------------------------------------------------------------------
	public void init(MainActivity pMain) {
		// Must be called before any Load method, since they all dereference mMain.
		mMain = pMain;
	}
	//--------------------------------------------------------------------------------------------
	public void LoadFontResources() {
		FontFactory.setAssetBasePath("font/");
		final Typeface typeface = Typeface.createFromAsset(mMain.getAssets(), "font/gunv2b.ttf");
		// The 256x256 atlas receives the glyphs that the font renders.
		final ITexture titleStrokefontTexture = new BitmapTextureAtlas(mMain.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		// Small screens get size 20 with a 1 px black outline, and others get size 30 with a 3 px
		// outline; the true turns on antialiasing for white text.
		mTextFont = new StrokeFont(mMain.getFontManager(), titleStrokefontTexture, typeface, 
				AppVariables.mIsSmall ? 20 : 30, true, Color.WHITE, AppVariables.mIsSmall ? 1 : 3, Color.BLACK);
		// Registers the font and its texture so that text using mTextFont can render.
		mTextFont.load();
	}
	public void LoadDroidScreenResources() {
		// The factory's base path is static and shared, so each loader sets gfx/ itself rather
		// than depending on the order in which the loaders are called.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mDroidGreenTexture = new BitmapTextureAtlas(mMain.getTextureManager(), 768, 768, TextureOptions.BILINEAR);
		// Covers the whole 768x768 area with a blank source, so pixels not covered by an image are
		// empty instead of undefined.
		mDroidGreenTexture.addEmptyTextureAtlasSource(0, 0, 768, 768);
		// Each x,y pair is the top-left corner of the image in the atlas, so images must fit
		// between these offsets. For example, the body must be at most 240 px wide because the
		// head starts at x=240.
		mDroidBody = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidGreenTexture, mMain, "droid_body.png", 0,0);
		mDroidHead = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidGreenTexture, mMain, "droid_head.png", 240,0);
		mDroidLegL = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidGreenTexture, mMain, "droid_legleft.png", 240,160 );
		mDroidLegR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidGreenTexture, mMain, "droid_legright.png", 240,160 );
		mDroidArmL = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidGreenTexture, mMain, "droid_armleft.png", 480,0 );
		mDroidArmR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidGreenTexture, mMain, "droid_armright.png", 540,0 );
		// Uploads only after every region on this atlas has been added.
		mDroidGreenTexture.load();
		
		// A second 768x768 atlas holds the back view, the neon overlays and the bars.
		mDroidTexture = new BitmapTextureAtlas(mMain.getTextureManager(), 768, 768, TextureOptions.BILINEAR);
		mDroidTexture.addEmptyTextureAtlasSource(0, 0, 768, 768);
		mDroidBodyBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "droid_back.png", 0,0);
		mDroidBodyNeon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "droid_neon.png", 350 ,0);
		mDroidBackBodyNeon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "droid_backbodyneon.png", 0, 430 );
		mDroidBackHeadNeon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "droid_backheadneon.png", 240,430
				);
		mDroidEyesNeon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "droid_eyeneon.png", 480, 430 );
		mDroidEyesGlow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "droid_eyeglow.png", 540,430 );
		mDroidArmBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "droid_armbar.png", 595,430  );
		mDroidLegBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "droid_legbar.png", 665,430  );
		// The radar starts at y=530, so it must fit in the remaining 238 rows of the 768-high
		// atlas.
		mDroidRadar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDroidTexture, mMain, "radar.png", 0, 530  );
		mDroidTexture.load();
	}
	public void LoadInfoScreenResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The splash at y=0 must be at most 350 px tall, because the get-pro image starts at y=350
		// in this 512x512 atlas.
		mInfoTexture = new BitmapTextureAtlas(mMain.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		mInfoTexture.addEmptyTextureAtlasSource(0, 0, 512, 512);
		mInfoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mInfoTexture, mMain,
				"splashscreen.png", 0,0 );
		mGetProTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mInfoTexture, mMain,
				"getpro.png", 0,350);
		mInfoTexture.load();
	}
	
	public void LoadBackGroundResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
						
		// Picks the background by screen size: a 320x500 image on small screens, an 800x1300 one
		// otherwise, each in an atlas the size of its image.
		if(AppVariables.mIsSmall) {
			mBackTexture = new BitmapTextureAtlas(mMain.getTextureManager(), 320, 500, TextureOptions.BILINEAR);
			mBackTexture.addEmptyTextureAtlasSource(0, 0, 320, 500);
			mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackTexture, mMain, "back_small.png", 0,0 );

		}
		else {
			mBackTexture = new BitmapTextureAtlas(mMain.getTextureManager(), 800, 1300, TextureOptions.BILINEAR);
			mBackTexture.addEmptyTextureAtlasSource(0, 0, 800, 1300);
			mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackTexture, mMain, "back_big.png", 0,0 );
		}
		
		// Runs once after either branch, so only the chosen atlas is loaded.
		mBackTexture.load();
		
	}


	public void LoadGearsResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The region is registered first and only gets its atlas position when build runs; 6
		// columns by 3 rows gives 18 frames.
		mGearsTexture = new BuildableBitmapTextureAtlas(mMain.getTextureManager(), 800, 400 , TextureOptions.BILINEAR);
		mGearsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGearsTexture, mMain, "tile_gears.png", 6, 3);
			
			try {
			    // The builder arguments are no border spacing, no spacing between sources and 1 px
			    // padding around each source, so bilinear filtering doesn't sample neighbouring
			    // images.
			    mGearsTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			    // Only reached when build succeeds. On a builder exception the atlas is never
			    // loaded, although mGearsTextureRegion has already been assigned.
			    mGearsTexture.load();
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				Debug.e(e);
				Log.d("networkboosterreset", "LoadGearsResources: " + e.getMessage());

			}
		
		
	}
	public void LoadRoundBtnResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mCircleBtnTexture = new BuildableBitmapTextureAtlas(mMain.getTextureManager(), 485, 485 , TextureOptions.BILINEAR);
		// 3 columns by 3 rows gives 9 frames, packed into a 485x485 atlas with the same builder
		// settings as the gears.
		mCircleBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCircleBtnTexture, mMain, "circlebutton.png", 3, 3);
			
			try {
			    mCircleBtnTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			    mCircleBtnTexture.load();
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				Debug.e(e);
				Log.d("networkboosterreset", "LoadRoundBtnResources: " + e.getMessage());
			}		
	}
	public void LoadRectBtnResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mRectBtnTexture = new BuildableBitmapTextureAtlas(mMain.getTextureManager(), 600, 512 , TextureOptions.BILINEAR);
		// 2 columns by 5 rows gives 10 frames in a 600x512 atlas.
		mRectBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mRectBtnTexture, mMain, "rectbutton.png", 2, 5);
			
			try {
			    mRectBtnTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			    // As with the other tiled sheets, a build failure skips load and is only logged.
			    mRectBtnTexture.load();
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				Debug.e(e);
				Log.d("networkboosterreset", "LoadRectBtnResources: " + e.getMessage());
			}		
	}
	
	
	//--------------------------------------------------------------------------------------------
	public void LoadSoundResources() {
		try {
			// Any exception from creating the sound or setting its volume is caught.
			// soundButtonClick then keeps its earlier value, which is null on the first call, so
			// callers must allow for null.
			soundButtonClick = SoundFactory.createSoundFromAsset(mMain.getEngine().getSoundManager(), mMain,"sfx/" + soundButtonClickPath);
			// 1.0 is full volume.
			soundButtonClick.setVolume(1.0f);
		
		} catch (Exception e) {
			// String.valueOf turns a null exception message into text before it is logged.
			Log.d("networkboosterreset",String.valueOf(e.getMessage()));
			Debug.e("Error", e);
		}
	}

	
	
	
}
