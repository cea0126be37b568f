// Stand-in for AndEngine's ITiledTextureRegion: a region cut into tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
