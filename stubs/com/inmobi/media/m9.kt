// Stands in for a class of the InMobi SDK (not served by any registry), under the name that
// PixelCopyListener calls: receives the end of a PixelCopy into the bitmap that ref holds and
// hands the bitmap to onCopied when the copy succeeded.
package com.inmobi.media

import android.graphics.Bitmap
import android.view.PixelCopy
import kotlin.jvm.internal.Ref

class m9(private val onCopied: (Bitmap) -> Unit) {
    companion object {
        @JvmStatic
        fun a(ref: Ref.ObjectRef<Bitmap>, owner: m9, result: Int) {
            if (result == PixelCopy.SUCCESS) {
                owner.onCopied(ref.element)
            }
        }
    }
}
