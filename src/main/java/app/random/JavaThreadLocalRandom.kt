/*
 * Backs the platform random abstraction with ThreadLocalRandom, fetched on each call rather than
 * stored, so every thread draws from its own generator.
 */
package app.random

import random.AbstractPlatformRandom

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class JavaThreadLocalRandom : AbstractPlatformRandom() {
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextLong(from: Long, until: Long): Long {
        // from is inclusive and until exclusive; from must be below until.
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
