/*
 * Parcelable analytics record: a state name plus its ordered context entries.
 */
package analytics.mapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Measurement(
    val contextData: List<ContextData>,
    val state: String
) : Parcelable
