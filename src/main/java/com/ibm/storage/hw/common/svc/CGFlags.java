package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.CopyTypeFlags;

//=================================================================================
/**
 * A CGFlags object holds a command and or options for a\b possible CG operation,
 * or for a batch of CG operations, on IBM SVC.
 *
 */
public abstract class CGFlags extends CopyTypeFlags {

public static final int COMMAND_CREATE_CG    = 100;
public static final int COMMAND_DELETE_CG    = 101;

public static final int COMMAND_ADD_PAIR     = 0;
public static final int COMMAND_REMOVE_PAIR  = 1;
public static final int COMMAND_DETACH_ALL_PAIRS  = 2;

public static final int OPTION_FORCE_DELETE_CG     = 502;

/**
 * Creates a plain CGFlags object, not to be used
 * unless subclassed
 */
public CGFlags( int bitPos )
{
	super( bitPos );
}

/**
 * Creates a plain CGFlags object with the array \link config \endlink as options,
 * not to be used unless subclassed
 */
public CGFlags( int bitPos, int[] config )
{
	super( bitPos, config );
}

}
