package com.ibm.storage.hw.results;

import java.util.Vector;

/**
 * Relationship Query Service Results: the relationships found,
 * each one of its own Relationship class.
 * @see com.ibm.storage.hw.common.Relationship
 */
public class RelationshipResult extends HWCmdResult {

	/**
	 * The relationships found.
	 */
	private Vector relationships = null;

	/**
	 * No-argument Relationship Query Results Constructor.
	 */
	public RelationshipResult() {
		super("IWNH1000I", new String[0]);
	}

	/**
	 * One-argument Relationship Query Results Constructor.
	 * @param relationships Vector the relationships found.
	 */
	public RelationshipResult(Vector relationships) {
		super("IWNH1000I", new String[0]);
		this.relationships = relationships;
	}

	/**
	 * Result error() Constructor: Common arguments.
	 * @param msgKey String detailed message key.
	 * @param inserts String[] String inserts for the detailed message content.
	 */
	public RelationshipResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	/**
	 * Returns the relationships found.
	 * @return Vector the relationships found.
	 */
	public Vector getRelationships() {
		return this.relationships;
	}

	/**
	 * Sets the relationships found.
	 * @param relationships Vector the relationships found.
	 */
	public void setRelationships(Vector relationships) {
		this.relationships = relationships;
	}

}
