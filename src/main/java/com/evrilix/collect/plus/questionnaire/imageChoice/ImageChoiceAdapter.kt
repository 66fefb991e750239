/*
 * Shows image-choice options and buttons rows in a RecyclerView, keeping dataList as the rows on
 * screen and copiedList as the full set that search filtering and the selected count read from.
 * setChoiceOptionsList swaps the displayed list, copies the clicked option's selection into
 * copiedList, then notifies only the affected rows. Every holder pushes its clicks into one shared
 * PublishSubject, which getItemClickSubject exposes and which is completed on detach.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrilix.collect.plus.R
import com.evrilix.collect.plus.questionnaire.imageChoice.model.OptionState
import com.evrilix.collect.plus.questionnaire.imageChoice.model.toSelectedOptionsList
import io.reactivex.subjects.PublishSubject

class ImageChoiceAdapter : RecyclerView.Adapter<ImageChoiceBaseHolder>() {

  private val optionClickSubject = PublishSubject.create<Pair<Int, Int>>()

  private var captionsEnabled = true

  lateinit var mContext: Context

  var dataList: ArrayList<OptionState> = arrayListOf()

  var copiedList: ArrayList<OptionState> = arrayListOf()

  private var isSingleChoice = false

  companion object {
    const val VIEW_TYPE_OPTION = 200
    const val VIEW_TYPE_BUTTONS = 201
  }

  fun getItemClickSubject(): PublishSubject<Pair<Int, Int>> {
    return optionClickSubject
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageChoiceBaseHolder {
    mContext = parent.context
    when (viewType) {
      VIEW_TYPE_OPTION -> {
        val optionItemView = LayoutInflater.from(mContext).inflate(
          R.layout.item_image_choice, parent, false
        )
        return ImageChoiceViewHolder(
          optionItemView,
          optionClickSubject,
          isSingleChoice
        )
      }

      // Any other view type is the buttons row.
      else -> {
        val buttonsItemBiew = LayoutInflater.from(mContext).inflate(
          R.layout.item_buttons_image_choice, parent, false
        )
        return ImageChoiceButtonsViewHolder(
          buttonsItemBiew,
          optionClickSubject
        )
      }
    }
  }

  /**
   * Only option rows are reset and bound, and a buttons holder is left as it was inflated.
   */
  override fun onBindViewHolder(holderView: ImageChoiceBaseHolder, position: Int) {
    val optionState = dataList[position]
    when (holderView) {

      is ImageChoiceViewHolder -> {
        holderView.reset(captionsEnabled)
        holderView.bind(optionState)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (dataList[position].viewItemType == VIEW_TYPE_OPTION) {
      VIEW_TYPE_OPTION
    } else {
      VIEW_TYPE_BUTTONS
    }
  }

  override fun getItemCount(): Int {
    return dataList.size
  }

  fun setChoiceOptionsList(
    optionsList: ArrayList<OptionState>,
    supressNotify: Boolean,
    notifyAll: Boolean,
    optionClickedPosition: Int,
    specialLowerPosition: Int,
    specialUpperPosition: Int
  ) {
    // optionClickedPosition must be a valid index into optionsList, because the clicked entry is
    // read right after the swap.
    dataList = optionsList
    updateCopiedList(optionsList, dataList[optionClickedPosition])
    if (supressNotify) {
      return
    } else {
      if (notifyAll) {
        notifyItemRangeChanged(0, dataList.size)
      } else {
        notifyItemChanged(optionClickedPosition)
        // -1 marks an unused position; any other value refreshes that row as well as the clicked
        // one.
        if (specialLowerPosition != -1) {
          notifyItemChanged(specialLowerPosition)
        }

        if (specialUpperPosition != -1) {
          notifyItemChanged(specialUpperPosition)
        }
      }
    }
  }

  fun updateCopiedList(
    optionsList: ArrayList<OptionState>,
    optionStateChanged: OptionState) {

    // The first call only fills copiedList with the same OptionState references as optionsList, so
    // the special-option clearing below runs only from the second call on.
    if (copiedList.size == 0) {
      copiedList.addAll(optionsList)
    } else {

      // Later calls match entries by option id, so the copy follows the clicked state even when
      // dataList holds only a filtered subset.
      copiedList.forEach {
        if (it.multiChoiceOption?.id == optionStateChanged.multiChoiceOption?.id) {
          it.stateSelected = optionStateChanged.stateSelected
        }
      }

      optionStateChanged.let {
        // A special option returns here, so toggling an "aota" or "nota" entry itself never clears
        // the other one in this method.
        if (optionStateChanged.multiChoiceOption?.type == "special") {
          return
        }

        // Selecting an option clears "nota"; deselecting clears "aota".
        if (optionStateChanged.stateSelected) {
          copiedList.forEach {
            if (((it.multiChoiceOption?.type == "special") &&
                (it.multiChoiceOption?.systemCode == "nota"))) {
              it.stateSelected = false
            }
          }
        } else {
          copiedList.forEach {
            if (((it.multiChoiceOption?.type == "special") &&
                (it.multiChoiceOption?.systemCode == "aota"))) {
              it.stateSelected = false
            }
          }
        }
      }
    }
  }

  override fun getItemId(position: Int): Long {
    val optionCode = dataList.get(position).multiChoiceOption
    // Options with no multiChoiceOption or no id all share the id 0.
    return optionCode?.id?.hashCode()?.toLong() ?: 0
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    // Completing the subject ends every subscriber's stream, and later clicks are not delivered
    // even if the adapter is attached again.
    optionClickSubject.onComplete()
  }

  fun setCaptionsEnabled(captionsEnabled: Boolean) {
    this.captionsEnabled = captionsEnabled
  }

  fun setIsSingleChoice(isSingleChoice: Boolean) {
    this.isSingleChoice = isSingleChoice
  }

  /**
   * Label and input are compared in lower case. Special options are hidden while
   * searching, and empty input restores copiedList.
   */
  fun filter(searchInput: String) {
    // Filtering always rebuilds from copiedList, so each search is independent of the previous
    // result.
    dataList.clear()
    if (searchInput.isEmpty()) {
      dataList.addAll(copiedList)
    } else {
      copiedList.forEach {
        if (it.multiChoiceOption?.label?.toLowerCase()?.contains(searchInput.toLowerCase()) == true) {
          if (!(it.multiChoiceOption?.type == "special")) {
            dataList.add(it)
          }
        }
      }
    }
    notifyDataSetChanged()
  }

  /**
   * This counts from copiedList rather than dataList, so the number stays the same while a search
   * hides rows, and buttons rows are not counted.
   */
  fun getNumSelected() = copiedList.toSelectedOptionsList().size.toString()
}
