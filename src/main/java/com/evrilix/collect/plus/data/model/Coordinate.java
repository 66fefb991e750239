/*
 * Stores a location fix as a Realm object: latitude and longitude as doubles, an accuracy value
 * and a provider string. Accuracy is a boxed Float, unlike the other numbers, so it can be null
 * when none was given, and getAccuracy returns that null. Accessors and toString all go through
 * realmGet$/realmSet$.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.br;
import io.realm.internal.RealmObjectProxy;

public class Coordinate extends RealmObject implements br
{

	/**
	 * Float rather than float, so an unset accuracy stays null, while latitude and longitude are
	 * primitives that default to 0.0.
	 */
	private Float  accuracy;
	private double latitude;
	private double longitude;
	private String provider;

	public Coordinate()
	{
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public String getProvider()
	{
		return realmGet$provider();
	}

	public void setProvider( String provider )
	{
		this.realmSet$provider( provider );
	}

	public double getLatitude()
	{
		return realmGet$latitude();
	}

	public void setLatitude( double latitude )
	{
		this.realmSet$latitude( latitude );
	}

	public double getLongitude()
	{
		return realmGet$longitude();
	}

	public void setLongitude( double longitude )
	{
		this.realmSet$longitude( longitude );
	}

	public Float getAccuracy()
	{
		return realmGet$accuracy();
	}

	/**
	 * Takes a primitive float that is autoboxed into the Float field, so this setter cannot put
	 * accuracy back to null; only realmSet$accuracy(null) can.
	 */
	public void setAccuracy( float accuracy )
	{
		this.realmSet$accuracy( accuracy );
	}

	@Override
	public String toString()
	{
		// With nothing set, this prints Coordinate{latitude=0.0, longitude=0.0, accuracy=null,
		// provider='null'}.
		return "Coordinate{"+"latitude="+realmGet$latitude()+", longitude="+realmGet$longitude()+", accuracy="+realmGet$accuracy()+", provider='"+realmGet$provider()+'\''+'}';
	}

	@Override
	public Float realmGet$accuracy()
	{
		return accuracy;
	}

	@Override
	public double realmGet$latitude()
	{
		return latitude;
	}

	@Override
	public double realmGet$longitude()
	{
		return longitude;
	}

	@Override
	public String realmGet$provider()
	{
		return provider;
	}

	@Override
	public void realmSet$accuracy( Float accuracy )
	{
		this.accuracy = accuracy;
	}

	@Override
	public void realmSet$latitude( double latitude )
	{
		this.latitude = latitude;
	}

	@Override
	public void realmSet$longitude( double longitude )
	{
		this.longitude = longitude;
	}

	@Override
	public void realmSet$provider( String provider )
	{
		this.provider = provider;
	}
}
