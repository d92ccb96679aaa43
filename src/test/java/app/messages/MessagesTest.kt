/*
 * Round-trips two message types through their builders and parsers. A Record built with
 * PayloadBuilder must encode to a fixed byte array and parse back equal, and changing the builder
 * afterwards must leave both the built record and the default instance as they were. A
 * VersionedMessage parsed from bytes must encode back to the same bytes, and its default instance
 * must survive toBuilder().build() unchanged.
 */
package app.messages

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class MessagesTest {
    @Test
    fun recordBuiltThroughPayloadBuilderSerializesAndParsesBack() {
        val builder = PayloadBuilder().apply {
            setHeader(SettingsBuilder().apply { setCount(3) }.build() as Settings)
            setLevel(5)
            setAttachment(Attachment.getDefaultInstance())
            setName("n")
        }
        val record = builder.build() as Record
        val expected = byteArrayOf(0x0A, 0x02, 0x38, 0x03, 0x20, 0x05, 0x2A, 0x00, 0x42, 0x01, 0x6E)
        assertArrayEquals(expected, record.toByteArray())
        assertEquals(record, record.parserForType.parseFrom(expected))
        // copyOnWrite keeps the built message and the shared default as they were
        builder.setLevel(9)
        assertArrayEquals(expected, record.toByteArray())
        assertEquals(0, Record.getDefaultInstance().serializedSize)
    }

    @Test
    fun versionedMessageParsesAndBuildsThroughMessageBuilder() {
        val encoded = byteArrayOf(0x08, 0x07, 0x12, 0x02, 0x68, 0x69)
        val message = VersionedMessage.getDefaultInstance().parserForType.parseFrom(encoded) as VersionedMessage
        assertArrayEquals(encoded, message.toByteArray())
        // through app.proto.MessageBuilder
        assertEquals(VersionedMessage.getDefaultInstance(), VersionedMessage.getDefaultInstance().toBuilder().build())
    }
}
