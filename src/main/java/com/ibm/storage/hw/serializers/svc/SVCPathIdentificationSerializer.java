/*
 * Converts an SVCPathIdentification to and from a SOAP-encoded XML structure. marshall writes each
 * field as a named child element by passing a Parameter to the mapping registry, which picks the
 * serializer for that field's type. unmarshall walks the child elements, has the registry decode
 * each one as a Parameter, and copies its value into a new object by matching the element name.
 * Both directions use the same six element names, so renaming one side alone breaks round trips.
 */
package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.SVCPathIdentification;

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

public final class SVCPathIdentificationSerializer implements Serializer, Deserializer {
  /**
   * Class objects cached on first use by loadClass and reused afterwards; null means not loaded
   * yet.
   */
  static Class parameterClass;
  static Class stringClass;
  static Class integerClass;
  static Class svcPathIdentificationClass;

  public void marshall(String inScopeEncStyle, Class javaType, Object src, Object context, Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException, IOException
  {
    // Opens a namespace scope that the popScope call at the end closes, so declarations made while
    // writing this structure stay local to it.
    nsStack.pushScope();
    // Writes the opening tag named by context; the closing tag written at the end reuses that same
    // name.
    SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
    sink.write(StringUtils.lineSeparator);
    SVCPathIdentification sourceObj = (SVCPathIdentification) src;
    // The two cluster names are optional: a null one produces no element, and unmarshall then
    // leaves that field as the no-argument constructor set it.
    if (sourceObj.getSourceLocalCluster() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("source_cluster", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getSourceLocalCluster(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    if (sourceObj.getTargetRemoteCluster() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("target_cluster", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getTargetRemoteCluster(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    // The int fields are boxed as Integer and always written, even when zero.
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("bandwidth", integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, new Integer(sourceObj.getBandwidth()), inScopeEncStyle), null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("path_state", integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, new Integer(sourceObj.getState()), inScopeEncStyle), context, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("path_type", integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, new Integer(sourceObj.getPathType()), inScopeEncStyle), null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("number_paths", integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, new Integer(sourceObj.getNumberOfPaths()), inScopeEncStyle), null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException
  {
    SVCPathIdentification target = null;
    try {
      // Builds the target through reflection, which needs an accessible no-argument constructor;
      // instantiation failures become IllegalArgumentException, while a missing class escapes as
      // the NoClassDefFoundError from loadClass.
      target = (SVCPathIdentification) (svcPathIdentificationClass == null ? (svcPathIdentificationClass = loadClass("com.ibm.storage.hw.common.svc.SVCPathIdentification")) : svcPathIdentificationClass).newInstance();
    } catch (Exception ex) {
      throw new IllegalArgumentException("Problem instantiating SVCPathIdentification: " + ex.getMessage());
    }
	Element tempEl = DOMUtils.getFirstChildElement((Element) src);
    while (tempEl != null) {
      // Every child is decoded before its name is checked, so even an element that is ignored
      // below goes through the registry.
      Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
      Parameter param = (Parameter) paramBean.value;
      String tagName = tempEl.getTagName();
      // Dispatch is by tag name: unknown names are skipped, and a repeated name overwrites the
      // earlier value. The int setters cast to Integer, so a value decoded as another type throws
      // ClassCastException.
      if ( tagName.equals("source_cluster") )
        target.setSourceLocalCluster((String) param.getValue());
      else if ( tagName.equals("target_cluster") )
        target.setTargetRemoteCluster((String) param.getValue());
      else if ( tagName.equals("bandwidth") )
        target.setBandwidth(((Integer) param.getValue()).intValue());
      else if ( tagName.equals("path_state") )
        target.setState(((Integer) param.getValue()).intValue());
      else if ( tagName.equals("path_type") )
        target.setPathType(((Integer) param.getValue()).intValue());
      else if ( tagName.equals("number_paths") )
        target.setNumberOfPaths(((Integer) param.getValue()).intValue());
      tempEl = DOMUtils.getNextSiblingElement(tempEl);
    }
    return new Bean(svcPathIdentificationClass == null ? (svcPathIdentificationClass = loadClass("com.ibm.storage.hw.common.svc.SVCPathIdentification")) : svcPathIdentificationClass, target);
  }

  /**
   * Resolves a class by name and turns the checked ClassNotFoundException into an unchecked
   * NoClassDefFoundError, so it can be called inside the caching expressions without a try block.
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
