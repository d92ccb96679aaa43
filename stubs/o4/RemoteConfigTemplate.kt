// The template that the Remote Config stand-in (RemoteConfigWrapper) serves: every key that
// remoteconfig.FetchConfigListener reads, in the shapes it parses. Ad units are named after their
// key, and every placement is on.
package o4

private fun unit(key: String) = "\"ad_id\":\"test/$key\",\"is_enable\":true"

private fun native(key: String, size: String) = key to
    "{${unit(key)},\"template_size\":\"$size\",\"cta_color\":\"#FF1E88E5\",\"stroke_color\":\"#FFE0E0E0\",\"background_color\":\"#FFFFFFFF\"}"

private fun inter(key: String, wait: Boolean) = key to "{${unit(key)},\"is_wait_load_to_show\":$wait}"

private fun plain(key: String) = key to "{${unit(key)}}"

internal val REMOTE_CONFIG_TEMPLATE = mapOf(
    "ads_enable" to "true",
    "native_intro_bottom" to "true",
    "fo_ad_type" to "inter",
    "second_open_ad_type" to "open",
    "show_selected_language_state" to "false",
    "is_show_next_onb_center" to "true",
    "request_post_notify" to "true",
    "count_down_time" to "{\"first_count_down\":5,\"second_count_down\":10}",
    "inter_config_common" to "{\"max_show_count\":10,\"show_interval_seconds\":30,\"attempt_interval_seconds\":5}",
    plain("native_intro_config"),
    plain("app_open_resume"), plain("app_open_splash"),
    plain("banner_splash"), plain("banner_home"), plain("banner_sound"),
    native("native_language", "native_medium_cta_bot"), native("native_onboarding", "native_medium_cta_top"),
    native("native_home", "native_small_cta_right"), native("native_sound", "native_small_cta_bot"),
    native("native_active", "native_medium_cta_right"), native("native_inactive", "native_medium_cta_right"),
    native("native_setting", "native_small_cta_bot"), native("native_more_sound", "native_small_cta_right"),
    native("native_uninstall", "native_medium"),
    inter("inter_splash", true), inter("inter_intro", true),
    inter("inter_detail_back", false), inter("inter_detail_apply", true),
    inter("inter_home_active", true), inter("inter_home_inactive", false),
    inter("inter_notify_cancel", false), inter("inter_notify_active", true),
    inter("inter_setting", false), inter("inter_setting_back", false),
    inter("inter_uninstall_back", false), inter("inter_uninstall_confirm", true),
)
