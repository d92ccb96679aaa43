/*
 * PixelCopyListener must pass the bitmap held in its Ref to the lambda only when the copy result
 * is PixelCopy.SUCCESS.
 */
package app.listeners

import android.app.Application
import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.m9
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PixelCopyListenerTest {
    @Test
    fun onlyASuccessfulCopyHandsTheBitmapOn() {
        // Only the bitmap's identity is checked, so a 2x2 one is enough.
        val ref = Ref.ObjectRef<Bitmap>().apply { element = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888) }
        var copied: Bitmap? = null
        val listener = PixelCopyListener(ref, m9 { copied = it })
        // An error code leaves the lambda uncalled.
        listener.onPixelCopyFinished(PixelCopy.ERROR_SOURCE_NO_DATA)
        assertNull(copied)
        listener.onPixelCopyFinished(PixelCopy.SUCCESS)
        assertSame(ref.element, copied)
    }
}
