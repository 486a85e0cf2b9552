/*
 * Drives every SVCHardwareProxy call over SOAP against one SVCHardwareStandIn server, checking the
 * message key and inserts of each result. startStandIn builds the server and the shared static
 * proxy before any test, and stopStandIn stops the server after the last one; no test restarts it,
 * so objects made in one test stay for the others. The job tests walk each kind of object through
 * its commands and back through the query calls. The last tests cover unknown objects and the two
 * SOAP fault kinds. Helpers at the end build volumes on io_grp0, check success or failure keys and
 * query one pair back to check its class and states.
 */
package proxy.soap.com.ibm.storage.hw.interfaces.svc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.svc.CGFlags;
import com.ibm.storage.hw.common.svc.FCCGFlags;
import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.ISVCSyncCopyNativeState;
import com.ibm.storage.hw.common.svc.PathFlags;
import com.ibm.storage.hw.common.svc.SVCCommandReturnCodes;
import com.ibm.storage.hw.common.svc.SVCConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCContinuousRelationship;
import com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCGenericRelationship;
import com.ibm.storage.hw.common.svc.SVCInformation;
import com.ibm.storage.hw.common.svc.SVCPITRelationship;
import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.common.svc.SyncCGFlags;
import com.ibm.storage.hw.common.svc.SyncFlags;
import com.ibm.storage.hw.results.HWCmdResult;
import com.ibm.storage.hw.results.QueryConsistencyGroupResult;
import com.ibm.storage.hw.results.ServerMappingResult;

import hardwarelayer.standin.SVCHardwareStandIn;

import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.SOAPException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One test a job of SVCHardwareProxy, against the hardware-layer stand-in on a free port,
 * then the error paths that the jobs rest on. Each test works on clusters of its own.
 */
public class SVCHardwareProxyTest implements SVCCommandReturnCodes {

  /**
   * The server is started with these credentials and the shared proxy sends them; a proxy with
   * another password must throw on its calls.
   */
  private static final String USER = "tester";
  private static final String PASSWORD = "s3cret";

  /**
   * Static and shared by every test; both are set once in startStandIn.
   */
  private static SVCHardwareStandIn standIn;
  private static SVCHardwareProxy proxy;

  @BeforeClass
  public static void startStandIn() throws Exception {
    // Port 0 is passed and the port actually taken is read back through getPort, so the proxy can
    // only be built after the server.
    standIn = new SVCHardwareStandIn(0, USER, PASSWORD);
    proxy = new SVCHardwareProxy("localhost", standIn.getPort(), USER, PASSWORD);
  }

  @AfterClass
  public static void stopStandIn() throws Exception {
    standIn.stop();
  }

  @Test
  public void job01ConnectsWithBasicAuthentication() throws Exception {
    // The two-argument constructor points at a default local endpoint; setEndPoint then redirects
    // it to the URL of the shared proxy, which the following call must reach to succeed.
    SVCHardwareProxy local = new SVCHardwareProxy(USER, PASSWORD);
    assertEquals("http://localhost:9443/SVC_HardwareWeb/servlet/rpcrouter", local.getURL().toString());
    local.setEndPoint(proxy.getURL());
    assertOk(local.addHardwareMapping(new String[] {"connectCluster"}));

    // Same host and port with a wrong password: the call must throw SOAPException rather than
    // return a failed result.
    SVCHardwareProxy intruder = new SVCHardwareProxy("localhost", standIn.getPort(), USER, "wrong");
    assertThrows(SOAPException.class, () -> intruder.querySvcDetails("connectCluster"));
  }

  @Test
  public void job02FlashCopyPairs() throws Exception {
    // Two FlashCopy pairs on cluster fcA, matched by index: volume 1 to 11 and volume 2 to 12.
    SVCVolumeIdentification[] sources = volumes("fcA", 1, 2);
    SVCVolumeIdentification[] targets = volumes("fcA", 11, 12);
    FCFlags create = new FCFlags(FCFlags.COMMAND_CREATE);
    create.setBackgroundCopyRate(80);
    // Create leaves each pair idle with pair state PAIR_STATE_PIT_IDLE; checking the second pair
    // shows the command reached past the first.
    assertOk(proxy.fcCommand(create, sources, targets));
    assertPair(sources[1], targets[1], SVCPITRelationship.class, SVCPITRelationship.STATE_IDLE, SVCPITRelationship.PAIR_STATE_PIT_IDLE);

    assertOk(proxy.fcCommand(new FCFlags(FCFlags.COMMAND_PREPARE), sources, targets));
    // Prepare then resync; the pair then reports STATE_RESYNC_IN_PROGRESS and the literal pair
    // state NO_STATE.
    assertOk(proxy.fcCommand(new FCFlags(FCFlags.COMMAND_RESYNC), sources, targets));
    assertPair(sources[0], targets[0], SVCPITRelationship.class, SVCPITRelationship.STATE_RESYNC_IN_PROGRESS, "NO_STATE");
    // A detach without the force option is refused while the copy is in progress, and the failure
    // reports only the first pair, as source and target joined by a space.
    assertFailed(proxy.fcCommand(new FCFlags(FCFlags.COMMAND_DETACH), sources, targets),
      SVC_CLI_Ic_failed_fc_delete_copying, sources[0] + " " + targets[0]);

    assertOk(proxy.fcCommand(new FCFlags(FCFlags.COMMAND_STOP), sources, targets));
    // Stop moves the pairs to STATE_STOPPED with PAIR_STATE_PIT_STOPPED.
    assertPair(sources[1], targets[1], SVCPITRelationship.class, SVCPITRelationship.STATE_STOPPED, SVCPITRelationship.PAIR_STATE_PIT_STOPPED);
    // From stopped, resync is refused with SVC_CLI_Ic_failed_fc_start_idle.
    assertFailed(proxy.fcCommand(new FCFlags(FCFlags.COMMAND_RESYNC), sources, targets),
      SVC_CLI_Ic_failed_fc_start_idle, sources[0] + " " + targets[0]);

    // OPTION_FORCE_COMMAND lets the detach through; afterwards the query finds no FlashCopy pair
    // and answers a plain SVCGenericRelationship with state 0 and NO_STATE.
    assertOk(proxy.fcCommand(new FCFlags(FCFlags.COMMAND_DETACH, new int[] {FCFlags.OPTION_FORCE_COMMAND}), sources, targets));
    assertPair(sources[0], targets[0], SVCGenericRelationship.class, 0, "NO_STATE");
  }

  @Test
  public void job03FlashCopyConsistencyGroups() throws Exception {
    // The group fcGroup on cluster fcB must exist before a pair can be created into it.
    SVCFCConsistencyGroup group = new SVCFCConsistencyGroup("fcB", "fcGroup");
    assertOk(proxy.fcCGroupCommand(new FCCGFlags(CGFlags.COMMAND_CREATE_CG), group, null));
    // The first pair joins the group at creation through setConsistencyGroup; the second, volume 3
    // to 4, is made free-standing and then added with COMMAND_ADD_PAIR.
    FCFlags createInGroup = new FCFlags();
    createInGroup.setConsistencyGroup("fcGroup");
    assertOk(proxy.fcCommand(createInGroup, volumes("fcB", 1), volumes("fcB", 2)));
    assertOk(proxy.fcCommand(new FCFlags(), volumes("fcB", 3), volumes("fcB", 4)));
    SVCVolumeIdentification secondSource = volumes("fcB", 3)[0];
    SVCVolumeIdentification secondTarget = volumes("fcB", 4)[0];
    // For add and remove, the relationship passed only has to name source and target.
    SVCPITRelationship second = new SVCPITRelationship(secondSource, secondTarget);
    assertOk(proxy.fcCGroupCommand(new FCCGFlags(CGFlags.COMMAND_ADD_PAIR), group, second));

    assertOk(proxy.fcCGroupCommand(new FCCGFlags(FCCGFlags.COMMAND_PREPARE_ALL), group, null));
    // The _ALL commands act on the group's pairs; the check on the second pair shows it was
    // reached too.
    assertOk(proxy.fcCGroupCommand(new FCCGFlags(FCCGFlags.COMMAND_RESYNC_ALL), group, null));
    assertPair(secondSource, secondTarget, SVCPITRelationship.class, SVCPITRelationship.STATE_RESYNC_IN_PROGRESS, "NO_STATE");
    assertOk(proxy.fcCGroupCommand(new FCCGFlags(FCCGFlags.COMMAND_STOP_ALL), group, null));
    assertPair(volumes("fcB", 1)[0], volumes("fcB", 2)[0], SVCPITRelationship.class, SVCPITRelationship.STATE_STOPPED, SVCPITRelationship.PAIR_STATE_PIT_STOPPED);

    // Removing the second pair leaves one member, so the size-one check and the refused plain
    // delete both rest on it.
    assertOk(proxy.fcCGroupCommand(new FCCGFlags(CGFlags.COMMAND_REMOVE_PAIR), group, second));
    assertEquals(1, proxy.queryConsistencyGroup(group).getRelationships().size());
    // A group that still holds a pair can't be deleted without force; the inserts name the group.
    assertFailed(proxy.fcCGroupCommand(new FCCGFlags(CGFlags.COMMAND_DELETE_CG), group, null), SVC_CLI_Ic_failed_force_required, "fcGroup");
    // OPTION_FORCE_DELETE_CG deletes the group despite its member, and querying it afterwards
    // fails with not_exist.
    assertOk(proxy.fcCGroupCommand(new FCCGFlags(CGFlags.COMMAND_DELETE_CG, new int[] {CGFlags.OPTION_FORCE_DELETE_CG}), group, null));
    assertFailed(proxy.queryConsistencyGroup(group), SVC_CLI_Ic_failed_not_exist, "fcGroup");
  }

  @Test
  public void job04SyncCopyPairs() throws Exception {
    // Source and target sit on different clusters, syncA and syncB.
    SVCVolumeIdentification[] sources = volumes("syncA", 1);
    SVCVolumeIdentification[] targets = volumes("syncB", 1);
    // Without a partnership path between the two clusters, creating the pair is refused with
    // RETURN_CLUSTER_SCOPE_VIOLATION and the object syncA:syncB.
    assertFailed(proxy.syncCopyCommand(new SyncFlags(), sources, targets), RETURN_CLUSTER_SCOPE_VIOLATION, "syncA:syncB");
    // The no-argument PathFlags and SyncFlags act as create commands here: the path is what lets
    // the following create succeed.
    assertOk(proxy.pathCommand(new PathFlags(), new SVCPathIdentification("syncA", "syncB")));
    assertOk(proxy.syncCopyCommand(new SyncFlags(), sources, targets));
    // A new sync pair starts fractured-idle with native state inconsistent-stopped when
    // OPTION_COPY_IS_SYNCHRONIZED is not given.
    assertSyncPair(sources[0], targets[0], SVCContinuousRelationship.STATE_FRACTURED_IDLE, ISVCSyncCopyNativeState.NATIVE_STATE_INCONSISTENT_STOPPED);

    assertOk(proxy.syncCopyCommand(new SyncFlags(SyncFlags.COMMAND_RESYNC), sources, targets));
    assertSyncPair(sources[0], targets[0], SVCContinuousRelationship.STATE_SYNCHRONIZED, ISVCSyncCopyNativeState.NATIVE_STATE_CONSISTENT_SYNCHRONIZED);
    // Fracturing with OPTION_ACCESS_SECONDARY gives native state idling, where job05 gets
    // consistent-stopped without it.
    assertOk(proxy.syncCopyCommand(new SyncFlags(SyncFlags.COMMAND_FRACTURE, new int[] {SyncFlags.OPTION_ACCESS_SECONDARY}), sources, targets));
    assertSyncPair(sources[0], targets[0], SVCContinuousRelationship.STATE_FRACTURED, ISVCSyncCopyNativeState.NATIVE_STATE_IDLING);
    // Switch is refused on a fractured pair with SVC_CLI_Ic_failed_obj_invalid_mode, so the pair
    // is resynced first.
    assertFailed(proxy.syncCopyCommand(new SyncFlags(SyncFlags.COMMAND_SWITCH), sources, targets),
      SVC_CLI_Ic_failed_obj_invalid_mode, sources[0] + " " + targets[0]);

    assertOk(proxy.syncCopyCommand(new SyncFlags(SyncFlags.COMMAND_RESYNC), sources, targets));
    // After switch the roles swap: the pair is found only with the old target as source, and the
    // detach must name it that way round.
    assertOk(proxy.syncCopyCommand(new SyncFlags(SyncFlags.COMMAND_SWITCH), sources, targets));
    assertSyncPair(targets[0], sources[0], SVCContinuousRelationship.STATE_SYNCHRONIZED, ISVCSyncCopyNativeState.NATIVE_STATE_CONSISTENT_SYNCHRONIZED);
    assertOk(proxy.syncCopyCommand(new SyncFlags(SyncFlags.COMMAND_DETACH), targets, sources));
    assertPair(targets[0], sources[0], SVCGenericRelationship.class, 0, "NO_STATE");
  }

  @Test
  public void job05SyncCopyConsistencyGroups() throws Exception {
    // A sync group on syncC with remote cluster syncD.
    SVCSyncConsistencyGroup group = new SVCSyncConsistencyGroup("syncC", "syncGroup", "syncD");
    // The no-argument SyncCGFlags acts as a create and is refused for lack of a path, with object
    // syncC:syncD.
    assertFailed(proxy.syncCopyCGroupCommand(new SyncCGFlags(), group, null), RETURN_CLUSTER_SCOPE_VIOLATION, "syncC:syncD");
    // The path runs the other way, syncD to syncC, and still counts for the partnership, since the
    // group create that follows succeeds.
    assertOk(proxy.pathCommand(new PathFlags(), new SVCPathIdentification("syncD", "syncC")));
    assertOk(proxy.syncCopyCGroupCommand(new SyncCGFlags(CGFlags.COMMAND_CREATE_CG), group, null));
    SVCVolumeIdentification source = volumes("syncC", 1)[0];
    SVCVolumeIdentification target = volumes("syncD", 1)[0];
    // OPTION_COPY_IS_SYNCHRONIZED creates the pair already synchronized, so fracture-all can act
    // on it without a resync first.
    assertOk(proxy.syncCopyCommand(new SyncFlags(SyncFlags.COMMAND_CREATE, new int[] {SyncFlags.OPTION_COPY_IS_SYNCHRONIZED}),
      new SVCVolumeIdentification[] {source}, new SVCVolumeIdentification[] {target}));
    SVCContinuousRelationship pair = new SVCContinuousRelationship(source, target);
    assertOk(proxy.syncCopyCGroupCommand(new SyncCGFlags(CGFlags.COMMAND_ADD_PAIR), group, pair));

    // Fracture without OPTION_ACCESS_SECONDARY leaves native state consistent-stopped.
    assertOk(proxy.syncCopyCGroupCommand(new SyncCGFlags(SyncCGFlags.COMMAND_FRACTURE_ALL), group, null));
    assertSyncPair(source, target, SVCContinuousRelationship.STATE_FRACTURED, ISVCSyncCopyNativeState.NATIVE_STATE_CONSISTENT_STOPPED);
    assertOk(proxy.syncCopyCGroupCommand(new SyncCGFlags(SyncCGFlags.COMMAND_RESYNC_ALL), group, null));
    // Resync-all then switch-all; afterwards the pair is found with target and source swapped.
    assertOk(proxy.syncCopyCGroupCommand(new SyncCGFlags(SyncCGFlags.COMMAND_SWITCH_ALL), group, null));
    assertSyncPair(target, source, SVCContinuousRelationship.STATE_SYNCHRONIZED, ISVCSyncCopyNativeState.NATIVE_STATE_CONSISTENT_SYNCHRONIZED);

    // Detach-all removes the group's pairs, so the group is empty and the plain delete after it
    // goes through.
    assertOk(proxy.syncCopyCGroupCommand(new SyncCGFlags(CGFlags.COMMAND_DETACH_ALL_PAIRS), group, null));
    assertPair(target, source, SVCGenericRelationship.class, 0, "NO_STATE");
    assertOk(proxy.syncCopyCGroupCommand(new SyncCGFlags(CGFlags.COMMAND_DELETE_CG), group, null));
  }

  @Test
  public void job06QueryRelationshipsBringsEachBackAsItsOwnClass() throws Exception {
    // Sources 1 and 3 and targets 2 and 4 on queryA; only index 0 gets pairs.
    SVCVolumeIdentification[] sources = volumes("queryA", 1, 3);
    SVCVolumeIdentification[] targets = volumes("queryA", 2, 4);
    SVCVolumeIdentification[] pairSource = {sources[0]};
    SVCVolumeIdentification[] pairTarget = {targets[0]};
    // A FlashCopy pair and a sync copy pair are made on the same two volumes, FlashCopy first.
    assertOk(proxy.fcCommand(new FCFlags(), pairSource, pairTarget));
    assertOk(proxy.syncCopyCommand(new SyncFlags(), pairSource, pairTarget));

    // Three results for two index pairs: index 0 yields both its pairs in creation order, and
    // index 1 yields an SVCGenericRelationship because nothing links volume 3 to 4.
    Vector found = proxy.queryRelationships(sources, targets).getRelationships();
    assertEquals(3, found.size());
    SVCPITRelationship flashCopy = (SVCPITRelationship) found.get(0);
    // The source must come back from SOAP as an SVCVolumeIdentification itself, not a more general
    // type.
    assertEquals(SVCVolumeIdentification.class, flashCopy.getSource().getClass());
    assertEquals(sources[0], flashCopy.getSource());
    assertEquals(targets[0], flashCopy.getTarget());
    assertEquals(SVCFCConsistencyGroup.COPY_TYPE_FLASH_COPY, flashCopy.getCopyType());
    SVCContinuousRelationship sync = (SVCContinuousRelationship) found.get(1);
    assertEquals(ISVCSyncCopyNativeState.NATIVE_STATE_INCONSISTENT_STOPPED, sync.getNativeState());
    assertEquals(SVCContinuousRelationship.COPY_TYPE_SYNC_COPY_SYNC, sync.getCopyType());
    assertEquals(SVCContinuousRelationship.PAIR_STATE_FRACTURED_IDLE, sync.getPairState());
    SVCGenericRelationship none = (SVCGenericRelationship) found.get(2);
    assertEquals(sources[1], none.getSource());
    assertEquals(targets[1], none.getTarget());

    // Arrays of unequal length are refused as a whole with RETURN_INVALID_PARAMETER, and the
    // object text gives both counts, here 2 sources and 1 targets.
    assertFailed(proxy.queryRelationships(sources, pairTarget), RETURN_INVALID_PARAMETER, "2 sources, 1 targets");
  }

  @Test
  public void job07QueryConsistencyGroupBringsBackGroupAndPairs() throws Exception {
    SVCFCConsistencyGroup fcGroup = new SVCFCConsistencyGroup("queryB", "queryGroup");
    assertOk(proxy.fcCGroupCommand(new FCCGFlags(CGFlags.COMMAND_CREATE_CG), fcGroup, null));
    FCFlags createInGroup = new FCFlags();
    createInGroup.setConsistencyGroup("queryGroup");
    // One pair is created straight into the group so that the query has a member.
    assertOk(proxy.fcCommand(createInGroup, volumes("queryB", 1), volumes("queryB", 2)));

    QueryConsistencyGroupResult fc = proxy.queryConsistencyGroup(fcGroup);
    assertOk(fc);
    // The group comes back as an SVCFCConsistencyGroup whose state is STATE_IDLE, the state of its
    // only pair.
    assertEquals(SVCFCConsistencyGroup.class, fc.getConsistencyGroup().getClass());
    assertEquals("queryB", fc.getConsistencyGroup().getSystemName());
    assertEquals(SVCFCConsistencyGroup.STATE_IDLE, fc.getConsistencyGroup().getGroupState());
    Relationship member = (Relationship) fc.getRelationships().get(0);
    assertEquals(SVCPITRelationship.class, member.getClass());
    assertEquals(volumes("queryB", 2)[0], member.getTarget());

    // A sync group with the same name on the same cluster doesn't clash with the FlashCopy group,
    // and since local and remote cluster are the same it needs no path.
    SVCSyncConsistencyGroup syncGroup = new SVCSyncConsistencyGroup("queryB", "queryGroup", "queryB");
    assertOk(proxy.syncCopyCGroupCommand(new SyncCGFlags(CGFlags.COMMAND_CREATE_CG), syncGroup, null));
    QueryConsistencyGroupResult sync = proxy.queryConsistencyGroup(syncGroup);
    SVCSyncConsistencyGroup back = (SVCSyncConsistencyGroup) sync.getConsistencyGroup();
    assertEquals("queryB", back.getRemoteClusterName());
    // With no pairs the group reports STATE_EMPTY, NATIVE_STATE_EMPTY and an empty relationship
    // list.
    assertEquals(SVCConsistencyGroup.STATE_EMPTY, back.getGroupState());
    assertEquals(ISVCSyncCopyNativeState.NATIVE_STATE_EMPTY, back.getNativeState());
    assertTrue(sync.getRelationships().isEmpty());
  }

  @Test
  public void job08PartnershipPaths() throws Exception {
    SVCPathIdentification path = new SVCPathIdentification("pathA", "pathB");
    PathFlags create = new PathFlags(PathFlags.COMMAND_CREATE);
    // Bandwidth 100 is stored with the path and read back through queryPaths.
    create.setBandwidth(100);
    assertOk(proxy.pathCommand(create, path));
    assertEquals(100, proxy.queryPaths(new SVCPathIdentification[] {path}).getThePaths()[0].getBandwidth());
    // Creating the same path twice fails with RETURN_SYNCHRONIZATION_ALREADY_IN_SET, and the
    // object is the path's toString form.
    assertFailed(proxy.pathCommand(create, path), RETURN_SYNCHRONIZATION_ALREADY_IN_SET, "SVC:pathA:pathB");
    assertOk(proxy.pathCommand(new PathFlags(PathFlags.COMMAND_DELETE), path));
    // A second delete of the same path fails with RETURN_SYNCHRONIZATION_NOT_IN_SET.
    assertFailed(proxy.pathCommand(new PathFlags(PathFlags.COMMAND_DELETE), path), RETURN_SYNCHRONIZATION_NOT_IN_SET, "SVC:pathA:pathB");
  }

  @Test
  public void job09QueryPathsGivesStateBandwidthAndNumberOfPaths() throws Exception {
    SVCPathIdentification there = new SVCPathIdentification("pathC", "pathD");
    SVCPathIdentification back = new SVCPathIdentification("pathD", "pathC");
    // One PathFlags object serves both creates; only its bandwidth changes, 50 then 70.
    PathFlags create = new PathFlags();
    create.setBandwidth(50);
    assertOk(proxy.pathCommand(create, there));
    SVCPathIdentification[] found = proxy.queryPaths(new SVCPathIdentification[] {there}).getThePaths();
    // With only one direction made, the partnership is partly configured and counts one path.
    assertEquals(SVCPathIdentification.PATH_STATE_PARTLY_CONFIGURED, found[0].getState());
    assertEquals(1, found[0].getNumberOfPaths());

    create.setBandwidth(70);
    assertOk(proxy.pathCommand(create, back));
    found = proxy.queryPaths(new SVCPathIdentification[] {there, back}).getThePaths();
    // Once the reverse path exists too, both report fully configured with two paths, each keeps
    // its own bandwidth, and the result keeps the order asked for.
    assertArrayEquals(new SVCPathIdentification[] {there, back}, found);
    assertEquals(SVCPathIdentification.PATH_STATE_FULLY_CONFIGURED, found[0].getState());
    assertEquals(2, found[1].getNumberOfPaths());
    assertEquals(50, found[0].getBandwidth());
    assertEquals(70, found[1].getBandwidth());
  }

  @Test
  public void job10ClusterDetails() throws Exception {
    // The device parameters are the cluster name then the IP address; the details read both back
    // and give device type SVC.
    assertOk(proxy.addHardwareMapping(new String[] {"detailsCluster", "127.0.0.1"}));
    SVCInformation details = proxy.querySvcDetails("detailsCluster").getSvcDetails();
    assertEquals("detailsCluster", details.getClusterName());
    assertEquals("127.0.0.1", details.getIpAddress());
    assertEquals("SVC", details.getDeviceType());
  }

  @Test
  public void job11HardwareMappings() throws Exception {
    ServerMappingResult added = proxy.addHardwareMapping(new String[] {"mapA", "127.0.0.1"});
    assertOk(added);
    // The server location is the device type and the first device parameter, joined by a colon.
    assertEquals("SVC:mapA", added.getServerLocation());
    // A second mapping with the same cluster name gives the same location and is refused with
    // RETURN_INVALID_PARAMETER, even without an address.
    assertFailed(proxy.addHardwareMapping(new String[] {"mapA"}), RETURN_INVALID_PARAMETER, "SVC:mapA");

    // Update moves the mapping to the location of the new parameters and replaces the address.
    ServerMappingResult updated = proxy.updateHardwareMapping(added.getServerLocation(), new String[] {"mapB", "127.0.0.2"});
    assertEquals("SVC:mapB", updated.getServerLocation());
    assertEquals("127.0.0.2", proxy.querySvcDetails("mapB").getSvcDetails().getIpAddress());
    assertOk(proxy.removeHardwareMapping(updated.getServerLocation()));
    // After removal, details for mapB fail with not_exist and name the cluster.
    assertFailed(proxy.querySvcDetails("mapB"), SVC_CLI_Ic_failed_not_exist, "mapB");
  }

  @Test
  public void unknownPairGroupPathOrMappingGivesErrorKey() throws Exception {
    // Commands on objects never created fail with SVC_CLI_Ic_failed_not_exist; the object insert
    // depends on the kind: source and target for pairs, the group name, the path string or the
    // server location.
    SVCVolumeIdentification[] source = volumes("unknown", 1);
    SVCVolumeIdentification[] target = volumes("unknown", 2);
    assertFailed(proxy.fcCommand(new FCFlags(FCFlags.COMMAND_PREPARE), source, target), SVC_CLI_Ic_failed_not_exist, source[0] + " " + target[0]);
    assertFailed(proxy.syncCopyCommand(new SyncFlags(SyncFlags.COMMAND_RESYNC), source, target), SVC_CLI_Ic_failed_not_exist, source[0] + " " + target[0]);
    assertFailed(proxy.fcCGroupCommand(new FCCGFlags(FCCGFlags.COMMAND_STOP_ALL), new SVCFCConsistencyGroup("unknown", "noGroup"), null),
      SVC_CLI_Ic_failed_not_exist, "noGroup");
    assertFailed(proxy.queryConsistencyGroup(new SVCSyncConsistencyGroup("unknown", "noGroup")), SVC_CLI_Ic_failed_not_exist, "noGroup");
    assertFailed(proxy.queryPaths(new SVCPathIdentification[] {new SVCPathIdentification("unknown", "nowhere")}),
      SVC_CLI_Ic_failed_not_exist, "SVC:unknown:nowhere");
    assertFailed(proxy.updateHardwareMapping("SVC:noMapping", new String[] {"noMapping"}), SVC_CLI_Ic_failed_not_exist, "SVC:noMapping");
    assertFailed(proxy.removeHardwareMapping("SVC:noMapping"), SVC_CLI_Ic_failed_not_exist, "SVC:noMapping");
  }

  @Test
  public void callWithNoUrlGivesClientFault() throws Exception {
    SVCHardwareProxy unpointed = new SVCHardwareProxy(USER, PASSWORD);
    // With the endpoint set to null the call fails on the client side, so the fault code is
    // FAULT_CODE_CLIENT.
    unpointed.setEndPoint(null);
    SOAPException fault = assertThrows(SOAPException.class, () -> unpointed.querySvcDetails("anyCluster"));
    assertEquals(Constants.FAULT_CODE_CLIENT, fault.getFaultCode());
  }

  @Test
  public void serviceExceptionComesBackAsSOAPException() {
    // An empty parameter array gives no failed result; the call throws SOAPException with the
    // server fault code instead.
    SOAPException fault = assertThrows(SOAPException.class, () -> proxy.addHardwareMapping(new String[0]));
    assertEquals(Constants.FAULT_CODE_SERVER, fault.getFaultCode());
  }

  /**
   * Builds one volume per device ID on the given cluster, all in io_grp0, in the order given.
   */
  private static SVCVolumeIdentification[] volumes(String cluster, int... ids) {
    SVCVolumeIdentification[] volumes = new SVCVolumeIdentification[ids.length];
    for (int i = 0; i < ids.length; i++)
      volumes[i] = new SVCVolumeIdentification(cluster, "io_grp0", ids[i]);
    return volumes;
  }

  private static void assertOk(HWCmdResult result) {
    // Success means message key IWNH1000I; inserts are not checked.
    assertEquals("IWNH1000I", result.getMsgKey());
  }

  /**
   * Failure needs key IWNH1001E and exactly two inserts: the return code in decimal, then the
   * object text.
   */
  private static void assertFailed(HWCmdResult result, int returnCode, String object) {
    assertEquals("IWNH1001E", result.getMsgKey());
    assertArrayEquals(new String[] {String.valueOf(returnCode), object}, result.getInserts());
  }

  /**
   * Queries a single source and target and requires exactly one result, so it can't check volumes
   * linked by both a FlashCopy and a sync pair.
   */
  private static Relationship queryPair(SVCVolumeIdentification source, SVCVolumeIdentification target) throws Exception {
    Vector found = proxy.queryRelationships(new SVCVolumeIdentification[] {source}, new SVCVolumeIdentification[] {target}).getRelationships();
    assertEquals(1, found.size());
    return (Relationship) found.get(0);
  }

  /**
   * assertSame on the class means a subclass fails the check, and source and target state must
   * both equal the given state.
   */
  private static void assertPair(SVCVolumeIdentification source, SVCVolumeIdentification target, Class kind, int state, String pairState) throws Exception {
    Relationship pair = queryPair(source, target);
    assertSame(kind, pair.getClass());
    assertEquals(state, pair.getSourceState());
    assertEquals(state, pair.getTargetState());
    assertEquals(pairState, pair.getPairState());
  }

  /**
   * The cast throws ClassCastException unless the pair found is a sync pair; only source state and
   * native state are checked.
   */
  private static void assertSyncPair(SVCVolumeIdentification source, SVCVolumeIdentification target, int state, int nativeState) throws Exception {
    SVCContinuousRelationship pair = (SVCContinuousRelationship) queryPair(source, target);
    assertEquals(state, pair.getSourceState());
    assertEquals(nativeState, pair.getNativeState());
  }
}
