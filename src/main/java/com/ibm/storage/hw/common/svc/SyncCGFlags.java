package com.ibm.storage.hw.common.svc;

/**
 * SyncCGFlags encapsulates the command and options of an SVC consistency group
 * synchronization request (transported as a SOAP package).
 * <br>You can add the related optional information flags for the following options:
 * <br>OPTION_AUXILLARY_PRIMARY, OPTION_FORCE_COMMAND, OPTION_CLEAN_SECONDARY, OPTION_ACCESS_SECONDARY.
 * @see com.ibm.storage.hw.ec.svc.SVCECConstants
 * @see com.ibm.storage.hw.common.CopyTypeFlags
 */
public class SyncCGFlags extends CGFlags {

	//static data:
	
	/**
	 * Copy/mirror fracture Command. <br>Fractures all Copies in the Consistency Group.
	 */
	public static final int COMMAND_FRACTURE_ALL = 3;
	
	/**
	 * Copy/mirror resynchronization command. <br>Resynchronizes all Copies in the Consistency Group.
	 */
	public static final int COMMAND_RESYNC_ALL   = 4;

	/**
	 * Copy/mirror switch command.<br> All Copies in the Consistency Group are Switched.
	 * @see com.ibm.storage.hw.common.CopyTypeFlags
	 */
	public static final int COMMAND_SWITCH_ALL   = 0x8000;

	/**
	 * Auxillary Primary option (OPTION_AUXILLARY_PRIMARY).
	 */
	public static final int OPTION_AUXILLARY_PRIMARY  = 502;
	
	/**
	 * Force command option (OPTION_FORCE_COMMAND).
	 */
	public static final int OPTION_FORCE_COMMAND       = 503;
	
	/**
	 * Clean Secondary option (OPTION_CLEAN_SECONDARY).
	 * @see com.ibm.storage.hw.common.CopyTypeFlags#setOption(int)
	 */
	public static final int OPTION_CLEAN_SECONDARY     = 504;
	
	/**
	 * Access Secondary option (OPTION_ACCESS_SECONDARY).
	 * <br>Go To: {@linkplain SyncFlags#OPTION_ACCESS_SECONDARY All Syncronize Options}.
	 */
	public static final int OPTION_ACCESS_SECONDARY    = 505;
    
    /**
     * SyncCGFlags no-argument constructor.
     */
    public SyncCGFlags() {
       // The default command is COMMAND_CREATE_CG from CGFlags, not one of the fracture, resync or
       // switch commands defined here.
       super(COMMAND_CREATE_CG);
    }
    
    /**
     * SyncCGFlags command content constructor.
     * @param command int any one acceptable command:<br>
     * COMMAND_FRACTURE_ALL, COMMAND_RESYNC_ALL, or COMMAND_SWITCH_ALL.
     */
    public SyncCGFlags(int command) {
       // The command is passed unchanged to CGFlags. 3, 4 and 0x8000 are the same values as
       // SyncFlags COMMAND_FRACTURE, COMMAND_RESYNC and COMMAND_SWITCH, and options 502-505 match
       // too. There is no counterpart to OPTION_COPY_IS_SYNCHRONIZED (506).
       super(command);
    }
    
    /**
     * Full SyncCGFlags constructor.
     * @param command int any one acceptable command:<br>
     * COMMAND_FRACTURE_ALL, COMMAND_RESYNC_ALL, or COMMAND_SWITCH_ALL.
     * @param options int[] as applicable:<br>
     * OPTION_AUXILLARY_PRIMARY, OPTION_ACCESS_SECONDARY
     * OPTION_CLEAN_SECONDARY, OPTION_FORCE_COMMAND
     */
    public SyncCGFlags(int command, int[] options) {
       // Options go to CGFlags as given. Only the OPTION_ constants 502-505 are documented for
       // consistency groups.
       super(command, options);
    }
    
}
