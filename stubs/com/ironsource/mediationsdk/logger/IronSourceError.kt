// Stands in for IronSourceError of the ironSource mediation SDK (not served by any registry): an
// error code with its message.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String?)
