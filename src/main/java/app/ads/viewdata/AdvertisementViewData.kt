/*
 * Holds the display fields of one advertisement and gives them value semantics. equals and
 * hashCode cover the same eight constructor properties, so equal instances always hash alike, and
 * toString lists all of them. Because image is a Drawable, whether two instances are equal depends
 * on how that Drawable implements equals.
 */
package app.ads.viewdata

import android.graphics.drawable.Drawable

/**
 * View data for an advertisement.
 */
class AdvertisementViewData(
    val id: String,
    val image: Drawable?,
    val title: String?,
    val subtitle: String?,
    val disclaimer: String?,
    val backgroundColor: String?,
    val m2Id: String?,
    val isDsaLabelEnabled: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of any other type are never equal, so the field checks below run only
        // between two AdvertisementViewData instances.
        if (other !is AdvertisementViewData) return false

        if (id != other.id) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (disclaimer != other.disclaimer) return false
        if (backgroundColor != other.backgroundColor) return false
        if (m2Id != other.m2Id) return false
        if (isDsaLabelEnabled != other.isDsaLabelEnabled) return false

        return true
    }

    /**
     * Starts from the non-null id, then for each later field multiplies by 31 and adds that
     * field's hash, with 0 for a null field, in the same field order equals uses.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (m2Id?.hashCode() ?: 0)
        result = 31 * result + isDsaLabelEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdvertisementViewData(id=$id, image=$image, title=$title, subtitle=$subtitle, disclaimer=$disclaimer, backgroundColor=$backgroundColor, m2Id=$m2Id, isDsaLabelEnabled=$isDsaLabelEnabled)"
    }
}
