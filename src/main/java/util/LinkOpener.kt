package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web or store link in whatever app the system picks for it. */
object LinkOpener {
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
