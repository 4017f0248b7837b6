/*
 * Holds a titled group of party cards with their display type.
 */
package app.campaign.party

data class Party(
    val title: String?,
    val subtitle: String?,
    val partyCardsType: PartyCardsType,
    val dsaData: DsaData?,
    val partyCards: List<PartyCard>,
)
