// Stand-in for AndEngine's TextOptions.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	private final float mAutoWrapWidth;
	private final float mLeading;

	/**
	 * AutoWrap and alignment are ignored here, unlike AndEngine's.
	 */
	public TextOptions(final AutoWrap pAutoWrap, final float pAutoWrapWidth, final HorizontalAlign pHorizontalAlign, final float pLeading) {
		mAutoWrapWidth = pAutoWrapWidth;
		mLeading = pLeading;
	}

	public float getAutoWrapWidth() { return mAutoWrapWidth; }
	public float getLeading() { return mLeading; }
}
