/*
 * Defines the argument sets a product list screen can be opened with and makes each one
 * Parcelable. The sealed base holds the shared sort, number filters, slider filters, view toggle
 * and list/grid flag, and each subclass adds its own key such as a query or an id. Each subclass
 * writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same
 * order, so the two must be changed together. Fields a subclass does not override keep the base
 * defaults after a round trip.
 */
package com.evsazo.shop.productlist.ui

import android.os.Parcel
import android.os.Parcelable
import app.productlist2.SliderFilter

/**
 * Class to encapsulate the arguments needed to display a certain product list, e.g.
 * the search string in [SearchArguments].
 */
sealed class ProductListArguments(
  open val sort: String? = null,
  open val numberFilters: List<String> = emptyList(),
  open val sliderFilters: List<SliderFilter> = emptyList(),
  open val isToggleViewShown: Boolean = true,
  open val showList: Boolean? = null,
) : Parcelable {

  /**
   * Arguments for a search, where both query and context may be null; isToggleViewShown is not
   * overridden, so it stays true.
   */
  data class SearchArguments(
    val query: String?,
    val context: String?,
    override val sort: String? = null,
    override val numberFilters: List<String> = emptyList(),
    override val sliderFilters: List<SliderFilter> = emptyList(),
    override val showList: Boolean? = null,
  ) : ProductListArguments() {

    /**
     * Write order is query, context, sort, number filters, slider count and each slider, then the
     * showList flag; createFromParcel depends on exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
      writeString(query)
      writeString(context)
      writeString(sort)
      writeStringList(numberFilters)
      writeInt(sliderFilters.size)
      sliderFilters.forEach { it.writeToParcel(out, flags) }
      // A null flag is written as a single 0, otherwise a 1 marker followed by the value
      if (showList == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (showList) 1 else 0)
      }
    }

    override fun describeContents() = 0

    companion object {
      /**
       * JvmField exposes CREATOR as a static field, which the Android framework looks up by
       * reflection when unparcelling.
       */
      @JvmField
      val CREATOR = object : Parcelable.Creator<SearchArguments> {
        // Reads positionally in the write order. With a slider count of 0 the range 1..0 is empty,
        // so the list comes back empty. For showList, the pairs 1,1 and 1,0 give true and false,
        // and a lone 0 gives null.
        override fun createFromParcel(parcel: Parcel) = SearchArguments(parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.createStringArrayList()!!,
            (1 .. parcel.readInt()).map { SliderFilter.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<SearchArguments>(size)
      }
    }
  }

  /**
   * Arguments for a series list. Neither showList nor isToggleViewShown is overridden, so after a
   * round trip they stay null and true.
   */
  data class SeriesArguments(
    val seriesId: String,
    override val sort: String? = null,
    override val numberFilters: List<String> = emptyList(),
    override val sliderFilters: List<SliderFilter> = emptyList(),
  ) : ProductListArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
      writeString(seriesId)
      writeString(sort)
      writeStringList(numberFilters)
      writeInt(sliderFilters.size)
      sliderFilters.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SeriesArguments> {
        // The id must have been written non-null, or the !! throws. The number filter list is also
        // asserted non-null, which holds because writeToParcel always writes a list.
        override fun createFromParcel(parcel: Parcel) = SeriesArguments(parcel.readString()!!,
            parcel.readString(), parcel.createStringArrayList()!!,
            (1 .. parcel.readInt()).map { SliderFilter.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int) = arrayOfNulls<SeriesArguments>(size)
      }
    }
  }

  /**
   * Same layout as SeriesArguments, keyed by a retail action id instead of a series id.
   */
  data class RetailActionArguments(
    val retailActionId: String,
    override val sort: String? = null,
    override val numberFilters: List<String> = emptyList(),
    override val sliderFilters: List<SliderFilter> = emptyList(),
  ) : ProductListArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
      writeString(retailActionId)
      writeString(sort)
      writeStringList(numberFilters)
      writeInt(sliderFilters.size)
      sliderFilters.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<RetailActionArguments> {
        // Must mirror the writes above: id, sort, number filters, then the counted slider filters.
        override fun createFromParcel(parcel: Parcel) = RetailActionArguments(
            parcel.readString()!!, parcel.readString(), parcel.createStringArrayList()!!,
            (1 .. parcel.readInt()).map { SliderFilter.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int) = arrayOfNulls<RetailActionArguments>(size)
      }
    }
  }

  /**
   * Same layout as SeriesArguments, keyed by a party id.
   */
  data class PartyArguments(
    val partyId: String,
    override val sort: String? = null,
    override val numberFilters: List<String> = emptyList(),
    override val sliderFilters: List<SliderFilter> = emptyList(),
  ) : ProductListArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
      writeString(partyId)
      writeString(sort)
      writeStringList(numberFilters)
      writeInt(sliderFilters.size)
      sliderFilters.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<PartyArguments> {
        override fun createFromParcel(parcel: Parcel) = PartyArguments(
            parcel.readString()!!, parcel.readString(), parcel.createStringArrayList()!!,
            (1 .. parcel.readInt()).map { SliderFilter.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int) = arrayOfNulls<PartyArguments>(size)
      }
    }
  }

  /**
   * Arguments for an unkeyed list. The layout equals SearchArguments without the query and context
   * strings.
   */
  data class ListArguments(
    override val sort: String? = null,
    override val numberFilters: List<String> = emptyList(),
    override val sliderFilters: List<SliderFilter> = emptyList(),
    override val showList: Boolean? = null,
  ) : ProductListArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
      writeString(sort)
      writeStringList(numberFilters)
      writeInt(sliderFilters.size)
      sliderFilters.forEach { it.writeToParcel(out, flags) }
      // A null flag is written as a single 0, otherwise a 1 marker followed by the value
      if (showList == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (showList) 1 else 0)
      }
    }

    override fun describeContents() = 0

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ListArguments> {
        // The first int after the sliders decides whether a second int is read at all. It must
        // match the one- or two-int encoding in writeToParcel, or later reads shift.
        override fun createFromParcel(parcel: Parcel) = ListArguments(parcel.readString(),
            parcel.createStringArrayList()!!,
            (1 .. parcel.readInt()).map { SliderFilter.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<ListArguments>(size)
      }
    }
  }

  /**
   * Unlike every other subclass, this one defaults isToggleViewShown to false. It does not
   * override showList, so that stays null.
   */
  data class TopListPage(
    override val sort: String? = null,
    override val numberFilters: List<String> = emptyList(),
    override val sliderFilters: List<SliderFilter> = emptyList(),
    override val isToggleViewShown: Boolean = false,
  ) : ProductListArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
      writeString(sort)
      writeStringList(numberFilters)
      writeInt(sliderFilters.size)
      sliderFilters.forEach { it.writeToParcel(out, flags) }
      // Stored as a plain 0/1 int because the value is never null, so no presence marker is
      // needed.
      writeInt(if (isToggleViewShown) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<TopListPage> {
        // The final int maps back to the boolean: any non-zero value means the toggle view is
        // shown.
        override fun createFromParcel(parcel: Parcel) = TopListPage(parcel.readString(),
          parcel.createStringArrayList()!!,
          (1..parcel.readInt()).map { SliderFilter.CREATOR.createFromParcel(parcel) },
          parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<TopListPage>(size)
      }
    }
  }
}
