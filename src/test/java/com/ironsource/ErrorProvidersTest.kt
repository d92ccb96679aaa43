/*
 * LoadTaskConfigNullError must carry its fixed message and LoadErrorProvider the generic error's
 * code, and each call of either must give a new object.
 */
package com.ironsource

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class ErrorProvidersTest {
    @Test
    fun eachCallBuildsAFreshError() {
        val error = LoadTaskConfigNullError()
        assertEquals("Load task config is null", error.errorMessage)
        assertNotSame(error, LoadTaskConfigNullError())
        assertEquals(ErrorBuilder.genericError().errorCode, LoadErrorProvider().errorCode)
        assertNotSame(LoadErrorProvider(), LoadErrorProvider())
    }
}
