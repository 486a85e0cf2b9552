/*
 * Converts an SVCSyncConsistencyGroup to and from a SOAP-encoded structure holding three optional
 * names and two integer states that are always present. marshall writes each field as a Parameter
 * child through the mapping registry. unmarshall first collects the child values into locals, then
 * builds the object with its three-name constructor and applies the two states through setters.
 */
package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup;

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

public final class SVCSyncConsistencyGroupSerializer implements Serializer, Deserializer {
  /**
   * Class objects cached on first use by loadClass. svcSyncConsistencyGroupClass only types the
   * returned Bean, since the object itself is built with new.
   */
  static Class parameterClass;
  static Class stringClass;
  static Class integerClass;
  static Class svcSyncConsistencyGroupClass;

  public void marshall(String inScopeEncStyle, Class javaType, Object src, Object context, Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException, IOException
  {
    // Pushed here and popped after the closing tag, which keeps namespace declarations made inside
    // this structure local to it.
    nsStack.pushScope();
    SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
    sink.write(StringUtils.lineSeparator);
    SVCSyncConsistencyGroup sourceObj = (SVCSyncConsistencyGroup) src;
    // A null name is left out; when decoding, a missing name reaches the constructor as null.
    if (sourceObj.getSystemName() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("system_name", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getSystemName(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    if (sourceObj.getCGroupName() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("cgroup_name", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getCGroupName(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    if (sourceObj.getRemoteClusterName() != null){
      xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("remote_cluster", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, sourceObj.getRemoteClusterName(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }
    // Both states are always written as boxed Integers, so output from this serializer carries
    // them even when they hold default values.
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("group_state", integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, new Integer(sourceObj.getGroupState()), inScopeEncStyle), null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass, new Parameter("native_state", integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, new Integer(sourceObj.getNativeState()), inScopeEncStyle), null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException {
    // Defaults apply to elements that never appear: names stay null, groupState is -1 and
    // nativeState is NATIVE_STATE_NONE. For example, a structure holding only system_name yields a
    // group whose other names are null and whose group state is -1.
    String systemName     = null;
    String cGroupName     = null;
    String remoteCluster  = null;
    int groupState        = -1;
    int nativeState       = SVCSyncConsistencyGroup.NATIVE_STATE_NONE;
    Element tempEl = DOMUtils.getFirstChildElement((Element) src);
    while (tempEl != null) {
      // Every child is decoded before its name is checked, so an unrecognised element still passes
      // through the registry and is then ignored; a repeated element overwrites the earlier value.
      Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
      Parameter param = (Parameter) paramBean.value;
      String tagName = tempEl.getTagName();
      // The integer states are cast to Integer, so a value decoded as another type throws
      // ClassCastException.
      if ( tagName.equals("system_name") )
        systemName = (String) param.getValue();
      else if ( tagName.equals("cgroup_name") )
        cGroupName = (String) param.getValue();
      else if ( tagName.equals("remote_cluster") )
        remoteCluster = (String) param.getValue();
      else if ( tagName.equals("group_state") )
        groupState = ((Integer) param.getValue()).intValue();
      else if ( tagName.equals("native_state") )
        nativeState = ((Integer) param.getValue()).intValue();
      tempEl = DOMUtils.getNextSiblingElement(tempEl);
    }
    // The object is built after the loop, once all three names are known; the states are then set
    // on it.
    SVCSyncConsistencyGroup target = new SVCSyncConsistencyGroup(systemName, cGroupName, remoteCluster);
    target.setGroupState(groupState);
    target.setNativeState(nativeState);
    return new Bean(svcSyncConsistencyGroupClass == null ? (svcSyncConsistencyGroupClass = loadClass("com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup")) : svcSyncConsistencyGroupClass, target);
  }

  /**
   * Resolves a class by name; a ClassNotFoundException becomes NoClassDefFoundError, an Error that
   * no caller here catches.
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
