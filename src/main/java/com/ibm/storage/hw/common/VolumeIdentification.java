package com.ibm.storage.hw.common;

import java.io.Serializable;
import java.util.Vector;

/**
 * VolumeIdentification is the device independent part of a volume identifier:
 * the device type, the capacity, the subsystem and volume types and the
 * relationships that the volume takes part in.
 * <br>Its string form is "deviceType:VOLUME:" followed by the device specific part.
 */
public abstract class VolumeIdentification implements Serializable {

	/**
	 * Volume marker of the volume identification string.
	 */
	public static final String VOLUME_STRING = "VOLUME";

	//Class data:
	private String deviceType;
	private long capacity;
	private String capacityUnit;
	private int subsystemType;
	private int volumeType;
	private Vector relationships;

	/**
	 * Constructor
	 * @param deviceType String the device type of the volume.
	 */
	public VolumeIdentification(String deviceType) {
		this.deviceType = deviceType;
	}

	public long getCapacity() {
		return this.capacity;
	}

	public void setCapacity(long capacity) {
		this.capacity = capacity;
	}

	public String getCapacityUnit() {
		return this.capacityUnit;
	}

	public void setCapacityUnit(String capacityUnit) {
		this.capacityUnit = capacityUnit;
	}

	public int getSubsystemType() {
		return this.subsystemType;
	}

	public void setSubsystemType(int subsystemType) {
		this.subsystemType = subsystemType;
	}

	public int getVolumeType() {
		return this.volumeType;
	}

	public void setVolumeType(int volumeType) {
		this.volumeType = volumeType;
	}

	/**
	 * Returns the relationships of the volume, or null when none were added.
	 * @return Vector the relationships of the volume.
	 */
	public Vector getRelationships() {
		return this.relationships;
	}

	/**
	 * Adds relationships to the volume.
	 * @param relationships Vector the relationships to add.
	 */
	public void addRelationships(Vector relationships) {
		if (this.relationships == null) {
			this.relationships = new Vector();
		}
		this.relationships.addAll(relationships);
	}

	/**
	 * Used to generate the toString() text identifying the device specific volume information.
	 * @return the device specific volume information string.
	 */
	protected abstract String specificVolumeString();

	/**
	 * Returns the volume identification string: "deviceType:VOLUME:" + specificVolumeString().
	 * @return String the volume identification string.
	 */
	public String toString() {
		return this.deviceType + ":" + VOLUME_STRING + ":" + specificVolumeString();
	}

}
