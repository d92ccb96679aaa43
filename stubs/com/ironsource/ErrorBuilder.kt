// Stands in for the error builder of the ironSource mediation SDK (not served by any registry),
// under the name the app's ironSource error providers call it by.
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

object ErrorBuilder {
    const val ERROR_CODE_GENERIC = 510

    @JvmStatic
    fun genericError(): IronSourceError = createError("An error occurred")

    @JvmStatic
    fun createError(message: String?): IronSourceError = IronSourceError(ERROR_CODE_GENERIC, message)
}
