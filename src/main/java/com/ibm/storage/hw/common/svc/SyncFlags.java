package com.ibm.storage.hw.common.svc;

/**
 * SyncFlags encapsulates the command and options of an SVC synchronization
 * (mirror) request (transported as a SOAP package).
 * <br>Commands: COMMAND_CREATE, COMMAND_DETACH, COMMAND_FRACTURE, COMMAND_RESYNC, and COMMAND_SWITCH.
 * <br>Options: OPTION_AUXILLARY_PRIMARY, OPTION_FORCE_COMMAND, OPTION_CLEAN_SECONDARY,
 * OPTION_ACCESS_SECONDARY, and OPTION_COPY_IS_SYNCHRONIZED.
 * @see com.ibm.storage.hw.ec.svc.SVCECConstants
 * @see com.ibm.storage.hw.common.CopyTypeFlags
 */
public final class SyncFlags extends SVCCopyTypeFlags {
	
	/**
	 * Changing this value makes previously serialized SyncFlags instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1333181865400001L;

	//static data:
	
    /**
     * Copy/mirror creation command.
     * @see com.ibm.storage.hw.common.CopyTypeFlags
     */
    public static final int COMMAND_CREATE   = 0x65;

    /** Copy/mirror detach command. */
    public static final int COMMAND_DETACH   = 2;

    /** Copy/mirror fracture command. */
    public static final int COMMAND_FRACTURE = 3;

    /** Copy/mirror resynchronization command. */
    public static final int COMMAND_RESYNC   = 4;

    /** Copy/mirror switch command. */
    public static final int COMMAND_SWITCH   = 0x8000;

    /** Auxillary Primary option. */
    public static final int OPTION_AUXILLARY_PRIMARY    = 502;

    /** Force command option. */
    public static final int OPTION_FORCE_COMMAND        = 503;

    /** Clean Secondary option. */
    public static final int OPTION_CLEAN_SECONDARY      = 504;

    /** Access Secondary option. */
    public static final int OPTION_ACCESS_SECONDARY     = 505;

    /** Copy is synchronized option. */
    public static final int OPTION_COPY_IS_SYNCHRONIZED = 506;
	
    /** No-argument Constructor */
    public SyncFlags() {
       // The default command is COMMAND_CREATE (0x65, decimal 101). The other commands use 2, 3, 4
       // and 0x8000, so none collide.
       super(COMMAND_CREATE);
    }
	
    /**
     * SyncFlags command content constructor.
     * @param command int any one acceptable command:<br>
     * COMMAND_CREATE, COMMAND_DETACH, COMMAND_FRACTURE, COMMAND_RESYNC, or COMMAND_SWITCH.
     */
    public SyncFlags(int command) {
       // The command is passed to SVCCopyTypeFlags unchanged; nothing here checks it against the
       // listed commands.
       super(command);
    }
    
    /**
     * Full SyncFlags constructor.
     * @param command int any one acceptable command:<br>
     * COMMAND_CREATE, COMMAND_DETACH, COMMAND_FRACTURE, COMMAND_RESYNC, or COMMAND_SWITCH.
     * @param options int[] as applicable:<br>
     * OPTION_AUXILLARY_PRIMARY, OPTION_FORCE_COMMAND, OPTION_CLEAN_SECONDARY,
     * OPTION_ACCESS_SECONDARY, OPTION_COPY_IS_SYNCHRONIZED
     */
    public SyncFlags(int command, int[] options) {
       // Options are 502-506. The first four share values with SyncCGFlags, so either class's
       // constants may be used.
       super(command, options);
    }
    
}
