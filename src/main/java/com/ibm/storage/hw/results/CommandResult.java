package com.ibm.storage.hw.results;

/**
 * Copy services command Service Results.
 */
public class CommandResult extends HWCmdResult {

	/**
	 * No-argument Command Result Constructor: the command went well.
	 */
	public CommandResult() {
		super("IWNH1000I", new String[0]);
	}

	/**
	 * Full CommandResult Constructor.
	 * @param msgKey String detailed message key.
	 * @param inserts String[] String inserts for the detailed message content.
	 */
	public CommandResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

}
