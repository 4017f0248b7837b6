/*
 * Compares, hashes and prints a message by its resource id and feedback type, so two instances
 * with equal fields are interchangeable as map keys or in equality checks.
 */
package app.search3

import androidx.annotation.StringRes
import app.ui.components.FeedbackType

/**
 * A message as a string resource, together with its [FeedbackType].
 */
class Message(
	@StringRes val message: Int,
	val type: FeedbackType
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Message) return false

		if (message != other.message) return false
		if (type != other.type) return false

		return true
	}

	override fun hashCode(): Int {
		// The resource id is already an Int, so it seeds the hash directly.
		var result = message
		result = 31 * result + type.hashCode()
		return result
	}

	override fun toString(): String {
		return "Message(message=$message, type=$type)"
	}
}
