package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector

/** The chevron pointing right, as a property (Kotlin callers import it by this name). */
val chevronRightIcon: ImageVector
    get() = ChevronRightIcons.getIcon()

/** The info circle, as a property (Kotlin callers import it by this name). */
val infoCircleIcon: ImageVector
    get() = InfoCircleIcon.getInfoCircleIcon()

/** The small chevron pointing right, as a property. */
val chevronRightSmallIcon: ImageVector
    get() = ChevronRightSmallIcons.getIcon()
