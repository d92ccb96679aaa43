// Stands in for the developer consent type enum of Unity Ads' gatewayprotocol protobuf messages
// (Unity Ads SDK, not served by any registry), in the shrunk package the app code uses.
package P5

import com.google.protobuf.Internal

enum class DeveloperConsentType(private val value: Int) : Internal.EnumLite {
    DEVELOPER_CONSENT_TYPE_UNSPECIFIED(0),
    DEVELOPER_CONSENT_TYPE_CUSTOM(1),
    DEVELOPER_CONSENT_TYPE_NON_BEHAVIORAL(2),
    DEVELOPER_CONSENT_TYPE_PIPL_CONSENT(3),
    DEVELOPER_CONSENT_TYPE_PRIVACY_CONSENT(4),
    DEVELOPER_CONSENT_TYPE_GDPR_CONSENT(5),
    DEVELOPER_CONSENT_TYPE_USER_OVER_AGE_LIMIT(6);

    override fun getNumber(): Int = value
}
