/*
 * Converts an SVCPathQueryResult to and from a SOAP-encoded structure with up to four child
 * elements: a message key, its insert strings, an array of path identifications and an array of
 * nested results of the same type. marshall emits each element only when its value is non-null and
 * hands the array types to whatever serializers the mapping registry holds for them. unmarshall
 * decodes every child as a Parameter and assigns it, by element name, to a result created through
 * reflection.
 */
package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;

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

public class SVCPathQueryResultSerializer implements Serializer, Deserializer {
	static Class parameterClass;
	static Class stringClass;
	/**
	 * Array classes are loaded by their JVM binary names; for example, [Ljava.lang.String; is
	 * String[].
	 */
	static Class stringArrayClass;
	static Class svcPathIdentificationArrayClass;
	static Class svcPathQueryResultArrayClass;
	static Class svcPathQueryResultClass;
	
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
			// The scope pushed here is popped after the closing tag, so the two calls must stay
			// paired.
			nsStack.pushScope();
			SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
			sink.write(StringUtils.lineSeparator);			
			SVCPathQueryResult sourceObj = (SVCPathQueryResult) src;
			// Each field is optional: a null produces no element, and unmarshall then leaves that
			// property at the value the no-argument constructor gave it.
			if ( sourceObj.getMsgKey() != null ) {
				xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
				new Parameter("msgKey", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
					sourceObj.getMsgKey(), inScopeEncStyle), null, sink, nsStack, ctx);
				sink.write(StringUtils.lineSeparator);
			}
			if ( sourceObj.getInserts() != null ) {
				xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
				new Parameter("inserts", stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass,
					sourceObj.getInserts(), inScopeEncStyle), null, sink, nsStack, ctx);
				sink.write(StringUtils.lineSeparator);
			}
			if ( sourceObj.getThePaths() != null ) {	 			
				// The array goes to the registry as a whole, so how its SVCPathIdentification
				// elements are written depends on what the registry maps for that type.
				xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
				new Parameter("the_paths", svcPathIdentificationArrayClass == null ? (svcPathIdentificationArrayClass = loadClass("[Lcom.ibm.storage.hw.common.svc.SVCPathIdentification;")) : svcPathIdentificationArrayClass,
					sourceObj.getThePaths(), inScopeEncStyle), null, sink, nsStack, ctx);
				sink.write(StringUtils.lineSeparator);
			}
			if ( sourceObj.getTheResults() != null ) {				
				// Nested results are encoded through the registry's entry for SVCPathQueryResult
				// arrays, so a result that contains results recurses through whatever serializers
				// are registered there.
				xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
				new Parameter("path_return_codes", svcPathQueryResultArrayClass == null ? (svcPathQueryResultArrayClass = loadClass("[Lcom.ibm.storage.hw.results.svc.SVCPathQueryResult;")) : svcPathQueryResultArrayClass,
					sourceObj.getTheResults(), inScopeEncStyle), null, sink, nsStack, ctx);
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
			SVCPathQueryResult target = null;
			try {
				// Requires an accessible no-argument constructor; instantiation errors are
				// rethrown as IllegalArgumentException carrying only the original message.
				target = (SVCPathQueryResult) (svcPathQueryResultClass == null ? (svcPathQueryResultClass = loadClass("com.ibm.storage.hw.results.svc.SVCPathQueryResult")) : svcPathQueryResultClass).newInstance();
			} catch (Exception ex) {
				throw new IllegalArgumentException("Problem instantiating SVCPathQueryResult: " + ex.getMessage());
			}
			Element tempEl = DOMUtils.getFirstChildElement((Element) src);
			while (tempEl != null) {
				Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
				Parameter param = (Parameter) paramBean.value;
				String tagName = tempEl.getTagName();
				// Matches on tag name: unknown elements are decoded and then dropped, and a
				// repeated element overwrites the earlier one. The casts expect the registry to
				// return String, String[] and the two array types; anything else throws
				// ClassCastException.
				if ( tagName.equals("msgKey") )
					target.setMsgKey((String) param.getValue());
				else if ( tagName.equals("inserts") )
					target.setInserts((String[]) param.getValue());
				else if ( tagName.equals("the_paths") )
					target.setThePaths((SVCPathIdentification[]) param.getValue());
				else if ( tagName.equals("path_return_codes") )
					target.setTheResults((SVCPathQueryResult[]) param.getValue());
				tempEl = DOMUtils.getNextSiblingElement(tempEl);
			}
			return new Bean(svcPathQueryResultClass == null ? (svcPathQueryResultClass = loadClass("com.ibm.storage.hw.results.svc.SVCPathQueryResult")) : svcPathQueryResultClass, target);
		}

	/**
	 * Wraps Class.forName and converts ClassNotFoundException into the unchecked
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
}
