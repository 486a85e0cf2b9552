/*
 * Converts a QueryConsistencyGroupResult to and from a SOAP-encoded element for the Apache SOAP
 * mapping registry. marshall writes the start tag, then the msgKey and inserts elements through
 * CommandResultSerializer, then consistency_group and relationships when they are set, then the
 * end tag. unmarshall builds an empty result and fills it from each child element by its tag name,
 * passing the other tags to CommandResultSerializer. The static Class fields are loaded on first
 * use and shared by both directions.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.results.QueryConsistencyGroupResult;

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
 * SOAP serializer/deserializer for the QueryConsistencyGroupResult Class: the msgKey,
 * inserts, consistency_group and relationships elements.  The group is written
 * by the serializer of its own class.
 * @see com.ibm.storage.hw.results.QueryConsistencyGroupResult
 */
public final class QueryConsistencyGroupResultSerializer implements Serializer, Deserializer {
	static Class parameterClass;
	static Class vectorClass;
	static Class queryConsistencyGroupResultClass;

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
			// The scope pushed here is popped only after the end tag, so the namespaces declared
			// by the start tag hold for all the child elements.
			nsStack.pushScope();
			SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
			sink.write(StringUtils.lineSeparator);
			QueryConsistencyGroupResult sourceObj = (QueryConsistencyGroupResult) src;
			CommandResultSerializer.marshallResult(inScopeEncStyle, sourceObj, sink, nsStack, xjmr, ctx);
			// The parameter is typed with the group's runtime class, not the abstract
			// ConsistencyGroup, so the registry picks the serializer mapped to the concrete
			// subclass and the reader gets that subclass back. A null group writes no element.
			if ( sourceObj.getConsistencyGroup() != null ) {
				xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
				new Parameter("consistency_group", sourceObj.getConsistencyGroup().getClass(),
					sourceObj.getConsistencyGroup(), inScopeEncStyle), null, sink, nsStack, ctx);
				sink.write(StringUtils.lineSeparator);
			}
			if ( sourceObj.getRelationships() != null ) {
				// Declared as a Vector, so each relationship inside is handled by the registry's
				// Vector serializer.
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
			QueryConsistencyGroupResult target = null;
			try {
				// newInstance needs the public no-argument constructor, which sets msgKey to
				// "IWNH1000I" and inserts to an empty array; these stay when no such elements
				// arrive, so a result marshalled with a null msgKey comes back as "IWNH1000I".
				target = (QueryConsistencyGroupResult) (queryConsistencyGroupResultClass == null ? (queryConsistencyGroupResultClass = loadClass("com.ibm.storage.hw.results.QueryConsistencyGroupResult")) : queryConsistencyGroupResultClass).newInstance();
			} catch (Exception ex) {
				throw new IllegalArgumentException("Problem instantiating QueryConsistencyGroupResult: " + ex.getMessage());
			}
			Element tempEl = DOMUtils.getFirstChildElement((Element) src);
			// Children are matched by tag name, so their order doesn't matter; a repeated tag
			// overwrites the value of the earlier one.
			while (tempEl != null) {
				Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
				Parameter param = (Parameter) paramBean.value;
				String tagName = tempEl.getTagName();
				// The casts throw ClassCastException if the registry returns another type for
				// these tags.
				if ( tagName.equals("consistency_group") )
					target.setConsistencyGroup((ConsistencyGroup) param.getValue());
				else if ( tagName.equals("relationships") )
					target.setRelationships((Vector) param.getValue());
				else
					CommandResultSerializer.unmarshallResult(target, tagName, param);
				tempEl = DOMUtils.getNextSiblingElement(tempEl);
			}
			return new Bean(queryConsistencyGroupResultClass == null ? (queryConsistencyGroupResultClass = loadClass("com.ibm.storage.hw.results.QueryConsistencyGroupResult")) : queryConsistencyGroupResultClass, target);
		}

	/**
	 * A missing class becomes a NoClassDefFoundError, an Error that the catch of Exception in
	 * unmarshall does not catch.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
