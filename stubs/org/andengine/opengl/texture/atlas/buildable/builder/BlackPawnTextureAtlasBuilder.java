// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places the sources in rows, left to right,
// inside the border, each with its padding and the spacing between them, and throws when one does
// not fit the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mBorder;
	private final int mPadding;
	private final int mSpacing;

	public BlackPawnTextureAtlasBuilder(final int pBorder, final int pSourcePadding, final int pSourceSpacing) {
		mBorder = pBorder;
		mPadding = pSourcePadding;
		mSpacing = pSourceSpacing;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final int right = pTextureAtlas.getWidth() - mBorder;
		final int bottom = pTextureAtlas.getHeight() - mBorder;
		int x = mBorder;
		int y = mBorder;
		int rowHeight = 0;
		// Sources are packed in rows in list order, while AndEngine packs them in a binary tree,
		// so which sets fit can differ.
		for (final S source : pSources) {
			final int width = source.getTextureWidth() + 2 * mPadding;
			final int height = source.getTextureHeight() + 2 * mPadding;
			if (x > mBorder && x + width > right) {
				x = mBorder;
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			if (x + width > right || y + height > bottom) {
				throw new TextureAtlasBuilderException("Could not place a " + source.getTextureWidth() + "x" + source.getTextureHeight()
						+ " source in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			}
			x += width + mSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
