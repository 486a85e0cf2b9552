package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.CopyTypeFlags;

/**
 * PathFlags hold information concerning a specific configuration for a Synchronization paths operation of
 * Sync copy, including the command and the bandwidth to use.
 *
 */
public final class PathFlags extends CopyTypeFlags {

private static final long serialVersionUID = 13668471331700001L;

public static final int COMMAND_CREATE = 101;
public static final int COMMAND_DELETE = 102;

private int bandwidth = 0;

/**
 * Creates a plain PathFlags object with COMMAND_CREATE as initial value.
 */
public PathFlags()
{
	super( COMMAND_CREATE );
}

/**
 * Creates a PathFlags with the command flag \link commandflag \endlink.
 */
public PathFlags( int commandflag )
{
	super( commandflag );
}

/**
 * Creates a PathFlags with the command flags \link commandflag \endlink and option flags \link config \endlink.
 */
public PathFlags( int commandflags, int[] config )
{
	super( commandflags, config);
}


public int getBandwidth()
{
	return bandwidth;
}

public void setBandwidth(int bandwidth)
{
	if( bandwidth < 0 )
	{
		this.bandwidth = 0;
	}
	else
	{
		this.bandwidth = bandwidth;
	}
}


}
