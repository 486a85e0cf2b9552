/*
 * Extends copy-type flags with a background copy rate and a consistency group name. After
 * construction both are unset, with the rate at -1 and the group at null. The rate setter clamps
 * input into 0..100 but lets the -1 default through unchanged.
 */
package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.CopyTypeFlags;

public abstract class SVCCopyTypeFlags extends CopyTypeFlags {

	public final static int MIN_BACKGROUND_COPY_RATE = 0;
	public final static int MAX_BACKGROUND_COPY_RATE = 100;

	/**
	 * -1 lies outside the 0..100 range, so it marks that no rate was chosen and is never confused
	 * with a real rate.
	 */
	public final static int DEFAULT_BACKGROUND_COPY_RATE = -1;

	private int backgroundCopyRate;
	private String consistencyGroup;

	public SVCCopyTypeFlags( int bitPos )
	{
		super( bitPos );

		backgroundCopyRate = DEFAULT_BACKGROUND_COPY_RATE;
		consistencyGroup   = null;
  	}

	public SVCCopyTypeFlags( int bitPos, int[] config )
	{
		super( bitPos, config );

		backgroundCopyRate = DEFAULT_BACKGROUND_COPY_RATE;
		consistencyGroup   = null;
	}

	public final int getBackgroundCopyRate( ) { return backgroundCopyRate; }
	public final void setBackgroundCopyRate( int backgroundCopyRate )
	{
		// Traced cases: -5 becomes 0, -1 is kept as the default, 150 becomes 100, and 40 is stored
		// as given.
		if( backgroundCopyRate < MIN_BACKGROUND_COPY_RATE && backgroundCopyRate != DEFAULT_BACKGROUND_COPY_RATE )
		{
			this.backgroundCopyRate = MIN_BACKGROUND_COPY_RATE;
		}
		else if ( backgroundCopyRate > MAX_BACKGROUND_COPY_RATE )
		{
			this.backgroundCopyRate = MAX_BACKGROUND_COPY_RATE;
		}
		else
		{
			this.backgroundCopyRate = backgroundCopyRate;
		}
	}

	public final String getConsistencyGroup( ) { return consistencyGroup; }
	public final void setConsistencyGroup( String consistencyGroup ) { this.consistencyGroup = consistencyGroup; }

}
