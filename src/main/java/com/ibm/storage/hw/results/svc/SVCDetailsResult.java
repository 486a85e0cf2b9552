package com.ibm.storage.hw.results.svc;

import com.ibm.storage.hw.common.svc.SVCInformation;
import com.ibm.storage.hw.results.HWCmdResult;

/**
 * Basic SVC CLI Service Results Details.
 *
 */
public class SVCDetailsResult extends HWCmdResult {
	 
	/**
	 * The SVCInformation encapsulated inside this HWCmd result.
	 */
	private SVCInformation svcDetails  = null;
	
	/**
	 * No-argument Container Constructor.
	 */
	public SVCDetailsResult() {
		super("IWNH1000I", new String[0]);
	}
	
	/**
	 * Full SVCDetailsResult Constructor.
	 * @param svcDetails SVCInformation
	 */
	public SVCDetailsResult(SVCInformation svcDetails) {
		super("IWNH1000I", new String[0]);
		this.svcDetails = svcDetails;
	}

	/**
	 * Full SVCDetailsResult Service Constructor.
	 * @param msgKey String detailed message key.
	 * @param inserts String[] String inserts for the detailed message content.
	 */
	public SVCDetailsResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	/**
	 * Returns the svcDetails property SVCInformation object value.
	 * @return SVCInformation the svcDetails property SVCInformation object value.
	 */
	public SVCInformation getSvcDetails() {
		return this.svcDetails;
	}
	
	/**
	 * Sets the svcDetails property SVCInformation object value.
	 * @param svcDetails SVCInformation the svcDetails property SVCInformation object value.
	 */
	public void setSvcDetails(SVCInformation svcDetails) {
		this.svcDetails = svcDetails;
	}
	
}
