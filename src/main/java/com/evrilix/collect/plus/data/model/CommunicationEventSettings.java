/*
 * Holds the delivery details of a communication event, a destination address and message content,
 * as a Realm object used by the settings field of CommunicationEventLog. DESTINATION_ADDRESS and
 * CONTENT equal the stored field names, while EMAIL and PHONE are separate string labels.
 * Accessors route through realmGet$/realmSet$ so a managed proxy can serve stored values.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bl;
import io.realm.internal.RealmObjectProxy;

public class CommunicationEventSettings extends RealmObject implements bl
{

	public static final String DESTINATION_ADDRESS = "destinationAddress";
	public static final String CONTENT             = "content";

	public static final String EMAIL               = "email";
	public static final String PHONE               = "phone";

	/**
	 * A plain String with no format check here, so an email address or phone number is stored
	 * exactly as given; both fields are null on a new unmanaged object.
	 */
	private String             destinationAddress;
	private String             content;

	public CommunicationEventSettings()
	{
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public String getDestinationAddress()
	{
		return realmGet$destinationAddress();
	}

	public void setDestinationAddress( String destinationAddress )
	{
		this.realmSet$destinationAddress( destinationAddress );
	}

	public String getContent()
	{
		return realmGet$content();
	}

	public void setContent( String content )
	{
		realmSet$content( content );
	}

	@Override
	public String realmGet$content()
	{
		return content;
	}

	@Override
	public String realmGet$destinationAddress()
	{
		return destinationAddress;
	}

	@Override
	public void realmSet$content( String content )
	{
		this.content = content;
	}

	@Override
	public void realmSet$destinationAddress( String destinationAddress )
	{
		this.destinationAddress = destinationAddress;
	}
}
