// Stands in for one of Unity Ads' gatewayprotocol protobuf enums (Unity Ads SDK, not served by any
// registry), under the shrunk name the app code uses.
package P5

import com.google.protobuf.Internal

enum class V_2(private val value: Int) : Internal.EnumLite {
    UNSPECIFIED(0);

    override fun getNumber(): Int = value

    companion object {
        @JvmStatic
        fun forNumber(value: Int): V_2? = entries.find { it.value == value }
    }
}
