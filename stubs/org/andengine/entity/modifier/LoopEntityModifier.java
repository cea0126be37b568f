// Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it finishes, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier mModifier;

	public LoopEntityModifier(final EntityModifier pModifier) {
		mModifier = pModifier;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		// AndEngine carries leftover time into the next pass; this drops it.
		mModifier.onUpdate(pSecondsElapsed, pItem);
		if (mModifier.isFinished()) mModifier.reset();
		return pSecondsElapsed;
	}

	@Override
	protected boolean isDone() { return false; }

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}
}
