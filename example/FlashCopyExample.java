/*
 * Creates FlashCopy pairs between two source and two target volumes through the SOAP hardware
 * proxy, then queries those same volume arrays and prints each result's message key and the
 * relationships returned. The user and password come from the first two arguments, with defaults
 * when either is absent.
 */
import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.RelationshipResult;

import java.util.Arrays;

import proxy.soap.com.ibm.storage.hw.interfaces.svc.SVCHardwareProxy;

/**
 * A caller's use of the library: creates FlashCopy pairs for two volume pairs on the
 * hardware layer at localhost:9443, queries those relationships and prints what came back.
 * <br>Arguments: [user (superuser)] [password (passw0rd)].
 */
public class FlashCopyExample {

  public static void main(String[] args) throws Exception {
    SVCHardwareProxy proxy = new SVCHardwareProxy(
      args.length > 0 ? args[0] : "superuser", args.length > 1 ? args[1] : "passw0rd");

    SVCVolumeIdentification[] sources = {
      new SVCVolumeIdentification("SVC:VOLUME:clusterA:io_grp0:10"),
      new SVCVolumeIdentification("SVC:VOLUME:clusterA:io_grp0:11")};
    SVCVolumeIdentification[] targets = {
      new SVCVolumeIdentification("SVC:VOLUME:clusterA:io_grp1:20"),
      new SVCVolumeIdentification("SVC:VOLUME:clusterA:io_grp1:21")};

    FCFlags create = new FCFlags(FCFlags.COMMAND_CREATE);
    create.setBackgroundCopyRate(50);
    CommandResult created = proxy.fcCommand(create, sources, targets);
    // A create that went well carries message key IWNH1000I and no inserts.
    System.out.println("create: " + created.getMsgKey() + " " + Arrays.toString(created.getInserts()));

    RelationshipResult queried = proxy.queryRelationships(sources, targets);
    System.out.println("query: " + queried.getMsgKey());
    for (Object each : queried.getRelationships()) {
      // The result holds a raw Vector, so each element needs a cast to Relationship.
      Relationship relationship = (Relationship) each;
      // The simple class name shows which concrete relationship subclass came back, and the
      // volumes print in their "deviceType:VOLUME:" string form.
      System.out.println("  " + relationship.getClass().getSimpleName() + " " + relationship.getSource()
        + " -> " + relationship.getTarget() + " pair state " + relationship.getPairState()
        + ", states " + relationship.getSourceState() + "/" + relationship.getTargetState());
    }
  }
}
