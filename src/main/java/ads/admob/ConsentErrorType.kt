package ads.admob

/**
 * The UMP form error codes that AdsConsentManager maps consent errors to.
 */
enum class ConsentErrorType(val code: Int) {
    INTERNAL_ERROR(1),
    INTERNET_ERROR(2),
    INVALID_OPERATION(3),
    TIME_OUT(4),
}
