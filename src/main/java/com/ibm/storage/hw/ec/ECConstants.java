package com.ibm.storage.hw.ec;

/**
 * ECConstants is the base of the device specific String constants holders
 * for an ECStorage interface.
 * @see com.ibm.storage.hw.ec.svc.SVCECConstants
 */
public abstract class ECConstants {

}
