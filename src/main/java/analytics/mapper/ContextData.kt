/*
 * Parcelable key and nullable value pair for one analytics context entry.
 */
package analytics.mapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContextData(
    val key: String,
    val value: String?
) : Parcelable
