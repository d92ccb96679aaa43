package analytics

/** The parameters of one event that are deprecated. */
internal class DeprecatedEventConfig {
    var eventName: String = ""
    var deprecatedParams: List<String> = emptyList()
}
