// Stands in for the operative event type enum of Unity Ads' gatewayprotocol protobuf messages
// (Unity Ads SDK, not served by any registry), in the shrunk package the app code uses.
package P5

import com.google.protobuf.Internal

enum class OperativeEventType(private val value: Int) : Internal.EnumLite {
    OPERATIVE_EVENT_TYPE_UNSPECIFIED(0),
    OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER(1),
    OPERATIVE_EVENT_TYPE_LOAD_ERROR(2),
    OPERATIVE_EVENT_TYPE_SHOW_ERROR(3);

    override fun getNumber(): Int = value
}
