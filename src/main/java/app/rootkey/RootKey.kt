/*
 * A key whose instances all carry the fixed name "_root_". Because equality, hashing and toString
 * use only that name, any two RootKey instances are equal and act as one map key.
 */
package app.rootkey

class RootKey {
    val name: String = "_root_"

    override fun toString(): String = name

    override fun hashCode(): Int = name.hashCode()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RootKey -> false
            name != other.name -> false
            else -> true
        }
    }
}
