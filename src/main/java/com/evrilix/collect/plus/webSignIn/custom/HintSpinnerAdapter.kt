package com.evrilix.collect.plus.webSignIn.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Spinner adapter over a list: each position is the list index of its item, shown by the label
 * that getLabelFor gives. The hint is the text views' hint, shown while a label is empty.
 */
abstract class HintSpinnerAdapter<T>(context: Context, private val items: List<T>, private val hint: String) : BaseAdapter() {

  private val inflater = LayoutInflater.from(context)

  abstract fun getLabelFor(item: T?): String

  override fun getCount(): Int = items.size

  override fun getItem(position: Int): T? = items.getOrNull(position)

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
    label(android.R.layout.simple_spinner_item, position, convertView, parent)

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
    label(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent)

  private fun label(layout: Int, position: Int, convertView: View?, parent: ViewGroup): View {
    val view = (convertView ?: inflater.inflate(layout, parent, false)) as TextView
    view.hint = hint
    view.text = getLabelFor(getItem(position))
    return view
  }
}
