package form.validation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One server-supplied rule: the text must match regex, else errorMessage is shown.
 */
@Parcelize
data class RegexValidation(
    val regex: String,
    val errorMessage: String,
) : Parcelable
