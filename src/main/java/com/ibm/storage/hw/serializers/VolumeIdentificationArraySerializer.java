package com.ibm.storage.hw.serializers;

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
 * Serializes and deserializes a value declared as a VolumeIdentification
 * (a relationship's source and target, or the items of a VolumeIdentification[]).
 * <br>The element holds one volume child element, written by the serializer of the
 * volume's own class, so the volume comes back as that class.
 * @see com.ibm.storage.hw.common.VolumeIdentification
 */
public final class VolumeIdentificationArraySerializer implements Serializer, Deserializer {
	static Class parameterClass = null;
	static Class volumeIdentificationClass = null;

	/**
	 * Serializes an object.
	 *
	 * @param inScopeEncStyle the encoding style currently in scope.
	 * @param context the marshalling context.
	 * @param sink the sink where this element is serialized.
	 * @param nsStack the namespace stack.
	 */
	public void marshall( String inScopeEncStyle,
	                      Class javaType,
	                      Object src,
	                      Object context,
	                      Writer sink,
	                      NSStack nsStack,
	                      XMLJavaMappingRegistry xjmr,
	                      SOAPContext ctx )
	throws IllegalArgumentException, IOException {
		nsStack.pushScope();

		// Generate the element start tag.
		SoapEncUtils.generateStructureHeader( inScopeEncStyle, javaType, context, sink, nsStack, xjmr );
		sink.write( StringUtils.lineSeparator );

		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("volume", src.getClass(), src, inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );

		// Generate the element end tag.
		sink.write( "</" + context + '>' );

		nsStack.popScope();
	}

	/**
	 * Receive and deserialize.
	 * @param inScopeEncStyle the encoding style currently in scope.
	 * @param elementType a QName representing the Java type of the element.
	 * @param src the input Node.
	 *
	 * @return an Bean holding the volume, of its own class.
	 *
	 * @exception IllegalArgumentException (unchecked) when invalid/illegal
	 *	value is given from the input.
	 */
	public Bean unmarshall( String inScopeEncStyle,
	                        QName elementType,
	                        Node src,
	                        XMLJavaMappingRegistry xjmr,
	                        SOAPContext ctx )
	throws IllegalArgumentException {
		Element tempEl = DOMUtils.getFirstChildElement( (Element)src );
		Bean paramBean = xjmr.unmarshall( inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx );
		Parameter param = (Parameter)paramBean.value;
		return ( new Bean( volumeIdentificationClass == null ? volumeIdentificationClass = classForName( "com.ibm.storage.hw.common.VolumeIdentification" ) : volumeIdentificationClass, param.getValue() ) );
	}

	/**
	 * Converts a string class name into an actual Class.
	 *
	 * @param className the class name in a String format.
	 * @return the Class with the className provided.
	 */
	static Class classForName( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException cnf )
		{
			throw new NoClassDefFoundError( cnf.getMessage() );
		}
	}
}
