package party

import app.collections.ImmutableMap

/**
 * Opens a brand's (party's) page from the product's title block, with the hook and landing page
 * the block gives and the click's analytics context.
 */
fun interface PartyClickListener {
    fun openParty(partyId: String, hookId: String?, landingPageUrl: String?, analyticsContext: ImmutableMap)
}
