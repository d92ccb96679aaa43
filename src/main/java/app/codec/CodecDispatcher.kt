/*
 * Turns an integer type code into one of several behaviors behind the same object: it builds an
 * empty collection for Gson, maps protobuf enum numbers to constants, hands barcode encoding to a
 * ZXing writer chosen by format, and runs one step of a Data Matrix encoder in ASCII or EDIFACT
 * mode. The type field set at construction is the only state the instance methods share, and each
 * of them branches on it. The Data Matrix step reads and writes the DataMatrixContext it is given
 * and returns, so the caller must call it again until the message is consumed. The companion holds
 * a 6-bit packer used by the EDIFACT branch, plus small static helpers for a Firebase component,
 * an option lookup and a page fragment factory.
 */
package app.codec

import P5.DeveloperConsentType
import P5.OperativeEventType
import P5.V_2
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionGenerator
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.Internal
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.datamatrix.encoder.DataMatrixContext
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.oned.UPCEWriter
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter
import java.util.ArrayList
import java.util.TreeMap
import java.util.TreeSet
import m4.L_2
import m4.z_2
import options.NumberedOption
import pages.PageFragment

/**
 * The type is read on every call, so changing it after construction switches which branch
 * construct, encode(context) and findValueByNumber take.
 */
class CodecDispatcher(@JvmField var type: Int) : Internal.EnumLiteMap<Internal.EnumLite>, ObjectConstructor<Any>, Writer {
    /**
     * Keeps the codes 4, 5, 6, 13..22 and 25..28 and turns every other code into 3; for example 14
     * stays 14 but 7, 8 and 11 become 3, so such an instance builds a TreeMap and takes the
     * EDIFACT branch.
     */
    constructor(type: Int, extra: Int) : this(
        when (type) {
            4, 5, 6, in 13..22, in 25..28 -> type
            else -> 3
        }
    )

    /**
     * Type 7 gives a TreeSet, type 8 an ArrayList, and any other type a TreeMap, each new and
     * empty on every call.
     */
    override fun construct(): Any = when (type) {
        7 -> TreeSet<Any>()
        8 -> ArrayList<Any>()
        else -> TreeMap<Any, Any>()
    }

    /**
     * Same as the five-argument overload with no encode hints.
     */
    override fun encode(str: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        encode(str, format, width, height, null)

    override fun encode(
        str: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // Indices 9, 12, 13 and 16 have no writer and end in the exception below.
        val writer: Writer = when (format.ordinal) {
            0 -> AztecWriter()
            1 -> CodaBarWriter()
            2 -> Code39Writer()
            3 -> Code93Writer()
            4 -> Code128Writer()
            5 -> DataMatrixWriter()
            6 -> EAN8Writer()
            7 -> EAN13Writer()
            8 -> ITFWriter()
            10 -> PDF417Writer()
            11 -> QRCodeWriter()
            14 -> UPCAWriter()
            15 -> UPCEWriter()
            else -> throw IllegalArgumentException("No encoder available for format " + format)
        }
        // The chosen writer gets the original arguments, hints included, and its result or
        // exception is passed through unchanged.
        return writer.encode(str, format, width, height, hints)
    }

    /**
     * Each call does one step: the ASCII branch writes codewords for one or two characters, or one
     * latch, and returns, while the EDIFACT branch loops until the message ends or the look-ahead
     * asks for a switch.
     */
    fun encode(context: DataMatrixContext) {
        val msg = context.message

        when (type) {
            11 -> { // ASCII mode
                // Counts the run of digits that starts at the current position; the count is only
                // used to tell whether at least two digits follow.
                var startPos = context.pos
                val length = msg.length
                if (startPos < length) {
                    var ch = msg[startPos]
                    var numDigits = 0
                    while (DataMatrixContext.isDigit(ch) && startPos < length) {
                        numDigits++
                        if (++startPos < length) {
                            ch = msg[startPos]
                        }
                    }
                    // two consecutive digits are packed into a single codeword
                    if (numDigits >= 2) {
                        val firstDigit = msg[context.pos]
                        val secondDigit = msg[context.pos + 1]
                        require(DataMatrixContext.isDigit(firstDigit) && DataMatrixContext.isDigit(secondDigit)) {
                            "not digits: $firstDigit$secondDigit"
                        }
                        // For the pair "47" the value is 47 and the codeword written is 177.
                        val value = (firstDigit.code - '0'.code) * 10 + (secondDigit.code - '0'.code)
                        context.writeCodeword((value + 130).toChar())
                        // Two characters were consumed by one codeword, so the step ends here and
                        // the next call goes on from the character after the pair.
                        context.pos += 2
                        return
                    }
                }

                val current = context.currentChar.code
                // In this branch the type is 11, so the look-ahead runs from mode 0 and is
                // compared with mode 0.
                val newMode =
                    DataMatrixContext.lookAheadTest(msg, context.pos, if (type == 11) 0 else 4)
                val mode = if (type == 11) 0 else 4
                // A latch writes its codeword and signals the new encoder but leaves pos alone, so
                // the current character is encoded by the encoder switched to.
                if (newMode != mode) {
                    // latch to the mode chosen by the look-ahead
                    when (newMode) {
                        1 -> {
                            context.writeCodeword('æ')
                            context.signalEncoderChange(1)
                        }

                        2 -> {
                            context.writeCodeword('ï')
                            context.signalEncoderChange(2)
                        }

                        3 -> {
                            context.writeCodeword('î')
                            context.signalEncoderChange(3)
                        }

                        4 -> {
                            context.writeCodeword('ð')
                            context.signalEncoderChange(4)
                        }

                        5 -> {
                            context.writeCodeword('ç')
                            context.signalEncoderChange(5)
                        }

                        else -> throw IllegalStateException("Illegal mode: $newMode")
                    }
                } else if (DataMatrixContext.isExtendedASCII(current.toChar())) {
                    // upper shift for extended ASCII
                    context.writeCodeword('ë')
                    // An extended character uses two codewords; for example code 200 is written as
                    // the shift followed by 73.
                    context.writeCodeword((current - 127).toChar())
                    context.pos++
                } else {
                    // A plain character is written as its code plus one, so 'A' (65) becomes 66.
                    context.writeCodeword((current + 1).toChar())
                    context.pos++
                }
                return
            }

            else -> { // EDIFACT mode
                // Holds up to four pending 6-bit values that have not yet been packed into
                // codewords.
                val buffer = StringBuilder()
                // Packed groups are appended straight to the context's codeword buffer, not kept
                // in a local copy.
                val resultOut = context.codewords
                while (context.hasMoreCharacters()) {
                    val byte1 = context.currentChar.code
                    // Values 32..63 are kept as they are and 64..94 are shifted down by 64, so
                    // each buffered value fits in 6 bits. Any other character is passed to
                    // DataMatrixContext.illegalCharacter and not appended.
                    if (byte1 !in 32..63) {
                        if (byte1 >= 64 && byte1 <= 94) {
                            buffer.append((byte1 - 64).toChar())
                        } else {
                            DataMatrixContext.illegalCharacter(byte1.toChar())
                        }
                    } else {
                        buffer.append(byte1.toChar())
                    }
                    context.pos++
                    if (buffer.length >= 4) {
                        resultOut.append(packFourToThree(buffer))
                        buffer.delete(0, 4)
                    } else {
                        continue
                    }
                    // The look-ahead only runs after a full group is written, so a switch back to
                    // ASCII always falls on a group boundary.
                    val newMode =
                        DataMatrixContext.lookAheadTest(msg, context.pos, if (type == 11) 0 else 4)
                    val mode = if (type == 11) 0 else 4
                    if (newMode != mode) {
                        // the look-ahead prefers another mode: return to ASCII
                        context.signalEncoderChange(0)
                        break
                    }
                }

                // unlatch value ending the EDIFACT segment
                buffer.append('\u001f')
                try {
                    val pLength = buffer.length
                    if (pLength != 0) {
                        // A length of one means only the unlatch value is buffered; if the
                        // characters left fit into no more than two free codewords, the step
                        // returns without writing it.
                        if (pLength == 1) {
                            context.updateSymbolInfo(resultOut.length)
                            var available = context.symbolInfo.dataCapacity - resultOut.length
                            val remaining = context.remainingCharacters
                            if (remaining > available) {
                                context.updateSymbolInfo(resultOut.length + 1)
                                available = context.symbolInfo.dataCapacity - resultOut.length
                            }
                            if (remaining <= available && available <= 2) {
                                return
                            }
                        }
                        // At most three leftover values plus the unlatch value can be buffered
                        // here.
                        check(pLength <= 4) { "Count must not exceed 4" }
                        // Counts the data values still buffered ahead of the unlatch value.
                        val numPadding = pLength - 1
                        val value: String = packFourToThree(buffer)
                        var restInAscii = !context.hasMoreCharacters() && numPadding <= 2

                        if (numPadding <= 2) {
                            context.updateSymbolInfo(resultOut.length + numPadding)
                            // With at least three free codewords the packed tail is written after
                            // all, even if no characters remain.
                            if (context.symbolInfo.dataCapacity - resultOut.length >= 3) {
                                restInAscii = false
                                context.updateSymbolInfo(resultOut.length + value.length)
                            }
                        }
                        if (restInAscii) {
                            // leave the remaining characters to ASCII mode
                            context.resetSymbolInfo()
                            // Steps pos back over the buffered characters so that ASCII mode
                            // encodes them again.
                            context.pos -= numPadding
                        } else {
                            resultOut.append(value)
                        }
                    }
                } finally {
                    // Runs on every exit, early return and exception included, so the context
                    // always ends this step back in mode 0.
                    context.signalEncoderChange(0)
                }
                return
            }
        }
    }

    /**
     * Type 1, 2 and 24 use the forNumber lookups of those enums, type 23 and every other type map
     * known numbers by hand, and numbers with no constant give null.
     */
    override fun findValueByNumber(value: Int): Internal.EnumLite? = when (type) {
        1 -> z_2.forNumber(value)
        2 -> L_2.forNumber(value)
        23 -> when (value) {
            0 -> DeveloperConsentType.DEVELOPER_CONSENT_TYPE_UNSPECIFIED
            1 -> DeveloperConsentType.DEVELOPER_CONSENT_TYPE_CUSTOM
            2 -> DeveloperConsentType.DEVELOPER_CONSENT_TYPE_NON_BEHAVIORAL
            3 -> DeveloperConsentType.DEVELOPER_CONSENT_TYPE_PIPL_CONSENT
            4 -> DeveloperConsentType.DEVELOPER_CONSENT_TYPE_PRIVACY_CONSENT
            5 -> DeveloperConsentType.DEVELOPER_CONSENT_TYPE_GDPR_CONSENT
            6 -> DeveloperConsentType.DEVELOPER_CONSENT_TYPE_USER_OVER_AGE_LIMIT
            else -> null
        }

        24 -> V_2.forNumber(value)
        else -> when (value) {
            0 -> OperativeEventType.OPERATIVE_EVENT_TYPE_UNSPECIFIED
            1 -> OperativeEventType.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER
            2 -> OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR
            3 -> OperativeEventType.OPERATIVE_EVENT_TYPE_SHOW_ERROR
            else -> null
        }
    }

    companion object {
        /**
         * Packs up to four 6-bit values into up to three bytes.
         */
        @JvmStatic
        fun packFourToThree(buffer: StringBuilder): String {
            // An empty buffer has nothing to pack, so it is rejected before any value is read.
            val length = buffer.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val byte1 = buffer[0].code
            // Missing positions count as 0, so a short buffer packs as if zero-padded on the
            // right.
            val byte2 = if (length >= 2) buffer[1].code else 0
            val byte3 = if (length >= 3) buffer[2].code else 0
            val byte4 = if (length >= 4) buffer[3].code else 0

            // Four 6-bit values fill 24 bits; for [1, 2, 3, 4] the value is 0x420C4.
            val value = (byte1 shl 18) +
                    (byte2 shl 12) +
                    (byte3 shl 6) +
                    byte4

            // The 24 bits split into three bytes, high byte first; 0x420C4 gives 4, 32 and 196.
            val char1 = (value shr 16 and 0xFF).toChar()
            val char2 = (value shr 8 and 0xFF).toChar()
            val char3 = (value and 0xFF).toChar()
            val sb = StringBuilder(3)
            sb.append(char1)
            // Only as many bytes as the buffer had values, at most three, are emitted: one value
            // gives one char, two give two, and three or four give three.
            if (length >= 2) {
                sb.append(char2)
            }
            if (length >= 3) {
                sb.append(char3)
            }
            return sb.toString()
        }

        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            // Looks the SessionGenerator component up from the default FirebaseApp on each call.
            return FirebaseApp.getInstance().get(SessionGenerator::class.java)
        }

        @JvmStatic
        fun forNumber(value: Int): NumberedOption {
            // Scans the entries in order and returns the first one whose value matches, or DEFAULT
            // when none does.
            return NumberedOption.entries.find { it.value == value } ?: NumberedOption.DEFAULT
        }

        @JvmStatic
        fun newInstanceWithPosition(position: Int): PageFragment {
            // The position travels in the fragment's arguments bundle under the key ARG_POSITION.
            return PageFragment().apply {
                arguments = bundleOf(
                    Pair("ARG_POSITION", position)
                )
            }
        }
    }
}
