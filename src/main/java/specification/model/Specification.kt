/*
 * Carries an optional summary, title and id and makes them Parcelable by hand. writeToParcel
 * writes the three strings in field order, and createFromParcel reads them back in that same
 * order, so both sides must change together.
 */
package specification.model

import android.os.Parcel
import android.os.Parcelable

data class Specification(
  val summary: String?,
  val title: String?,
  val m2Id: String?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(summary)
      writeString(title)
      writeString(m2Id)
    }
  }

  class SpecificationCreator : Parcelable.Creator<Specification> {
    override fun createFromParcel(parcel: Parcel): Specification {
      return Specification(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Specification?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks up by
     * that name.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Specification> = SpecificationCreator()
  }
}
