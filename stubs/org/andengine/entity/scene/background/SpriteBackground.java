// Stand-in for AndEngine's SpriteBackground: a sprite drawn behind a scene (nothing draws here).
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	public SpriteBackground(final Sprite pSprite) {
	}
}
