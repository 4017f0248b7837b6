package reviews.write.steps

import app.analytics.adobe.AdobeAnalyticsState
import com.evsazo.shop.reviews.write.ui.WriteReviewClick

/** A step screen's click handler: the view model's handleClick. */
typealias OnClick = (WriteReviewClick) -> Unit

/** Called with the step's analytics state each time the step screen comes into view. */
typealias OnInView = (AdobeAnalyticsState) -> Unit
