/*
 * STAND-IN for the hardware-layer server (SVC_HardwareWeb). The real server is a web
 * application that commands SVC clusters; it is not rebuilt. This one is Apache SOAP's own
 * RPCRouterServlet in embedded Jetty, on localhost, behind HTTP basic authentication, deploying
 * the service urn:xml-soap-svcHardware (SVCHardwareService) with the type mappings of
 * SVCHardwareProxy's constructor.
 */
package hardwarelayer.standin;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.soap.Constants;
import org.apache.soap.server.DeploymentDescriptor;
import org.apache.soap.server.TypeMapping;
import org.apache.soap.server.http.RPCRouterServlet;
import org.apache.soap.server.http.ServerHTTPUtils;
import org.apache.soap.util.xml.QName;
import org.eclipse.jetty.security.ConstraintMapping;
import org.eclipse.jetty.security.ConstraintSecurityHandler;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.security.authentication.BasicAuthenticator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.security.Constraint;
import org.eclipse.jetty.util.security.Credential;

/**
 * Runs an embedded Jetty server on localhost with one servlet context at /SVC_HardwareWeb, where
 * every path requires HTTP basic authentication and SOAP RPC calls at /servlet/rpcrouter go
 * through Apache SOAP's RPCRouterServlet. The constructor builds the context over a temporary
 * resource base directory, registers the given user with the role "user", and starts the server.
 * Once the server is running, it deploys the service descriptor through the context's service
 * manager. The descriptor publishes every public method declared by SVCHardwareService under
 * SERVICE_ID with application scope. It also maps each TYPES row to a SOAP-encoding QName built
 * from that row, using one class as both serializer and deserializer. getPort reports the bound
 * port, which is useful when port 0 was given, and main blocks on join until the process ends.
 */
public final class SVCHardwareStandIn {

  public static final String SERVICE_ID = "urn:xml-soap-svcHardware";

  // The types of SVCHardwareProxy's constructor: QName suffix, Java type, serializer.
  private static final String[][] TYPES = {
    {"CommandResult", "com.ibm.storage.hw.results.CommandResult", "com.ibm.storage.hw.serializers.CommandResultSerializer"},
    {"ServerMappingResult", "com.ibm.storage.hw.results.ServerMappingResult", "com.ibm.storage.hw.serializers.ServerMappingResultSerializer"},
    {"SVCVolumeIdentification", "com.ibm.storage.hw.common.svc.SVCVolumeIdentification", "com.ibm.storage.hw.serializers.svc.SVCVolumeIdentificationSerializer"},
    {"SVCPathIdentification", "com.ibm.storage.hw.common.svc.SVCPathIdentification", "com.ibm.storage.hw.serializers.svc.SVCPathIdentificationSerializer"},
    {"VolumeIdentificationArray", "com.ibm.storage.hw.common.VolumeIdentification", "com.ibm.storage.hw.serializers.VolumeIdentificationArraySerializer"},
    {"PathIdentificationArray", "com.ibm.storage.hw.common.PathIdentification", "com.ibm.storage.hw.serializers.PathIdentificationArraySerializer"},
    {"FCFlags", "com.ibm.storage.hw.common.svc.FCFlags", "com.ibm.storage.hw.serializers.svc.FCFlagsSerializer"},
    {"SyncFlags", "com.ibm.storage.hw.common.svc.SyncFlags", "com.ibm.storage.hw.serializers.svc.SyncFlagsSerializer"},
    {"FCCGFlags", "com.ibm.storage.hw.common.svc.FCCGFlags", "com.ibm.storage.hw.serializers.svc.FCCGFlagsSerializer"},
    {"SyncCGFlags", "com.ibm.storage.hw.common.svc.SyncCGFlags", "com.ibm.storage.hw.serializers.svc.SyncCGFlagsSerializer"},
    {"PathFlags", "com.ibm.storage.hw.common.svc.PathFlags", "com.ibm.storage.hw.serializers.svc.PathFlagsSerializer"},
    {"SVCPITRelationship", "com.ibm.storage.hw.common.svc.SVCPITRelationship", "com.ibm.storage.hw.serializers.svc.SVCPITRelationshipSerializer"},
    {"SVCContinuousRelationship", "com.ibm.storage.hw.common.svc.SVCContinuousRelationship", "com.ibm.storage.hw.serializers.svc.SVCContinuousRelationshipSerializer"},
    {"SVCSyncConsistencyGroup", "com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup", "com.ibm.storage.hw.serializers.svc.SVCSyncConsistencyGroupSerializer"},
    {"SVCFCConsistencyGroup", "com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup", "com.ibm.storage.hw.serializers.svc.SVCFCConsistencyGroupSerializer"},
    {"SVCPathQueryResult", "com.ibm.storage.hw.results.svc.SVCPathQueryResult", "com.ibm.storage.hw.serializers.svc.SVCPathQueryResultSerializer"},
    {"SVCGenericRelationship", "com.ibm.storage.hw.common.svc.SVCGenericRelationship", "com.ibm.storage.hw.serializers.svc.SVCGenericRelationshipSerializer"},
    {"RelationshipResult", "com.ibm.storage.hw.results.RelationshipResult", "com.ibm.storage.hw.serializers.RelationshipResultSerializer"},
    {"QueryConsistencyGroupResult", "com.ibm.storage.hw.results.QueryConsistencyGroupResult", "com.ibm.storage.hw.serializers.QueryConsistencyGroupResultSerializer"},
    {"SVCInformation", "com.ibm.storage.hw.common.svc.SVCInformation", "com.ibm.storage.hw.serializers.svc.SVCInformationSerializer"},
    {"SVCDetailsResult", "com.ibm.storage.hw.results.svc.SVCDetailsResult", "com.ibm.storage.hw.serializers.svc.SVCDetailsResultSerializer"},
  };

  private final Server server;

  /**
   * Starts the stand-in on localhost.
   * @param port the port, 0 for a free one.
   * @param user the user that HTTP basic authentication lets in.
   * @param password the user's password.
   */
  public SVCHardwareStandIn(int port, String user, String password) throws Exception {
    server = new Server(new InetSocketAddress("localhost", port));
    ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS | ServletContextHandler.SECURITY);
    context.setContextPath("/SVC_HardwareWeb");
    // RPCRouterServlet keeps DeployedServices.ds under the context's real path
    File base = File.createTempFile("svc-standin", "");
    base.delete();
    base.mkdir();
    base.deleteOnExit();
    new File(base, "DeployedServices.ds").deleteOnExit();
    context.setResourceBase(base.getPath());
    context.addServlet(RPCRouterServlet.class, "/servlet/rpcrouter");

    UserStore users = new UserStore();
    users.addUser(user, Credential.getCredential(password), new String[] {"user"});
    HashLoginService loginService = new HashLoginService("SVC_HardwareWeb");
    loginService.setUserStore(users);
    Constraint constraint = new Constraint(Constraint.__BASIC_AUTH, "user");
    constraint.setAuthenticate(true);
    ConstraintMapping mapping = new ConstraintMapping();
    mapping.setPathSpec("/*");
    mapping.setConstraint(constraint);
    ConstraintSecurityHandler security = (ConstraintSecurityHandler) context.getSecurityHandler();
    security.setConstraintMappings(Collections.singletonList(mapping));
    security.setAuthenticator(new BasicAuthenticator());
    security.setLoginService(loginService);

    server.setHandler(context);
    server.start();
    ServerHTTPUtils.getServiceManagerFromContext(context.getServletContext()).deploy(descriptor());
  }

  private static DeploymentDescriptor descriptor() {
    DeploymentDescriptor dd = new DeploymentDescriptor();
    dd.setID(SERVICE_ID);
    dd.setProviderType(DeploymentDescriptor.PROVIDER_JAVA);
    dd.setProviderClass(SVCHardwareService.class.getName());
    dd.setScope(DeploymentDescriptor.SCOPE_APPLICATION);
    List<String> methods = new ArrayList<String>();
    for (Method method : SVCHardwareService.class.getDeclaredMethods())
      if (Modifier.isPublic(method.getModifiers()))
        methods.add(method.getName());
    dd.setMethods(methods.toArray(new String[0]));
    TypeMapping[] mappings = new TypeMapping[TYPES.length];
    for (int i = 0; i < TYPES.length; i++)
      mappings[i] = new TypeMapping(Constants.NS_URI_SOAP_ENC,
        new QName("urn:xml-soap-svcHardware-" + TYPES[i][0], TYPES[i][1]), TYPES[i][1], TYPES[i][2], TYPES[i][2]);
    dd.setMappings(mappings);
    return dd;
  }

  /** @return the port that the stand-in listens on. */
  public int getPort() {
    return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
  }

  public void stop() throws Exception {
    server.stop();
  }

  /** Arguments: [port (9443)] [user (superuser)] [password (passw0rd)]. */
  public static void main(String[] args) throws Exception {
    SVCHardwareStandIn standIn = new SVCHardwareStandIn(
      args.length > 0 ? Integer.parseInt(args[0]) : 9443,
      args.length > 1 ? args[1] : "superuser",
      args.length > 2 ? args[2] : "passw0rd");
    System.out.println("SVC hardware-layer stand-in at http://localhost:" + standIn.getPort()
      + "/SVC_HardwareWeb/servlet/rpcrouter (Ctrl-C stops it)");
    standIn.server.join();
  }
}
