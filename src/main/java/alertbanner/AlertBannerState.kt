/*
 * Holds what one AlertBanner shows; a null onCloseClicked passes no close action to the Alert.
 */
package alertbanner

import app.styledtext.StyledText

data class AlertBannerState(
    val style: AlertBannerStyle,
    val title: String,
    val message: StyledText,
    val onCloseClicked: (() -> Unit)?,
) {
    /**
     * Lets callers pass a plain String, which is wrapped in StyledText.Plain.
     */
    constructor(
        style: AlertBannerStyle,
        title: String,
        message: String,
        onCloseClicked: (() -> Unit)?,
    ) : this(
        style = style,
        title = title,
        message = StyledText.Plain(message),
        onCloseClicked = onCloseClicked
    )
}
