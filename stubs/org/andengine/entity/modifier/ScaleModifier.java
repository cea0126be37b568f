// Stand-in for AndEngine's ScaleModifier: (duration, fromScale, toScale).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public class ScaleModifier extends SpanEntityModifier {
	private final float mFrom;
	private final float mTo;

	/**
	 * Linear easing only; AndEngine also accepts an ease function.
	 */
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, EaseLinear.getInstance());
		mFrom = pFromScale;
		mTo = pToScale;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setScale(span(mFrom, mTo, pPercentage));
	}
}
