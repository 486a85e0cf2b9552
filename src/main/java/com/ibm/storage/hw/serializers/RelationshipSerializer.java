package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.VolumeIdentification;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes and deserializes the elements that all Relationship objects share:
 * source, target, pair_state, source_state, target_state, state_change_code,
 * copy_type and copy_mode.  The relationship serializers write the element
 * start and end tags around them.
 * @see com.ibm.storage.hw.common.Relationship
 */
public final class RelationshipSerializer {
	static Class parameterClass = null;
	static Class volumeIdentificationClass = null;
	static Class stringClass = null;
	static Class integerClass = null;
	static Class vectorClass = null;

	/**
	 * Serializes the Relationship elements of an object.
	 *
	 * @param inScopeEncStyle the encoding style currently in scope.
	 * @param src the Relationship being serialized.
	 * @param context the marshalling context.
	 * @param sink the sink where the elements are serialized.
	 * @param nsStack the namespace stack.
	 */
	public static void marshall( String inScopeEncStyle,
	                             Class javaType,
	                             Object src,
	                             Object context,
	                             Writer sink,
	                             NSStack nsStack,
	                             XMLJavaMappingRegistry xjmr,
	                             SOAPContext ctx )
	throws IllegalArgumentException, IOException {
		Relationship sourceObj = (Relationship)src;

		if(sourceObj.getSource() != null) {
			xjmr.marshall( inScopeEncStyle,
			parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
			new Parameter("source", volumeIdentificationClass == null ? volumeIdentificationClass = classForName( "com.ibm.storage.hw.common.VolumeIdentification" ) : volumeIdentificationClass, sourceObj.getSource(), inScopeEncStyle),
			null, sink, nsStack, ctx );
			sink.write( StringUtils.lineSeparator );
		}
		if(sourceObj.getTarget() != null) {
			xjmr.marshall( inScopeEncStyle,
			parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
			new Parameter("target", volumeIdentificationClass == null ? volumeIdentificationClass = classForName( "com.ibm.storage.hw.common.VolumeIdentification" ) : volumeIdentificationClass, sourceObj.getTarget(), inScopeEncStyle),
			null, sink, nsStack, ctx );
			sink.write( StringUtils.lineSeparator );
		}
		if(sourceObj.getPairState() != null) {
			xjmr.marshall( inScopeEncStyle,
			parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
			new Parameter("pair_state", stringClass == null ? stringClass = classForName( "java.lang.String" ) : stringClass, sourceObj.getPairState(), inScopeEncStyle),
			null, sink, nsStack, ctx );
			sink.write( StringUtils.lineSeparator );
		}
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("source_state", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(sourceObj.getSourceState()), inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("target_state", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(sourceObj.getTargetState()), inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("state_change_code", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(sourceObj.getStateChangeReasonCode()), inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("copy_type", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(sourceObj.getCopyType()), inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("copy_mode", vectorClass == null ? vectorClass = classForName( "java.util.Vector" ) : vectorClass, sourceObj.getAllCopyModes(), inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );
	}

	/**
	 * Deserializes the Relationship elements of src into target.
	 * @param inScopeEncStyle the encoding style currently in scope.
	 * @param elementType a QName representing the Java type of the element.
	 * @param src the input Node.
	 * @param target the Relationship that receives the values.
	 *
	 * @exception IllegalArgumentException (unchecked) when invalid/illegal
	 *	value is given from the input.
	 */
	public static void unmarshall( String inScopeEncStyle,
	                               QName elementType,
	                               Node src,
	                               XMLJavaMappingRegistry xjmr,
	                               SOAPContext ctx,
	                               Relationship target )
	throws IllegalArgumentException {
		for( Element tempEl = DOMUtils.getFirstChildElement( (Element)src );
			 tempEl != null;
			 tempEl = DOMUtils.getNextSiblingElement( tempEl ) ) {

			Bean paramBean = xjmr.unmarshall( inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx );
			Parameter param = (Parameter)paramBean.value;
			String tagName = tempEl.getTagName();
			if(tagName.equals("source")) {
				target.setSource((VolumeIdentification)param.getValue());
			} else if(tagName.equals("target")) {
				target.setTarget((VolumeIdentification)param.getValue());
			} else if(tagName.equals("pair_state")) {
				target.setPairState((String)param.getValue());
			} else if(tagName.equals("source_state")) {
				target.setSourceState((Integer)param.getValue());
			} else if(tagName.equals("target_state")) {
				target.setTargetState((Integer)param.getValue());
			} else if(tagName.equals("state_change_code")) {
				target.setStateChangeReasonCode((Integer)param.getValue());
			} else if(tagName.equals("copy_type")) {
				target.setCopyType((Integer)param.getValue());
			} else if(tagName.equals("copy_mode")) {
				target.replaceAllCopyModes((Vector)param.getValue());
			}
		}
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
