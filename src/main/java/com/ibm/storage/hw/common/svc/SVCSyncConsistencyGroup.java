/*
 * Sync-copy consistency group that adds an integer native state and a remote cluster name to the
 * base group, and whose getCopyType always returns 3. Both constructors pass only the system and
 * group names to the superclass and start the native state at NATIVE_STATE_NONE. The remote name
 * stays null unless the three-argument form supplies it.
 */
package com.ibm.storage.hw.common.svc;

public final class SVCSyncConsistencyGroup extends SVCConsistencyGroup implements ISVCSyncCopyNativeState {

		private static final long serialVersionUID = 1366843513500001L;

		/**
		 * 2|1 = 3, the same value as SVCContinuousRelationship.COPY_TYPE_SYNC_COPY_SYNC.
		 */
		public static final int COPY_TYPE_SYNC_COPY             = (1<<1)|(1<<0);

		// States
		public final static int STATE_PREPARED		       = (1<<2);
		public final static int STATE_RESYNC_IN_PROGRESS   = (1<<2)|(1<<0);
		public final static int STATE_SYNCHRONIZED         = (1<<2)|(1<<1);
		public final static int STATE_BROKEN 				= (1<<3)|(1<<2);
		public final static int STATE_FRACTURED			      = (1<<3)|(1<<2)|(1<<0);
		/**
		 * 32768|256 = 33024, disjoint from the low-bit codes above, which range from 4 to 13.
		 */
		public final static int STATE_FRACTURED_IDLE		  = (1<<15)|(1<<8);

		private int nativeState;
		private String remoteClusterName;

		public SVCSyncConsistencyGroup(String systemName, String cGroupName)
		{
			super( systemName, cGroupName );
			
			nativeState = NATIVE_STATE_NONE;
			remoteClusterName = null;
	  	}

		public SVCSyncConsistencyGroup(String systemName, String cGroupName, String remoteClusterName )
		{
			super( systemName, cGroupName );
			
			nativeState = NATIVE_STATE_NONE;
			this.remoteClusterName = remoteClusterName;
		}

		public String getRemoteClusterName()
		{
			return remoteClusterName;
		}

		public void setRemoteClusterName( String remoteClusterName )
		{
			this.remoteClusterName = remoteClusterName;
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

		public int getCopyType()
		{
			return COPY_TYPE_SYNC_COPY;
		}
}
