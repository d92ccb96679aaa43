/*
 * Bounded LIFO pool: release pushes onto a fixed array, and acquire pops the most recently
 * released instance or returns null when the pool is empty. A nonzero mode adds a scan that
 * rejects an instance already held.
 */
package app.pool

open class ObjectPool<T : Any>(maxPoolSize: Int, val mode: Int) {
    val items: Array<Any?>
    var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        if (size > 0) {
            --size
            val idx = size
            val el = items[idx]
            // Clears the slot so the pool keeps no reference to the object it handed out.
            items[idx] = null
            return el as T?
        }
        return null
    }

    open fun release(instance: T?): Boolean {
        // Any mode other than 0 refuses an instance that is already pooled
        if (mode != 0) {
            check((0 until size).none { items[it] === instance }) { "Already in the pool!" }
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }
}
