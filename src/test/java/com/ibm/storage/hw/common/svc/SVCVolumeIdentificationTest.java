/*
 * Checks that a volume's string form, SVC:VOLUME:system:ioGroup:deviceID, parses back into an
 * equal volume, and that a string with another device type or marker throws VolumeBuildException.
 * It also checks that equality and hash rest on system, I/O group and device ID alone.
 */
package com.ibm.storage.hw.common.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.ibm.storage.hw.common.VolumeBuildException;

import org.junit.Test;

public class SVCVolumeIdentificationTest {

	@Test
	public void stringFormIsReadBack() throws VolumeBuildException {
		SVCVolumeIdentification volume = new SVCVolumeIdentification("clusterA", "io_grp1", 42);
		assertEquals("SVC:VOLUME:clusterA:io_grp1:42", volume.toString());

		// The string constructor reads the colon-separated fields back and can throw
		// VolumeBuildException, hence the throws clause on the test.
		SVCVolumeIdentification read = new SVCVolumeIdentification(volume.toString());
		assertEquals("clusterA", read.getSystemName());
		assertEquals("io_grp1", read.getIOGroup());
		assertEquals(42, read.getDeviceID());
		assertEquals(volume, read);
	}

	@Test
	public void otherDeviceTypeOrMarkerIsRefused() {
		assertThrows(VolumeBuildException.class, () -> new SVCVolumeIdentification("DS8K:VOLUME:clusterA:io_grp1:42"));
		assertThrows(VolumeBuildException.class, () -> new SVCVolumeIdentification("SVC:PATH:clusterA:io_grp1:42"));
	}

	@Test
	public void identityIsSystemIOGroupAndDevice() {
		SVCVolumeIdentification volume = new SVCVolumeIdentification("clusterA", "io_grp1", 42);
		SVCVolumeIdentification same = new SVCVolumeIdentification("clusterA", "io_grp1", 42);
		// Capacity is set on one side only, and the two must still be equal with equal hashes; the
		// copy constructor must also give an equal volume.
		same.setCapacity(1024L);
		assertEquals(volume, same);
		assertEquals(volume.hashCode(), same.hashCode());
		assertEquals(volume, new SVCVolumeIdentification(volume));

		// Changing any one of the three identifying fields must break equality.
		assertNotEquals(volume, new SVCVolumeIdentification("clusterB", "io_grp1", 42));
		assertNotEquals(volume, new SVCVolumeIdentification("clusterA", "io_grp0", 42));
		assertNotEquals(volume, new SVCVolumeIdentification("clusterA", "io_grp1", 43));
	}
}
