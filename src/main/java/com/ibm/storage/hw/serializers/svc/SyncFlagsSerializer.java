package com.ibm.storage.hw.serializers.svc;

import com.ibm.storage.hw.common.svc.SVCCopyTypeFlags;
import com.ibm.storage.hw.common.svc.SyncFlags;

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
 * Serializes and deserializes an SVCCopyTypeFlags object.
 * 
 * Uses classes from Apache SOAP to handle the serialization.
 * 
 */
public final class SyncFlagsSerializer implements Serializer, Deserializer {
    static Class parameterClass = null;
	static Class integerClass = null;
	static Class vectorClass = null;
	static Class stringClass = null;
	static Class syncFlagsClass = null;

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

        SVCCopyTypeFlags srcObject = (SVCCopyTypeFlags)src;
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("command", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(srcObject.getCommand()), inScopeEncStyle),
		null, sink, nsStack, ctx ); 
		sink.write( StringUtils.lineSeparator );
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("options", vectorClass == null ? vectorClass = classForName( "java.util.Vector" ) : vectorClass, srcObject.getAllOptions(), inScopeEncStyle),
		null, sink, nsStack, ctx );
		sink.write( StringUtils.lineSeparator );
		xjmr.marshall( inScopeEncStyle,
		parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
		new Parameter("background_copy_rate", integerClass == null ? integerClass = classForName( "java.lang.Integer" ) : integerClass, new Integer(srcObject.getBackgroundCopyRate()), inScopeEncStyle),
		null, sink, nsStack, ctx ); 
		sink.write( StringUtils.lineSeparator );
		if(srcObject.getConsistencyGroup() != null) {
			xjmr.marshall( inScopeEncStyle,
			parameterClass == null ? parameterClass = classForName( "org.apache.soap.rpc.Parameter" ) : parameterClass,
			new Parameter("consistency_group_name", stringClass == null ? stringClass = classForName( "java.lang.String" ) : stringClass, srcObject.getConsistencyGroup(), inScopeEncStyle),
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
		SyncFlags target;
        try {
            target = (SyncFlags) ( syncFlagsClass == null ? syncFlagsClass = classForName( "com.ibm.storage.hw.common.svc.SyncFlags" ) : syncFlagsClass ).newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException( "Problem instantiating SyncFlags: " + ex.getMessage() );
        }

    	for( Element tempEl = DOMUtils.getFirstChildElement( (Element)src );
        	 tempEl != null;
        	 tempEl = DOMUtils.getNextSiblingElement( tempEl ) ) {

            Bean paramBean = xjmr.unmarshall( inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx );
			Parameter param = (Parameter)paramBean.value;
			String tagName = tempEl.getTagName();
			if(tagName.equals("command")) {
				target.setCommand((Integer)param.getValue());
			} else if(tagName.equals("options")) {
				target.replaceAllOptions((Vector)param.getValue());
			} else if(tagName.equals("background_copy_rate")) {
				target.setBackgroundCopyRate((Integer)param.getValue());
			} else if(tagName.equals("consistency_group_name")) {
				target.setConsistencyGroup((String)param.getValue());
			}
		}
    	return ( new Bean( syncFlagsClass == null ? syncFlagsClass = classForName( "com.ibm.storage.hw.common.svc.SyncFlags" ) : syncFlagsClass, target) );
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
