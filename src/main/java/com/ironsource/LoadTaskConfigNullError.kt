/*
 * Callable singleton that builds an IronSourceError reporting a null load task config.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal object LoadTaskConfigNullError : () -> IronSourceError by {
    ErrorBuilder.createError("Load task config is null")
}
