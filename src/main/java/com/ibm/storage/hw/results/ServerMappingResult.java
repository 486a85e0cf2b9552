package com.ibm.storage.hw.results;

/**
 * Hardware Mapping Service Results: the server location of the mapping,
 * which updateHardwareMapping and removeHardwareMapping take.
 */
public class ServerMappingResult extends HWCmdResult {

	/**
	 * The server location of the hardware mapping.
	 */
	private String serverLocation = null;

	/**
	 * No-argument Server Mapping Results Constructor.
	 */
	public ServerMappingResult() {
		super("IWNH1000I", new String[0]);
	}

	/**
	 * One-argument Server Mapping Results Constructor.
	 * @param serverLocation String the server location of the mapping.
	 */
	public ServerMappingResult(String serverLocation) {
		super("IWNH1000I", new String[0]);
		this.serverLocation = serverLocation;
	}

	/**
	 * Result error() Constructor: Common arguments.
	 * @param msgKey String detailed message key.
	 * @param inserts String[] String inserts for the detailed message content.
	 */
	public ServerMappingResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public String getServerLocation() {
		return this.serverLocation;
	}

	public void setServerLocation(String serverLocation) {
		this.serverLocation = serverLocation;
	}

}
