package result

import ads.admob.ConsentErrorType
import com.google.android.ump.FormError

/**
 * Outcome of a consent step: a success carrying its value, or an error carrying the UMP form error.
 */
sealed class ConsentOutcome<out T>

class ConsentSuccess<out T>(val value: T) : ConsentOutcome<T>()

class ConsentError(val error: FormError) : ConsentOutcome<Nothing>() {
    /** The error as mapped to a consent error type; its code and name become the form error's. */
    constructor(type: ConsentErrorType) : this(FormError(type.code, type.name))
}

/** A consent result whatever its value. */
typealias ConsentResult = ConsentOutcome<Any?>
