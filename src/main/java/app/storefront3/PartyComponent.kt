package app.storefront3

import app.campaign.party.Party

/**
 * The party cards of a storefront.
 */
data class PartyComponent(
    val parties: Party
) : StorefrontComponent()
