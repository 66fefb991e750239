/*
 * Groups the conditions for a question as a Realm object. It holds a connector string plus two
 * RealmLists: QuestionDependency entries, and ChildCondition wrappers holding child question ids.
 * Accessors route through realmGet$/realmSet$ so a managed proxy can serve the stored lists.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bp;
import io.realm.internal.RealmObjectProxy;

public class Conditionality extends RealmObject implements bp
{
	public static final String                   CONNECTOR        = "connector";
	/**
	 * The constant is named QUESTION_DEPENDENCY but its value is dependency, the field name, which
	 * is what queries must use.
	 */
	public static final String                   QUESTION_DEPENDENCY     = "dependency";
	public static final String                   CONDITION_IDS    = "conditionIds";

	/**
	 * connector is stored as given, with no check of its value here.
	 */
	private String               connector;
	private RealmList<QuestionDependency> dependency;
	/**
	 * Both lists are null on a new unmanaged object until set, so a null list and an empty list
	 * are distinct states.
	 */
	private RealmList<ChildCondition>     conditionIds;

	public Conditionality()
	{
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public String getConnector()
	{
		return realmGet$connector();
	}

	public void setConnector( String connector )
	{
		realmSet$connector( connector );
	}

	public RealmList<QuestionDependency> getDependency()
	{
		return realmGet$dependency();
	}

	public void setDependency( RealmList<QuestionDependency> dependency )
	{
		realmSet$dependency( dependency );
	}

	public RealmList<ChildCondition> getConditionIds()
	{
		return realmGet$conditionIds();
	}

	public void setConditionIds( RealmList<ChildCondition> conditionIds )
	{
		realmSet$conditionIds( conditionIds );
	}

	/**
	 * The raw RealmList matches the overridden signature; the typed getters return it through an
	 * unchecked conversion.
	 */
	@Override
	public RealmList realmGet$conditionIds()
	{
		return conditionIds;
	}

	@Override
	public String realmGet$connector()
	{
		return connector;
	}

	@Override
	public RealmList realmGet$dependency()
	{
		return dependency;
	}

	@Override
	public void realmSet$conditionIds( RealmList conditionIds )
	{
		this.conditionIds = conditionIds;
	}

	@Override
	public void realmSet$connector( String connector )
	{
		this.connector = connector;
	}

	@Override
	public void realmSet$dependency( RealmList dependency )
	{
		this.dependency = dependency;
	}
}
