/*
 * Logs one outgoing communication event as a Realm object, typed by the TYPE_EMAIL or TYPE_SMS
 * strings and tied to a response and form. It holds id, state and error strings, active and tried
 * flags, and creation and update dates. It also links other Realm objects: a Pointer for
 * organization and for creator, plus TimeZone, ResponseMeta, AppVersion and
 * CommunicationEventSettings, which carries destination and content. Each public accessor calls
 * the matching realmGet$ or realmSet$ method, so a managed proxy overriding those pairs reads and
 * writes the stored record, and toString uses the same methods.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bj;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CommunicationEventLog extends RealmObject implements bj
{

	/**
	 * Each constant's value must equal the name of a field below for queries to match. That is why
	 * UNIQUE_ID selects eventId while OBJECT_ID selects the separate objectId field.
	 */
	public static final String CREATED_AT              = "createdAt";
	public static final String UPDATED_AT              = "updatedAt";

	public static final String UNIQUE_ID               = "eventId";
	public static final String RESPONSE_ID             = "responseId";
	public static final String STATE                   = "state";
	public static final String FORM_ID                 = "formId";
	public static final String ORGANIZATION            = "organization";
	public static final String IS_ACTIVE               = "isActive";
	public static final String DEVICE_ID               = "deviceId";
	public static final String OBJECT_ID               = "objectId";
	public static final String CREATED_BY              = "createdBy";
	public static final String TIME_ZONE               = "timeZone";
	public static final String IP                      = "ip";
	public static final String CLIENT                  = "client";
	public static final String META                    = "meta";
	public static final String SETTINGS                = "settings";
	/**
	 * The value isTried matches the field name, even though the bean accessors are isTried() and
	 * setTried().
	 */
	public static final String TRIED                   = "isTried";
	public static final String APP_VERSION             = "appVersion";
	public static final String ERROR                   = "error";
	public static final String TYPE                    = "type";
	public static final String PARAMETERS              = "parameters";

	/**
	 * Two values for the type field; type is a plain String and setType accepts any value, so
	 * nothing here restricts it to these two.
	 */
	public static final String TYPE_EMAIL              = "email";
	public static final String TYPE_SMS                = "sms";

	/**
	 * UNIQUE_ID points at eventId, so eventId, not objectId, is the field that constant selects.
	 */
	private String  eventId;
	private String  responseId;
	private String  state;
	private String  formId;
	/**
	 * Pointer fields link to other Realm objects; null means no link, and getters return null
	 * until a link is set.
	 */
	private Pointer organization;
	private boolean isActive;
	private String  deviceId;
	private String  objectId;
	private Pointer createdBy;
	/**
	 * TimeZone resolves to a model type in this package, not java.util.TimeZone, since only
	 * java.util.Date is imported.
	 */
	private TimeZone timeZone;
	private String ip;
	private String client;
	private ResponseMeta meta;
	/**
	 * Both booleans default to false on a new object, so an event reads as inactive and not tried
	 * until set.
	 */
	private boolean isTried;
	private AppVersion appVersion;
	private CommunicationEventSettings settings;
	private String error;
	private String type;
	/**
	 * Neither date is filled in automatically here; callers set createdAt and updatedAt, and both
	 * are null until then.
	 */
	private Date createdAt;
	private Date updatedAt;

	public CommunicationEventLog()
	{
		// A proxy binds its managed context before any accessor runs; a plain new instance keeps
		// every value in the fields below.
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public Date getCreatedAt()
	{
		return realmGet$createdAt();
	}

	public void setCreatedAt( Date createdAt )
	{
		realmSet$createdAt( createdAt );
	}

	public Date getUpdatedAt()
	{
		return realmGet$updatedAt();
	}

	public void setUpdatedAt( Date updatedAt )
	{
		realmSet$updatedAt( updatedAt );
	}

	public String getEventId()
	{
		return realmGet$eventId();
	}

	public void setEventId( String eventId )
	{
		realmSet$eventId( eventId );
	}

	public String getResponseId()
	{
		return realmGet$responseId();
	}

	public void setResponseId( String responseId )
	{
		realmSet$responseId( responseId );
	}

	public String getState()
	{
		return realmGet$state();
	}

	public void setState( String state )
	{
		realmSet$state( state );
	}

	public String getFormId()
	{
		return realmGet$formId();
	}

	public void setFormId( String formId )
	{
		realmSet$formId( formId );
	}

	public Pointer getOrganization()
	{
		return realmGet$organization();
	}

	public void setOrganization( Pointer organization )
	{
		realmSet$organization( organization );
	}

	public boolean isActive()
	{
		return realmGet$isActive();
	}

	/**
	 * Writes the isActive field, whose query name is IS_ACTIVE, although the bean setter is named
	 * setActive.
	 */
	public void setActive( boolean active )
	{
		realmSet$isActive( active );
	}

	public String getDeviceId()
	{
		return realmGet$deviceId();
	}

	public void setDeviceId( String deviceId )
	{
		realmSet$deviceId( deviceId );
	}

	public String getObjectId()
	{
		return realmGet$objectId();
	}

	public void setObjectId( String objectId )
	{
		realmSet$objectId( objectId );
	}

	public Pointer getCreatedBy()
	{
		return realmGet$createdBy();
	}

	public void setCreatedBy( Pointer createdBy )
	{
		realmSet$createdBy( createdBy );
	}

	public TimeZone getTimeZone()
	{
		return realmGet$timeZone();
	}

	public void setTimeZone( TimeZone timeZone )
	{
		realmSet$timeZone( timeZone );
	}

	public String getIp()
	{
		return realmGet$ip();
	}

	public void setIp( String ip )
	{
		realmSet$ip( ip );
	}

	public String getClient()
	{
		return realmGet$client();
	}

	public void setClient( String client )
	{
		realmSet$client( client );
	}

	public ResponseMeta getMeta()
	{
		return realmGet$meta();
	}

	public void setMeta( ResponseMeta meta )
	{
		realmSet$meta( meta );
	}

	public CommunicationEventSettings getSettings()
	{
		return realmGet$settings();
	}

	public void setSettings( CommunicationEventSettings settings )
	{
		realmSet$settings( settings );
	}

	public boolean isTried()
	{
		return realmGet$isTried();
	}

	public void setTried( boolean tried )
	{
		realmSet$isTried( tried );
	}

	public AppVersion getAppVersion()
	{
		return realmGet$appVersion();
	}

	public void setAppVersion( AppVersion appVersion )
	{
		realmSet$appVersion( appVersion );
	}

	public String getError()
	{
		return realmGet$error();
	}

	public void setError( String error )
	{
		realmSet$error( error );
	}

	public String getType()
	{
		return realmGet$type();
	}

	public void setType( String type )
	{
		this.realmSet$type( type );
	}

	@Override
	public String toString()
	{
		// Reads every field through realmGet$, so on a managed proxy it shows the stored record.
		// Linked objects print through their own toString, and unset strings print quoted, for
		// example eventId='null', while unset links print bare as organization=null.
		return "CommunicationEventLog{"
				   +"eventId='"+realmGet$eventId()+'\''
				   +", responseId='"+realmGet$responseId()+'\''
				   +", state='"+realmGet$state()+'\''
				   +", formId='"+realmGet$formId()+'\''
				   +", organization="+realmGet$organization()
				   +", isActive="+realmGet$isActive()
				   +", deviceId='"+realmGet$deviceId()+'\''
				   +", objectId='"+realmGet$objectId()+'\''
				   +", createdBy="+realmGet$createdBy()
				   +", timeZone="+realmGet$timeZone()
				   +", ip='"+realmGet$ip()+'\''
				   +", client='"+realmGet$client()+'\''
				   +", meta="+realmGet$meta()
				   +", settings="+realmGet$settings()
				   +", isTried="+realmGet$isTried()
				   +", appVersion="+realmGet$appVersion()
				   +", createdAt="+realmGet$createdAt()
				   +", updatedAt="+realmGet$updatedAt()
				   +", error='"+realmGet$error()+'\''
				   +", type='"+realmGet$type()+'\''
				   +'}';
	}

	@Override
	public Date realmGet$createdAt()
	{
		return createdAt;
	}

	@Override
	public void realmSet$createdAt( Date createdAt )
	{
		this.createdAt = createdAt;
	}

	@Override
	public Date realmGet$updatedAt()
	{
		return updatedAt;
	}

	@Override
	public void realmSet$updatedAt( Date updatedAt )
	{
		this.updatedAt = updatedAt;
	}

	@Override
	public String realmGet$eventId()
	{
		return eventId;
	}

	@Override
	public void realmSet$eventId( String eventId )
	{
		this.eventId = eventId;
	}

	@Override
	public String realmGet$responseId()
	{
		return responseId;
	}

	@Override
	public void realmSet$responseId( String responseId )
	{
		this.responseId = responseId;
	}

	@Override
	public String realmGet$state()
	{
		return state;
	}

	@Override
	public void realmSet$state( String state )
	{
		this.state = state;
	}

	@Override
	public String realmGet$formId()
	{
		return formId;
	}

	@Override
	public void realmSet$formId( String formId )
	{
		this.formId = formId;
	}

	@Override
	public Pointer realmGet$organization()
	{
		return organization;
	}

	@Override
	public void realmSet$organization( Pointer organization )
	{
		this.organization = organization;
	}

	@Override
	public boolean realmGet$isActive()
	{
		return isActive;
	}

	/**
	 * The parameter is named active but writes isActive, the field behind IS_ACTIVE.
	 */
	@Override
	public void realmSet$isActive( boolean active )
	{
		isActive = active;
	}

	@Override
	public String realmGet$deviceId()
	{
		return deviceId;
	}

	@Override
	public void realmSet$deviceId( String deviceId )
	{
		this.deviceId = deviceId;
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
	public Pointer realmGet$createdBy()
	{
		return createdBy;
	}

	@Override
	public void realmSet$createdBy( Pointer createdBy )
	{
		this.createdBy = createdBy;
	}

	@Override
	public TimeZone realmGet$timeZone()
	{
		return timeZone;
	}

	@Override
	public void realmSet$timeZone( TimeZone timeZone )
	{
		this.timeZone = timeZone;
	}

	@Override
	public String realmGet$ip()
	{
		return ip;
	}

	@Override
	public void realmSet$ip( String ip )
	{
		this.ip = ip;
	}

	@Override
	public String realmGet$client()
	{
		return client;
	}

	@Override
	public void realmSet$client( String client )
	{
		this.client = client;
	}

	@Override
	public ResponseMeta realmGet$meta()
	{
		return meta;
	}

	@Override
	public void realmSet$meta( ResponseMeta meta )
	{
		this.meta = meta;
	}

	@Override
	public boolean realmGet$isTried()
	{
		return isTried;
	}

	@Override
	public void realmSet$isTried( boolean tried )
	{
		isTried = tried;
	}

	@Override
	public AppVersion realmGet$appVersion()
	{
		return appVersion;
	}

	@Override
	public void realmSet$appVersion( AppVersion appVersion )
	{
		this.appVersion = appVersion;
	}

	@Override
	public String realmGet$error()
	{
		return error;
	}

	@Override
	public void realmSet$error( String error )
	{
		this.error = error;
	}

	@Override
	public CommunicationEventSettings realmGet$settings()
	{
		return settings;
	}

	@Override
	public void realmSet$settings( CommunicationEventSettings settings )
	{
		this.settings = settings;
	}

	@Override
	public String realmGet$type()
	{
		return type;
	}

	@Override
	public void realmSet$type( String type )
	{
		this.type = type;
	}
}
