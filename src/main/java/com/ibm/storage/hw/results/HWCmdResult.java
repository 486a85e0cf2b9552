package com.ibm.storage.hw.results;

/**
 * Base of all hardware layer command results: a message key,
 * "IWNH1000I" when the command went well, and the String inserts
 * of the detailed message.
 */
public class HWCmdResult {

	/**
	 * The detailed message key.
	 */
	private String msgKey = null;

	/**
	 * The String inserts for the detailed message content.
	 */
	private String[] inserts = null;

	/**
	 * Full HWCmdResult Constructor.
	 * @param msgKey String detailed message key.
	 * @param inserts String[] String inserts for the detailed message content.
	 */
	public HWCmdResult(String msgKey, String[] inserts) {
		this.msgKey = msgKey;
		this.inserts = inserts;
	}

	/**
	 * Returns the detailed message key.
	 * @return String the detailed message key.
	 */
	public String getMsgKey() {
		return this.msgKey;
	}

	/**
	 * Sets the detailed message key.
	 * @param msgKey String the detailed message key.
	 */
	public void setMsgKey(String msgKey) {
		this.msgKey = msgKey;
	}

	/**
	 * Returns the String inserts for the detailed message content.
	 * @return String[] the String inserts.
	 */
	public String[] getInserts() {
		return this.inserts;
	}

	/**
	 * Sets the String inserts for the detailed message content.
	 * @param inserts String[] the String inserts.
	 */
	public void setInserts(String[] inserts) {
		this.inserts = inserts;
	}

}
