package com.ibm.storage.hw.common;

/**
 * A PITRelationship is a point in time copy (FlashCopy) pair.
 */
public abstract class PITRelationship extends Relationship {

	/**
	 * Constructor
	 * @param source VolumeIdentification the source volume.
	 * @param target VolumeIdentification the target volume.
	 * @param pairState String the state of the pair.
	 */
	public PITRelationship(VolumeIdentification source, VolumeIdentification target, String pairState) {
		super(source, target, pairState);
	}

}
