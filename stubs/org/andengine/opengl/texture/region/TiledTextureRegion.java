// Stand-in for AndEngine's TiledTextureRegion: an image split into columns x rows equal tiles,
// numbered left to right, then top to bottom. Its own size is that of one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final TextureRegion[] mTiles;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		mTiles = new TextureRegion[pTileColumns * pTileRows];
		for (int i = 0; i < mTiles.length; i++) mTiles[i] = new TextureRegion(pWidth / pTileColumns, pHeight / pTileRows);
	}

	public ITextureRegion getTextureRegion(final int pTileIndex) { return mTiles[pTileIndex]; }
	public float getWidth(final int pTileIndex) { return mTiles[pTileIndex].getWidth(); }
	public float getHeight(final int pTileIndex) { return mTiles[pTileIndex].getHeight(); }

	@Override
	public float getWidth() { return getWidth(0); }

	@Override
	public float getHeight() { return getHeight(0); }
}
