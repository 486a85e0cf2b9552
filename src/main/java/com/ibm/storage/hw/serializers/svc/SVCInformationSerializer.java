/*
 * Writes an SVCInformation as a SOAP-encoded structure and reads one back, field by field.
 * marshall writes each String field as its own child element only when it is non-null. It always
 * writes the three long fields, boxed as Long. unmarshall creates an empty SVCInformation, decodes
 * every child element as a Parameter through the mapping registry and sets the field whose tag
 * matches. Because reading goes by tag name, the order of elements does not matter. A field with
 * no element keeps the default of the newly created object. The static Class fields are loaded by
 * name on first use and reused.
 */
package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.SVCInformation;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * SOAP serializer/deserializer for the SVCInformation Class: the cluster's details.
 * The device type is not sent: an SVCInformation is always of the SVC device type.
 * @see com.ibm.storage.hw.common.svc.SVCInformation
 */
public final class SVCInformationSerializer implements Serializer, Deserializer {
  /**
   * Start null and are filled lazily by loadClass; longClass types the three numeric fields.
   */
  static Class parameterClass;
  static Class stringClass;
  static Class longClass;
  static Class svcInformationClass;

  public void marshall(String inScopeEncStyle, Class javaType, Object src, Object context, Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException, IOException
  {
    // Pushed before the header and popped after the end tag, so namespaces declared for this
    // element cover all its children.
    nsStack.pushScope();
    SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
    sink.write(StringUtils.lineSeparator);
    SVCInformation sourceObj = (SVCInformation) src;
    // Null strings are skipped rather than written as empty elements, so unmarshall leaves those
    // fields at their defaults instead of setting "".
    if (sourceObj.getClusterName() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("cluster_name", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getClusterName(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    if (sourceObj.getTimezone() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("timezone", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getTimezone(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    if (sourceObj.getCodeLevel() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("code_level", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getCodeLevel(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    // A primitive long has no null, so this element is always written. For example, a speed of 2
    // is boxed as new Long(2) and sent as fc_port_speed, then read back by the Long branch below.
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("fc_port_speed", longClass == null ? (longClass = loadClass("java.lang.Long")) : longClass, new Long(sourceObj.getFcPortSpeed()), inScopeEncStyle), null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    if (sourceObj.getIpAddress() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("ip_address", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getIpAddress(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    if (sourceObj.getServiceIPAddress() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("service_ip_address", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getServiceIPAddress(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    if (sourceObj.getSubnetMask() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("subnet_mask", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getSubnetMask(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    if (sourceObj.getDefaultGateway() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("default_gateway", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getDefaultGateway(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    // The two capacities are always written, in the same way as fc_port_speed.
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("storage_capacity", longClass == null ? (longClass = loadClass("java.lang.Long")) : longClass, new Long(sourceObj.getStorageCapacity()), inScopeEncStyle), null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("available_capacity", longClass == null ? (longClass = loadClass("java.lang.Long")) : longClass, new Long(sourceObj.getAvailableCapacity()), inScopeEncStyle), null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    // The end tag must use the same context the header was written with, or the element will not
    // close correctly.
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException
  {
    SVCInformation target = null;
    try {
      // Creation needs a public no-argument constructor. InstantiationException and
      // IllegalAccessException are reported as IllegalArgumentException with their message.
      target = (SVCInformation) (svcInformationClass == null ? (svcInformationClass = loadClass("com.ibm.storage.hw.common.svc.SVCInformation")) : svcInformationClass).newInstance();
    } catch (Exception ex) {
      throw new IllegalArgumentException("Problem instantiating SVCInformation: " + ex.getMessage());
    }
    Element tempEl = DOMUtils.getFirstChildElement((Element) src);
    while (tempEl != null) {
      // Every child is decoded before its tag is checked, so even an ignored tag must be decodable
      // by the registry or this call throws.
      Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
      Parameter param = (Parameter) paramBean.value;
      String tagName = tempEl.getTagName();
      // Tags with no matching branch are ignored, and a repeated tag overwrites the earlier value.
      // The long branches cast to Long, so a value decoded as another type throws
      // ClassCastException, and a null value throws NullPointerException at longValue.
      if ( tagName.equals("cluster_name") )
        target.setClusterName((String) param.getValue());
      else if ( tagName.equals("timezone") )
        target.setTimezone((String) param.getValue());
      else if ( tagName.equals("code_level") )
        target.setCodeLevel((String) param.getValue());
      else if ( tagName.equals("fc_port_speed") )
        target.setFcPortSpeed(((Long) param.getValue()).longValue());
      else if ( tagName.equals("ip_address") )
        target.setIpAddress((String) param.getValue());
      else if ( tagName.equals("service_ip_address") )
        target.setServiceIPAddress((String) param.getValue());
      else if ( tagName.equals("subnet_mask") )
        target.setSubnetMask((String) param.getValue());
      else if ( tagName.equals("default_gateway") )
        target.setDefaultGateway((String) param.getValue());
      else if ( tagName.equals("storage_capacity") )
        target.setStorageCapacity(((Long) param.getValue()).longValue());
      else if ( tagName.equals("available_capacity") )
        target.setAvailableCapacity(((Long) param.getValue()).longValue());
      tempEl = DOMUtils.getNextSiblingElement(tempEl);
    }
    // The Bean is typed as SVCInformation, the class that was instantiated above.
    return new Bean(svcInformationClass == null ? (svcInformationClass = loadClass("com.ibm.storage.hw.common.svc.SVCInformation")) : svcInformationClass, target);
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the ternary class
   * lookups above need no try block.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
