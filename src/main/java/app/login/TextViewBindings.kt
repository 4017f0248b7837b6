/*
 * Binds login details to a TextView, assigning text only when it differs from what is shown, so
 * equal values skip the assignment. The user name is formatted and its first occurrence bolded
 * with a span; the email is formatted as plain text.
 */
package app.login

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import app.session.Login
import resources.StringRes

/**
 * Null and non-null differ, two nulls match, and equal lengths with equal chars match whatever the
 * concrete types.
 */
private fun charSequencesDiffer(
    left: CharSequence?,
    right: CharSequence?,
): Boolean {
    if ((left == null) != (right == null)) return true
    if (left == null) return false
    val size = left.length
    if (size != right!!.length) return true
    for (i in 0 until size) {
        if (left[i] != right[i]) return true
    }
    return false
}

fun TextView.isTextChanged(newValue: CharSequence?): Boolean {
    val current = text
    return when {
        newValue === current -> false

        // TextView shows null as empty text, so null over empty text counts as unchanged.
        newValue == null && current.isEmpty() -> false

        newValue is Spanned -> newValue != current

        else -> charSequencesDiffer(newValue, current)
    }
}

fun TextView.bindUserName(login: Login?) {
    val loginName = login?.loginName
    val value: CharSequence? = loginName?.let { name ->
        SpannableString(context.getString(StringRes.userNameFormat, name)).apply {
            // For example, name "Ann" inside "Hi Ann" gives start 3 and end 6.
            val start = indexOf(name)
            val end = indexOf(name) + name.length
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
    if (isTextChanged(value)) {
        text = value
    }
}

fun TextView.bindUserEmail(login: Login?) {
    val value: CharSequence? = login?.name?.let { email ->
        context.getString(StringRes.userEmailFormat, email)
    }
    if (isTextChanged(value)) {
        text = value
    }
}
