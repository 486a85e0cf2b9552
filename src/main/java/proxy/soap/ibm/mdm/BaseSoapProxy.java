package proxy.soap.ibm.mdm;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.apache.soap.Constants;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Call;
import org.apache.soap.transport.http.SOAPHTTPConnection;

/**
 * Base of the SOAP RPC proxies: holds the mapping registry, the target object URI,
 * the endpoint URL and the HTTP basic authentication user and password.
 * <br>The endpoint URL is protocol://host:port/webLocation, with the protocol
 * read from the "protocol" property of the property file propertyFile.properties
 * on the class path.
 */
public abstract class BaseSoapProxy {

  // Mapping registry that the subclass fills with its types
  protected SOAPMappingRegistry smr = new SOAPMappingRegistry();

  // Identifies targetObjectURI used in call
  protected String targetObjectURI;

  private URL url;
  private String username;
  private String password;

  public BaseSoapProxy(
    String targetObjectURI, String hostLocation, int portNumber, String username,
    String password, String webLocation, String propertyFile)
    throws ProxyException {
    this.targetObjectURI = targetObjectURI;
    this.username = username;
    this.password = password;

    Properties properties = new Properties();
    InputStream in = BaseSoapProxy.class.getResourceAsStream("/" + propertyFile + ".properties");
    if (in == null)
      throw new ProxyException("Property file " + propertyFile + ".properties not found.", null);
    try {
      try {
        properties.load(in);
      } finally {
        in.close();
      }
      url = new URL(properties.getProperty("protocol", ""), hostLocation, portNumber, "/" + webLocation);
    } catch (IOException e) {
      throw new ProxyException("No endpoint URL from " + propertyFile + ".properties: " + e.getMessage(), e);
    }
  }

  public URL getURL() {
    return url;
  }

  public void setEndPoint(URL url) {
    this.url = url;
  }

  /**
   * Creates a Call to the target object, with the mapping registry, SOAP encoding
   * and an HTTP transport that carries the user and password.
   */
  protected Call createCall() {
    SOAPHTTPConnection connection = new SOAPHTTPConnection();
    connection.setUserName(username);
    connection.setPassword(password);
    Call call = new Call();
    call.setSOAPTransport(connection);
    call.setSOAPMappingRegistry(smr);
    call.setTargetObjectURI(targetObjectURI);
    call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);
    return call;
  }
}
