package app.version

/**
 * Whether [version] is 1.4 or later.
 */
internal fun isSupported(version: BasicFilter): Boolean =
    version.major == 1 && version.minor >= 4 || version.major > 1
    
/**
 * Same check as [isSupported].
 */
internal fun isCompatible(version: BasicFilter): Boolean =
    isSupported(version)
