// Stand-in for AndEngine's Scene: an entity whose registered touch areas are hit-tested, newest
// first, by their axis-aligned bounds (visible or not); onAreaTouched gets local coordinates until
// one returns true. With binding on, the area that took ACTION_DOWN gets the rest of that gesture.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Sprite mBoundTouchArea;

	/** The background is only drawn, and nothing draws here. */
	public void setBackground(final SpriteBackground pBackground) {
	}

	public void registerTouchArea(final Sprite pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void unregisterTouchArea(final Sprite pTouchArea) { mTouchAreas.remove(pTouchArea); }

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final int action = pSceneTouchEvent.getAction();
		if (mBoundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
			final Sprite bound = mBoundTouchArea;
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) mBoundTouchArea = null;
			return bound.onAreaTouched(pSceneTouchEvent, x - bound.getX(), y - bound.getY());
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final Sprite area = mTouchAreas.get(i);
			// Bounds here ignore rotation and scale, while AndEngine tests the touch against the
			// area's transformed shape.
			if (x >= area.getX() && x <= area.getX() + area.getWidth() && y >= area.getY() && y <= area.getY() + area.getHeight()
					&& area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				if (mTouchAreaBindingOnActionDownEnabled && action == TouchEvent.ACTION_DOWN) mBoundTouchArea = area;
				return true;
			}
		}
		return false;
	}
}
