/*
 * Describes one condition on a question as a Realm object: the id of the question tested, an
 * operator string, and a RealmList of Value entries to compare against. Accessors route through
 * realmGet$/realmSet$ so a managed proxy can serve them.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bn;
import io.realm.internal.RealmObjectProxy;

public class Condition extends RealmObject implements bn
{
	public static final String             QUESTION_ID = "questionId";
	public static final String             TEXT        = "text";
	public static final String             OPERATOR    = "operator";

	private String     questionId;
	/**
	 * A list, so one condition can carry several values; on a new unmanaged object it stays null
	 * until setText is called.
	 */
	private RealmList<Value> text;
	private String     operator;

	public Condition()
	{
		if( this instanceof RealmObjectProxy )
		{
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public String getQuestionId()
	{
		return realmGet$questionId();
	}

	public void setQuestionId( String questionId )
	{
		realmSet$questionId( questionId );
	}

	public RealmList<Value> getText()
	{
		return realmGet$text();
	}

	public void setText( RealmList<Value> text )
	{
		realmSet$text( text );
	}

	public String getOperator()
	{
		return realmGet$operator();
	}

	public void setOperator( String operator )
	{
		realmSet$operator( operator );
	}

	@Override
	public String realmGet$operator()
	{
		return operator;
	}

	@Override
	public String realmGet$questionId()
	{
		return questionId;
	}

	/**
	 * The raw RealmList type matches the overridden signature. getText hands it back as
	 * RealmList<Value> through an unchecked conversion, so a list holding another element type
	 * fails only when its items are read.
	 */
	@Override
	public RealmList realmGet$text()
	{
		return text;
	}

	@Override
	public void realmSet$operator( String operator )
	{
		this.operator = operator;
	}

	@Override
	public void realmSet$questionId( String questionId )
	{
		this.questionId = questionId;
	}

	@Override
	public void realmSet$text( RealmList text )
	{
		this.text = text;
	}
}
