// Stand-in for AndEngine's Text: wraps its string by letters at the auto-wrap width and measures it
// with the font. With no renderer, it logs each string it is given (tag "Text").
package org.andengine.entity.text;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final StrokeFont mFont;
	private final TextOptions mTextOptions;
	private float mWidth;
	private float mHeight;

	public Text(final float pX, final float pY, final StrokeFont pFont, final CharSequence pText, final int pCharactersMaximum,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mTextOptions = pTextOptions;
		setText(pText);
	}

	/**
	 * pCharactersMaximum is ignored, while AndEngine throws OutOfCharactersException for longer
	 * text.
	 */
	public void setText(final CharSequence pText) {
		Log.d("Text", pText.toString());
		int lines = 1;
		float lineWidth = 0;
		mWidth = 0;
		for (int i = 0; i < pText.length(); i++) {
			final float letterWidth = mFont.getTextWidth(String.valueOf(pText.charAt(i)));
			if (lineWidth > 0 && lineWidth + letterWidth > mTextOptions.getAutoWrapWidth()) {
				lines++;
				lineWidth = 0;
			}
			lineWidth += letterWidth;
			mWidth = Math.max(mWidth, lineWidth);
		}
		mHeight = lines * mFont.getLineHeight() + (lines - 1) * mTextOptions.getLeading();
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
