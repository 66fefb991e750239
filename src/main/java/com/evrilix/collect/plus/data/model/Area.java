/*
 * Stores an area measurement as a Realm object: a numeric value plus a unit name and symbol.
 * Accessors route through realmGet$/realmSet$ so a managed proxy can take over storage. Nothing
 * here applies the unit defaults, so a new Area has a value of 0.0 and null unit fields until set.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bd;
import io.realm.internal.RealmObjectProxy;

public class Area extends RealmObject implements bd
{

	/**
	 * The two defaults describe the same unit, square metres, and go together; setting one without
	 * the other leaves the name and symbol out of step.
	 */
	public static final String UNIT_DEFAULT       = "Squared meter";
	public static final String UNIT_SYMBOL_DEFAULT= "m^2";

	public static final String VALUE              = "value";
	public static final String UNIT               = "unit";
	public static final String UNIT_SYMBOL        = "unitSymbol";

	private double             value;
	private String             unit;
	private String             unitSymbol;

	public Area()
	{
		// A proxy binds its managed context here; a plain instance skips this and keeps its values
		// in the fields.
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public double getValue()
	{
		return realmGet$value();
	}

	public void setValue( double value )
	{
		realmSet$value( value );
	}

	public String getUnit()
	{
		return realmGet$unit();
	}

	public void setUnit( String unit )
	{
		realmSet$unit( unit );
	}

	public String getUnitSymbol()
	{
		return realmGet$unitSymbol();
	}

	public void setUnitSymbol( String unitSymbol )
	{
		realmSet$unitSymbol( unitSymbol );
	}

	@Override
	public String realmGet$unit()
	{
		return unit;
	}

	@Override
	public String realmGet$unitSymbol()
	{
		return unitSymbol;
	}

	@Override
	public double realmGet$value()
	{
		return value;
	}

	@Override
	public void realmSet$unit( String unit )
	{
		this.unit = unit;
	}

	@Override
	public void realmSet$unitSymbol( String unitSymbol )
	{
		this.unitSymbol = unitSymbol;
	}

	@Override
	public void realmSet$value( double value )
	{
		this.value = value;
	}
}
