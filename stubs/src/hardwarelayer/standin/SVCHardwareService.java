/*
 * STAND-IN for the hardware-layer server's SVC service (urn:xml-soap-svcHardware).
 * The real server is a web application that commands SVC clusters; it is not rebuilt.
 * This class drives no cluster: it keeps an in-memory picture of what it was told
 * (FlashCopy and sync copy pairs, consistency groups, partnership paths, hardware
 * mappings) and answers every call from it.
 */
package hardwarelayer.standin;

import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.VolumeIdentification;
import com.ibm.storage.hw.common.svc.CGFlags;
import com.ibm.storage.hw.common.svc.FCCGFlags;
import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.ISVCSyncCopyNativeState;
import com.ibm.storage.hw.common.svc.PathFlags;
import com.ibm.storage.hw.common.svc.SVCCommandReturnCodes;
import com.ibm.storage.hw.common.svc.SVCConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCContinuousRelationship;
import com.ibm.storage.hw.common.svc.SVCCopyTypeFlags;
import com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCGenericRelationship;
import com.ibm.storage.hw.common.svc.SVCInformation;
import com.ibm.storage.hw.common.svc.SVCPITRelationship;
import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.common.svc.SyncCGFlags;
import com.ibm.storage.hw.common.svc.SyncFlags;
import com.ibm.storage.hw.ec.svc.SVCECConstants;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.QueryConsistencyGroupResult;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.ServerMappingResult;
import com.ibm.storage.hw.results.svc.SVCDetailsResult;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The SVC service of the stand-in. A command that went well answers "IWNH1000I"; one that
 * names an unknown or clashing object, or finds a pair in the wrong state, answers
 * "IWNH1001E" with two inserts: the SVC return code (SVCCommandReturnCodes) and the object.
 * <br>Simplifications: a volume takes part in one pair of each kind; prepare, start and
 * resync take effect at once.
 */
public class SVCHardwareService implements SVCCommandReturnCodes {

  public static final String OK = "IWNH1000I";
  public static final String FAILED = "IWNH1001E";

  private final Vector pairs = new Vector();
  private final Map<String, ConsistencyGroup> groups = new LinkedHashMap<String, ConsistencyGroup>();
  private final Map<String, Vector> members = new LinkedHashMap<String, Vector>();
  private final Map<SVCPathIdentification, SVCPathIdentification> paths =
    new LinkedHashMap<SVCPathIdentification, SVCPathIdentification>();
  private final Map<String, String[]> mappings = new LinkedHashMap<String, String[]>();

  public synchronized CommandResult fcCommand(FCFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume) {
    CommandResult result = pairsCommand(flags, sourceVolume, targetVolume);
    refreshGroups();
    return result;
  }

  public synchronized CommandResult syncCopyCommand(SyncFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume) {
    CommandResult result = pairsCommand(flags, sourceVolume, targetVolume);
    refreshGroups();
    return result;
  }

  public synchronized CommandResult fcCGroupCommand(FCCGFlags flags, SVCFCConsistencyGroup cGroup, SVCPITRelationship relationship) {
    if (flags.getCommand() == CGFlags.COMMAND_CREATE_CG)
      return createGroup(new SVCFCConsistencyGroup(cGroup.getSystemName(), cGroup.getCGroupName()));
    CommandResult result = groupCommand(flags, cGroup, relationship);
    refreshGroups();
    return result;
  }

  public synchronized CommandResult syncCopyCGroupCommand(SyncCGFlags flags, SVCSyncConsistencyGroup cGroup, SVCContinuousRelationship relationship) {
    if (flags.getCommand() == CGFlags.COMMAND_CREATE_CG) {
      if (!partnered(cGroup.getSystemName(), cGroup.getRemoteClusterName()))
        return failed(RETURN_CLUSTER_SCOPE_VIOLATION, cGroup.getSystemName() + ":" + cGroup.getRemoteClusterName());
      return createGroup(new SVCSyncConsistencyGroup(cGroup.getSystemName(), cGroup.getCGroupName(), cGroup.getRemoteClusterName()));
    }
    CommandResult result = groupCommand(flags, cGroup, relationship);
    refreshGroups();
    return result;
  }

  public synchronized RelationshipResult queryRelationships(SVCVolumeIdentification[] sourceVolumes, SVCVolumeIdentification[] targetVolumes) {
    if (sourceVolumes.length != targetVolumes.length)
      return new RelationshipResult(FAILED, inserts(RETURN_INVALID_PARAMETER, sourceVolumes.length + " sources, " + targetVolumes.length + " targets"));
    Vector found = new Vector();
    for (int i = 0; i < sourceVolumes.length; i++) {
      int before = found.size();
      for (Object pair : pairs)
        if (((Relationship) pair).getSource().equals(sourceVolumes[i]) && ((Relationship) pair).getTarget().equals(targetVolumes[i]))
          found.addElement(pair);
      if (found.size() == before)
        found.addElement(new SVCGenericRelationship(sourceVolumes[i], targetVolumes[i], "NO_STATE"));
    }
    return new RelationshipResult(found);
  }

  public synchronized QueryConsistencyGroupResult queryConsistencyGroup(ConsistencyGroup consistencyGroup) {
    ConsistencyGroup group = groups.get(key(consistencyGroup));
    if (group == null)
      return new QueryConsistencyGroupResult(FAILED, inserts(SVC_CLI_Ic_failed_not_exist, consistencyGroup.getCGroupName()));
    return new QueryConsistencyGroupResult(group, new Vector(members.get(key(group))));
  }

  public synchronized CommandResult pathCommand(PathFlags flags, SVCPathIdentification thePath) {
    SVCPathIdentification reverse = paths.get(new SVCPathIdentification(thePath.getTargetRemoteCluster(), thePath.getSourceLocalCluster()));
    if (flags.getCommand() == PathFlags.COMMAND_CREATE) {
      if (paths.containsKey(thePath))
        return failed(RETURN_SYNCHRONIZATION_ALREADY_IN_SET, thePath.toString());
      SVCPathIdentification path = new SVCPathIdentification(thePath.getSourceLocalCluster(), thePath.getTargetRemoteCluster(), flags.getBandwidth());
      paths.put(path, path);
      configure(path, reverse);
      return new CommandResult();
    }
    if (flags.getCommand() == PathFlags.COMMAND_DELETE) {
      if (paths.remove(thePath) == null)
        return failed(RETURN_SYNCHRONIZATION_NOT_IN_SET, thePath.toString());
      configure(reverse, null);
      return new CommandResult();
    }
    return failed(RETURN_NOT_SUPPORTED, String.valueOf(flags.getCommand()));
  }

  public synchronized SVCPathQueryResult queryPaths(SVCPathIdentification[] thePaths) {
    SVCPathIdentification[] found = new SVCPathIdentification[thePaths.length];
    for (int i = 0; i < thePaths.length; i++) {
      found[i] = paths.get(thePaths[i]);
      if (found[i] == null)
        return new SVCPathQueryResult(FAILED, inserts(SVC_CLI_Ic_failed_not_exist, thePaths[i].toString()));
    }
    return new SVCPathQueryResult(found);
  }

  /** Cluster details from the hardware mapping whose device parameters are {clusterName, ipAddress}. */
  public synchronized SVCDetailsResult querySvcDetails(String clusterName) {
    String[] deviceParms = mappings.get(location(new String[] {clusterName}));
    if (deviceParms == null)
      return new SVCDetailsResult(FAILED, inserts(SVC_CLI_Ic_failed_not_exist, clusterName));
    SVCInformation details = new SVCInformation(clusterName);
    details.setIpAddress(deviceParms.length > 1 ? deviceParms[1] : null);
    return new SVCDetailsResult(details);
  }

  public synchronized ServerMappingResult addHardwareMapping(String[] deviceParms) {
    String serverLocation = location(deviceParms);
    if (mappings.containsKey(serverLocation))
      return new ServerMappingResult(FAILED, inserts(RETURN_INVALID_PARAMETER, serverLocation));
    mappings.put(serverLocation, deviceParms);
    return new ServerMappingResult(serverLocation);
  }

  public synchronized ServerMappingResult updateHardwareMapping(String serverLocation, String[] deviceParms) {
    String newLocation = location(deviceParms);
    if (!mappings.containsKey(serverLocation))
      return new ServerMappingResult(FAILED, inserts(SVC_CLI_Ic_failed_not_exist, serverLocation));
    if (!newLocation.equals(serverLocation) && mappings.containsKey(newLocation))
      return new ServerMappingResult(FAILED, inserts(RETURN_INVALID_PARAMETER, newLocation));
    mappings.remove(serverLocation);
    mappings.put(newLocation, deviceParms);
    return new ServerMappingResult(newLocation);
  }

  public synchronized ServerMappingResult removeHardwareMapping(String serverLocation) {
    if (mappings.remove(serverLocation) == null)
      return new ServerMappingResult(FAILED, inserts(SVC_CLI_Ic_failed_not_exist, serverLocation));
    return new ServerMappingResult(serverLocation);
  }

  // ---- pairs

  private CommandResult pairsCommand(SVCCopyTypeFlags flags, SVCVolumeIdentification[] sources, SVCVolumeIdentification[] targets) {
    if (sources.length != targets.length)
      return failed(RETURN_INVALID_PARAMETER, sources.length + " sources, " + targets.length + " targets");
    boolean flashCopy = flags instanceof FCFlags;
    for (int i = 0; i < sources.length; i++) {
      Relationship pair = find(flashCopy, sources[i], targets[i]);
      CommandResult result;
      if (flags.getCommand() == (flashCopy ? FCFlags.COMMAND_CREATE : SyncFlags.COMMAND_CREATE))
        result = pair != null ? failed(clash(flashCopy), describe(pair)) : createPair(flags, sources[i], targets[i]);
      else if (pair == null)
        result = failed(SVC_CLI_Ic_failed_not_exist, sources[i] + " " + targets[i]);
      else
        result = flashCopy ? fcMove(pair, flags.getCommand(), flags.getAllOptions())
                           : syncMove((SVCContinuousRelationship) pair, flags.getCommand(), flags.getAllOptions());
      if (!OK.equals(result.getMsgKey()))
        return result;
    }
    return new CommandResult();
  }

  private CommandResult createPair(SVCCopyTypeFlags flags, SVCVolumeIdentification source, SVCVolumeIdentification target) {
    boolean flashCopy = flags instanceof FCFlags;
    for (Object other : pairs)
      if ((other instanceof SVCPITRelationship) == flashCopy && (volumeOf((Relationship) other, source) || volumeOf((Relationship) other, target)))
        return failed(clash(flashCopy), describe((Relationship) other));
    if (!flashCopy && !partnered(source.getSystemName(), target.getSystemName()))
      return failed(RETURN_CLUSTER_SCOPE_VIOLATION, source.getSystemName() + ":" + target.getSystemName());
    Vector group = null;
    if (flags.getConsistencyGroup() != null) {
      group = members.get(key(flashCopy ? SVCFCConsistencyGroup.COPY_TYPE_FLASH_COPY : SVCSyncConsistencyGroup.COPY_TYPE_SYNC_COPY, flags.getConsistencyGroup()));
      if (group == null)
        return failed(SVC_CLI_Ic_failed_not_exist, flags.getConsistencyGroup());
    }
    Relationship pair;
    if (flashCopy) {
      pair = new SVCPITRelationship(source, target);
      pair.setCopyType(SVCFCConsistencyGroup.COPY_TYPE_FLASH_COPY);
      setState(pair, SVCPITRelationship.STATE_IDLE);
    } else {
      SVCContinuousRelationship syncPair = new SVCContinuousRelationship(source, target);
      syncPair.setCopyType(SVCContinuousRelationship.COPY_TYPE_SYNC_COPY_SYNC);
      if (flags.getAllOptions().contains(Integer.valueOf(SyncFlags.OPTION_COPY_IS_SYNCHRONIZED)))
        setSyncState(syncPair, SVCContinuousRelationship.STATE_SYNCHRONIZED, ISVCSyncCopyNativeState.NATIVE_STATE_CONSISTENT_SYNCHRONIZED);
      else
        setSyncState(syncPair, SVCContinuousRelationship.STATE_FRACTURED_IDLE, ISVCSyncCopyNativeState.NATIVE_STATE_INCONSISTENT_STOPPED);
      pair = syncPair;
    }
    pairs.addElement(pair);
    if (group != null)
      group.addElement(pair);
    return new CommandResult();
  }

  /** FlashCopy: FCFlags and FCCGFlags share the values of these commands. */
  private CommandResult fcMove(Relationship pair, int command, Vector options) {
    int state = pair.getSourceState();
    switch (command) {
    case FCFlags.COMMAND_PREPARE:
      return move(pair, state == SVCPITRelationship.STATE_IDLE || state == SVCPITRelationship.STATE_STOPPED,
                  SVCPITRelationship.STATE_PREPARED, SVC_CLI_Ic_failed_fc_prepare_copying);
    case FCFlags.COMMAND_RESYNC:
      return move(pair, state == SVCPITRelationship.STATE_PREPARED,
                  SVCPITRelationship.STATE_RESYNC_IN_PROGRESS, SVC_CLI_Ic_failed_fc_start_idle);
    case FCFlags.COMMAND_STOP:
      return move(pair, state == SVCPITRelationship.STATE_PREPARED || state == SVCPITRelationship.STATE_RESYNC_IN_PROGRESS,
                  SVCPITRelationship.STATE_STOPPED, SVC_CLI_Ic_failed_fc_stop_idle);
    case FCFlags.COMMAND_DETACH:
      if (state == SVCPITRelationship.STATE_RESYNC_IN_PROGRESS && !options.contains(Integer.valueOf(FCFlags.OPTION_FORCE_COMMAND)))
        return failed(SVC_CLI_Ic_failed_fc_delete_copying, describe(pair));
      return detach(pair);
    default:
      return failed(RETURN_NOT_SUPPORTED, String.valueOf(command));
    }
  }

  /** Sync copy: SyncFlags and SyncCGFlags share the values of these commands. */
  private CommandResult syncMove(SVCContinuousRelationship pair, int command, Vector options) {
    boolean synchronizedPair = pair.getSourceState() == SVCContinuousRelationship.STATE_SYNCHRONIZED;
    switch (command) {
    case SyncFlags.COMMAND_RESYNC:
      if (synchronizedPair)
        return failed(SVC_CLI_Ic_failed_obj_invalid_mode, describe(pair));
      setSyncState(pair, SVCContinuousRelationship.STATE_SYNCHRONIZED, ISVCSyncCopyNativeState.NATIVE_STATE_CONSISTENT_SYNCHRONIZED);
      return new CommandResult();
    case SyncFlags.COMMAND_FRACTURE:
      if (!synchronizedPair)
        return failed(SVC_CLI_Ic_failed_obj_invalid_mode, describe(pair));
      setSyncState(pair, SVCContinuousRelationship.STATE_FRACTURED,
                   options.contains(Integer.valueOf(SyncFlags.OPTION_ACCESS_SECONDARY))
                     ? ISVCSyncCopyNativeState.NATIVE_STATE_IDLING : ISVCSyncCopyNativeState.NATIVE_STATE_CONSISTENT_STOPPED);
      return new CommandResult();
    case SyncFlags.COMMAND_SWITCH:
      if (!synchronizedPair)
        return failed(SVC_CLI_Ic_failed_obj_invalid_mode, describe(pair));
      VolumeIdentification primary = pair.getSource();
      pair.setSource(pair.getTarget());
      pair.setTarget(primary);
      return new CommandResult();
    case SyncFlags.COMMAND_DETACH:
      return detach(pair);
    default:
      return failed(RETURN_NOT_SUPPORTED, String.valueOf(command));
    }
  }

  private CommandResult move(Relationship pair, boolean allowed, int newState, int refusedCode) {
    if (!allowed)
      return failed(refusedCode, describe(pair));
    setState(pair, newState);
    return new CommandResult();
  }

  private CommandResult detach(Relationship pair) {
    pairs.removeElement(pair);
    for (Vector group : members.values())
      group.removeElement(pair);
    return new CommandResult();
  }

  private static void setState(Relationship pair, int state) {
    pair.setSourceState(state);
    pair.setTargetState(state);
    pair.setPairState(state == SVCPITRelationship.STATE_IDLE ? SVCPITRelationship.PAIR_STATE_PIT_IDLE
                    : state == SVCPITRelationship.STATE_STOPPED ? SVCPITRelationship.PAIR_STATE_PIT_STOPPED : "NO_STATE");
  }

  private static void setSyncState(SVCContinuousRelationship pair, int state, int nativeState) {
    pair.setSourceState(state);
    pair.setTargetState(state);
    pair.setNativeState(nativeState);
    pair.setPairState(state == SVCContinuousRelationship.STATE_SYNCHRONIZED ? "NO_STATE" : SVCContinuousRelationship.PAIR_STATE_FRACTURED_IDLE);
  }

  private Relationship find(boolean flashCopy, VolumeIdentification source, VolumeIdentification target) {
    for (Object pair : pairs)
      if ((pair instanceof SVCPITRelationship) == flashCopy
          && ((Relationship) pair).getSource().equals(source) && ((Relationship) pair).getTarget().equals(target))
        return (Relationship) pair;
    return null;
  }

  private static boolean volumeOf(Relationship pair, VolumeIdentification volume) {
    return pair.getSource().equals(volume) || pair.getTarget().equals(volume);
  }

  private static int clash(boolean flashCopy) {
    return flashCopy ? SVC_CLI_Ic_failed_obj_is_member_fc : SVC_CLI_Ic_failed_obj_is_member_rc;
  }

  // ---- consistency groups

  private CommandResult createGroup(SVCConsistencyGroup group) {
    if (groups.containsKey(key(group)))
      return failed(SVC_CLI_Ic_failed_already_exist_fc_group, group.getCGroupName());
    groups.put(key(group), group);
    members.put(key(group), new Vector());
    refreshGroups();
    return new CommandResult();
  }

  /** The commands on an existing group: CGFlags commands, then those that go to all its pairs. */
  private CommandResult groupCommand(CGFlags flags, ConsistencyGroup cGroup, Relationship relationship) {
    ConsistencyGroup group = groups.get(key(cGroup));
    if (group == null)
      return failed(SVC_CLI_Ic_failed_not_exist, cGroup.getCGroupName());
    boolean flashCopy = group instanceof SVCFCConsistencyGroup;
    Vector groupPairs = members.get(key(group));
    switch (flags.getCommand()) {
    case CGFlags.COMMAND_DELETE_CG:
      if (!groupPairs.isEmpty() && !flags.getAllOptions().contains(Integer.valueOf(CGFlags.OPTION_FORCE_DELETE_CG)))
        return failed(SVC_CLI_Ic_failed_force_required, group.getCGroupName());
      groups.remove(key(group));
      members.remove(key(group));
      return new CommandResult();
    case CGFlags.COMMAND_ADD_PAIR:
    case CGFlags.COMMAND_REMOVE_PAIR:
      Relationship pair = find(flashCopy, relationship.getSource(), relationship.getTarget());
      if (pair == null)
        return failed(SVC_CLI_Ic_failed_not_exist, relationship.getSource() + " " + relationship.getTarget());
      if (flags.getCommand() == CGFlags.COMMAND_REMOVE_PAIR)
        return groupPairs.removeElement(pair) ? new CommandResult() : failed(SVC_CLI_Ic_failed_not_exist, describe(pair));
      for (Vector other : members.values())
        if (other.contains(pair))
          return failed(clash(flashCopy), describe(pair));
      groupPairs.addElement(pair);
      return new CommandResult();
    default:
      if (groupPairs.isEmpty())
        return failed(SVC_CLI_Ic_FC_group_not_started_contains_no_mapping, group.getCGroupName());
      for (Object member : new Vector(groupPairs)) {
        CommandResult result = flashCopy ? fcMove((Relationship) member, flags.getCommand(), flags.getAllOptions())
                                         : syncMove((SVCContinuousRelationship) member, flags.getCommand(), flags.getAllOptions());
        if (!OK.equals(result.getMsgKey()))
          return result;
      }
      return new CommandResult();
    }
  }

  /** A group takes the state of its pairs, or STATE_EMPTY without any. */
  private void refreshGroups() {
    for (ConsistencyGroup group : groups.values()) {
      Vector groupPairs = members.get(key(group));
      Relationship first = groupPairs.isEmpty() ? null : (Relationship) groupPairs.firstElement();
      group.setGroupState(first == null ? SVCConsistencyGroup.STATE_EMPTY : first.getSourceState());
      if (group instanceof SVCSyncConsistencyGroup)
        ((SVCSyncConsistencyGroup) group).setNativeState(first == null ? ISVCSyncCopyNativeState.NATIVE_STATE_EMPTY
                                                         : ((SVCContinuousRelationship) first).getNativeState());
    }
  }

  private static String key(ConsistencyGroup group) {
    return key(group.getCopyType(), group.getCGroupName());
  }

  private static String key(int copyType, String cGroupName) {
    return copyType + ":" + cGroupName;
  }

  // ---- paths and mappings

  /** Sync copy between two clusters needs a partnership path between them. */
  private boolean partnered(String localCluster, String remoteCluster) {
    return localCluster.equals(remoteCluster)
      || paths.containsKey(new SVCPathIdentification(localCluster, remoteCluster))
      || paths.containsKey(new SVCPathIdentification(remoteCluster, localCluster));
  }

  /** A partnership is fully configured once both clusters have a path to the other. */
  private static void configure(SVCPathIdentification path, SVCPathIdentification reverse) {
    for (SVCPathIdentification configured : new SVCPathIdentification[] {path, reverse}) {
      if (configured != null) {
        configured.setState(reverse == null ? SVCPathIdentification.PATH_STATE_PARTLY_CONFIGURED : SVCPathIdentification.PATH_STATE_FULLY_CONFIGURED);
        configured.setNumberOfPaths(reverse == null ? 1 : 2);
      }
    }
  }

  /** The server location of a mapping: the device type and the cluster name, its first device parameter. */
  private static String location(String[] deviceParms) {
    return SVCECConstants.deviceTypeConstant() + ":" + deviceParms[0];
  }

  // ---- results

  private static String describe(Relationship pair) {
    return pair.getSource() + " " + pair.getTarget();
  }

  private static String[] inserts(int returnCode, String object) {
    return new String[] {String.valueOf(returnCode), object};
  }

  private static CommandResult failed(int returnCode, String object) {
    return new CommandResult(FAILED, inserts(returnCode, object));
  }
}
