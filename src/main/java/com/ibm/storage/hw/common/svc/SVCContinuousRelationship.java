/*
 * Holds a continuous relationship between two SVC volume identifications, plus a separate integer
 * native state that is read and written through the ISVCSyncCopyNativeState methods. Every
 * constructor starts that native state at NATIVE_STATE_NONE. The two constructors without a state
 * string pass the literal "NO_STATE" to the superclass.
 */
package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.ContinuousRelationship;

public final class SVCContinuousRelationship extends ContinuousRelationship implements ISVCSyncCopyNativeState
{
	private static final long serialVersionUID = 13186681600001L;
	/**
	 * State codes are built from bit shifts and overlap: PREPARED is 4, RESYNC_IN_PROGRESS is 4|1
	 * = 5 and SYNCHRONIZED is 4|2 = 6, so a mask test against 4 would match all three; only
	 * equality tells them apart.
	 */
	public final static int STATE_PREPARED                = (1<<2);
	public final static int STATE_RESYNC_IN_PROGRESS      = (1<<2)|(1<<0);
	public final static int STATE_SYNCHRONIZED            = (1<<2)|(1<<1);
	public final static int STATE_BROKEN			      = (1<<3)|(1<<2);
	public final static int STATE_FRACTURED			      = (1<<3)|(1<<2)|(1<<0);
	/**
	 * FRACTURED_IDLE is 32768|256 = 33024 and shares no bits with the other state codes above,
	 * which all use bits 0 to 3.
	 */
	public final static int STATE_FRACTURED_IDLE		  = (1<<15)|(1<<8);

	public static final int COPY_TYPE_SYNC_COPY_ASYNC        = (1<<1);
	/**
	 * COPY_TYPE_SYNC_COPY_SYNC is 2|1 = 3, the same value SVCSyncConsistencyGroup returns from
	 * getCopyType.
	 */
	public static final int COPY_TYPE_SYNC_COPY_SYNC         = (1<<1)|(1<<0);

	public final static String PAIR_STATE_BROKEN          = "BROKEN";
	public final static String PAIR_STATE_FRACTURED_IDLE  = "FRACTURED_IDLE";

	private int nativeState;

	public SVCContinuousRelationship()
	{
		super(null, null, "NO_STATE");

		nativeState = ISVCSyncCopyNativeState.NATIVE_STATE_NONE;
	}

	public SVCContinuousRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target, String state)
	{
		super(source, target, state);

		nativeState = ISVCSyncCopyNativeState.NATIVE_STATE_NONE;
	}

	public SVCContinuousRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target)
	{
		super(source, target, "NO_STATE");

		nativeState = ISVCSyncCopyNativeState.NATIVE_STATE_NONE;
	}

	@Override
	public int getNativeState()
	{
		return nativeState;
	}

	@Override
	public void setNativeState( int nativeState )
	{
		this.nativeState = nativeState;
	}
}
