/*
 * Parcelable sustainability details with nested Evidence and AssortmentUrl types, each of which
 * writes and reads its own fields. SustainabilityInfo.writeToParcel passes the same Parcel to the
 * nested writers, and its CREATOR reads everything back in that exact sequence. The order of
 * fields in every writer and reader must therefore stay in step, or later fields shift and are
 * read wrongly.
 */
package app.product.sustainability2

import android.os.Parcel
import android.os.Parcelable

data class SustainabilityInfo(
    val title: String,
    val description: String,
    val evidenceTitle: String,
    val evidence: List<Evidence>,
    val assortmentUrl: AssortmentUrl
) : Parcelable {

    data class AssortmentUrl(
        val title: String,
        val url: String,
        val hookId: String?
    ) : Parcelable {

        /**
         * Reads the fields in writeToParcel order; title and url are non-null-asserted, so a null
         * there throws, while hookId may come back null.
         */
        constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readString())

        /**
         * with(dest) yields the result of the last writeString, which is Unit, so the expression
         * body fits writeToParcel's signature.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(title)
            writeString(url)
            writeString(hookId)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssortmentUrl> = object : Parcelable.Creator<AssortmentUrl> {
                override fun createFromParcel(source: Parcel) = AssortmentUrl(source)
                override fun newArray(size: Int) = arrayOfNulls<AssortmentUrl?>(size)
            }
        }
    }

    data class Evidence(val label: String, val description: String) : Parcelable {

        /**
         * A parcel that holds null for either string makes this constructor throw
         * NullPointerException.
         */
        constructor(source: Parcel) : this(source.readString()!!, source.readString()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(label)
            writeString(description)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Evidence> = object : Parcelable.Creator<Evidence> {
                override fun createFromParcel(source: Parcel) = Evidence(source)
                override fun newArray(size: Int) = arrayOfNulls<Evidence?>(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
        writeString(evidenceTitle)
        // The size prefix tells CREATOR how many Evidence records follow. For example, two entries
        // write 2, then label, description, label, description, and then the three AssortmentUrl
        // strings.
        writeInt(evidence.size)
        evidence.forEach { it.writeToParcel(dest, flags) }
        // Written last, so createFromParcel must also read it last.
        assortmentUrl.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilityInfo> = object : Parcelable.Creator<SustainabilityInfo> {
            // Reads three header strings, then the count, then that many Evidence entries, and
            // finally the AssortmentUrl, mirroring writeToParcel.
            override fun createFromParcel(source: Parcel) = SustainabilityInfo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                mutableListOf<Evidence>().let { evidence ->
                    val size = source.readInt()
                    // A count of zero adds nothing and leaves the list empty. Entries are read
                    // straight through Evidence.CREATOR because the writer stores no class name
                    // before them.
                    repeat(size) { evidence.add(Evidence.CREATOR.createFromParcel(source)) }
                    evidence
                },
                AssortmentUrl.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int) = arrayOfNulls<SustainabilityInfo?>(size)
        }
    }
}
