package com.ibm.storage.hw.common.svc;

//=================================================================================
/**
 * An FCCGFlags object holds a command and or options for a\b possible flash copy operation,
 * or for a batch of flash copy operations, on IBM SVC.
 *
 */
public class FCCGFlags extends CGFlags {

public static final int COMMAND_RESYNC_ALL  = (1 << 2);
public static final int COMMAND_PREPARE_ALL = (1 << 1)|COMMAND_RESYNC_ALL;

public static final int COMMAND_STOP_ALL       = (1 << 15)|(1 << 0);

public static final int OPTION_FORCE_COMMAND = 503;

/**
 * Creates a plain FCCGFlags object
 */
public FCCGFlags()
{
	super( COMMAND_CREATE_CG );
}

/**
 * Creates a plain FCCGFlags object with the command flag \link commandflag \endlink
 */
public FCCGFlags( int commandflag )
{
	super( commandflag );
}

/**
 * Creates a plain FCCGFlags object with the array \link config \endlink as options
 */
public FCCGFlags( int commandflags, int[] config )
{
	super( commandflags, config );
}

}
