/*
 * Abstract base for consistency groups that adds a bit-flag empty state code and passes both
 * constructors, with or without an initial state, up to ConsistencyGroup.
 */
package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.ConsistencyGroup;

public abstract class SVCConsistencyGroup extends ConsistencyGroup {

		public static final int STATE_EMPTY = (1<<12);

		public SVCConsistencyGroup(String systemName, String cGroupName )
		{
			super( systemName, cGroupName );
	  	}

		public SVCConsistencyGroup(String systemName, String cGroupName, int groupState )
		{
	 		super( systemName, cGroupName, groupState);
		}

}
