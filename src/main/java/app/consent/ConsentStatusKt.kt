/*
 * Derives statuses from a per-key consent map. The behavioural checks need both
 * INTERNAL_BEHAVIOURAL and EXTERNAL_BEHAVIOURAL to be ACCEPTED, and a missing key fails them. They
 * yield ACCEPTED, or else UNKNOWN. The transactional status reads only the internal key.
 */
package app.consent

fun Map<ConsentKey, ConsentStatus>.toStatus() =
    if (isBehaviourallyAccepted()) ConsentStatus.ACCEPTED else ConsentStatus.UNKNOWN

fun Map<ConsentKey, ConsentStatus>.getTransactionalStatus(): ConsentStatus =
    getOrDefault(ConsentKey.INTERNAL_TRANSACTIONAL, ConsentStatus.UNKNOWN)

fun Map<ConsentKey, ConsentStatus>.isBehaviourallyAccepted(): Boolean =
    this[ConsentKey.INTERNAL_BEHAVIOURAL] == ConsentStatus.ACCEPTED &&
        this[ConsentKey.EXTERNAL_BEHAVIOURAL] == ConsentStatus.ACCEPTED

fun Map<ConsentKey, ConsentStatus>.toDataSharingStatus() =
    if (isBehaviourallyAccepted()) ConsentStatus.ACCEPTED else ConsentStatus.UNKNOWN
