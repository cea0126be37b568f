// Stand-in for AndEngine's BitmapTextureAtlas: checks that each source placed in it fits. No pixels
// are kept or uploaded, since nothing is rendered.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	/**
	 * Only bounds-checked here; nothing is stored.
	 */
	public void addEmptyTextureAtlasSource(final int pX, final int pY, final int pWidth, final int pHeight) {
		checkSourcePosition(pX, pY, pWidth, pHeight);
	}

	void checkSourcePosition(final int pX, final int pY, final int pWidth, final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > mWidth || pY + pHeight > mHeight) {
			throw new IllegalArgumentException("Source " + pWidth + "x" + pHeight + " at " + pX + "," + pY
					+ " exceeds the " + mWidth + "x" + mHeight + " atlas");
		}
	}

	/**
	 * Does nothing here; AndEngine's load registers the texture with its TextureManager.
	 */
	public void load() {
	}
}
