// Stand-in for AndEngine's TextureOptions: filtering only matters to a renderer.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
