package com.ibm.storage.hw.common;

import java.io.Serializable;
import java.util.Vector;

//=================================================================================
/**
 * A CopyTypeFlags object holds a command and the options that go with it
 * for a copy services operation (transported as a SOAP package).
 *
 */
public abstract class CopyTypeFlags implements Serializable {

private int command;
private Vector options = new Vector();

/**
 * Creates a CopyTypeFlags object with the command flag \link command \endlink
 */
public CopyTypeFlags( int command )
{
	this.command = command;
}

/**
 * Creates a CopyTypeFlags object with the command flag \link command \endlink
 * and the array \link config \endlink as options
 */
public CopyTypeFlags( int command, int[] config )
{
	this( command );
	for( int i = 0; i < config.length; i++ )
	{
		options.addElement( Integer.valueOf( config[i] ) );
	}
}

public int getCommand()
{
	return command;
}

public void setCommand( int command )
{
	this.command = command;
}

/**
 * Returns the options, a Vector of Integer.
 */
public Vector getAllOptions()
{
	return options;
}

/**
 * Replaces all the options by the Integer objects of \link options \endlink
 */
public void replaceAllOptions( Vector options )
{
	this.options = new Vector( options );
}

}
