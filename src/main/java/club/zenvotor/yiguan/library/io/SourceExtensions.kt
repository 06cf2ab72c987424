package club.zenvotor.yiguan.library.io

import okio.Source
import okio.buffer
import okio.sink
import java.io.File

/**
 * Writes everything this source holds into the file at [targetFilePath], replacing it, and closes
 * the source.
 */
fun Source.copyTo2File(targetFilePath: String): File {
    val target = File(targetFilePath)
    target.parentFile?.mkdirs()
    use { source -> target.sink().buffer().use { it.writeAll(source) } }
    return target
}
