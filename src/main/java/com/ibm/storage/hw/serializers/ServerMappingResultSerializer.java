/*
 * Writes a ServerMappingResult as a SOAP-encoded structure and rebuilds one from such an element,
 * for the Apache SOAP mapping registry. marshall opens the element, lets
 * CommandResultSerializer.marshallResult write its part, adds server_location when set and closes
 * the element. unmarshall creates an empty result and walks its child elements, keeping
 * server_location itself and handing every other tag to CommandResultSerializer.unmarshallResult.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.ServerMappingResult;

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
 * SOAP serializer/deserializer for the ServerMappingResult Class: the msgKey,
 * inserts and server_location elements.
 * @see com.ibm.storage.hw.results.ServerMappingResult
 */
public final class ServerMappingResultSerializer implements Serializer, Deserializer {
	/**
	 * Null until a call first needs them, then filled by loadClass and reused by every later call.
	 */
	static Class parameterClass;
	static Class stringClass;
	static Class serverMappingResultClass;

	/**
	 * @see org.apache.soap.util.xml.Serializer#marshall(String, Class, Object, Object, Writer, NSStack, XMLJavaMappingRegistry, SOAPContext)
	 */
	public void marshall(
		String inScopeEncStyle,
		Class javaType,
		Object src,
		Object context,
		Writer sink,
		NSStack nsStack,
		XMLJavaMappingRegistry xjmr,
		SOAPContext ctx)
		throws IllegalArgumentException, IOException {
			nsStack.pushScope();
			SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
			sink.write(StringUtils.lineSeparator);
			ServerMappingResult sourceObj = (ServerMappingResult) src;
			CommandResultSerializer.marshallResult(inScopeEncStyle, sourceObj, sink, nsStack, xjmr, ctx);
			// A null location writes no element, so a reader keeps the new object's default for
			// it.
			if ( sourceObj.getServerLocation() != null ) {
				xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
				new Parameter("server_location", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
					sourceObj.getServerLocation(), inScopeEncStyle), null, sink, nsStack, ctx);
				sink.write(StringUtils.lineSeparator);
			}
			sink.write("</" + context + '>');
			nsStack.popScope();
		}

	/**
	   * @see org.apache.soap.util.xml.Deserializer#unmarshall(String, QName, Node, XMLJavaMappingRegistry, SOAPContext)
	   */
	public Bean unmarshall(
		String inScopeEncStyle,
		QName elementType,
		Node src,
		XMLJavaMappingRegistry xjmr,
		SOAPContext ctx)
		throws IllegalArgumentException {
			ServerMappingResult target = null;
			try {
				// newInstance needs a public no-argument constructor, and its failures become
				// IllegalArgumentException. A NoClassDefFoundError from loadClass is an Error, so
				// it is not caught by catch (Exception) and propagates unchanged.
				target = (ServerMappingResult) (serverMappingResultClass == null ? (serverMappingResultClass = loadClass("com.ibm.storage.hw.results.ServerMappingResult")) : serverMappingResultClass).newInstance();
			} catch (Exception ex) {
				throw new IllegalArgumentException("Problem instantiating ServerMappingResult: " + ex.getMessage());
			}
			Element tempEl = DOMUtils.getFirstChildElement((Element) src);
			while (tempEl != null) {
				Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
				Parameter param = (Parameter) paramBean.value;
				// getTagName returns the qualified name, so a prefixed ns:server_location does not
				// match here and goes to the else branch.
				String tagName = tempEl.getTagName();
				if ( tagName.equals("server_location") )
					target.setServerLocation((String) param.getValue());
				else
					CommandResultSerializer.unmarshallResult(target, tagName, param);
				tempEl = DOMUtils.getNextSiblingElement(tempEl);
			}
			return new Bean(serverMappingResultClass == null ? (serverMappingResultClass = loadClass("com.ibm.storage.hw.results.ServerMappingResult")) : serverMappingResultClass, target);
		}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
