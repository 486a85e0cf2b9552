/*
 * Identifies an SVC synchronization path by the names of its local source cluster and remote
 * target cluster, and carries a bandwidth with it. Identity rests only on the two cluster names:
 * equals compares them and tolerates null, and hashCode hashes their colon-joined form, so
 * bandwidth and inherited state play no part. getPathString extends the inherited string form with
 * path type, state, path count and bandwidth.
 */
package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.PathIdentification;
import com.ibm.storage.hw.ec.svc.SVCECConstants;

import java.util.Objects;

public final class SVCPathIdentification extends PathIdentification {

		private static final long serialVersionUID = 171684991893600001L;

		public static final String PATH_DEVICE_TYPE = SVCECConstants.deviceTypeConstant();

		public static final int PATH_STATE_FULLY_CONFIGURED = 100;
		public static final int PATH_STATE_PARTLY_CONFIGURED = 101;
		public static final int PATH_STATE_OFFLINE = 102;

		private String sourceLocalCluster;
		private String targetRemoteCluster;
		private int bandwidth;

		public SVCPathIdentification( )
		{
			super( PATH_DEVICE_TYPE, 0, -1 );

			sourceLocalCluster = null;
			targetRemoteCluster = null;
			bandwidth = 0;
		}

		public SVCPathIdentification( String sourceLocalCluster, String targetRemoteCluster )
		{
			super( PATH_DEVICE_TYPE, 0, -1 );

			this.sourceLocalCluster = sourceLocalCluster;
			this.targetRemoteCluster = targetRemoteCluster;

			bandwidth = 0;
		}

		public SVCPathIdentification( String sourceLocalCluster, String targetRemoteCluster, int bandwidth )
		{
			super(PATH_DEVICE_TYPE, 0, -1);

			this.sourceLocalCluster = sourceLocalCluster;
			this.targetRemoteCluster = targetRemoteCluster;

			this.bandwidth = bandwidth;
		}

	  	/**
	  	 * Supplies the cluster pair as "source:target". For example, clusters A and B give "A:B",
	  	 * and a null name shows as "null".
	  	 */
	  	protected String specificPathString()
	  	{
	  		return getDeviceString( sourceLocalCluster, targetRemoteCluster );
	  	}

	  	private static String getDeviceString(String sourceCluster, String targetCluster )
		{
	 		return sourceCluster+":"+targetCluster;
		}

	  	/**
	  	 * Builds on toString() by appending colon-separated key=value fields, ending for example
	  	 * with ":NumberOfPaths=2:Bandwidth=200".
	  	 */
	  	public String getPathString()
	  	{
	  		StringBuffer buf = new StringBuffer( this.toString() );

	  		buf.append( ":" );
	  		buf.append( "PathType"+"="+getPathType() );

	  		buf.append( ":" );
	  		buf.append( "State"+"="+getState() );

	  		buf.append( ":" );
	  		buf.append( "NumberOfPaths"+"="+getNumberOfPaths() );

	  		buf.append( ":" );
	  		buf.append( "Bandwidth"+"="+bandwidth );

	  		return( buf.toString() );
	  	}

		public String getSourceLocalCluster() { return sourceLocalCluster; }
		public void setSourceLocalCluster(String sourceLocalCluster) { this.sourceLocalCluster = sourceLocalCluster; }
		public String getTargetRemoteCluster() { return targetRemoteCluster; }
		public void setTargetRemoteCluster(String targetRemoteCluster) { this.targetRemoteCluster = targetRemoteCluster; }

		public int getBandwidth() { return bandwidth; }
		/**
		 * A negative value is stored as 0, so -5 becomes 0, while zero and positive values are
		 * kept as given.
		 */
		public void setBandwidth( int bandwidth )
		{
			if ( bandwidth < 0 )
			{
				this.bandwidth = 0;
			}
			else
			{
				this.bandwidth = bandwidth;
			}
		}

		public boolean equals(Object obj)
		{
			if( (obj == null) || !(obj instanceof SVCPathIdentification) )
			{
				return( false );
			}

			SVCPathIdentification theObj = (SVCPathIdentification)obj;

			return( Objects.equals( sourceLocalCluster, theObj.sourceLocalCluster ) && Objects.equals( targetRemoteCluster, theObj.targetRemoteCluster ) );
		}

		/**
		 * Uses the same two fields as equals, so equal paths hash their identical "source:target"
		 * string to the same value.
		 */
		public int hashCode()
		{
			return getDeviceString(sourceLocalCluster, targetRemoteCluster ).hashCode();
		}

}
