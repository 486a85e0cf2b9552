/*
 * Serializable holder of cluster-level details such as names, network addresses, code level, port
 * speed and capacities, filled in through setters after construction. Every field starts unset,
 * with strings at null and the long fields at -1. The exception is deviceType, which is taken from
 * SVCECConstants.deviceTypeConstant() and has no setter. The name-taking constructor runs the
 * no-argument one first and then overrides only the cluster name.
 */
package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.ec.svc.SVCECConstants;

import java.io.Serializable;

public class SVCInformation implements Serializable
{
	private String clusterName;
	private String deviceType;
	private String timezone;
	private String codeLevel;
	private long fcPortSpeed;
	private String ipAddress;
	private String serviceIPAddress;
	private String subnetMask;
	private String defaultGateway;
	private long storageCapacity;
	private long availableCapacity;

	public SVCInformation() {
		clusterName     = null;
		deviceType      = SVCECConstants.deviceTypeConstant( );
		timezone        = null;
		codeLevel       = null;
		// -1 is the unset marker shared by fcPortSpeed, storageCapacity and availableCapacity, so
		// a zero read from these getters is a value that was actually set.
		fcPortSpeed     = -1;
		ipAddress       = null;
		serviceIPAddress= null;
		subnetMask      = null;
		defaultGateway  = null;
		storageCapacity = -1;
		availableCapacity = -1;
	}

	public SVCInformation(String clusterName) {
		// Delegating to this() keeps every default, including the device type, in one place, so
		// the two constructors cannot drift apart.
		this();

		this.clusterName = clusterName;
	}

	public String getClusterName()
	{
		return clusterName;
	}

	public void setClusterName(String clusterName)
	{
		this.clusterName = clusterName;
	}

	/**
	 * Read-only because deviceType is assigned only in the constructor.
	 */
	public String getDeviceType() { return deviceType; }

	public String getTimezone()
	{
		return timezone;
	}

	public void setTimezone(String timezone)
	{
		this.timezone = timezone;
	}

	public String getCodeLevel()
	{
		return codeLevel;
	}

	public void setCodeLevel(String codeLevel)
	{
		this.codeLevel = codeLevel;
	}

	public long getFcPortSpeed()
	{
		return fcPortSpeed;
	}

	public void setFcPortSpeed(long fcPortSpeed)
	{
		this.fcPortSpeed = fcPortSpeed;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public String getServiceIPAddress()
	{
		return serviceIPAddress;
	}

	public void setServiceIPAddress(String serviceIPAddress)
	{
		this.serviceIPAddress = serviceIPAddress;
	}

	public String getSubnetMask()
	{
		return subnetMask;
	}

	public void setSubnetMask(String subnetMask)
	{
		this.subnetMask = subnetMask;
	}

	public String getDefaultGateway()
	{
		return defaultGateway;
	}

	public void setDefaultGateway(String defaultGateway)
	{
		this.defaultGateway = defaultGateway;
	}

	public long getStorageCapacity()
	{
		return storageCapacity;
	}

	public void setStorageCapacity(long storageCapacity)
	{
		this.storageCapacity = storageCapacity;
	}

	public long getAvailableCapacity()
	{
		return availableCapacity;
	}

	public void setAvailableCapacity(long availableCapacity)
	{
		this.availableCapacity = availableCapacity;
	}

}
