package com.ibm.storage.hw.common;

/**
 * Thrown when a volume identification can't be built from its string form.
 */
public class VolumeBuildException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 * @param message String what is wrong with the volume identification string.
	 */
	public VolumeBuildException(String message) {
		super(message);
	}

}
