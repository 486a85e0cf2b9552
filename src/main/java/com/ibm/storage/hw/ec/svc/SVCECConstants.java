package com.ibm.storage.hw.ec.svc;

import com.ibm.storage.hw.ec.ECConstants;

/**
 * SVCECConstants holds the SVC specific String constants for an ECStorage interface.
 * @see com.ibm.storage.hw.ec.ECConstants
 */
public final class SVCECConstants extends ECConstants {

	private static final String DEVICE_TYPE_SVC = "SVC";
	private static final String TYPE_IOGROUP = "IOGROUP";
	
	/**
	 * SVC Device Type String constant ("SVC").
	 * @return String the SVC Device Type String constant.
	 */
	public static String deviceTypeConstant() {
		return DEVICE_TYPE_SVC;
	}
	
	/**
	 * SVC IOGROUP Type String constant ("IOGROUP").
	 * @return String the SVC IOGROUP String constant.
	 */
	public static String ioGroupConstant() {
		return TYPE_IOGROUP;
	}
	
}
