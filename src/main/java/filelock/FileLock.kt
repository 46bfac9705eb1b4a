/*
 * Combines an in-process ReentrantLock, shared by every instance with the same name, with an
 * optional OS lock on a "<name>.lck" file, so threads and processes can serialize on one name.
 * lock always takes the thread lock first and then, when exclusive, the file lock. unlock releases
 * them in reverse and must run on the thread that called lock.
 */
package filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock(name: String, directory: File?, private val exclusive: Boolean) {

    companion object {
        // Thread locks shared by all instances, keyed by lock name.
        private val locks: MutableMap<String, Lock> = HashMap()

        // Returns the lock registered under the given name, creating it if needed.
        private fun lockFor(name: String): Lock {
            // HashMap is not thread-safe, so lookups are synchronized and two instances with one
            // name get the same lock.
            synchronized(locks) {
                return locks.getOrPut(name) { ReentrantLock() }
            }
        }
    }

    private var channel: FileChannel? = null

    private val lockFile: File? = directory?.let { File(it, "$name.lck") }

    private val threadLock: Lock = lockFor(name)

    /**
     * Defaults to the constructor's exclusive flag.
     */
    fun lock(exclusive: Boolean = this.exclusive) {
        threadLock.lock()

        if (exclusive) {
            var opened: FileChannel? = null
            try {
                val file: File = lockFile
                    ?: throw IOException("No lock directory was provided.")
                file.parentFile?.mkdirs()

                val fileChannel = FileOutputStream(file).channel
                opened = fileChannel
                fileChannel.lock()

                channel = fileChannel
            } catch (e: IOException) {
                // Closing the channel closes its stream too.
                opened?.close()
                // On failure the thread lock stays held without a file lock, so unlock must still
                // be called.
                channel = null
            }
        }
    }

    fun unlock() {
        try {
            // Closing the channel releases the file lock before the thread lock is freed, so
            // another thread in this process cannot request an overlapping lock that
            // FileChannel.lock would reject.
            channel?.close()
        } catch (e: IOException) {
            // Ignore close exceptions.
        }

        threadLock.unlock()
    }
}
