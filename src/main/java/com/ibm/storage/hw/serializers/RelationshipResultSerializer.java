/*
 * Converts a RelationshipResult to and from a SOAP-encoded element for the Apache SOAP mapping
 * registry. marshall writes the start tag, the msgKey and inserts elements through
 * CommandResultSerializer, the relationships Vector when it is set, then the end tag; unmarshall
 * creates an empty result and fills it from the child elements by tag name. The Class fields are
 * loaded lazily and shared by both directions.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.RelationshipResult;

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
 * SOAP serializer/deserializer for the RelationshipResult Class: the msgKey,
 * inserts and relationships elements.  Each relationship of the Vector is
 * written by the serializer of its own class.
 * @see com.ibm.storage.hw.results.RelationshipResult
 */
public final class RelationshipResultSerializer implements Serializer, Deserializer {
	static Class parameterClass;
	static Class vectorClass;
	static Class relationshipResultClass;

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
			// Pushed before the start tag and popped after the end tag, so the namespaces of this
			// element hold for all its children.
			nsStack.pushScope();
			SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
			sink.write(StringUtils.lineSeparator);
			RelationshipResult sourceObj = (RelationshipResult) src;
			CommandResultSerializer.marshallResult(inScopeEncStyle, sourceObj, sink, nsStack, xjmr, ctx);
			// A null Vector writes no relationships element, so the reader leaves
			// getRelationships() null; an empty Vector is written and comes back empty.
			if ( sourceObj.getRelationships() != null ) {
				xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
				new Parameter("relationships", vectorClass == null ? (vectorClass = loadClass("java.util.Vector")) : vectorClass,
					sourceObj.getRelationships(), inScopeEncStyle), null, sink, nsStack, ctx);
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
			RelationshipResult target = null;
			try {
				// The no-argument constructor presets msgKey "IWNH1000I" and empty inserts; a
				// msgKey or inserts element replaces them.
				target = (RelationshipResult) (relationshipResultClass == null ? (relationshipResultClass = loadClass("com.ibm.storage.hw.results.RelationshipResult")) : relationshipResultClass).newInstance();
			} catch (Exception ex) {
				throw new IllegalArgumentException("Problem instantiating RelationshipResult: " + ex.getMessage());
			}
			Element tempEl = DOMUtils.getFirstChildElement((Element) src);
			// Each child is first turned into a Parameter by the registry; only its tag name
			// decides which field receives the value, and unknown tags are ignored by
			// unmarshallResult.
			while (tempEl != null) {
				Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
				Parameter param = (Parameter) paramBean.value;
				String tagName = tempEl.getTagName();
				// The value is cast to Vector, so any other type from the registry throws
				// ClassCastException.
				if ( tagName.equals("relationships") )
					target.setRelationships((Vector) param.getValue());
				else
					CommandResultSerializer.unmarshallResult(target, tagName, param);
				tempEl = DOMUtils.getNextSiblingElement(tempEl);
			}
			return new Bean(relationshipResultClass == null ? (relationshipResultClass = loadClass("com.ibm.storage.hw.results.RelationshipResult")) : relationshipResultClass, target);
		}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, which escapes unmarshall's catch of
	 * Exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
