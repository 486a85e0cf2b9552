/*
 * Flash-copy consistency group with its own bit-built state codes, whose getCopyType always
 * returns the flash-copy code 4. Its only constructor passes just the system and group names to
 * the superclass.
 */
package com.ibm.storage.hw.common.svc;

public final class SVCFCConsistencyGroup extends SVCConsistencyGroup {

		private static final long serialVersionUID = 1366843513500001L;

		public static final int COPY_TYPE_FLASH_COPY             = (1<<2);

		// States
		public final static int STATE_INITIALIZED          = (1<<1);
		public final static int STATE_PREPARE_IN_PROGRESS  = (1<<1)|(1<<0);
		public final static int STATE_PREPARED		       = (1<<2);
		public final static int STATE_RESYNC_IN_PROGRESS   = (1<<2)|(1<<0);
		public final static int STATE_IDLE 			       = (1<<3)|(1<<1)|(1<<0);
		public final static int STATE_BROKEN 				= (1<<3)|(1<<2);
		public final static int STATE_STOPPED              = (1<<15)|(1<<0);

		public SVCFCConsistencyGroup(String systemName, String cGroupName)
		{
			super( systemName, cGroupName );
	  	}

		public int getCopyType()
		{
			return COPY_TYPE_FLASH_COPY;
		}
}
