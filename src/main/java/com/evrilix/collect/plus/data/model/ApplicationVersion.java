/*
 * Holds one app release record as a Realm object: a string id, an integer version code, a display
 * name, update notes and a mandatory flag. Every public getter and setter goes through a realmGet$
 * or realmSet$ method rather than the field. A Realm proxy subclass that overrides those methods
 * therefore reads and writes the stored record, while a plain unmanaged instance just uses the
 * fields. The string constants give the field names for building queries.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bb;
import io.realm.internal.RealmObjectProxy;

public class ApplicationVersion extends RealmObject implements bb
{
	/**
	 * Each constant's value equals the name of a field declared below, so keep them in step when
	 * renaming a field or queries built from them stop matching.
	 */
	public static final String UNIQUE_ID     = "objectId";
	public static final String VERSION_CODE  = "versionCode";
	public static final String VERSION_NAME  = "versionName";
	public static final String UPDATE_DETAILS= "updateDetails";
	public static final String IS_MANDATORY  = "isMandatory";

	private String  objectId;
	private int     versionCode;
	private String  versionName;
	private String  updateDetails;
	private boolean isMandatory;

	public ApplicationVersion()
	{
		// Only a Realm proxy subclass passes this check, and it binds its managed context before
		// any accessor runs; a plain new instance skips it and stays unmanaged, with versionCode 0
		// and isMandatory false.
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	// Getters and setters

	public String getObjectId()
	{
		return realmGet$objectId();
	}

	public void setObjectId( String objectId )
	{
		this.realmSet$objectId( objectId );
	}

	public int getVersionCode()
	{
		return realmGet$versionCode();
	}

	public void setVersionCode( int versionCode )
	{
		realmSet$versionCode( versionCode );
	}

	public String getVersionName()
	{
		return realmGet$versionName();
	}

	public void setVersionName( String versionName )
	{
		realmSet$versionName( versionName );
	}

	public String getUpdateDetails()
	{
		return realmGet$updateDetails();
	}

	public void setUpdateDetails( String updateDetails )
	{
		realmSet$updateDetails( updateDetails );
	}

	public boolean isMandatory()
	{
		return realmGet$isMandatory();
	}

	/**
	 * The bean name drops the prefix, but the value lands in the isMandatory field, which is the
	 * name IS_MANDATORY carries for queries.
	 */
	public void setMandatory( boolean mandatory )
	{
		realmSet$isMandatory( mandatory );
	}

	@Override
	public String realmGet$objectId()
	{
		return objectId;
	}

	@Override
	public void realmSet$objectId( String objectId )
	{
		this.objectId = objectId;
	}

	@Override
	public int realmGet$versionCode()
	{
		return versionCode;
	}

	@Override
	public void realmSet$versionCode( int versionCode )
	{
		this.versionCode = versionCode;
	}

	@Override
	public String realmGet$versionName()
	{
		return versionName;
	}

	@Override
	public void realmSet$versionName( String versionName )
	{
		this.versionName = versionName;
	}

	@Override
	public String realmGet$updateDetails()
	{
		return updateDetails;
	}

	@Override
	public void realmSet$updateDetails( String updateDetails )
	{
		this.updateDetails = updateDetails;
	}

	@Override
	public boolean realmGet$isMandatory()
	{
		return isMandatory;
	}

	@Override
	public void realmSet$isMandatory( boolean mandatory )
	{
		isMandatory = mandatory;
	}
}
