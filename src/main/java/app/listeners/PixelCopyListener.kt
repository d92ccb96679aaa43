package app.listeners

import android.view.PixelCopy
import com.inmobi.media.m9

/**
 * Class for responding to the onPixelCopy Completed Callback
 */
class PixelCopyListener(val ref: kotlin.jvm.internal.Ref.ObjectRef<android.graphics.Bitmap>,
                        val helper: m9) : PixelCopy.OnPixelCopyFinishedListener {
    override
    fun onPixelCopyFinished(copyResult: Int) {
        // Passes the copy result code through unchanged, along with both constructor values.
        m9.a(ref, helper, copyResult)
    }
}
