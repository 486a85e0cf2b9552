package com.ibm.storage.hw.common.svc;

//=================================================================================
/**
 * An FCFlags object holds a command and or options for a possible flash copy operation
 * or for a batch of flash copy operations on IBM SVC.
 *
 */
public final class FCFlags extends SVCCopyTypeFlags {

	private static final long serialVersionUID = 16358168132100001L;

public static final int COMMAND_CREATE    = 101;
public static final int COMMAND_DETACH    = (1 << 1);
public static final int COMMAND_RESYNC    = (1 << 2);
public static final int COMMAND_PREPARE   = (1 << 1)|COMMAND_RESYNC;

public static final int COMMAND_STOP       = (1 << 15)|(1 << 0);

public static final int OPTION_FORCE_COMMAND = 503;

/**
 * Creates a plain FCFlags object
 */
public FCFlags()
{
	super( COMMAND_CREATE );
}

/**
 * Creates a plain FCFlags object with the command flag \link commandflag \endlink
 */
public FCFlags( int commandflag )
{
	super( commandflag );
}

/**
 * Creates a plain FCFlags object with the array \link config \endlink as options
 */
public FCFlags( int commandflags, int[] config )
{
	super( commandflags, config );
}

}
