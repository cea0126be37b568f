// Stand-in for AndEngine's AutoWrap: LETTERS breaks a line before the letter that would pass the
// auto-wrap width.
package org.andengine.entity.text;

public enum AutoWrap {
	LETTERS
}
