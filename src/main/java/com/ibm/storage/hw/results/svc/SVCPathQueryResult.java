package com.ibm.storage.hw.results.svc;

import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.results.HWCmdResult;

/**
 * SVC Path Query Service Results Details.
 * <br>Effectively used to get and set details on SVC Paths and their multiple queries
 * (as encapsulated with the SVCPathIdentification package).
 * @see com.ibm.storage.hw.common.svc.SVCPathIdentification
 */
public final class SVCPathQueryResult extends HWCmdResult {
	 
	/**
	 * The array of detailed SVC Paths.
	 */
	private SVCPathIdentification[] thePaths  = null;
	
	/**
	 * The array of results (containing all paths) from a multiple SVC Path Query.
	 */
	private SVCPathQueryResult[] theResults  = null;
	
	/**
	 * No-argument Path Query Results Constructor.
	 */
	public SVCPathQueryResult() {
		super("IWNH1000I", new String[0]);
	}
	
	/**
	 * Result error() Constructor: Common arguments.
	 * @param msgKey String detailed message key.
	 * @param inserts String[] String inserts for the detailed message content.
	 */
	public SVCPathQueryResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	/**
	 * Path Query Results Constructor: thePaths set.
	 * @param thePaths SVCPathIdentification[]
	 * @param msgKey String detailed message key.
	 * @param inserts String[] String inserts for the detailed message content.
	 */
	public SVCPathQueryResult(SVCPathIdentification[] thePaths, String msgKey, String[] inserts) {
		super(msgKey, inserts);
		this.thePaths = thePaths;
	}
	
	/**
	 * One-argument Path Query Results Constructor (these are details).
	 * @param thePaths SVCPathIdentification[]
	 */
	public SVCPathQueryResult(SVCPathIdentification[] thePaths) {
		super("IWNH1000I", new String[0]);
		this.thePaths = thePaths;
	}
	
	/**
	 * Returns the array of detailed SVC Paths.
	 * @return SVCPathIdentification[] the array of detailed SVC Paths.
	 */
	public SVCPathIdentification[] getThePaths() {
		return this.thePaths;
	}
	
	/**
	 * Sets the array of detailed SVC Paths.
	 * @param thePaths SVCPathIdentification[] the array of detailed SVC Paths.
	 */
	public void setThePaths(SVCPathIdentification[] thePaths) {
		this.thePaths = thePaths;
	}
	
	/**
	 * Returns the array of results (containing all paths) from a multiple SVC Path Query.
	 * @return SVCPathQueryResult[] the array of results (containing all paths) from a multiple SVC Path Query.
	 */
	public SVCPathQueryResult[] getTheResults() {
		return this.theResults;
	}
	
	/**
	 * Sets the array of results (containing all paths) from a multiple SVC Path Query.
	 * @param theResults SVCPathQueryResult[]
	 */
	public void setTheResults(SVCPathQueryResult[] theResults) {
		this.theResults = theResults;
	}
	
}
