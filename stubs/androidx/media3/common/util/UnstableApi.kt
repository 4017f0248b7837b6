// Stand-in for androidx.media3.common.util.UnstableApi (media3-common AAR): an opt-in marker.
package androidx.media3.common.util

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class UnstableApi
