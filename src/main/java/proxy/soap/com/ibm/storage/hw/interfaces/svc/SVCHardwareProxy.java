/*
 * Client-side SOAP RPC stub that sends copy, consistency-group, path, cluster-detail and
 * host-mapping requests to a remote service and returns the decoded result objects. The
 * constructor hands the endpoint pieces and credentials to BaseSoapProxy, then registers
 * serializer and deserializer pairs on the inherited smr registry, keyed by SOAP encoding style, a
 * wire type name and a Java class. Each public request method follows one sequence: require an
 * endpoint URL, build a Call, wrap the arguments as SOAP-encoded Parameters in a fixed order,
 * invoke, then turn a returned fault into a SOAPException or cast the return value. Class objects
 * for parameter types and mappings are resolved lazily through classForName and cached in static
 * fields that all instances share.
 */
package proxy.soap.com.ibm.storage.hw.interfaces.svc;

import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.common.svc.FCCGFlags;
import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.PathFlags;
import com.ibm.storage.hw.common.svc.SVCContinuousRelationship;
import com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCPITRelationship;
import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.common.svc.SyncCGFlags;
import com.ibm.storage.hw.common.svc.SyncFlags;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.QueryConsistencyGroupResult;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.ServerMappingResult;
import com.ibm.storage.hw.results.svc.SVCDetailsResult;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;
import com.ibm.storage.hw.serializers.CommandResultSerializer;
import com.ibm.storage.hw.serializers.PathIdentificationArraySerializer;
import com.ibm.storage.hw.serializers.QueryConsistencyGroupResultSerializer;
import com.ibm.storage.hw.serializers.RelationshipResultSerializer;
import com.ibm.storage.hw.serializers.ServerMappingResultSerializer;
import com.ibm.storage.hw.serializers.VolumeIdentificationArraySerializer;
import com.ibm.storage.hw.serializers.svc.FCCGFlagsSerializer;
import com.ibm.storage.hw.serializers.svc.FCFlagsSerializer;
import com.ibm.storage.hw.serializers.svc.PathFlagsSerializer;
import com.ibm.storage.hw.serializers.svc.SVCContinuousRelationshipSerializer;
import com.ibm.storage.hw.serializers.svc.SVCDetailsResultSerializer;
import com.ibm.storage.hw.serializers.svc.SVCFCConsistencyGroupSerializer;
import com.ibm.storage.hw.serializers.svc.SVCGenericRelationshipSerializer;
import com.ibm.storage.hw.serializers.svc.SVCInformationSerializer;
import com.ibm.storage.hw.serializers.svc.SVCPITRelationshipSerializer;
import com.ibm.storage.hw.serializers.svc.SVCPathIdentificationSerializer;
import com.ibm.storage.hw.serializers.svc.SVCPathQueryResultSerializer;
import com.ibm.storage.hw.serializers.svc.SVCSyncConsistencyGroupSerializer;
import com.ibm.storage.hw.serializers.svc.SVCVolumeIdentificationSerializer;
import com.ibm.storage.hw.serializers.svc.SyncCGFlagsSerializer;
import com.ibm.storage.hw.serializers.svc.SyncFlagsSerializer;

import java.net.MalformedURLException;
import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.SOAPException;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.util.xml.QName;

import proxy.soap.ibm.mdm.BaseSoapProxy;
import proxy.soap.ibm.mdm.ProxyException;

/**
 * Final, so neither the request methods nor the type registrations can be overridden; connection
 * settings, getURL, createCall and smr come from BaseSoapProxy.
 */
public final class SVCHardwareProxy extends BaseSoapProxy {

  // Identifies targetObjectURI used in call
  private static final String hwTargetObjectURI    =
    "urn:xml-soap-svcHardware";
  /**
   * Web path of the RPC router servlet, handed unchanged to BaseSoapProxy together with the target
   * object URI, host and port.
   */
  private static final String hwWebLocation        =
    "SVC_HardwareWeb/servlet/rpcrouter";

  /**
   * Passed to BaseSoapProxy as its property file argument; how that name is resolved and read is
   * decided there.
   */
  private static final String hwPropertyFile = "HardwareLayer";

  /**
   * Convenience constructor that targets port 9443 on localhost; all type registration happens in
   * the delegated constructor, so a proxy built this way is configured exactly like one built with
   * an explicit host and port.
   */
  public SVCHardwareProxy(String username, String password) throws ProxyException {
    this("localhost", 9443, username, password);
  }

  /**
   * Java requires the super call to run first, so the endpoint, credentials and inherited state
   * are set up before smr is used below. Each block that follows creates two instances of one
   * serializer class and maps them for SOAP encoding under a QName whose namespace is
   * urn:xml-soap-svcHardware- plus a type name and whose local part is the Java class name. If any
   * class cannot be loaded, classForName throws NoClassDefFoundError and construction aborts
   * partway, with only the earlier blocks registered.
   */
  public SVCHardwareProxy(
    String hostLocation, int portNumber, String username, String password) 
    throws ProxyException {
    super(hwTargetObjectURI, hostLocation, portNumber, username, password, hwWebLocation, hwPropertyFile);

    // com.ibm.storage.hw.results.CommandResult
    CommandResultSerializer commandResultSerializer =
      new CommandResultSerializer();
    // A second instance of the same class is passed as the deserializer, so the writing and
    // reading roles never share one object.
    CommandResultSerializer commandResultDeserializer =
      new CommandResultSerializer();
    // On the first construction the ternary resolves CommandResult and stores it in the static
    // field; later constructions reuse the cached Class. CommandResult is the declared return type
    // of fcCommand, fcCGroupCommand, syncCopyCommand, syncCopyCGroupCommand and pathCommand.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-CommandResult", "com.ibm.storage.hw.results.CommandResult"),
      (commandResultClass == null) ? (commandResultClass =
        classForName("com.ibm.storage.hw.results.CommandResult")) : commandResultClass,
      commandResultSerializer, commandResultDeserializer);

    // com.ibm.storage.hw.results.ServerMappingResult
    ServerMappingResultSerializer serverMappingResultSerializer =
      new ServerMappingResultSerializer();
    // Deserializer twin of the serializer above, following the same two-instance pattern.
    ServerMappingResultSerializer serverMappingResultDeserializer =
      new ServerMappingResultSerializer();
    // ServerMappingResult is the return type of addHardwareMapping, updateHardwareMapping and
    // removeHardwareMapping, so their replies are decoded with this pair.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-ServerMappingResult", "com.ibm.storage.hw.results.ServerMappingResult"),
      (serverMappingResultClass == null) ? (serverMappingResultClass =
        classForName("com.ibm.storage.hw.results.ServerMappingResult")) : serverMappingResultClass,
      serverMappingResultSerializer, serverMappingResultDeserializer);

    // com.ibm.storage.hw.common.svc.SVCVolumeIdentification
    SVCVolumeIdentificationSerializer svcVolumeIdentificationSerializer =
      new SVCVolumeIdentificationSerializer();
    // Second instance used only as the deserializer for SVCVolumeIdentification.
    SVCVolumeIdentificationSerializer svcVolumeIdentificationDeserializer =
      new SVCVolumeIdentificationSerializer();
    // SVCVolumeIdentification is the element type of the arrays passed by fcCommand,
    // syncCopyCommand and queryRelationships; those methods declare the array class itself on
    // their parameters.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SVCVolumeIdentification", "com.ibm.storage.hw.common.svc.SVCVolumeIdentification"),
      (svcVolumeIdentificationClass == null) ? (svcVolumeIdentificationClass =
        classForName("com.ibm.storage.hw.common.svc.SVCVolumeIdentification")) : svcVolumeIdentificationClass,
      svcVolumeIdentificationSerializer, svcVolumeIdentificationDeserializer);

    // com.ibm.storage.hw.common.svc.SVCPathIdentification
    SVCPathIdentificationSerializer svcPathIdentificationSerializer =
      new SVCPathIdentificationSerializer();
    // Second instance used only as the deserializer for SVCPathIdentification.
    SVCPathIdentificationSerializer svcPathIdentificationDeserializer =
      new SVCPathIdentificationSerializer();
    // SVCPathIdentification is the single argument type of pathCommand and the element type of the
    // array sent by queryPaths.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SVCPathIdentification", "com.ibm.storage.hw.common.svc.SVCPathIdentification"),
      (svcPathIdentificationClass == null) ? (svcPathIdentificationClass =
        classForName("com.ibm.storage.hw.common.svc.SVCPathIdentification")) : svcPathIdentificationClass,
      svcPathIdentificationSerializer, svcPathIdentificationDeserializer);

    // VolumeIdentification[]
    VolumeIdentificationArraySerializer volumeIdentificationArraySerializer =
      new VolumeIdentificationArraySerializer();
    // Array serializer pair; like the other blocks, one instance writes and the other reads.
    VolumeIdentificationArraySerializer volumeIdentificationArrayDeserializer =
      new VolumeIdentificationArraySerializer();
    // Registered against the VolumeIdentification class itself rather than an array class, under a
    // QName ending in Array; volumeIdentificationClass is read and written nowhere else in this
    // class.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-VolumeIdentificationArray", "com.ibm.storage.hw.common.VolumeIdentification"),
      (volumeIdentificationClass == null) ? (volumeIdentificationClass =
        classForName("com.ibm.storage.hw.common.VolumeIdentification")) : volumeIdentificationClass,
      volumeIdentificationArraySerializer, volumeIdentificationArrayDeserializer);

    // PathIdentification[]
    PathIdentificationArraySerializer pathIdentificationArraySerializer =
      new PathIdentificationArraySerializer();
    // Deserializer instance for the path-identification array mapping.
    PathIdentificationArraySerializer pathIdentificationArrayDeserializer =
      new PathIdentificationArraySerializer();
    // Same shape as the volume array block: a QName ending in Array mapped to the
    // PathIdentification class, with pathIdentificationClass used only here.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-PathIdentificationArray", "com.ibm.storage.hw.common.PathIdentification"),
      (pathIdentificationClass == null) ? (pathIdentificationClass =
        classForName("com.ibm.storage.hw.common.PathIdentification")) : pathIdentificationClass,
      pathIdentificationArraySerializer, pathIdentificationArrayDeserializer);
      
    // com.ibm.storage.hw.common.svc.FCFlags
    FCFlagsSerializer fcFlagsSerializer =
      new FCFlagsSerializer();
    // Deserializer instance for FCFlags.
    FCFlagsSerializer fcFlagsDeserializer =
      new FCFlagsSerializer();
    // FCFlags is the first argument of fcCommand; fcFlagsClass, cached here, is reused when that
    // method builds its flags parameter.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-FCFlags", "com.ibm.storage.hw.common.svc.FCFlags"),
      (fcFlagsClass == null) ? (fcFlagsClass =
        classForName("com.ibm.storage.hw.common.svc.FCFlags")) : fcFlagsClass,
      fcFlagsSerializer, fcFlagsDeserializer);
      
    // com.ibm.storage.hw.common.svc.SyncFlags
    SyncFlagsSerializer syncFlagsSerializer =
      new SyncFlagsSerializer();
    // Deserializer instance for SyncFlags.
    SyncFlagsSerializer syncFlagsDeserializer =
      new SyncFlagsSerializer();
    // SyncFlags is the first argument of syncCopyCommand, which reuses syncFlagsClass once it has
    // been cached here.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SyncFlags", "com.ibm.storage.hw.common.svc.SyncFlags"),
      (syncFlagsClass == null) ? (syncFlagsClass =
        classForName("com.ibm.storage.hw.common.svc.SyncFlags")) : syncFlagsClass,
      syncFlagsSerializer, syncFlagsDeserializer);
      
    // com.ibm.storage.hw.common.svc.FCCGFlags
    FCCGFlagsSerializer fcCgFlagsSerializer =
      new FCCGFlagsSerializer();
    // Deserializer instance for FCCGFlags.
    FCCGFlagsSerializer fcCgFlagsDeserializer =
      new FCCGFlagsSerializer();
    // FCCGFlags is the first argument of fcCGroupCommand.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-FCCGFlags", "com.ibm.storage.hw.common.svc.FCCGFlags"),
      (fcCgFlagsClass == null) ? (fcCgFlagsClass =
        classForName("com.ibm.storage.hw.common.svc.FCCGFlags")) : fcCgFlagsClass,
      fcCgFlagsSerializer, fcCgFlagsDeserializer);
      
      // com.ibm.storage.hw.common.svc.SyncCGFlags
      SyncCGFlagsSerializer syncCgFlagsSerializer =
        new SyncCGFlagsSerializer();
      // Deserializer instance for SyncCGFlags.
      SyncCGFlagsSerializer syncCgFlagsDeserializer =
        new SyncCGFlagsSerializer();
      // SyncCGFlags is the first argument of syncCopyCGroupCommand.
      smr.mapTypes(
        Constants.NS_URI_SOAP_ENC, new QName(
        "urn:xml-soap-svcHardware-SyncCGFlags", "com.ibm.storage.hw.common.svc.SyncCGFlags"),
        (syncCgFlagsClass == null) ? (syncCgFlagsClass =
          classForName("com.ibm.storage.hw.common.svc.SyncCGFlags")) : syncCgFlagsClass,
        syncCgFlagsSerializer, syncCgFlagsDeserializer);
        
    // com.ibm.storage.hw.common.svc.PathFlags
    PathFlagsSerializer pathFlagsSerializer =
      new PathFlagsSerializer();
    // Deserializer instance for PathFlags.
    PathFlagsSerializer pathFlagsDeserializer =
      new PathFlagsSerializer();
    // PathFlags is the first argument of pathCommand, sent on the wire under the name flags.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-PathFlags", "com.ibm.storage.hw.common.svc.PathFlags"),
      (pathFlagsClass == null) ? (pathFlagsClass =
        classForName("com.ibm.storage.hw.common.svc.PathFlags")) : pathFlagsClass,
      pathFlagsSerializer, pathFlagsDeserializer);
      
    // com.ibm.storage.hw.common.svc.SVCPITRelationship
    SVCPITRelationshipSerializer svcPitRelationshipSerializer =
      new SVCPITRelationshipSerializer();
    // Deserializer instance for SVCPITRelationship.
    SVCPITRelationshipSerializer svcPitRelationshipDeserializer =
      new SVCPITRelationshipSerializer();
    // SVCPITRelationship is the relationship argument of fcCGroupCommand.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SVCPITRelationship", "com.ibm.storage.hw.common.svc.SVCPITRelationship"),
      (svcPitRelationshipClass == null) ? (svcPitRelationshipClass =
        classForName("com.ibm.storage.hw.common.svc.SVCPITRelationship")) : svcPitRelationshipClass,
      svcPitRelationshipSerializer, svcPitRelationshipDeserializer);
      
    // com.ibm.storage.hw.common.svc.SVCContinuousRelationship
    SVCContinuousRelationshipSerializer svcContinuousRelationshipSerializer =
      new SVCContinuousRelationshipSerializer();
    // Deserializer instance for SVCContinuousRelationship.
    SVCContinuousRelationshipSerializer svcContinuousRelationshipDeserializer =
      new SVCContinuousRelationshipSerializer();
    // SVCContinuousRelationship is the relationship argument of syncCopyCGroupCommand.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SVCContinuousRelationship", "com.ibm.storage.hw.common.svc.SVCContinuousRelationship"),
      (svcContinuousRelationshipClass == null) ? (svcContinuousRelationshipClass =
        classForName("com.ibm.storage.hw.common.svc.SVCContinuousRelationship")) : svcContinuousRelationshipClass,
      svcContinuousRelationshipSerializer, svcContinuousRelationshipDeserializer);
      
      // com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup
      SVCSyncConsistencyGroupSerializer svcSyncConsistencyGroupSerializer =
        new SVCSyncConsistencyGroupSerializer();
      // Deserializer instance for SVCSyncConsistencyGroup.
      SVCSyncConsistencyGroupSerializer svcSyncConsistencyGroupDeserializer =
        new SVCSyncConsistencyGroupSerializer();
      // SVCSyncConsistencyGroup is the cGroup argument of syncCopyCGroupCommand.
      smr.mapTypes(
        Constants.NS_URI_SOAP_ENC, new QName(
        "urn:xml-soap-svcHardware-SVCSyncConsistencyGroup", "com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup"),
        (svcSyncConsistencyGroupClass == null) ? (svcSyncConsistencyGroupClass =
          classForName("com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup")) : svcSyncConsistencyGroupClass,
        svcSyncConsistencyGroupSerializer, svcSyncConsistencyGroupDeserializer);

    // com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup
    SVCFCConsistencyGroupSerializer svcFcConsistencyGroupSerializer =
      new SVCFCConsistencyGroupSerializer();
    // Deserializer instance for SVCFCConsistencyGroup.
    SVCFCConsistencyGroupSerializer svcFcConsistencyGroupDeserializer =
      new SVCFCConsistencyGroupSerializer();
    // SVCFCConsistencyGroup is the cGroup argument of fcCGroupCommand.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SVCFCConsistencyGroup", "com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup"),
      (svcFcConsistencyGroupClass == null) ? (svcFcConsistencyGroupClass =
        classForName("com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup")) : svcFcConsistencyGroupClass,
      svcFcConsistencyGroupSerializer, svcFcConsistencyGroupDeserializer);
      
    // com.ibm.storage.hw.results.svc.SVCPathQueryResult
    SVCPathQueryResultSerializer svcPathQueryResultSerializer =
      new SVCPathQueryResultSerializer();
    // Deserializer instance for SVCPathQueryResult.
    SVCPathQueryResultSerializer svcPathQueryResultDeserializer =
      new SVCPathQueryResultSerializer();
    // SVCPathQueryResult is the reply type of queryPaths.
    smr.mapTypes(
        Constants.NS_URI_SOAP_ENC, new QName(
        "urn:xml-soap-svcHardware-SVCPathQueryResult", "com.ibm.storage.hw.results.svc.SVCPathQueryResult"),
        (svcPathQueryResultClass == null) ? (svcPathQueryResultClass =
          classForName("com.ibm.storage.hw.results.svc.SVCPathQueryResult")) : svcPathQueryResultClass,
        svcPathQueryResultSerializer, svcPathQueryResultDeserializer);
        
    // com.ibm.storage.hw.common.svc.SVCGenericRelationship
    SVCGenericRelationshipSerializer svcGenericRelationshipSerializer =
      new SVCGenericRelationshipSerializer();
    // Deserializer instance for SVCGenericRelationship.
    SVCGenericRelationshipSerializer svcGenericRelationshipDeserializer =
      new SVCGenericRelationshipSerializer();
    // No method signature here names SVCGenericRelationship; the mapping lets the registry encode
    // or decode values whose runtime class is SVCGenericRelationship wherever they occur.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SVCGenericRelationship", "com.ibm.storage.hw.common.svc.SVCGenericRelationship"),
      (svcGenericRelationshipClass == null) ? (svcGenericRelationshipClass =
        classForName("com.ibm.storage.hw.common.svc.SVCGenericRelationship")) : svcGenericRelationshipClass,          svcGenericRelationshipSerializer, svcGenericRelationshipDeserializer);
      
      // com.ibm.storage.hw.results.RelationshipResult
      RelationshipResultSerializer relationshipResultSerializer =
        new RelationshipResultSerializer();
      // Deserializer instance for RelationshipResult.
      RelationshipResultSerializer relationshipResultDeserializer =
        new RelationshipResultSerializer();
      // RelationshipResult is the reply type of queryRelationships.
      smr.mapTypes(
        Constants.NS_URI_SOAP_ENC, new QName(
        "urn:xml-soap-svcHardware-RelationshipResult", "com.ibm.storage.hw.results.RelationshipResult"),
        (relationshipResultClass == null) ? (relationshipResultClass =
          classForName("com.ibm.storage.hw.results.RelationshipResult")) : relationshipResultClass,
        relationshipResultSerializer, relationshipResultDeserializer);
        
    // com.ibm.storage.hw.results.QueryConsistencyGroupResult
    QueryConsistencyGroupResultSerializer queryConsistencyGroupResultSerializer =
      new QueryConsistencyGroupResultSerializer();
    // Deserializer instance for QueryConsistencyGroupResult.
    QueryConsistencyGroupResultSerializer queryConsistencyGroupResultDeserializer =
      new QueryConsistencyGroupResultSerializer();
    // QueryConsistencyGroupResult is the reply type of queryConsistencyGroup.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-QueryConsistencyGroupResult", "com.ibm.storage.hw.results.QueryConsistencyGroupResult"),
      (queryConsistencyGroupResultClass == null) ? (queryConsistencyGroupResultClass =
        classForName("com.ibm.storage.hw.results.QueryConsistencyGroupResult")) : queryConsistencyGroupResultClass,
      queryConsistencyGroupResultSerializer, queryConsistencyGroupResultDeserializer);

    // com.ibm.storage.hw.common.svc.SVCInformation
    SVCInformationSerializer svcInformationSerializer =
      new SVCInformationSerializer();
    // Deserializer instance for SVCInformation.
    SVCInformationSerializer svcInformationDeserializer =
      new SVCInformationSerializer();
    // SVCInformation appears in no method signature here; the mapping covers values of that class
    // wherever they occur inside encoded data.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SVCInformation", "com.ibm.storage.hw.common.svc.SVCInformation"),
      (svcInformationClass == null) ? (svcInformationClass =
        classForName("com.ibm.storage.hw.common.svc.SVCInformation")) : svcInformationClass,
      svcInformationSerializer, svcInformationDeserializer);

    // com.ibm.storage.hw.results.svc.SVCDetailsResult
    SVCDetailsResultSerializer svcDetailsResultSerializer =
      new SVCDetailsResultSerializer();
    // Deserializer instance for SVCDetailsResult.
    SVCDetailsResultSerializer svcDetailsResultDeserializer =
      new SVCDetailsResultSerializer();
    // SVCDetailsResult is the reply type of querySvcDetails; this is the last registration, so it
    // runs only when every earlier class has loaded.
    smr.mapTypes(
      Constants.NS_URI_SOAP_ENC, new QName(
      "urn:xml-soap-svcHardware-SVCDetailsResult", "com.ibm.storage.hw.results.svc.SVCDetailsResult"),
      (svcDetailsResultClass == null) ? (svcDetailsResultClass =
        classForName("com.ibm.storage.hw.results.svc.SVCDetailsResult")) : svcDetailsResultClass,
      svcDetailsResultSerializer, svcDetailsResultDeserializer);
  }

  /**
   * Lazily filled Class cache, static and therefore shared by all proxy instances; each field
   * stays null until the first constructor or request that needs it. Class.forName returns the
   * same Class object for a given name and loader, so if two threads both fill a field, they store
   * the same value.
   */
  static Class fcFlagsClass;
  /**
   * Holds SVCVolumeIdentification[], resolved from the JVM binary array name beginning with [L
   * because Class.forName accepts arrays only in that form.
   */
  static Class svcVolumeIdentificationArrayClass;
  static Class fcCgFlagsClass;
  static Class svcFcConsistencyGroupClass;
  static Class svcPitRelationshipClass;
  static Class syncFlagsClass;
  static Class syncCgFlagsClass;
  static Class svcSyncConsistencyGroupClass;
  static Class svcContinuousRelationshipClass;
  static Class pathFlagsClass;
  static Class svcPathIdentificationClass;
  static Class svcPathIdentificationArrayClass;
  /**
   * Declared type for the single String parameters of querySvcDetails, updateHardwareMapping and
   * removeHardwareMapping.
   */
  static Class stringClass;
  /**
   * String[] resolved from its binary array name; it is the declared type of deviceParms in
   * addHardwareMapping and updateHardwareMapping.
   */
  static Class stringArrayClass;
  static Class commandResultClass;
  static Class serverMappingResultClass;
  static Class svcVolumeIdentificationClass;
  /**
   * Written and read only by the constructor's VolumeIdentification array registration.
   */
  static Class volumeIdentificationClass;
  static Class pathIdentificationClass;
  static Class svcPathQueryResultClass;
  static Class svcGenericRelationshipClass;
  static Class relationshipResultClass;
  static Class queryConsistencyGroupResultClass;
  static Class svcInformationClass;
  static Class svcDetailsResultClass;
  
  // type=com.ibm.storage.hw.results.CommandResult
  public CommandResult fcCommand(FCFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume ) throws SOAPException, MalformedURLException {
    // Sends fcCommand with FCFlags and the source and target volume arrays, and returns the
    // decoded CommandResult. The URL check comes before any Call is built, so an unset endpoint
    // fails immediately with a client fault code and nothing is sent.
    if (getURL() == null)
      throw new SOAPException(
        Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");

    // Each request builds its own parameter Vector and attaches it to this Call before invoking.
    Call call = createCall();
    call.setMethodName("fcCommand");
    Vector params = new Vector();
    // The declared class comes from the cached field rather than flags.getClass(), so a null flags
    // value does not throw on this line.
    Parameter flagsParam = new Parameter("flags",
      (fcFlagsClass == null) ? (fcFlagsClass = classForName("com.ibm.storage.hw.common.svc.FCFlags")) : fcFlagsClass, flags,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(flagsParam);
    // Source and target share one cached array class; whichever ternary runs first resolves it,
    // and the second finds it already set.
    Parameter sourceParam = new Parameter("sourceVolume",
      (svcVolumeIdentificationArrayClass == null) ? (svcVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.svc.SVCVolumeIdentification;")) : svcVolumeIdentificationArrayClass, 
        sourceVolume,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(sourceParam);
    // The Vector order, flags then source then target, becomes the element order in the request
    // body.
    Parameter targetParam = new Parameter("targetVolume",
      (svcVolumeIdentificationArrayClass == null) ? (svcVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.svc.SVCVolumeIdentification;")) : svcVolumeIdentificationArrayClass, 
        targetVolume,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(targetParam);
    call.setParams(params);
    // The empty string is passed as the SOAPAction value; transport and encoding failures during
    // invoke reach the caller as SOAPException.
    Response resp = call.invoke(this.getURL(), "");
    // A fault in the reply is converted into a SOAPException that carries the server's fault code
    // and fault string, so callers handle remote and local failures through one exception type.
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
        fault.getFaultCode(), fault.getFaultString());
    } else {
      // The return value is cast to CommandResult; a reply holding any other type throws
      // ClassCastException here.
      Parameter refValue = resp.getReturnValue();
      return (CommandResult)refValue.getValue();
    }
  }
  // type=com.ibm.storage.hw.results.CommandResult
  public CommandResult fcCGroupCommand(FCCGFlags flags, SVCFCConsistencyGroup cGroup, SVCPITRelationship relationship ) throws SOAPException, MalformedURLException {
    // Sends fcCGroupCommand with FCCGFlags, one SVCFCConsistencyGroup and one SVCPITRelationship,
    // each declared with the class mapped for it in the constructor, and casts the reply to
    // CommandResult.
    if (getURL() == null)
      throw new SOAPException(
        Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");

    Call call = createCall();
    call.setMethodName("fcCGroupCommand");
    Vector params = new Vector();
    // Uses fcCgFlagsClass, which the constructor has already filled, so this ternary normally
    // takes the cached branch.
    Parameter flagsParam = new Parameter("flags",
      (fcCgFlagsClass == null) ? (fcCgFlagsClass = classForName("com.ibm.storage.hw.common.svc.FCCGFlags")) : fcCgFlagsClass, flags,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(flagsParam);
    // The type is fixed here instead of coming from cGroup.getClass(), so a null cGroup does not
    // throw on this line; contrast queryConsistencyGroup.
    Parameter cGroupParam = new Parameter("cGroup",
      (svcFcConsistencyGroupClass == null) ? (svcFcConsistencyGroupClass = classForName("com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup")) : svcFcConsistencyGroupClass, 
        cGroup,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(cGroupParam);
    // Third and last argument; the names flags, cGroup and relationship are the accessor names
    // written into the request.
    Parameter relationshipParam = new Parameter("relationship",
      (svcPitRelationshipClass == null) ? (svcPitRelationshipClass = classForName("com.ibm.storage.hw.common.svc.SVCPITRelationship")) : svcPitRelationshipClass, 
        relationship,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(relationshipParam);
    // All three parameters must be in the Vector before setParams, because the Call sends whatever
    // list it holds at invoke time.
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
        fault.getFaultCode(), fault.getFaultString());
    } else {
      // Reply handling matches fcCommand: the fault path throws, and otherwise the value is cast
      // to CommandResult.
      Parameter refValue = resp.getReturnValue();
      return (CommandResult)refValue.getValue();
    }
  }
  // type=com.ibm.storage.hw.results.CommandResult
  public CommandResult syncCopyCommand(SyncFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume ) throws SOAPException, MalformedURLException {
    // Same shape as fcCommand with SyncFlags in place of FCFlags; it shares the cached
    // SVCVolumeIdentification[] class with fcCommand and queryRelationships.
    if (getURL() == null)
      throw new SOAPException(
        Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");

    Call call = createCall();
    call.setMethodName("syncCopyCommand");
    Vector params = new Vector();
    Parameter flagsParam = new Parameter("flags",
      (syncFlagsClass == null) ? (syncFlagsClass = classForName("com.ibm.storage.hw.common.svc.SyncFlags")) : syncFlagsClass, flags,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(flagsParam);
    // The wire names sourceVolume and targetVolume are singular, as in fcCommand, even though each
    // carries an array.
    Parameter sourceParam = new Parameter("sourceVolume",
      (svcVolumeIdentificationArrayClass == null) ? (svcVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.svc.SVCVolumeIdentification;")) : svcVolumeIdentificationArrayClass, 
        sourceVolume,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(sourceParam);
    Parameter targetParam = new Parameter("targetVolume",
      (svcVolumeIdentificationArrayClass == null) ? (svcVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.svc.SVCVolumeIdentification;")) : svcVolumeIdentificationArrayClass, 
        targetVolume,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(targetParam);
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
        fault.getFaultCode(), fault.getFaultString());
    } else {
      Parameter refValue = resp.getReturnValue();
      return (CommandResult)refValue.getValue();
    }
  }
  // type=com.ibm.storage.hw.results.CommandResult
  public CommandResult syncCopyCGroupCommand(SyncCGFlags flags, SVCSyncConsistencyGroup cGroup, SVCContinuousRelationship relationship ) throws SOAPException, MalformedURLException {
    // Counterpart of fcCGroupCommand for SyncCGFlags, an SVCSyncConsistencyGroup and an
    // SVCContinuousRelationship, returning a CommandResult.
    if (getURL() == null)
      throw new SOAPException(
        Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");

    Call call = createCall();
    call.setMethodName("syncCopyCGroupCommand");
    Vector params = new Vector();
    // syncCgFlagsClass is normally already set by the constructor, so this resolves nothing new.
    Parameter flagsParam = new Parameter("flags",
      (syncCgFlagsClass == null) ? (syncCgFlagsClass = classForName("com.ibm.storage.hw.common.svc.SyncCGFlags")) : syncCgFlagsClass, flags,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(flagsParam);
    Parameter cGroupParam = new Parameter("cGroup",
      (svcSyncConsistencyGroupClass == null) ? (svcSyncConsistencyGroupClass = classForName("com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup")) : svcSyncConsistencyGroupClass, 
        cGroup,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(cGroupParam);
    // The relationship argument is declared as SVCContinuousRelationship, matching the type
    // registered for it in the constructor.
    Parameter relationshipParam = new Parameter("relationship",
      (svcContinuousRelationshipClass == null) ? (svcContinuousRelationshipClass = classForName("com.ibm.storage.hw.common.svc.SVCContinuousRelationship")) : svcContinuousRelationshipClass, 
        relationship,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(relationshipParam);
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
        fault.getFaultCode(), fault.getFaultString());
    } else {
      Parameter refValue = resp.getReturnValue();
      return (CommandResult)refValue.getValue();
    }
  }
  // type=com.ibm.storage.hw.results.RelationshipResult
  public RelationshipResult queryRelationships(SVCVolumeIdentification[] sourceVolumes, SVCVolumeIdentification[] targetVolumes ) throws SOAPException, MalformedURLException {
    // Sends the two volume arrays with no flags and returns a RelationshipResult; the request uses
    // the plural names sourceVolumes and targetVolumes, unlike fcCommand and syncCopyCommand.
    if (getURL() == null)
      throw new SOAPException(
        Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");

    Call call = createCall();
    call.setMethodName("queryRelationships");
    Vector params = new Vector();
    // If fcCommand or syncCopyCommand has run before, the array class is already cached and this
    // ternary resolves nothing.
    Parameter sourceVolumesParam = new Parameter("sourceVolumes",
      (svcVolumeIdentificationArrayClass == null) ? (svcVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.svc.SVCVolumeIdentification;")) : svcVolumeIdentificationArrayClass, 
        sourceVolumes,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(sourceVolumesParam);
    // Both arrays are declared with the same array class; either may be empty or null without
    // affecting how this Parameter is built.
    Parameter targetVolumesParam = new Parameter("targetVolumes",
      (svcVolumeIdentificationArrayClass == null) ? (svcVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.svc.SVCVolumeIdentification;")) : svcVolumeIdentificationArrayClass, 
        targetVolumes,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(targetVolumesParam);
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
        fault.getFaultCode(), fault.getFaultString());
    } else {
      Parameter refValue = resp.getReturnValue();
      // The cast expects RelationshipResult; another reply type throws ClassCastException.
      return (RelationshipResult)refValue.getValue();
    }
  }

  // type=com.ibm.storage.hw.results.QueryConsistencyGroupResult
  public QueryConsistencyGroupResult queryConsistencyGroup(ConsistencyGroup consistencyGroup) throws SOAPException, MalformedURLException {
    // Sends a single consistency group and returns a QueryConsistencyGroupResult, with the same
    // URL check, fault conversion and cast as the other requests.
    if (getURL() == null)
      throw new SOAPException(
        Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");

    Call call = createCall();
    call.setMethodName("queryConsistencyGroup");
    Vector params = new Vector();
    // Here the declared type is the runtime class from consistencyGroup.getClass(), so a null
    // argument throws NullPointerException before anything is sent, and smr is consulted for the
    // concrete class passed rather than for ConsistencyGroup.
    params.addElement(new Parameter("consistencyGroup",
        consistencyGroup.getClass(),
        consistencyGroup, Constants.NS_URI_SOAP_ENC));
    call.setParams(params);
    // This is the only network step; everything before it is local preparation.
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
        fault.getFaultCode(), fault.getFaultString());
    } else {
      // The cast expects QueryConsistencyGroupResult; another reply type throws
      // ClassCastException.
      Parameter refValue = resp.getReturnValue();
      return (QueryConsistencyGroupResult)refValue.getValue();
    }
  }

  // type=com.ibm.storage.hw.results.CommandResult
  public CommandResult pathCommand(PathFlags flags, SVCPathIdentification thePath) throws SOAPException, MalformedURLException {
    // Sends pathCommand with PathFlags and one SVCPathIdentification and returns a CommandResult.
    if (getURL() == null)
      throw new SOAPException(
        Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");

    Call call = createCall();
    call.setMethodName("pathCommand");
    Vector params = new Vector();
    // The local variable is called pathFlagsParam, but the wire name is flags, the same name every
    // command method uses for its first argument.
    Parameter pathFlagsParam = new Parameter("flags",
      (pathFlagsClass == null) ? (pathFlagsClass = classForName("com.ibm.storage.hw.common.svc.PathFlags")) : pathFlagsClass, 
        flags,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(pathFlagsParam);
    // A single path is declared with the element class, while queryPaths declares the array class.
    Parameter thePathIdentParam = new Parameter("thePath",
      (svcPathIdentificationClass == null) ? (svcPathIdentificationClass = classForName("com.ibm.storage.hw.common.svc.SVCPathIdentification")) : svcPathIdentificationClass,
        thePath,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(thePathIdentParam);
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
        fault.getFaultCode(), fault.getFaultString());
    } else {
      Parameter refValue = resp.getReturnValue();
      return (CommandResult)refValue.getValue();
    }
  }

  // type=com.ibm.storage.hw.results.svc.SVCPathQueryResult
  public SVCPathQueryResult queryPaths(SVCPathIdentification[] thePaths) throws SOAPException, MalformedURLException {
    // Sends an array of paths and returns an SVCPathQueryResult; the array class is resolved on
    // the first call and then cached.
    if (getURL() == null)
      throw new SOAPException(
        Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");

    Call call = createCall();
    call.setMethodName("queryPaths");
    Vector params = new Vector();
    // The binary name [L...; is required because Class.forName resolves arrays only in that
    // descriptor form.
    Parameter thePathParam = new Parameter("thePaths",
      (svcPathIdentificationArrayClass == null) ? (svcPathIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.svc.SVCPathIdentification;")) : svcPathIdentificationArrayClass, 
        thePaths,
      Constants.NS_URI_SOAP_ENC);
    params.addElement(thePathParam);
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
        fault.getFaultCode(), fault.getFaultString());
    } else {
      Parameter refValue = resp.getReturnValue();
      // The cast expects SVCPathQueryResult; another reply type throws ClassCastException.
      return (SVCPathQueryResult)refValue.getValue();
    }
  }


  // type=com.ibm.storage.hw.results.svc.SVCDetailsResult
  public SVCDetailsResult querySvcDetails(String clusterName) throws SOAPException, MalformedURLException {
    // Sends one cluster name as a String and returns the SVCDetailsResult decoded with the pair
    // registered last in the constructor.
    if (getURL() == null)
      throw new SOAPException(
       Constants.FAULT_CODE_CLIENT, 
       "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");   
       
    Call call = createCall();    
    call.setMethodName("querySvcDetails");
    Vector params = new Vector();
        
    // stringClass is cached on first use and shared with updateHardwareMapping and
    // removeHardwareMapping.
    Parameter clusterNameParam = new Parameter("clusterName",
      (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, clusterName,
      Constants.NS_URI_SOAP_ENC);    
    params.addElement(clusterNameParam); 
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
       fault.getFaultCode(), fault.getFaultString());
    } else {
      // An object of type SVCDetailsResult will be returned
      Parameter refValue = resp.getReturnValue();
      // The cast expects SVCDetailsResult; another reply type throws ClassCastException.
      return (SVCDetailsResult)refValue.getValue();
    }
    
  }

  // type=com.ibm.storage.hw.results.ServerMappingResult
  public ServerMappingResult addHardwareMapping(String[] deviceParms) throws SOAPException, MalformedURLException {
    // Sends a String array of device parameters and returns a ServerMappingResult; the array is
    // passed through as given, with no check on its length or contents here.
    if (getURL() == null)
      throw new SOAPException(
       Constants.FAULT_CODE_CLIENT, 
       "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");   
       
    Call call = createCall();    
    call.setMethodName("addHardwareMapping");
    Vector params = new Vector();
        
    // String[] is resolved on first use from its binary name and shared with
    // updateHardwareMapping.
    Parameter deviceParmsParam  = new Parameter("deviceParms",
      (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass, deviceParms,
      Constants.NS_URI_SOAP_ENC);    
    params.addElement(deviceParmsParam); 
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
       fault.getFaultCode(), fault.getFaultString());
    } else {
      // An object of type ServerMappingResult will be returned
      Parameter refValue = resp.getReturnValue();
      // The cast expects ServerMappingResult, the type registered second in the constructor.
      return (ServerMappingResult)refValue.getValue();
    }
    
  }

  // type=com.ibm.storage.hw.results.ServerMappingResult
  public ServerMappingResult updateHardwareMapping(String serverLocation, String[] deviceParms) throws SOAPException, MalformedURLException {
    // Sends a server location followed by device parameters and returns a ServerMappingResult; the
    // request carries them in that order, serverLocation first.
    if (getURL() == null)
      throw new SOAPException(
       Constants.FAULT_CODE_CLIENT, 
       "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");   
       
    Call call = createCall();    
    call.setMethodName("updateHardwareMapping");
    Vector params = new Vector();

    // The same cached stringClass used by querySvcDetails and removeHardwareMapping.
    Parameter serverLocationParam = new Parameter("serverLocation",
      (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, serverLocation,
      Constants.NS_URI_SOAP_ENC);    
    params.addElement(serverLocationParam); 

    // The second parameter reuses the cached String[] class.
    Parameter deviceParmsParam  = new Parameter("deviceParms",
      (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass, deviceParms,
      Constants.NS_URI_SOAP_ENC);    
    params.addElement(deviceParmsParam); 
    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
       fault.getFaultCode(), fault.getFaultString());
    } else {
      // An object of type ServerMappingResult will be returned
      Parameter refValue = resp.getReturnValue();
      return (ServerMappingResult)refValue.getValue();
    }
    
  }

  // type=com.ibm.storage.hw.results.ServerMappingResult
  public ServerMappingResult removeHardwareMapping(String serverLocation) throws SOAPException, MalformedURLException {
    // Sends a server location alone and returns a ServerMappingResult; it is the one mapping call
    // without a deviceParms argument.
    if (getURL() == null)
      throw new SOAPException(
       Constants.FAULT_CODE_CLIENT, 
       "A URL must be specified via SVCHardwareProxy.setEndPoint(URL).");   
       
    Call call = createCall();    
    call.setMethodName("removeHardwareMapping");
    Vector params = new Vector();
        
    // A null serverLocation does not throw here, because the declared type comes from the cached
    // String class.
    Parameter serverLocationParam = new Parameter("serverLocation",
      (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, serverLocation,
      Constants.NS_URI_SOAP_ENC);    
    params.addElement(serverLocationParam); 

    call.setParams(params);
    Response resp = call.invoke(this.getURL(), "");
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      throw new SOAPException(
       fault.getFaultCode(), fault.getFaultString());
    } else {
      // An object of type ServerMappingResult will be returned      
      Parameter refValue = resp.getReturnValue();      
      // The cast expects ServerMappingResult; another reply type throws ClassCastException.
      return (ServerMappingResult)refValue.getValue();
    }
    
  }

  /**
   * Wraps the checked ClassNotFoundException from Class.forName in the unchecked
   * NoClassDefFoundError, so the caching ternaries can call it inline without their own try
   * blocks. A missing class therefore escapes as an Error, which a catch of Exception does not
   * stop.
   */
  static Class classForName(String className) {
    try {
      // The one-argument Class.forName loads through the class loader that defined this class and
      // initializes the class it loads.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Only the message is passed on; the original exception is not attached as the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
