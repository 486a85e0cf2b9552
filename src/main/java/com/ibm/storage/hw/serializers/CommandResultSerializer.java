package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.HWCmdResult;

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
 * SOAP serializer/deserializer for the CommandResult Class: the msgKey and
 * inserts elements, which the serializers of the other HWCmdResult classes
 * write and read through marshallResult and unmarshallResult.
 * @see com.ibm.storage.hw.results.CommandResult
 */
public class CommandResultSerializer implements Serializer, Deserializer {
	/**
	 * Each Class field is looked up by loadClass on first use and then reused. There is no
	 * locking, so two threads racing only repeat the same lookup.
	 */
	static Class parameterClass;
	static Class stringClass;
	static Class stringArrayClass;
	static Class commandResultClass;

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
			// The push here and the pop after the end tag bracket the whole element, so namespace
			// declarations made for it stay local to it.
			nsStack.pushScope();
			SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
			sink.write(StringUtils.lineSeparator);
			marshallResult(inScopeEncStyle, (HWCmdResult) src, sink, nsStack, xjmr, ctx);
			// The end tag is named from context, the same value generateStructureHeader used for
			// the start tag, so the two always match.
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
			CommandResult target = null;
			try {
				// Any failure to create the instance is rethrown as IllegalArgumentException
				// carrying only the cause's message. A missing class is different: loadClass
				// throws an Error, which this catch does not take.
				target = (CommandResult) (commandResultClass == null ? (commandResultClass = loadClass("com.ibm.storage.hw.results.CommandResult")) : commandResultClass).newInstance();
			} catch (Exception ex) {
				throw new IllegalArgumentException("Problem instantiating CommandResult: " + ex.getMessage());
			}
			Element tempEl = DOMUtils.getFirstChildElement((Element) src);
			// Every child element is decoded as a Parameter whatever its tag. Tags other than
			// msgKey and inserts are decoded and then dropped by unmarshallResult.
			while (tempEl != null) {
				Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
				Parameter param = (Parameter) paramBean.value;
				String tagName = tempEl.getTagName();
				unmarshallResult(target, tagName, param);
				tempEl = DOMUtils.getNextSiblingElement(tempEl);
			}
			return new Bean(commandResultClass == null ? (commandResultClass = loadClass("com.ibm.storage.hw.results.CommandResult")) : commandResultClass, target);
		}

	/**
	 * Serializes the msgKey and inserts elements that all HWCmdResult objects share.
	 * The serializer of the result writes the element start and end tags around them.
	 */
	public static void marshallResult(
		String inScopeEncStyle,
		HWCmdResult sourceObj,
		Writer sink,
		NSStack nsStack,
		XMLJavaMappingRegistry xjmr,
		SOAPContext ctx)
		throws IllegalArgumentException, IOException {
		// A null msgKey or inserts writes no element, so on reading that field keeps the value the
		// no-argument constructor gave it.
		if ( sourceObj.getMsgKey() != null ) {
			xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
			new Parameter("msgKey", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
				sourceObj.getMsgKey(), inScopeEncStyle), null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
		if ( sourceObj.getInserts() != null ) {
			// "[Ljava.lang.String;" is the binary name Class.forName takes for String[], the
			// declared type of inserts.
			xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
			new Parameter("inserts", stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass,
				sourceObj.getInserts(), inScopeEncStyle), null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
	}

	/**
	 * Deserializes the msgKey or inserts element of an HWCmdResult into target;
	 * another element leaves target as it is.
	 * @param target the HWCmdResult that receives the value.
	 * @param tagName the name of the element.
	 * @param param the element's value.
	 */
	public static void unmarshallResult(HWCmdResult target, String tagName, Parameter param) {
		// Tags are matched exactly and case-sensitively. A repeated tag overwrites the earlier
		// value.
		if ( tagName.equals("msgKey") )
			target.setMsgKey((String) param.getValue());
		else if ( tagName.equals("inserts") )
			target.setInserts((String[]) param.getValue());
	}

	/**
	 * ClassNotFoundException becomes NoClassDefFoundError, an Error, so callers that catch
	 * Exception do not catch it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
