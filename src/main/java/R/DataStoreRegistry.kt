package R

import java.io.File

/**
 * Where one DataStore keeps its data. The paths of the active DataStores are registered in
 * [activeFiles], so that two never write one file.
 */
class DataStoreRegistry(@JvmField val produceFile: () -> File) {
	companion object {
		@JvmField
		val activeFiles = LinkedHashSet<String>()

		@JvmField
		val activeFilesLock = Any()
	}
}
