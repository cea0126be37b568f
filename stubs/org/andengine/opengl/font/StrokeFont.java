// Stand-in for AndEngine's StrokeFont: measures text with android.graphics.Paint on the typeface and
// size. No glyphs are drawn, so the texture, colours and stroke are not used.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

public class StrokeFont {
	private final Paint mPaint = new Paint();

	public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final Color pColor, final float pStrokeWidth, final Color pStrokeColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
	}

	public void load() {
	}

	public float getTextWidth(final String pText) { return mPaint.measureText(pText); }

	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
