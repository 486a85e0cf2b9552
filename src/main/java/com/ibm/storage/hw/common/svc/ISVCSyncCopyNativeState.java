package com.ibm.storage.hw.common.svc;

//===========================================================================================
public interface ISVCSyncCopyNativeState {

		// Sync Copy Native States
		public static final int NATIVE_STATE_NONE                              = -1;
		public static final int NATIVE_STATE_IDLING                            =  0;
		public static final int NATIVE_STATE_IDLING_DISCONNECTED               =  1;
		public static final int NATIVE_STATE_CONSISTENT_SYNCHRONIZED           =  2;
		public static final int NATIVE_STATE_CONSISTENT_DISCONNECTED           =  3;
		public static final int NATIVE_STATE_CONSISTENT_STOPPED                =  4;
		public static final int NATIVE_STATE_INCONSISTENT_COPYING              =  5;
		public static final int NATIVE_STATE_INCONSISTENT_DISCONNECTED         =  6;
		public static final int NATIVE_STATE_INCONSISTENT_STOPPED              =  7;
		public static final int NATIVE_STATE_EMPTY                             =  8;

		//===========================================================================================
		/**
		 * Get the current native state of the SVC Sync Copy object.
		 *
		 * @return the native state for the inherting instance
		 */
		public int getNativeState();
		//===========================================================================================
		/**
		 * Set the current native state of the SVC Sync Copy object.
		 *
		 * @param nativeState the native state for the inherting instance.
		 */
		public void setNativeState(int nativeState );
}
