// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, handing
// the time one leaves over to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final EntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		while (mCurrent < mModifiers.length) {
			secondsUsed += mModifiers[mCurrent].onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (!mModifiers[mCurrent].isFinished()) break;
			mCurrent++;
		}
		return secondsUsed;
	}

	@Override
	protected boolean isDone() { return mCurrent == mModifiers.length; }

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (final EntityModifier modifier : mModifiers) modifier.reset();
	}
}
