package ui.state

import app.pdp.features.FeatureState

/**
 * The distinctive features section of the product page: each feature with its options and size
 * guide, as DistinctiveFeatures draws them.
 */
data class BasketButtonController(val features: List<FeatureState>) : ViewState()
