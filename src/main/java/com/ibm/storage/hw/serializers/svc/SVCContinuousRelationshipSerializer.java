package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.VolumeIdentification;
import com.ibm.storage.hw.common.svc.SVCContinuousRelationship;
import com.ibm.storage.hw.serializers.RelationshipSerializer;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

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
 * of the SVCContinuousRelationship object or SVCContinuousRelationship objects to/from SOAP elements.
 *
 * The standard relationship elements are followed by a native_state element.
 *
 */
public final class SVCContinuousRelationshipSerializer implements Serializer, Deserializer {
    /**
     * Writes the standard relationship children and then native_state, all inside one element
     * opened and closed here.
     */
    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException, IOException {
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(
                inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);
        // Writes the standard relationship children between this method's own header and closing
        // tag.
        RelationshipSerializer.marshall(
                inScopeEncStyle, javaType, src, context, sink, nsStack, xjmr, ctx);
        
        xjmr.marshall(inScopeEncStyle, loadClass("org.apache.soap.rpc.Parameter"),
            new Parameter("native_state",
                          loadClass("java.lang.Integer"),
                          new Integer(((SVCContinuousRelationship)src).getNativeState()),
                          inScopeEncStyle), null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
        
        sink.write("</" + context + '>');
        nsStack.popScope();
    }
    
    /**
     * Matches the standard relationship tags itself rather than through RelationshipSerializer, so
     * these names must stay in step with what RelationshipSerializer.marshall writes. Unknown tags
     * are skipped, a repeated tag keeps its last value, and a missing one leaves the constructor's
     * value.
     */
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
                           Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException {
        
        SVCContinuousRelationship target = null;
        try {
            // Needs a no-arg constructor. A missing class raises NoClassDefFoundError, which
            // escapes the catch below.
            target = (SVCContinuousRelationship)loadClass("com.ibm.storage.hw.common.svc.SVCContinuousRelationship").newInstance();
        }
        catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating SVCContinuousRelationship: " + ex.getMessage());
        }
        
        //loop through all child elements
        for (Element tempEl = DOMUtils.getFirstChildElement((Element)src);
                 tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
            final Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            final Parameter param = (Parameter)paramBean.value;
            final String tagName = tempEl.getTagName();
            
            if (tagName.equals("source")) {
                target.setSource((VolumeIdentification)param.getValue());
            }
            else if (tagName.equals("target")) {
                target.setTarget((VolumeIdentification)param.getValue());
            }
            else if (tagName.equals("pair_state")) {
                // pair_state is the only String field; the state and code fields are read as
                // Integer.
                target.setPairState((String)param.getValue());
            }
            else if (tagName.equals("source_state")) {
                target.setSourceState(((Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("target_state")) {
                target.setTargetState(((Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("state_change_code")) {
                target.setStateChangeReasonCode(((Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("copy_type")) {
                target.setCopyType(((Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("copy_mode")) {
                // The decoded Vector replaces every copy mode in one call.
                target.replaceAllCopyModes((Vector)param.getValue());
            }
            else if (tagName.equals("native_state")) {
                target.setNativeState(((Integer)param.getValue()).intValue());
            }
        }
        return new Bean(loadClass("com.ibm.storage.hw.common.svc.SVCContinuousRelationship"), target);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so callers need not declare it.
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
