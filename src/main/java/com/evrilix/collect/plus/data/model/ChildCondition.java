/*
 * Wraps a single child question id in a Realm object so it can be held in a RealmList, as the
 * conditionIds list of Conditionality does. The accessors pass through realmGet$/realmSet$ so a
 * managed proxy can supply the stored value.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bh;
import io.realm.internal.RealmObjectProxy;

public class ChildCondition extends RealmObject implements bh
{
	public static final String      CHILD_QUESTION_ID= "childQuestionId";

	private String childQuestionId;

	public ChildCondition()
	{
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public String getChildQuestionId()
	{
		return realmGet$childQuestionId();
	}

	public void setChildQuestionId( String childQuestionId )
	{
		realmSet$childQuestionId( childQuestionId );
	}

	@Override
	public String realmGet$childQuestionId()
	{
		return childQuestionId;
	}

	@Override
	public void realmSet$childQuestionId( String childQuestionId )
	{
		this.childQuestionId = childQuestionId;
	}
}
