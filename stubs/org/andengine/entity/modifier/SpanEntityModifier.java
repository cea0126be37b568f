// Stand-in for AndEngine's value-span modifiers: moves a value from its start to its end over a
// duration, by the ease function's share of the elapsed time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public abstract class SpanEntityModifier extends EntityModifier {
	private final float mDuration;
	private final EaseLinear mEaseFunction;
	private float mSecondsElapsed;

	protected SpanEntityModifier(final float pDuration, final EaseLinear pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += secondsUsed;
		onSetValues(pItem, mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		return secondsUsed;
	}

	@Override
	protected boolean isDone() { return mSecondsElapsed >= mDuration; }

	protected abstract void onSetValues(IEntity pItem, float pPercentage);

	protected static float span(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
