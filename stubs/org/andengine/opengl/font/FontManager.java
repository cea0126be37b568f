// Stand-in for AndEngine's FontManager: fonts need no upload without a renderer.
package org.andengine.opengl.font;

public class FontManager {
}
