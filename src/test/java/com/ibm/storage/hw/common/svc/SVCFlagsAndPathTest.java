/*
 * Checks that FCFlags keeps the background copy rate inside the SVCCopyTypeFlags bounds, that
 * PathFlags and SVCPathIdentification turn a negative bandwidth into zero, and that a path's
 * equality, hash and string form rest only on its two cluster names, taken in order.
 */
package com.ibm.storage.hw.common.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SVCFlagsAndPathTest {

	@Test
	public void backgroundCopyRateStaysInBoundsOrDefault() {
		FCFlags flags = new FCFlags();
		assertEquals(SVCCopyTypeFlags.DEFAULT_BACKGROUND_COPY_RATE, flags.getBackgroundCopyRate());
		// -5 is below the range, so the getter must give MIN_BACKGROUND_COPY_RATE, not the default
		// and not the raw value.
		flags.setBackgroundCopyRate(-5);
		assertEquals(SVCCopyTypeFlags.MIN_BACKGROUND_COPY_RATE, flags.getBackgroundCopyRate());
		flags.setBackgroundCopyRate(SVCCopyTypeFlags.DEFAULT_BACKGROUND_COPY_RATE);
		assertEquals(SVCCopyTypeFlags.DEFAULT_BACKGROUND_COPY_RATE, flags.getBackgroundCopyRate());
		// The test requires 150 to come back as MAX_BACKGROUND_COPY_RATE, while 37 is kept as
		// given.
		flags.setBackgroundCopyRate(150);
		assertEquals(SVCCopyTypeFlags.MAX_BACKGROUND_COPY_RATE, flags.getBackgroundCopyRate());
		flags.setBackgroundCopyRate(37);
		assertEquals(37, flags.getBackgroundCopyRate());
	}

	@Test
	public void bandwidthIsNeverNegative() {
		PathFlags flags = new PathFlags();
		flags.setBandwidth(-3);
		assertEquals(0, flags.getBandwidth());
		flags.setBandwidth(200);
		assertEquals(200, flags.getBandwidth());

		SVCPathIdentification path = new SVCPathIdentification("clusterA", "clusterB");
		path.setBandwidth(-3);
		assertEquals(0, path.getBandwidth());
		path.setBandwidth(200);
		assertEquals(200, path.getBandwidth());
	}

	@Test
	public void pathIdentityIsItsTwoClustersInOrder() {
		SVCPathIdentification path = new SVCPathIdentification("clusterA", "clusterB", 50);
		// The bandwidths differ, 50 against 80, yet the paths must be equal with equal hashes, so
		// bandwidth plays no part in identity.
		SVCPathIdentification same = new SVCPathIdentification("clusterA", "clusterB", 80);
		assertEquals(path, same);
		assertEquals(path.hashCode(), same.hashCode());
		assertEquals("SVC:clusterA:clusterB", path.toString());

		// Swapping the two clusters gives a different path, so their order counts.
		assertNotEquals(path, new SVCPathIdentification("clusterB", "clusterA", 50));
		assertNotEquals(path, new SVCPathIdentification("clusterA", "clusterC", 50));
		assertNotEquals(new SVCPathIdentification(), path);
	}
}
