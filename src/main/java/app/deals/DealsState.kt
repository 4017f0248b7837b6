package app.deals

/** A signal that what the home page is built from (consent, Select, session, emergency) changed. */
class DealsState
