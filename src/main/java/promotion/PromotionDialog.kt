/*
 * Carries a promotion's title, description and two optional links, and lets Android move them
 * between components by writing them to a Parcel and reading them back. The write side and the
 * creator must stay in lockstep: two nullable strings, then for each link an int flag of 0 or 1,
 * followed only on 1 by the link's text and url as Link.writeToParcel writes them. Link is
 * parcelled the same way on its own, and both classes compare equal when all their properties are
 * equal.
 */
package promotion

import android.os.Parcel
import android.os.Parcelable

class PromotionDialog(
    val infoTitle: String?,
    val description: String?,
    val linkToAction: Link?,
    val linkToTermsAndConditions: Link?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class PromotionDialogCreator : Parcelable.Creator<PromotionDialog> {
        override fun createFromParcel(parcel: Parcel): PromotionDialog {
            // Reads follow the write order exactly; takeIf consumes the presence flag whether or
            // not it is zero, so a null first link still leaves the parcel positioned at the
            // second flag.
            return PromotionDialog(
                infoTitle = parcel.readString(),
                description = parcel.readString(),
                linkToAction = parcel.takeIf { it.readInt() != 0 }?.let { Link.CREATOR.createFromParcel(it) },
                linkToTermsAndConditions = parcel.takeIf { it.readInt() != 0 }?.let { Link.CREATOR.createFromParcel(it) },
            )
        }

        override fun newArray(size: Int): Array<PromotionDialog?> {
            return arrayOfNulls(size)
        }
    }

    class Link(
        val text: String,
        val url: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        class LinkCreator : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                // Both strings are asserted non-null with !!, matching Link's non-null properties,
                // so a parcel holding null at either position throws NullPointerException.
                return Link(
                    text = parcel.readString()!!,
                    url = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }

        companion object LinkFactory {
            @JvmField
            val CREATOR: Parcelable.Creator<Link> = LinkCreator()

            /**
             * Yields a Link only when both parts are present; a missing text or url gives null
             * rather than a partial link.
             */
            fun create(text: String?, url: String?): Link? {
                return if (text != null && url != null) Link(text, url) else null
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Link) return false
            if (other.text != text) return false
            if (other.url != url) return false
            return true
        }

        override fun hashCode(): Int {
            // For text "a" and url "b" this gives 97 * 31 + 98 = 3105.
            return text.hashCode() * 31 + url.hashCode()
        }

        override fun toString(): String {
            return "Link(text=$text, url=$url)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(text)
                writeString(url)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(infoTitle)
            writeString(description)
            // The 0 or 1 marker tells the reader whether link fields follow; without it a null
            // link could not be told apart from the data after it.
            if (linkToAction == null) writeInt(0) else {
                writeInt(1)
                linkToAction.writeToParcel(out, flags)
            }
            if (linkToTermsAndConditions == null) writeInt(0) else {
                writeInt(1)
                linkToTermsAndConditions.writeToParcel(out, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PromotionDialog) return false
        if (other.infoTitle != infoTitle) return false
        if (other.description != description) return false
        if (other.linkToAction != linkToAction) return false
        if (other.linkToTermsAndConditions != linkToTermsAndConditions) return false
        return true
    }

    override fun hashCode(): Int {
        // Chains the four properties with the usual multiply-by-31 scheme, a null property
        // counting as 0, so dialogs that are equal also hash equally.
        return (((infoTitle?.hashCode() ?: 0) * 31 +
                (description?.hashCode() ?: 0)) * 31 +
                (linkToAction?.hashCode() ?: 0)) * 31 +
                (linkToTermsAndConditions?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PromotionDialog(infoTitle=$infoTitle, description=$description, " +
                "linkToAction=$linkToAction, linkToTermsAndConditions=$linkToTermsAndConditions)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDialog> = PromotionDialogCreator()
    }
}
