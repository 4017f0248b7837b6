// Stand-in for androidx.media3.common.MediaItem (media3-common AAR): the address of one video.
package androidx.media3.common

import android.net.Uri

class MediaItem private constructor(val uri: Uri) {
    companion object {
        @JvmStatic fun fromUri(uri: Uri) = MediaItem(uri)
    }
}
