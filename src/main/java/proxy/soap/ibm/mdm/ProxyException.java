package proxy.soap.ibm.mdm;

/**
 * Thrown when a SOAP proxy can't be built: its property file is missing
 * or unreadable, or the endpoint URL built from it is not valid.
 */
public class ProxyException extends Exception {

  private static final long serialVersionUID = 1L;

  public ProxyException(String message, Throwable cause) {
    super(message, cause);
  }
}
