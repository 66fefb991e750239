/*
 * Records one cell-tower reading as a Realm object: four integer identifiers (mcc, net, area,
 * cell), a signal value and a radio type string. The full constructor fills every field through
 * the realmSet$ methods after the proxy context check, and toString prints them in the same order.
 * All accessors go through realmGet$/realmSet$, so a managed proxy can redirect them to stored
 * data.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bf;
import io.realm.internal.RealmObjectProxy;

public class CellularInfo extends RealmObject implements bf
{
	public static final String MCC   = "mcc";
	public static final String NET   = "net";
	public static final String AREA  = "area";
	public static final String CELL  = "cell";
	public static final String SIGNAL= "signal";
	public static final String RADIO = "radio";

	private int                 mcc, net, area, cell;
	private double              signal;
	private String              radio;

	/**
	 * signal arrives as an int and is widened to double on storage, so -85 becomes -85.0; only
	 * setSignal can store a fractional value.
	 */
	public CellularInfo( int mcc, int net, int area, int cell, int signal, String radio )
	{
		// The check runs first so that, on a proxy, the realmSet$ calls below act on an instance
		// whose context is already set.
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
		realmSet$mcc( mcc );
		realmSet$net( net );
		realmSet$area( area );
		realmSet$cell( cell );
		realmSet$signal( signal );
		realmSet$radio( radio );
	}

	/**
	 * Realm needs a public no-argument constructor to create instances; this one leaves the ints
	 * at 0, signal at 0.0 and radio null.
	 */
	public CellularInfo()
	{
		super();
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public int getMcc()
	{
		return realmGet$mcc();
	}

	public void setMcc( int mcc )
	{
		this.realmSet$mcc( mcc );
	}

	public int getNet()
	{
		return realmGet$net();
	}

	public void setNet( int net )
	{
		this.realmSet$net( net );
	}

	public int getArea()
	{
		return realmGet$area();
	}

	public void setArea( int area )
	{
		this.realmSet$area( area );
	}

	public int getCell()
	{
		return realmGet$cell();
	}

	public void setCell( int cell )
	{
		this.realmSet$cell( cell );
	}

	public double getSignal()
	{
		return realmGet$signal();
	}

	public void setSignal( double signal )
	{
		this.realmSet$signal( signal );
	}

	public String getRadio()
	{
		return realmGet$radio();
	}

	public void setRadio( String radio )
	{
		this.realmSet$radio( radio );
	}

	@Override
	public String toString()
	{
		// Reads through realmGet$ rather than the fields so a managed proxy prints its stored
		// values; only radio is quoted, so an unset radio prints as radio='null'.
		return "CellularInfo{"
				   +"mcc="+realmGet$mcc()
				   +", net="+realmGet$net()
				   +", area="+realmGet$area()
				   +", cell="+realmGet$cell()
				   +", signal="+realmGet$signal()
				   +", radio='"+realmGet$radio()+'\''
				   +'}';
	}

	@Override
	public int realmGet$mcc()
	{
		return mcc;
	}

	@Override
	public void realmSet$mcc( int mcc )
	{
		this.mcc = mcc;
	}

	@Override
	public int realmGet$net()
	{
		return net;
	}

	@Override
	public void realmSet$net( int net )
	{
		this.net = net;
	}

	@Override
	public int realmGet$area()
	{
		return area;
	}

	@Override
	public void realmSet$area( int area )
	{
		this.area = area;
	}

	@Override
	public int realmGet$cell()
	{
		return cell;
	}

	@Override
	public void realmSet$cell( int cell )
	{
		this.cell = cell;
	}

	@Override
	public double realmGet$signal()
	{
		return signal;
	}

	@Override
	public void realmSet$signal( double signal )
	{
		this.signal = signal;
	}

	@Override
	public String realmGet$radio()
	{
		return radio;
	}

	@Override
	public void realmSet$radio( String radio )
	{
		this.radio = radio;
	}
}
