package com.ibm.storage.hw.common;

/**
 * A ContinuousRelationship is a continuous (sync copy) pair.
 */
public abstract class ContinuousRelationship extends Relationship {

	/**
	 * Constructor
	 * @param source VolumeIdentification the source volume.
	 * @param target VolumeIdentification the target volume.
	 * @param pairState String the state of the pair.
	 */
	public ContinuousRelationship(VolumeIdentification source, VolumeIdentification target, String pairState) {
		super(source, target, pairState);
	}

}
