package app.codec

import D4.d_2
import H4.b_2
import H4.c_2
import P5.S0_2
import P5.V_2
import R5.i_2
import androidx.work.s_2
import com.google.protobuf.Internal
import java.util.ArrayList
import java.util.TreeMap
import java.util.TreeSet
import l3.g_2
import m4.L_2
import m4.z_2
import options.NumberedOption
import pages.PageFragment
import app.pool.h_2
import t4.P_2
import x4.p_2

class CodecDispatcher(@JvmField var type: Int) : Internal.EnumLiteMap<Internal.EnumLite>, p_2<Any>, d_2, b_2 {
    constructor(type: Int, extra: Int) : this(
        when (type) {
            // Any type outside these values collapses to 3.
            4, 5, 6, in 13..22, in 25..28 -> type
            else -> 3
        }
    )

    /**
     * Type 7 gives a sorted set, type 8 a list, and every other type a TreeMap.
     */
    override fun construct(): Any = when (type) {
        7 -> TreeSet<Any>()
        8 -> ArrayList<Any>()
        else -> TreeMap<Any, Any>()
    }

    override fun e(
        str: String,
        format: Int,
        width: Int,
        height: Int,
        hints: Map<*, *>?
    ): F4.b_2 {
        // Indices 9, 12 and 13 have no writer and end in the exception below.
        val writer: d_2 = when (h_2.b(format)) {
            0 -> l4.a_2(10)
            1 -> I4.b_2()
            2 -> I4.d_2(1)
            3 -> I4.d_2(2)
            4 -> I4.d_2(0)
            5 -> s_2(11)
            6 -> I4.g_2(1)
            7 -> I4.g_2(0)
            8 -> I4.h_2()
            10 -> l4.a_2(12)
            11 -> s_2(13)
            14 -> u3.e_2(25)
            15 -> I4.g_2(2)
            else -> throw IllegalArgumentException("No encoder available for format " + C1.k_2.D(format))
        }
        return writer.e(str, format, width, height, hints)
    }

    override fun c(context: c_2) {
        val msg = context.a

        when (type) {
            11 -> { // ASCII mode
                var startPos = context.d
                val length = msg.length
                if (startPos < length) {
                    var ch = msg[startPos]
                    var numDigits = 0
                    // The bounds check before reading keeps the scan from indexing past the end
                    // when the digits run to the end of the message.
                    while (U1.d_2.m(ch) && startPos < length) {
                        numDigits++
                        if (++startPos < length) {
                            ch = msg[startPos]
                        }
                    }
                    // two consecutive digits are packed into a single codeword
                    if (numDigits >= 2) {
                        val firstDigit = msg[context.d]
                        val secondDigit = msg[context.d + 1]
                        require(U1.d_2.m(firstDigit) && U1.d_2.m(secondDigit)) {
                            "not digits: $firstDigit$secondDigit"
                        }
                        // A digit pair such as "42" becomes the single value 42 + 130 = 172.
                        val value = (firstDigit.code - '0'.code) * 10 + (secondDigit.code - '0'.code)
                        context.d((value + 130).toChar())
                        context.d += 2
                        return
                    }
                }

                val current = context.a().code
                val newMode =
                    U1.d_2.r(msg, context.d, if (type == 11) 0 else 4)
                val mode = if (type == 11) 0 else 4
                if (newMode != mode) {
                    // latch to the mode chosen by the look-ahead
                    when (newMode) {
                        1 -> {
                            context.d('æ')
                            context.e = 1
                        }

                        2 -> {
                            context.d('ï')
                            context.e = 2
                        }

                        3 -> {
                            context.d('î')
                            context.e = 3
                        }

                        4 -> {
                            context.d('ð')
                            context.e = 4
                        }

                        5 -> {
                            context.d('ç')
                            context.e = 5
                        }

                        else -> throw IllegalStateException("Illegal mode: $newMode")
                    }
                } else if (U1.d_2.n(current.toChar())) {
                    // upper shift for extended ASCII
                    context.d('ë')
                    // For example, 200 is written as the shift followed by 73.
                    context.d((current - 127).toChar())
                    context.d++
                } else {
                    // Plain characters are written as their code plus one, so 'A' (65) becomes 66.
                    context.d((current + 1).toChar())
                    context.d++
                }
                return
            }

            else -> { // EDIFACT mode
                val buffer = StringBuilder()
                val resultOut = context.c
                while (context.b()) {
                    val byte1 = context.a().code
                    // Values 32..63 are kept as they are and 64..94 are shifted down by 64, so
                    // each buffered value fits in 6 bits. Any other character is passed to
                    // U1.d_2.l and not appended.
                    if (byte1 !in 32..63) {
                        if (byte1 >= 64 && byte1 <= 94) {
                            buffer.append((byte1 - 64).toChar())
                        } else {
                            U1.d_2.l(byte1.toChar())
                        }
                    } else {
                        buffer.append(byte1.toChar())
                    }
                    context.d++
                    if (buffer.length >= 4) {
                        resultOut.append(packFourToThree(buffer))
                        buffer.delete(0, 4)
                    } else {
                        continue
                    }
                    val newMode =
                        U1.d_2.r(msg, context.d, if (type == 11) 0 else 4)
                    val mode = if (type == 11) 0 else 4
                    if (newMode != mode) {
                        // the look-ahead prefers another mode: return to ASCII
                        context.e = 0
                        break
                    }
                }

                // unlatch value ending the EDIFACT segment
                buffer.append('\u001f')
                try {
                    val pLength = buffer.length
                    if (pLength != 0) {
                        // Only the unlatch is buffered here. If the rest of the message fits in
                        // the two or fewer codewords left, it returns without writing the unlatch.
                        if (pLength == 1) {
                            context.c(resultOut.length)
                            var available = context.f.b - resultOut.length
                            val remaining = msg.length - context.g - context.d
                            if (remaining > available) {
                                context.c(resultOut.length + 1)
                                available = context.f.b - resultOut.length
                            }
                            if (remaining <= available && available <= 2) {
                                return
                            }
                        }
                        check(pLength <= 4) { "Count must not exceed 4" }
                        val numPadding = pLength - 1
                        val value: String = packFourToThree(buffer)
                        var restInAscii = !context.b() && numPadding <= 2

                        // When at least three codewords remain after the padding, the packed group
                        // is written even at the end of the message.
                        if (numPadding <= 2) {
                            context.c(resultOut.length + numPadding)
                            if (context.f.b - resultOut.length >= 3) {
                                restInAscii = false
                                context.c(resultOut.length + value.length)
                            }
                        }
                        if (restInAscii) {
                            // leave the remaining characters to ASCII mode
                            context.f = null
                            // Rewinding by the padding count makes the characters still in the
                            // buffer get encoded again in ASCII mode.
                            context.d -= numPadding
                        } else {
                            resultOut.append(value)
                        }
                    }
                } finally {
                    // The mode is reset to 0 on every exit from this segment, including when an
                    // exception is thrown.
                    context.e = 0
                }
                return
            }
        }
    }

    /**
     * An unknown number returns null rather than throwing.
     */
    override fun findValueByNumber(value: Int): Internal.EnumLite? = when (type) {
        1 -> z_2.a(value)
        2 -> L_2.a(value)
        23 -> when (value) {
            0 -> P5.L_2.DEVELOPER_CONSENT_TYPE_UNSPECIFIED
            1 -> P5.L_2.DEVELOPER_CONSENT_TYPE_CUSTOM
            2 -> P5.L_2.DEVELOPER_CONSENT_TYPE_NON_BEHAVIORAL
            3 -> P5.L_2.DEVELOPER_CONSENT_TYPE_PIPL_CONSENT
            4 -> P5.L_2.DEVELOPER_CONSENT_TYPE_PRIVACY_CONSENT
            5 -> P5.L_2.DEVELOPER_CONSENT_TYPE_GDPR_CONSENT
            6 -> P5.L_2.DEVELOPER_CONSENT_TYPE_USER_OVER_AGE_LIMIT
            else -> null
        }

        24 -> V_2.a(value)
        else -> when (value) {
            0 -> S0_2.OPERATIVE_EVENT_TYPE_UNSPECIFIED
            1 -> S0_2.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER
            2 -> S0_2.OPERATIVE_EVENT_TYPE_LOAD_ERROR
            3 -> S0_2.OPERATIVE_EVENT_TYPE_SHOW_ERROR
            else -> null
        }
    }

    companion object {
        /**
         * Packs up to four 6-bit values into up to three bytes.
         */
        @JvmStatic
        fun packFourToThree(buffer: StringBuilder): String {
            val length = buffer.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val byte1 = buffer[0].code
            val byte2 = if (length >= 2) buffer[1].code else 0
            val byte3 = if (length >= 3) buffer[2].code else 0
            val byte4 = if (length >= 4) buffer[3].code else 0

            // Four 6-bit values fill exactly 24 bits. For example, 1, 2, 3, 4 gives 262144 + 8192
            // + 192 + 4 = 270532, which splits into the bytes 4, 32 and 196.
            val value = (byte1 shl 18) +
                    (byte2 shl 12) +
                    (byte3 shl 6) +
                    byte4

            val char1 = (value shr 16 and 0xFF).toChar()
            val char2 = (value shr 8 and 0xFF).toChar()
            val char3 = (value and 0xFF).toChar()
            val sb = StringBuilder(3)
            sb.append(char1)
            // With fewer than four inputs, only length - 1 bytes are emitted, so a single value
            // yields one byte and a pair yields two.
            if (length >= 2) {
                sb.append(char2)
            }
            if (length >= 3) {
                sb.append(char3)
            }
            return sb.toString()
        }

        @JvmStatic
        fun getSessionGenerator(): P_2 {
            return g_2.c().b(P_2::class.java) as P_2
        }

        @JvmStatic
        fun forNumber(value: Int): NumberedOption {
            // Numbers with no matching entry map to DEFAULT.
            return NumberedOption.entries.find { it.value == value } ?: NumberedOption.DEFAULT
        }

        @JvmStatic
        fun newInstanceWithPosition(position: Int): PageFragment {
            return PageFragment().apply {
                arguments = Y1.k_2.d(
                    i_2("ARG_POSITION", position)
                )
            }
        }
    }
}
