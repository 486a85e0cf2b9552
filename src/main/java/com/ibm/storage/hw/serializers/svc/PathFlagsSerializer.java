/*
 * Converts a PathFlags object to and from a SOAP-encoded structure element whose children are
 * command, options and bandwidth. marshall writes the structure's opening tag through
 * SoapEncUtils, hands each field to the mapping registry as a named Parameter, and then closes the
 * element with the context name. unmarshall walks the child elements and lets the registry decode
 * each one as a Parameter. It then copies the values by tag name into a PathFlags created
 * reflectively. Both methods rely on the same three tag names, so renaming a tag means changing
 * both.
 */
package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.PathFlags;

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
 * of the PathFlags object or PathFlags objects to/from SOAP elements.
 *
 * The element holds the child elements command, options and bandwidth.
 *
 */
public final class PathFlagsSerializer implements Serializer, Deserializer {
    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException, IOException {
        // The namespace scope pushed here is popped after the closing tag, so any declarations
        // made while writing the header and children stay local to this element.
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(
                inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);
        final PathFlags sourceObj = (PathFlags)src;
        
        // Each field is wrapped in a Parameter and marshalled through the registry's Parameter
        // serializer with no context, so the child element takes the parameter's name, which is
        // the tag that unmarshall matches on; the int is boxed because Parameter holds an object.
        xjmr.marshall(inScopeEncStyle, loadClass("org.apache.soap.rpc.Parameter"),
            new Parameter("command",
                          loadClass("java.lang.Integer"),
                          new Integer(sourceObj.getCommand()),
                          inScopeEncStyle), null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
        
        // The options are declared as java.util.Vector so that the registry picks its Vector
        // serializer, and unmarshall casts the decoded value back to Vector.
        xjmr.marshall(inScopeEncStyle, loadClass("org.apache.soap.rpc.Parameter"),
            new Parameter("options",
                          loadClass("java.util.Vector"),
                          sourceObj.getAllOptions(),
                          inScopeEncStyle), null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
        
        xjmr.marshall(inScopeEncStyle, loadClass("org.apache.soap.rpc.Parameter"),
            new Parameter("bandwidth",
                          loadClass("java.lang.Integer"),
                          new Integer(sourceObj.getBandwidth()),
                          inScopeEncStyle), null, sink, nsStack, ctx);
        //the assumption is that this element is already qualified
        sink.write(StringUtils.lineSeparator);
        // The closing tag is built from the same context name that generateStructureHeader used
        // for the opening tag, so the two must stay in step.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }
    
    /**
     * Child elements with any other tag are still decoded but then ignored, and fields whose tag
     * is absent keep whatever value the no-argument PathFlags constructor gives them.
     */
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
                           Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException {
        
        PathFlags target = null;
        try {
            // Reflective creation needs an accessible no-argument constructor, and any failure
            // here is rethrown as IllegalArgumentException carrying the original message.
            target = (PathFlags)loadClass("com.ibm.storage.hw.common.svc.PathFlags").newInstance();
        }
        catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating PathFlags: " + ex.getMessage());
        }
        
        //loop through all child elements
        for (Element tempEl = DOMUtils.getFirstChildElement((Element)src);
                 tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
            // Every child is decoded as a Parameter before its tag is checked, so the registry
            // must be able to handle the child's encoded type even when the tag is later ignored.
            final Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            final Parameter param = (Parameter)paramBean.value;
            final String tagName = tempEl.getTagName();
            
            
            if (tagName.equals("command")) {
                // The cast assumes that command decoded to an Integer; if the element carries
                // another type, this throws ClassCastException.
                target.setCommand(((Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("options")) {
                // The decoded Vector is passed whole to replaceAllOptions instead of being added
                // to option by option.
                target.replaceAllOptions((Vector)param.getValue());
            }
            else if (tagName.equals("bandwidth")) {
                target.setBandwidth(((Integer)param.getValue()).intValue());
            }
        }
        // The Bean pairs the decoded instance with its class, so the caller knows which type it
        // received.
        return new Bean(loadClass("com.ibm.storage.hw.common.svc.PathFlags"), target);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * that pass fixed class names need no try block.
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
