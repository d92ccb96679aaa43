package com.google.zxing.datamatrix.encoder

/**
 * zxing keeps its Data Matrix encoder context and the high-level encoder's character tests
 * package-private. This opens, under zxing's own names, the members that the ASCII / EDIFACT
 * encoding step of app.codec.CodecDispatcher works with.
 */
class DataMatrixContext(message: String) {
    private val context = EncoderContext(message)

    val message: String get() = context.message
    val codewords: StringBuilder get() = context.codewords
    val currentChar: Char get() = context.currentChar
    val remainingCharacters: Int get() = context.remainingCharacters
    val newEncoding: Int get() = context.newEncoding
    val symbolInfo: SymbolInfo get() = context.symbolInfo

    var pos: Int
        get() = context.pos
        set(value) {
            context.pos = value
        }

    fun hasMoreCharacters(): Boolean = context.hasMoreCharacters()

    fun writeCodeword(codeword: Char) = context.writeCodeword(codeword)

    fun signalEncoderChange(encoding: Int) = context.signalEncoderChange(encoding)

    fun updateSymbolInfo(len: Int) = context.updateSymbolInfo(len)

    fun resetSymbolInfo() = context.resetSymbolInfo()

    companion object {
        @JvmStatic
        fun isDigit(ch: Char): Boolean = HighLevelEncoder.isDigit(ch)

        @JvmStatic
        fun isExtendedASCII(ch: Char): Boolean = HighLevelEncoder.isExtendedASCII(ch)

        @JvmStatic
        fun illegalCharacter(ch: Char) = HighLevelEncoder.illegalCharacter(ch)

        @JvmStatic
        fun lookAheadTest(msg: CharSequence, startPos: Int, currentMode: Int): Int =
            HighLevelEncoder.lookAheadTest(msg, startPos, currentMode)
    }
}
