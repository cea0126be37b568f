// Stand-in for AndEngine's RotationModifier: (duration, fromRotation, toRotation) in degrees.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public class RotationModifier extends SpanEntityModifier {
	private final float mFrom;
	private final float mTo;

	/**
	 * Eases only linearly here; AndEngine also takes an ease function.
	 */
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, EaseLinear.getInstance());
		mFrom = pFromRotation;
		mTo = pToRotation;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setRotation(span(mFrom, mTo, pPercentage));
	}
}
