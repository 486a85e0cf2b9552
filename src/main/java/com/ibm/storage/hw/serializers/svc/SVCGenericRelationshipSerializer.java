/*
 * Converts an SVCGenericRelationship to and from a SOAP structure element, passing the
 * relationship's fields to the shared RelationshipSerializer. marshall writes the structure's
 * opening tag and closing tag itself and lets RelationshipSerializer write the child elements
 * between them. unmarshall creates an empty instance reflectively and has RelationshipSerializer
 * fill it from the children.
 */
package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.SVCGenericRelationship;
import com.ibm.storage.hw.serializers.RelationshipSerializer;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Node;

/**
 * Implementation of the SOAP Serializer interface for serializing/deserializing
 * of the SVCGenericRelationship object or SVCGenericRelationship objects to/from SOAP elements.
 *
 * The standard relationship elements are handled by RelationshipSerializer.
 *
 */
public final class SVCGenericRelationshipSerializer implements Serializer, Deserializer {
    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException, IOException {
        // The scope pushed here spans the header, the delegated children and the closing tag, and
        // is popped last.
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(
                inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);
        // The shared serializer receives the unchanged source object and the same writer, so its
        // output lands between the header written above and the closing tag written below.
        RelationshipSerializer.marshall(
                inScopeEncStyle, javaType, src, context, sink, nsStack, xjmr, ctx);
        
        //the assumption is that this element is already qualified
        sink.write("</" + context + '>');
        nsStack.popScope();
    }
    
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
                           Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException {
        
        SVCGenericRelationship target = null;
        try {
            // Reflective creation needs a no-argument constructor, and any failure becomes an
            // IllegalArgumentException.
            target = (SVCGenericRelationship)loadClass("com.ibm.storage.hw.common.svc.SVCGenericRelationship").newInstance();
        }
        catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating SVCGenericRelationship: " + ex.getMessage());
        }
        // The target is filled in place by the shared serializer, and that same instance is then
        // wrapped and returned.
        RelationshipSerializer.unmarshall(
                inScopeEncStyle, elementType, src, xjmr, ctx, target);
        return new Bean(loadClass("com.ibm.storage.hw.common.svc.SVCGenericRelationship"), target);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so that callers need no
     * checked-exception handling.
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
