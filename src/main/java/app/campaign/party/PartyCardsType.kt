package app.campaign.party

/**
 * How the party cards are laid out: a horizontal carousel or a grid.
 */
enum class PartyCardsType {
    CAROUSEL,
    LIST,
}
