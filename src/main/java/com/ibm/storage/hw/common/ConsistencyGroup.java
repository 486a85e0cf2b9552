package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * A ConsistencyGroup names a group of copy pairs on a storage system
 * that are commanded together, and holds the group's state.
 */
public abstract class ConsistencyGroup implements Serializable {

	//Class data:
	private String systemName;
	private String cGroupName;
	private int groupState;

	/**
	 * Constructor: the group state is not known (-1).
	 * @param systemName String the storage system's name.
	 * @param cGroupName String the consistency group's name.
	 */
	public ConsistencyGroup(String systemName, String cGroupName) {
		this(systemName, cGroupName, -1);
	}

	/**
	 * Constructor
	 * @param systemName String the storage system's name.
	 * @param cGroupName String the consistency group's name.
	 * @param groupState int the consistency group's state.
	 */
	public ConsistencyGroup(String systemName, String cGroupName, int groupState) {
		this.systemName = systemName;
		this.cGroupName = cGroupName;
		this.groupState = groupState;
	}

	public String getSystemName() {
		return this.systemName;
	}

	public String getCGroupName() {
		return this.cGroupName;
	}

	public int getGroupState() {
		return this.groupState;
	}

	public void setGroupState(int groupState) {
		this.groupState = groupState;
	}

	/**
	 * Returns the copy type of the group's pairs.
	 * @return int the copy type.
	 */
	public abstract int getCopyType();

}
