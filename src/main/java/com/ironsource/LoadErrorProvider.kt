/*
 * Callable singleton that returns ErrorBuilder's generic error each time it is invoked.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal object LoadErrorProvider : () -> IronSourceError by {
    ErrorBuilder.genericError()
}
