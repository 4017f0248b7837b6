/*
 * Holds a product-list search's parameters and writes them to a Parcel so they can pass between
 * Android components. writeToParcel writes the fields in a fixed order, and SearchStateCreator
 * reads them back in exactly that order. Adding, removing or moving a field means changing both
 * sides together, or every later value is read into the wrong field. The filter list is written as
 * a count followed by each item.
 */
package com.evsazo.shop.productlist.filter.ui

import android.os.Parcel
import android.os.Parcelable
import app.search.ListingSource

data class SearchState(
    val type: ListingSource,
    val query: String?,
    val sort: String?,
    val category: String?,
    val appliedFilters: List<Parcelable>,
    val retailActionId: String?,
    private val flexListId: String?,
    val partyId: String?,
    val productSerieId: String?,
    val isOptimisticNarrowingEnabled: Boolean,
    val isCyleLioEnabled: Boolean,
    val m2ParentId: String?
): Parcelable {

    /**
     * Implemented by components that expose their current search; SearchStateMapper casts a
     * fragment to this type.
     */
    interface SearchStateProvider {
        val searchState: SearchState
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name, so reading needs a constant of that name to exist, or
        // valueOf throws IllegalArgumentException.
        out.writeString(type.name)
        out.writeString(query)
        out.writeString(sort)
        out.writeString(category)
        // The count comes first so the reader knows how many items follow; for example, two
        // filters write 2, then two parcelables.
        out.writeInt(appliedFilters.size)
        for (filter in appliedFilters) {
            out.writeParcelable(filter, flags)
        }
        out.writeString(retailActionId)
        out.writeString(flexListId)
        out.writeString(partyId)
        out.writeString(productSerieId)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isOptimisticNarrowingEnabled) 1 else 0)
        out.writeInt(if (isCyleLioEnabled) 1 else 0)
        out.writeString(m2ParentId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchState> = SearchStateCreator()
    }

    class SearchStateCreator : Parcelable.Creator<SearchState> {

        /**
         * The suppression covers the unchecked cast of the nullable-element list to
         * List<Parcelable> when the state is built.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SearchState {
            // The `!!` throws if the stored name is null.
            val type = ListingSource.valueOf(parcel.readString()!!)
            val query = parcel.readString()
            val sort = parcel.readString()
            val category = parcel.readString()
            val appliedFiltersSize = parcel.readInt()
            val appliedFilters = ArrayList<Parcelable?>(appliedFiltersSize)
            for (i in 0 until appliedFiltersSize) {
                // SearchState's class loader is used to resolve and instantiate each filter's
                // class.
                appliedFilters.add(parcel.readParcelable<Parcelable>(SearchState::class.java.classLoader))
            }
            val retailActionId = parcel.readString()
            val flexListId = parcel.readString()
            val partyId = parcel.readString()
            val productSerieId = parcel.readString()
            val isOptimisticNarrowingEnabled = parcel.readInt() != 0
            val isCyleLioEnabled = parcel.readInt() != 0
            val m2ParentId = parcel.readString()
            return SearchState(
                type = type,
                query = query,
                sort = sort,
                category = category,
                appliedFilters = appliedFilters as List<Parcelable>,
                retailActionId = retailActionId,
                flexListId = flexListId,
                partyId = partyId,
                productSerieId = productSerieId,
                isOptimisticNarrowingEnabled = isOptimisticNarrowingEnabled,
                isCyleLioEnabled = isCyleLioEnabled,
                m2ParentId = m2ParentId
            )
        }

        override fun newArray(size: Int): Array<SearchState?> = arrayOfNulls(size)
    }
}
