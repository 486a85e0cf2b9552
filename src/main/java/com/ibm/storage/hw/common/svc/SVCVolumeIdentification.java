package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.VolumeBuildException;
import com.ibm.storage.hw.common.VolumeIdentification;
import com.ibm.storage.hw.ec.svc.SVCECConstants;

import java.util.Objects;
import java.util.StringTokenizer;

/**
 * SVCVolumeIdentification is an ECStorage specific volume identifier
 * for an SVC volume from a lsvdisk -delim : -nohdr listing.
 * <br>The SVCVolumeIdentification requires the system's name, the I/O group
 * and the device ID to uniquely identify an SVC volume.
 */
public final class SVCVolumeIdentification extends VolumeIdentification {

	/**
	 * Changing this value makes previously serialized SVCVolumeIdentification instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1124843186000001L;

	//Public constants:
	
	/**
	 * Bytes capacity unit constant.
	 */
	public static final String CAPACITY_UNIT_BYTES = "Bytes";
	
	//Class data:
	private String systemName = null;
	private String ioGroup = null;
	/**
	 * -1 marks a device ID that was never set; the no-argument constructor and a too-short parse
	 * leave it at -1.
	 */
	private int deviceID = -1;
	
	/** No-argument Constructor */
	public SVCVolumeIdentification() {
		super(SVCECConstants.deviceTypeConstant());
	}

	/**
	 * Constructor
	 * @param systemName String (name)
	 * @param ioGroup String (I/O group)
	 * @param deviceID int
	 */
	public SVCVolumeIdentification(String systemName, String ioGroup, int deviceID) {
		super(SVCECConstants.deviceTypeConstant());
		this.systemName = systemName;
		this.ioGroup = ioGroup;
		this.deviceID = deviceID;
	}
	
	/**
	 * Copy Constructor
	 * @param volume SVCVolumeIdentification
	 */
	public SVCVolumeIdentification(SVCVolumeIdentification volume) {
		super(SVCECConstants.deviceTypeConstant());
		this.systemName = volume.systemName;
		this.ioGroup = volume.ioGroup;
		this.deviceID = volume.deviceID;
		// Capacity and its unit are copied as well, although equals() and hashCode() ignore them.
		this.setCapacity(volume.getCapacity());
		this.setCapacityUnit(volume.getCapacityUnit());
	}
	
	/**
	 * Constructor
	 * @param volumeString String: device type, volume marker, systemName, ioGroup and deviceID, separated by theSeparator.
	 * @param theSeparator the token separator
	 * @throws VolumeBuildException Thrown if the volume identification string is not valid
	 */
	private SVCVolumeIdentification(String volumeString, String theSeparator) throws VolumeBuildException {
		super(SVCECConstants.deviceTypeConstant());
		StringTokenizer tokens = new StringTokenizer(volumeString, theSeparator);
		// Five or more tokens means every hasMoreTokens() check below is true; tokens after the
		// fifth are ignored. StringTokenizer skips empty fields, so "T:V::io:7" yields four tokens
		// and is rejected.
		if (tokens.countTokens() < 5) {
			throw new VolumeBuildException("Device is not a complete " + SVCECConstants.deviceTypeConstant() + ":" +
					VOLUME_STRING + " SVCVolumeIdentification object.");
		}
		if (tokens.hasMoreTokens()) {
			String deviceTypeCheck = tokens.nextToken();
			// The first token must equal the device type constant and the second VOLUME_STRING, so
			// only strings written in this prefixed form parse.
			if (!deviceTypeCheck.equals(SVCECConstants.deviceTypeConstant())) {
				throw new VolumeBuildException("Device is not a " + SVCECConstants.deviceTypeConstant() +
						" SVCVolumeIdentification object.");
			} else {
				if (tokens.hasMoreTokens()) {
					deviceTypeCheck = tokens.nextToken();
					if (!deviceTypeCheck.equals(VOLUME_STRING)) {
						throw new VolumeBuildException("Device is not a " +
								SVCECConstants.deviceTypeConstant() + ":" + VOLUME_STRING +
								" SVCVolumeIdentification object.");
					} else {
						if (tokens.hasMoreTokens()) {
							systemName = tokens.nextToken();
							if (tokens.hasMoreTokens()) {
								ioGroup = tokens.nextToken();
								if (tokens.hasMoreTokens()) {
									// A non-numeric fifth token throws NumberFormatException,
									// which is unchecked, not VolumeBuildException.
									deviceID = Integer.parseInt(tokens.nextToken());
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Volume Element Constructor
	 * @param lsVolumeElement String: ":"-separated volume identification string.
	 * @throws VolumeBuildException Thrown if the volume identification string is not valid
	 */
	public SVCVolumeIdentification(String lsVolumeElement) throws VolumeBuildException {
		// ":" matches the lsvdisk -delim : listing, so a system name containing ':' splits into
		// extra tokens and shifts every later field.
		this(lsVolumeElement,":");
	}

	/**
	 * Returns the SVC system's name value.
	 * @return the SVC system's name value.
	 */
	public String getSystemName() {
		return this.systemName;
	}
	
	/**
	 * Sets the SVC system's name value.
	 * @param systemName the SVC system's name value.
	 */
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	
	/**
	 * Returns the SVC I/O group value.
	 * @return String the SVC I/O group value.
	 */
	public String getIOGroup() {
		return this.ioGroup;
	}
	
	/**
	 * Sets the SVC I/O group value.
	 * @param ioGroup String the SVC I/O group value.
	 */
	public void setIOGroup(String ioGroup) {
		this.ioGroup = ioGroup;
	}
	
	/**
	 * Returns the SVC device ID value.
	 * @return int the SVC device ID value.
	 */
	public int getDeviceID() {
		return this.deviceID;
	}
	
	/**
	 * Sets the SVC device ID value.
	 * @param deviceID the SVC device ID value.
	 */
	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
	}
	
	/**
	 * Generates the SVC Volume's string identifier.
	 * @param systemName String (system's name)
	 * @param ioGroup String (I/O group identifier)
	 * @param deviceID int (device ID)
	 * @return String the SVC Volume's string identifier.
	 */
	private static String getDeviceString(String systemName, String ioGroup, int deviceID) {
		// Example: "sys1", "0", 12 gives "sys1:0:12". Null fields appear as "null".
		return systemName + ":" + ioGroup + ":" + deviceID;
	}
	
	/**
	 * Used to generate the toString() text identifying the volume information.
	 * @return the volume information string:
	 * "systemName:ioGroup:deviceID".
	 * @see com.ibm.storage.hw.common.VolumeIdentification#specificVolumeString()
	 */
	protected String specificVolumeString() {
		return getDeviceString(this.systemName, this.ioGroup, this.deviceID);
	}
	
	/**
	 * Returns true if the tested volume meets the following conditions:
	 * volume instanceof SVCVolumeIdentification AND has the same volume identification data.
	 * @param obj Object SVCVolumeIdentification volume to test.
	 * @return boolean true if the tested volume meets the following conditions:
	 * volume instanceof SVCVolumeIdentification AND has the same volume identification data.
	 */
	public boolean equals(Object obj) {
		// A null obj fails instanceof and returns false. The class is final, so equality stays
		// symmetric.
		if (!(obj instanceof SVCVolumeIdentification)) {
			return false;
		}
		SVCVolumeIdentification theObj = (SVCVolumeIdentification)obj;
		return ((Objects.equals(this.systemName, theObj.systemName))
		      && (Objects.equals(this.ioGroup, theObj.ioGroup))
		      && (this.deviceID == theObj.deviceID));
	}

	/**
	 * Hash code built from the volume's system name, I/O group and device ID.
	 * @return the SVC Volume's hashcode.
	 */
	public int hashCode() {
		// Hashes the same three fields that equals() compares, so equal volumes hash alike.
		// Different splits such as ("a:b","c",1) and ("a","b:c",1) share a hash but are not equal.
		return getDeviceString(this.systemName, this.ioGroup, this.deviceID).hashCode();
	}
	
}
