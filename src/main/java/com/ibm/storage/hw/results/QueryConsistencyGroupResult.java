package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.ConsistencyGroup;

import java.util.Vector;

/**
 * Consistency Group Query Service Results: the group, with its state,
 * and the relationships that it holds.
 * @see com.ibm.storage.hw.common.ConsistencyGroup
 */
public class QueryConsistencyGroupResult extends HWCmdResult {

	/**
	 * The consistency group queried.
	 */
	private ConsistencyGroup consistencyGroup = null;

	/**
	 * The relationships of the consistency group.
	 */
	private Vector relationships = null;

	/**
	 * No-argument Consistency Group Query Results Constructor.
	 */
	public QueryConsistencyGroupResult() {
		super("IWNH1000I", new String[0]);
	}

	/**
	 * Consistency Group Query Results Constructor.
	 * @param consistencyGroup ConsistencyGroup the group queried.
	 * @param relationships Vector the relationships of the group.
	 */
	public QueryConsistencyGroupResult(ConsistencyGroup consistencyGroup, Vector relationships) {
		super("IWNH1000I", new String[0]);
		this.consistencyGroup = consistencyGroup;
		this.relationships = relationships;
	}

	/**
	 * Result error() Constructor: Common arguments.
	 * @param msgKey String detailed message key.
	 * @param inserts String[] String inserts for the detailed message content.
	 */
	public QueryConsistencyGroupResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public ConsistencyGroup getConsistencyGroup() {
		return this.consistencyGroup;
	}

	public void setConsistencyGroup(ConsistencyGroup consistencyGroup) {
		this.consistencyGroup = consistencyGroup;
	}

	public Vector getRelationships() {
		return this.relationships;
	}

	public void setRelationships(Vector relationships) {
		this.relationships = relationships;
	}

}
