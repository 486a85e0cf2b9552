package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.SVCCopyTypeFlags;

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
 * SOAP serializer/deserializer for the FCFlags Class.  It is an internal
 * SVC Interface class.  Do not call.
 * @see com.ibm.storage.hw.common.svc.FCFlags
 */
public final class FCFlagsSerializer implements Serializer, Deserializer {
	
	static Class parameterClass = null;
	static Class integerClass   = null;
	static Class vectorClass    = null;
	static Class stringClass    = null;
    static Class fcFlagsClass   = null;
    
    /**
     * Marshalls an SVC CopyTypeFlags extension object.
     * @param inScopeEncStyle  Style
     * @param javaType   The java class of the object to be marshalled.
     * @param src        The object to be marshalled.
     * @param context    The name of the encoded rep.
     * @param sink       writer to use when writing the encoded form.
     * @param nsStack    NSStack for namespace management.
     * @param xjmr       XMLJavaMappingRegistry used to transmit this
     *                   call on to other levels.
     * @param ctx        SOAPContext
     * @exception IllegalArgumentException if an attempt is made to marshall objects that are not allowed
     * @exception IOException if an error occurs while marshalling the result
     */
    public void marshall(
        String inScopeEncStyle, Class javaType, Object src, Object context,
        Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr,
        SOAPContext ctx)
    throws IllegalArgumentException, IOException {
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink,
                                             nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);
        
        SVCCopyTypeFlags srcObject = (SVCCopyTypeFlags)src;
        
        xjmr.marshall(inScopeEncStyle, parameterClass == null?(parameterClass = loadClass("org.apache.soap.rpc.Parameter")):parameterClass,
        		new Parameter("command", integerClass == null?(integerClass = loadClass("java.lang.Integer")):integerClass,
        				new Integer(srcObject.getCommand()), inScopeEncStyle), null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
        xjmr.marshall(inScopeEncStyle, parameterClass == null?(parameterClass = loadClass("org.apache.soap.rpc.Parameter")):parameterClass,
        		new Parameter("options", vectorClass == null?(vectorClass = loadClass("java.util.Vector")):vectorClass,
        				srcObject.getAllOptions(), inScopeEncStyle), null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
        xjmr.marshall(inScopeEncStyle, parameterClass == null?(parameterClass = loadClass("org.apache.soap.rpc.Parameter")):parameterClass,
        		new Parameter("background_copy_rate", integerClass == null?(integerClass = loadClass("java.lang.Integer")):integerClass,
        				new Integer(srcObject.getBackgroundCopyRate()), inScopeEncStyle), null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
        if (srcObject.getConsistencyGroup() != null) {
            xjmr.marshall(inScopeEncStyle, parameterClass == null?(parameterClass = loadClass("org.apache.soap.rpc.Parameter")):parameterClass,
            		new Parameter("consistency_group_name", stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass,
            				srcObject.getConsistencyGroup(), inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        sink.write("</" + context + '>');

        nsStack.popScope();
    }

    /**
     * Unmarshalls an SVC CopyTypeFlags extension Bean object.
     * @param inScopeEncStyle Style
     * @param elementType The QName of the current element being unmarshalled.
     * @param src         The element being unmarshalled.
     * @param xjmr        The XMLJavaMappingRegistry used to transmit this
     *                    call on to other levels.
     * @param ctx         SOAPContext
     * @exception IllegalArgumentException if an attempt is made to unmarshall objects that are not allowed
     * @return Bean  The result Bean of unmarshalling
     */
    public Bean unmarshall(
        String inScopeEncStyle, QName elementType, Node src,
        XMLJavaMappingRegistry xjmr, SOAPContext ctx)
    throws IllegalArgumentException  {
        FCFlags target = null;
        try {
        	target = (FCFlags)(fcFlagsClass==null?(fcFlagsClass = loadClass("com.ibm.storage.hw.common.svc.FCFlags")):fcFlagsClass).newInstance();
        } catch(Exception ex) {
        	throw new IllegalArgumentException("Problem instantiating FCCFlags: " + ex.getMessage());
        }

        Bean paramBean = null;
        Parameter param = null;
        Element tempEl = DOMUtils.getFirstChildElement((Element)src);

        while (tempEl != null) {
            paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER,
                                         tempEl, ctx);
            param = (Parameter)paramBean.value;

            // set the field
            String tagName = tempEl.getTagName();
            if (tagName.equals("command")) {
                target.setCommand( ((Integer)param.getValue()).intValue() );
            } else if (tagName.equals("options")) {
                target.replaceAllOptions(((Vector)param.getValue()));
            } else if (tagName.equals("background_copy_rate")) {
                target.setBackgroundCopyRate( ((Integer)param.getValue()).intValue() );
            } else if (tagName.equals("consistency_group_name")) {
                target.setConsistencyGroup( ((String)param.getValue()) );
            }

            tempEl = DOMUtils.getNextSiblingElement(tempEl);
        }

        return new Bean(fcFlagsClass==null?(fcFlagsClass = loadClass("com.ibm.storage.hw.common.svc.FCFlags")):fcFlagsClass, target);
    }

	static Class loadClass(String className)
		{
			try
			{
				return Class.forName(className);
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
 }
