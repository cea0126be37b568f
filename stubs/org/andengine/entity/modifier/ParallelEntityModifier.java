// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together until all are done.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;

	/**
	 * No modifiers is allowed here and done at once; AndEngine throws IllegalArgumentException.
	 */
	public ParallelEntityModifier(final EntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		for (final EntityModifier modifier : mModifiers) secondsUsed = Math.max(secondsUsed, modifier.onUpdate(pSecondsElapsed, pItem));
		return secondsUsed;
	}

	@Override
	protected boolean isDone() {
		for (final EntityModifier modifier : mModifiers) if (!modifier.isFinished()) return false;
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (final EntityModifier modifier : mModifiers) modifier.reset();
	}
}
