/*
 * PIT relationship between two SVC volume identifications that carries state bit codes, a
 * copy-type code and pair-state strings. The constructors without a state pass the literal
 * "NO_STATE" to the superclass.
 */
package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.PITRelationship;

public final class SVCPITRelationship extends PITRelationship {

	private static final long serialVersionUID = 13311398100001L;

	/**
	 * Traced values: INITIALIZED 2, PREPARE_IN_PROGRESS 3, PREPARED 4, RESYNC_IN_PROGRESS 5, IDLE
	 * 11, BROKEN 12 and STOPPED 32769, so several codes share bits and need equality tests.
	 */
	public static final int STATE_INITIALIZED   = (1<<1);
	public static final int STATE_PREPARE_IN_PROGRESS = (1<<1)|(1<<0);
	public static final int STATE_PREPARED		        = (1<<2);
	public static final int STATE_RESYNC_IN_PROGRESS    = (1<<2)|(1<<0);
	public static final int STATE_IDLE 			           	= (1<<3)|(1<<1)|(1<<0);
	public static final int STATE_BROKEN 					 		= (1<<3)|(1<<2);
	public static final int STATE_STOPPED               = (1<<15)|(1<<0);

	/**
	 * Equals 4, the same number as STATE_PREPARED, so only the context in which an int is used
	 * tells a copy type from a state.
	 */
	public static final int COPY_TYPE_SYNC_COPY_UNSYNCASSOC = (1<<2);

	public static final String PAIR_STATE_PIT_IDLE = "PIT_IDLE";
	public static final String PAIR_STATE_PIT_BROKEN = "PIT_BROKEN";
	public static final String PAIR_STATE_PIT_STOPPED = "PIT_STOPPED";

	public SVCPITRelationship()
	{
		super(null, null, "NO_STATE");
	}

	public SVCPITRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target, String state)
	{
		super(source, target, state);
	}

	public SVCPITRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target)
	{
		super(source, target, "NO_STATE");
	}

}
