package com.ibm.storage.hw.common;

import java.io.Serializable;
import java.util.Vector;

/**
 * A Relationship joins a source and a target volume in a copy services pair:
 * it holds the pair state, the states of both volumes, the reason code of the
 * last state change, the copy type and the copy modes.
 */
public abstract class Relationship implements Serializable {

	//Class data:
	private VolumeIdentification source;
	private VolumeIdentification target;
	private String pairState;
	private int sourceState;
	private int targetState;
	private int stateChangeReasonCode;
	private int copyType;
	private Vector copyModes = new Vector();

	/**
	 * Constructor
	 * @param source VolumeIdentification the source volume.
	 * @param target VolumeIdentification the target volume.
	 * @param pairState String the state of the pair.
	 */
	public Relationship(VolumeIdentification source, VolumeIdentification target, String pairState) {
		this.source = source;
		this.target = target;
		this.pairState = pairState;
	}

	public VolumeIdentification getSource() {
		return this.source;
	}

	public void setSource(VolumeIdentification source) {
		this.source = source;
	}

	public VolumeIdentification getTarget() {
		return this.target;
	}

	public void setTarget(VolumeIdentification target) {
		this.target = target;
	}

	public String getPairState() {
		return this.pairState;
	}

	public void setPairState(String pairState) {
		this.pairState = pairState;
	}

	public int getSourceState() {
		return this.sourceState;
	}

	public void setSourceState(int sourceState) {
		this.sourceState = sourceState;
	}

	public int getTargetState() {
		return this.targetState;
	}

	public void setTargetState(int targetState) {
		this.targetState = targetState;
	}

	public int getStateChangeReasonCode() {
		return this.stateChangeReasonCode;
	}

	public void setStateChangeReasonCode(int stateChangeReasonCode) {
		this.stateChangeReasonCode = stateChangeReasonCode;
	}

	public int getCopyType() {
		return this.copyType;
	}

	public void setCopyType(int copyType) {
		this.copyType = copyType;
	}

	/**
	 * Returns the copy modes, a Vector of Integer.
	 * @return Vector the copy modes.
	 */
	public Vector getAllCopyModes() {
		return this.copyModes;
	}

	/**
	 * Replaces all the copy modes.
	 * @param copyModes Vector the new copy modes, Integer objects.
	 */
	public void replaceAllCopyModes(Vector copyModes) {
		this.copyModes = new Vector(copyModes);
	}

}
