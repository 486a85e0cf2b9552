/*
 * Plain relationship between two SVC volume identifications with a pair-state string. The
 * no-argument form passes null volumes and the literal "NO_STATE".
 */
package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.Relationship;

public final class SVCGenericRelationship extends Relationship {

	private static final long serialVersionUID = 132187951556400001L;

	public SVCGenericRelationship()
	{
		super(null, null, "NO_STATE");
	}

	public SVCGenericRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target, String pairState)
	{
		super(source, target, pairState);
	}

}
