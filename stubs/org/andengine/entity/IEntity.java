// Stand-in for AndEngine's IEntity: what an entity modifier changes.
package org.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);
	void setRotation(float pRotation);
	void setScale(float pScale);
}
