/*
 * Describes a selectable block with a title, subtitle, optional trial text, info label and checked
 * flag, plus toggle and info callbacks, and compares it by value across all of them.
 * OnToggleSelect lets a callback that takes the new checked state and a choice be stored where a
 * no-argument callback is expected. Because it compares by its captured values, two states built
 * from equal arguments stay equal, which a fresh capturing lambda each time would prevent.
 */
package ui.state

import text.FormattedText

class SelectBlockViewState(
    val title: String,
    val subtitle: String,
    val trialStringResource: FormattedText?,
    val infoLabel: String,
    val isChecked: Boolean,
    val onToggleSelect: () -> Unit,
    val onInfoClick: () -> Unit,
    val isToggleEnabled: Boolean = true,
) : ViewState() {

    /** Toggle callback that reports the inverted checked state together with the choice. */
    class OnToggleSelect(
        private val isChecked: Boolean,
        private val selectChoice: String?,
        private val onToggleSelect: (Boolean, String?) -> Unit,
    ) : () -> Unit {
        /**
         * Inverts the captured flag: built with isChecked = true and choice "A", it calls
         * onToggleSelect(false, "A"). The flag is never updated, so every call sends the same
         * value.
         */
        fun toggle() {
            onToggleSelect(!isChecked, selectChoice)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnToggleSelect) return false

            if (isChecked != other.isChecked) return false
            if (selectChoice != other.selectChoice) return false
            // The wrapped callback is compared with its own equals, so a plain lambda matches only
            // the same instance.
            if (onToggleSelect != other.onToggleSelect) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isChecked.hashCode()
            // A null choice contributes 0 to the hash.
            result = 31 * result + (selectChoice?.hashCode() ?: 0)
            result = 31 * result + onToggleSelect.hashCode()
            return result
        }

        override fun invoke() {
            toggle()
        }

        override fun toString(): String {
            return "OnToggleSelect(isChecked=$isChecked, selectChoice=$selectChoice, onToggleSelect=$onToggleSelect)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectBlockViewState) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (trialStringResource != other.trialStringResource) return false
        if (infoLabel != other.infoLabel) return false
        if (isChecked != other.isChecked) return false
        // Callbacks take part in equality, so two states match only when these compare equal, as
        // OnToggleSelect instances with equal fields do.
        if (onToggleSelect != other.onToggleSelect) return false
        if (onInfoClick != other.onInfoClick) return false
        if (isToggleEnabled != other.isToggleEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (trialStringResource?.hashCode() ?: 0)
        result = 31 * result + infoLabel.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + onToggleSelect.hashCode()
        result = 31 * result + onInfoClick.hashCode()
        result = 31 * result + isToggleEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectBlockViewState(title=$title, subtitle=$subtitle, trialStringResource=$trialStringResource, " +
            "infoLabel=$infoLabel, isChecked=$isChecked, onToggleSelect=$onToggleSelect, onInfoClick=$onInfoClick, " +
            "isToggleEnabled=$isToggleEnabled)"
    }
}
