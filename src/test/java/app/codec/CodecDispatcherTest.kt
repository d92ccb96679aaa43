/*
 * Compares CodecDispatcher's kinds with the libraries they wrap: kind 3 against ZXing's
 * MultiFormatWriter, kinds 11 and 12 against the Data Matrix ASCII and EDIFACT steps, plus number
 * lookups, built collections and the Firebase session generator. The kind is the constructor's
 * first integer.
 */
package app.codec

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.BarcodeFormat.*
import com.google.zxing.MultiFormatWriter
import com.google.zxing.datamatrix.encoder.DataMatrixContext
import com.google.zxing.datamatrix.encoder.HighLevelEncoder
import java.util.TreeMap
import java.util.TreeSet
import options.NumberedOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CodecDispatcherTest {
    // drives the ASCII (11) and EDIFACT (12) steps as the library does
    private fun encodeSteps(message: String): String {
        val context = DataMatrixContext(message)
        var mode = 0
        // Each pass runs the step for the current mode; once a step signals a latch, later passes
        // use the new mode, and the assert keeps the walk to ASCII (0) and EDIFACT (4).
        while (context.hasMoreCharacters()) {
            CodecDispatcher(if (mode == 0) 11 else 12).encode(context)
            if (context.newEncoding >= 0) mode = context.newEncoding
            assertTrue(mode == 0 || mode == 4)
        }
        return context.codewords.toString()
    }

    @Test
    fun eachFormatIsWrittenAsTheLibraryDoes() {
        var unsupported = 0
        for (format in BarcodeFormat.entries) {
            // EAN_13, UPC_A and ITF refuse the seven-digit text, so they get twelve digits; both
            // writers always see the same input.
            val text = if (format in listOf(EAN_13, ITF, UPC_A)) "012345678905" else "0123456"
            val expected = runCatching { MultiFormatWriter().encode(text, format, 40, 40) }
            val actual = runCatching { CodecDispatcher(3).encode(text, format, 40, 40) }
            assertEquals(format.name, expected.getOrNull(), actual.getOrNull())
            // A failing format must fail with the library's own message.
            assertEquals(expected.exceptionOrNull()?.message, actual.exceptionOrNull()?.message)
            if (actual.isFailure) unsupported++
        }
        assertEquals(4, unsupported) // MAXICODE, RSS_14, RSS_EXPANDED, UPC_EAN_EXTENSION
    }

    @Test
    fun asciiStepPacksDigitPairsShiftsAndLatches() {
        // "A" -> 66, "12" -> 142, "34" -> 164
        val steps = encodeSteps("A1234")
        // An ASCII codeword is a character's code plus one and a digit pair is 130 plus its value:
        // 65 + 1 = 66, 130 + 12 = 142, 130 + 34 = 164.
        assertEquals("B\u008e\u00a4", steps)
        assertTrue(HighLevelEncoder.encodeHighLevel("A1234").startsWith(steps))
        assertEquals("\u00eb\u006a", encodeSteps("\u00e9")) // upper shift, 233 - 127

        val latch = DataMatrixContext("AIMAIMAIM")
        CodecDispatcher(11).encode(latch)
        // The step writes only the latch codeword 230 and signals mode 1 for the next step.
        assertEquals("\u00e6", latch.codewords.toString()) // latch to C40
        assertEquals(1, latch.newEncoding)
    }

    @Test
    fun edifactStepMatchesTheLibrary() {
        val message = ".A.C1.3.X.X2.."
        val steps = encodeSteps(message)
        assertEquals('\u00f0', steps[0]) // latch to EDIFACT
        assertTrue(HighLevelEncoder.encodeHighLevel(message).startsWith(steps))
        // fewer than four 6-bit values give one byte each
        assertEquals("\u0004\u0020", CodecDispatcher.packFourToThree(StringBuilder("\u0001\u0002")))
    }

    @Test
    fun lookupsByNumberAndTypeAndPosition() {
        // Number 5 of kind 23 is the GDPR consent type, and 7 has no value; kind 3 has no value 4
        // either.
        assertSame(P5.DeveloperConsentType.DEVELOPER_CONSENT_TYPE_GDPR_CONSENT, CodecDispatcher(23).findValueByNumber(5))
        assertNull(CodecDispatcher(23).findValueByNumber(7))
        // unknown types collapse to 3
        assertSame(P5.OperativeEventType.OPERATIVE_EVENT_TYPE_SHOW_ERROR, CodecDispatcher(99, 0).findValueByNumber(3))
        assertNull(CodecDispatcher(3).findValueByNumber(4))

        assertTrue(CodecDispatcher(7).construct() is TreeSet<*>)
        assertTrue(CodecDispatcher(8).construct() is ArrayList<*>)
        assertTrue(CodecDispatcher(3).construct() is TreeMap<*, *>)
        // forNumber gives DEFAULT for 42, and newInstanceWithPosition keeps the position it is
        // given.
        assertSame(NumberedOption.DEFAULT, CodecDispatcher.forNumber(42))
        assertEquals(2, CodecDispatcher.newInstanceWithPosition(2).position)
    }

    @Test
    fun sessionGeneratorIsAFirebaseAppComponent() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("app").setApiKey("k").build())
        // With a default Firebase app initialized, two calls return the same generator object.
        assertSame(CodecDispatcher.getSessionGenerator(), CodecDispatcher.getSessionGenerator())
    }
}
