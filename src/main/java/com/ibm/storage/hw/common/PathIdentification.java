package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * PathIdentification is the device independent part of a path identifier:
 * the device type, the path type, the state and the number of paths.
 * <br>Its string form is "deviceType:" followed by the device specific part.
 */
public abstract class PathIdentification implements Serializable {

	//Class data:
	private String deviceType;
	private int pathType;
	private int state;
	private int numberOfPaths;

	/**
	 * Constructor
	 * @param deviceType String the device type of the path.
	 * @param pathType int the path type.
	 * @param state int the path state.
	 */
	public PathIdentification(String deviceType, int pathType, int state) {
		this.deviceType = deviceType;
		this.pathType = pathType;
		this.state = state;
	}

	public int getPathType() {
		return this.pathType;
	}

	public void setPathType(int pathType) {
		this.pathType = pathType;
	}

	public int getState() {
		return this.state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getNumberOfPaths() {
		return this.numberOfPaths;
	}

	public void setNumberOfPaths(int numberOfPaths) {
		this.numberOfPaths = numberOfPaths;
	}

	/**
	 * Used to generate the toString() text identifying the device specific path information.
	 * @return the device specific path information string.
	 */
	protected abstract String specificPathString();

	/**
	 * Returns the path identification string: "deviceType:" + specificPathString().
	 * @return String the path identification string.
	 */
	public String toString() {
		return this.deviceType + ":" + specificPathString();
	}

}
