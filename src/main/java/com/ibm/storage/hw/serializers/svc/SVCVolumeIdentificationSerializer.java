/*
 * Converts SVCVolumeIdentification objects to and from Apache SOAP encoded XML. marshall writes
 * one struct element whose children are named Parameter entries, each one serialized by the
 * mapping registry. unmarshall walks the element's children, decodes each one back into a
 * Parameter through the same registry, and routes its value to a setter chosen by tag name. Both
 * directions share lazily resolved Class objects that are cached in static fields.
 */
package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;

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
 * Serializes and deserializes an SVCVolumeIdentification object.
 * 
 * Uses classes from Apache SOAP to handle the serialization.
 * 
 */
public final class SVCVolumeIdentificationSerializer implements Serializer, Deserializer {
    /**
     * These Class caches start null and are filled on first use by the conditional expressions
     * below. They are not synchronized, so two first calls running at once may both call
     * classForName, but both resolve the same class.
     */
    static Class svcVolumeIdentificationClass = null;
	static Class parameterClass = null;
	static Class stringClass = null;
	static Class integerClass = null;
	static Class longClass = null;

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
        // This scope is paired with popScope at the end of marshall, so namespace declarations
        // made while writing this element stay out of sibling elements. An exception thrown in
        // between skips the pop.
        nsStack.pushScope();

        // Generate the element start tag.
        SoapEncUtils.generateStructureHeader( inScopeEncStyle, 
        svcVolumeIdentificationClass == null ? svcVolumeIdentificationClass = classForName( "com.ibm.storage.hw.common.svc.SVCVolumeIdentification" ) : svcVolumeIdentificationClass,
                                              context, sink, nsStack, xjmr );
        sink.write( StringUtils.lineSeparator );

        // If src is not an SVCVolumeIdentification, this cast throws ClassCastException after the
        // start tag has already been written.
        SVCVolumeIdentification sourceObj = (SVCVolumeIdentification)src;

		// system_name is optional. When it is null the element is left out, and unmarshall then
		// never calls setSystemName.
		if(sourceObj.getSystemName() != null) {
			xjmr.marshall( inScopeEncStyle,
			parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
			new Parameter("system_name", stringClass == null ? stringClass = classForName( "java.lang.String" ) : stringClass, sourceObj.getSystemName(), inScopeEncStyle),
			null, sink, nsStack, ctx ); 
			sink.write( StringUtils.lineSeparator );
		}
		// io_group is not null-checked, so it is always handed to the registry, whatever its
		// value.
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("io_group", stringClass == null ? stringClass = classForName( "java.lang.String" ) : stringClass, sourceObj.getIOGroup(), inScopeEncStyle),
		null, sink, nsStack, ctx ); 
		sink.write( StringUtils.lineSeparator );
		// The int is boxed so the registry chooses its Integer serializer. unmarshall casts this
		// value back to Integer.
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("device_id", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(sourceObj.getDeviceID()), inScopeEncStyle),
		null, sink, nsStack, ctx ); 
		sink.write( StringUtils.lineSeparator );
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("volume_capacity", longClass == null ? longClass = classForName( "java.lang.Long" ) : longClass, new Long(sourceObj.getCapacity()), inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );
		// capacity_unit is optional in the same way as system_name.
		if(sourceObj.getCapacityUnit() != null) {
			xjmr.marshall( inScopeEncStyle,
			parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
			new Parameter("capacity_unit", stringClass == null ? stringClass = classForName( "java.lang.String" ) : stringClass, sourceObj.getCapacityUnit(), inScopeEncStyle),
			null, sink, nsStack, ctx );
			sink.write( StringUtils.lineSeparator );
		}
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("subsystem_type", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(sourceObj.getSubsystemType()), inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("volume_type", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(sourceObj.getVolumeType()), inScopeEncStyle),
		null, sink, nsStack, ctx ); 
		sink.write( StringUtils.lineSeparator );
		// The Parameter type here is the runtime class of the relationships value, so the registry
		// must have a serializer for that class. unmarshall casts the decoded value to Vector.
		if(sourceObj.getRelationships() != null) {
			xjmr.marshall( inScopeEncStyle,
			parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
			new Parameter("relationships", sourceObj.getRelationships().getClass(), sourceObj.getRelationships(), inScopeEncStyle),
			null, sink, nsStack, ctx ); 
			sink.write( StringUtils.lineSeparator );
		}

        // Generate the element end tag.
        sink.write( "</" + context + '>' );

        nsStack.popScope();
    }

	/** 
	 * Receive and deserialize.
	 * @param inScopeEncStyle the encoding style currently in scope.
	 * @param elementType a QName representing the Java type of the element.
	 * @param src the input Node. (Note that this parameter is a Node, instead
	 *	of a Reader.)
	 *
	 * @return an Bean holding the deserialized object.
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
		// The fields of target keep whatever the no-arg constructor sets until a matching child
		// element overrides them.
		SVCVolumeIdentification target;
        try {
            // newInstance needs an accessible no-argument constructor. Any failure is rethrown as
            // IllegalArgumentException, keeping only the original message.
            target = (SVCVolumeIdentification) ( svcVolumeIdentificationClass == null ? svcVolumeIdentificationClass = classForName( "com.ibm.storage.hw.common.svc.SVCVolumeIdentification" ) : svcVolumeIdentificationClass ).newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException( "Problem instantiating SVCVolumeIdentification: " + ex.getMessage() );
        }

    	// Only element children are visited, so the line separators that marshall writes between
    	// elements are skipped.
    	for( Element tempEl = DOMUtils.getFirstChildElement( (Element)src );
        	 tempEl != null;
        	 tempEl = DOMUtils.getNextSiblingElement( tempEl ) ) {

            // Each child is decoded as a Parameter. The registry picks the value's deserializer
            // for that element.
            Bean paramBean = xjmr.unmarshall( inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx );
			Parameter param = (Parameter)paramBean.value;
			// Dispatch is by tag name, so child order does not matter. Unknown tags are still
			// decoded but then ignored. A repeated tag calls its setter again.
			String tagName = tempEl.getTagName();
			if(tagName.equals("system_name")) {
				target.setSystemName((String)param.getValue());
			} else if(tagName.equals("io_group")) {
				target.setIOGroup((String)param.getValue());
			} else if(tagName.equals("device_id")) {
				// If the decoded value is not an Integer, for example because the element carries
				// a different encoded type, this cast throws ClassCastException.
				target.setDeviceID((Integer)param.getValue());
			} else if(tagName.equals("volume_capacity")) {
				target.setCapacity((Long)param.getValue());
			} else if(tagName.equals("capacity_unit")) {
				target.setCapacityUnit((String)param.getValue());
			} else if(tagName.equals("subsystem_type")) {
				target.setSubsystemType((Integer)param.getValue());
			} else if(tagName.equals("volume_type")) {
				target.setVolumeType((Integer)param.getValue());
			} else if(tagName.equals("relationships")) {
				// Relationships must decode to a Vector. A value of any other type fails this
				// cast.
				target.addRelationships((Vector)param.getValue());
			}
		}
    	// The Bean is declared as the SVCVolumeIdentification class, not the type named by
    	// elementType.
    	return ( new Bean( svcVolumeIdentificationClass == null ? svcVolumeIdentificationClass = classForName( "com.ibm.storage.hw.common.svc.SVCVolumeIdentification" ) : svcVolumeIdentificationClass, target) );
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
			// The class is resolved through Class.forName, which uses the defining loader of this
			// serializer.
			return Class.forName( className );
		}
		catch ( ClassNotFoundException cnf )
		{
			// The checked ClassNotFoundException becomes an Error, so callers, including the
			// static-cache expressions, need not declare it. It escapes as NoClassDefFoundError.
			throw new NoClassDefFoundError( cnf.getMessage() );
		}
	}
}
