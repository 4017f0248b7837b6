/*
 * Builds a download Intent that carries the original URL, the composed file name and the subType,
 * which may be null.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class DownloadHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        val subType = urlValues.getStringAttribute("subType")
        val fileName = urlValues.getDownloadFileName(subType)
        val fileNameExtension = urlValues.getFileNameExtension(subType)

        // Name and extension are joined with a dot, so an 'invoice' link without fileName or
        // fileExtension becomes 'factuur.pdf'.
        return buildDownloadIntent(
            url = urlValues.originalUrl,
            fileName = "$fileName.$fileNameExtension",
            subType = subType
        )
    }

    companion object {

        /**
         * Each value is put as an extra even when it is null.
         */
        private fun buildDownloadIntent(url: String?, fileName: String?, subType: String?) =
            Intent("ACTION_DOWNLOAD_CONTENT")
                .putExtra("DOWNLOAD_CONTENT_URL", url)
                .putExtra("DOWNLOAD_CONTENT_NAME", fileName)
                .putExtra("DOWNLOAD_CONTENT_TYPE", subType)
    }
}
