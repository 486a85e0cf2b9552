/*
 * Converts an SVCFCConsistencyGroup to and from a SOAP structure with the children system_name,
 * cgroup_name and group_state. marshall writes the structure header, then each field as a named
 * Parameter through the registry, leaving out either string field when it is null, and closes the
 * element. unmarshall collects the three values from the child elements by tag name into local
 * variables. Only after the loop does it build the group through its two-argument constructor and
 * set the state. Because a null name is omitted when writing and its local variable starts at null
 * when reading, a null name comes back as null after a round trip.
 */
package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup;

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
 * Implementation of the SOAP Serializer interface for serializing/deserializing
 * of the SVCFCConsistencyGroup object or SVCFCConsistencyGroup objects to/from SOAP elements.
 *
 * Example:
 *
 * <SVCFCConsistencyGroup xsi:type="ns6:SVCFCConsistencyGroup"><!-- SVCFCConsistencyGroup -->
 * <system_name xsi:type="xsd:string">clustername</system_name>
 * <cgroup_name xsi:type="xsd:string">cgroupname</cgroup_name>
 * <group_state xsi:type="xsd:int">1</group_state>
 * </SVCFCConsistencyGroup>
 *
 */
public final class SVCFCConsistencyGroupSerializer implements Serializer, Deserializer {
    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException, IOException {
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(
                inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);
        final SVCFCConsistencyGroup sourceObj = (SVCFCConsistencyGroup)src;
        
        // A null system name writes no element at all rather than an empty or nil one, and
        // unmarshall then leaves systemName at null.
        if (sourceObj.getSystemName() != null) {
            xjmr.marshall(inScopeEncStyle, loadClass("org.apache.soap.rpc.Parameter"),
                new Parameter("system_name",
                              loadClass("java.lang.String"),
                              sourceObj.getSystemName(),
                              inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }
        
        // A null cgroup name is skipped in the same way, so the output can hold just group_state.
        if (sourceObj.getCGroupName() != null) {
            xjmr.marshall(inScopeEncStyle, loadClass("org.apache.soap.rpc.Parameter"),
                new Parameter("cgroup_name",
                              loadClass("java.lang.String"),
                              sourceObj.getCGroupName(),
                              inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }
        
        // group_state is always written because it is a primitive int with no null case, so a
        // decoded group normally receives a real state rather than the default below.
        xjmr.marshall(inScopeEncStyle, loadClass("org.apache.soap.rpc.Parameter"),
            new Parameter("group_state",
                          loadClass("java.lang.Integer"),
                          new Integer(sourceObj.getGroupState()),
                          inScopeEncStyle), null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
        
        //the assumption is that this element is already qualified
        sink.write("</" + context + '>');
        nsStack.popScope();
    }
    
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
                           Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException {
        
        // The values are held in local variables because the two names are constructor arguments,
        // so the object can only be created once every child has been read.
        String systemName = null;
        String cGroupName = null;
        // -1 is the state passed to setGroupState when no group_state child is present; for
        // example, an element with only system_name yields a group with that name, a null cgroup
        // name and state -1.
        int groupState = -1;
        //loop through all child elements
        for (Element tempEl = DOMUtils.getFirstChildElement((Element)src);
                 tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
            // Each child is decoded as a Parameter whatever its tag, so children with unrecognised
            // tags are decoded and then dropped.
            final Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            final Parameter param = (Parameter)paramBean.value;
            final String tagName = tempEl.getTagName();
            
            // If a tag appears more than once, each later value overwrites the earlier one, so the
            // last occurrence wins.
            if (tagName.equals("system_name")) {
                systemName = (String)param.getValue();
            }
            else if (tagName.equals("cgroup_name")) {
                cGroupName = (String)param.getValue();
            }
            else if (tagName.equals("group_state")) {
                groupState = ((Integer)param.getValue()).intValue();
            }
        }
        
        // The names may be null here when their elements were missing, and they are passed to the
        // constructor unchanged.
        SVCFCConsistencyGroup target = new SVCFCConsistencyGroup(systemName, cGroupName);
        target.setGroupState(groupState);
        
        return new Bean(loadClass("com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup"), target);
    }

    /**
     * Converts a missing class into NoClassDefFoundError so that callers need not catch the
     * checked exception.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (final ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
}
