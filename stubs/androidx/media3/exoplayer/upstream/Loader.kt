// Stand-in for androidx.media3.exoplayer.upstream.Loader (media3-exoplayer AAR): the type whose
// Loadable the repo's loader package implements.
package androidx.media3.exoplayer.upstream

class Loader {
    interface Loadable {
        fun cancelLoad()

        fun load()
    }
}
