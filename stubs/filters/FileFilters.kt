// Stand-in for Huawei's crash report file filter (crash reporting; the SDK is not served), as
// app/support/AppUtils.kt lists the report files: plain files whose names end in ".json".
package filters

import java.io.File
import java.io.FileFilter

class FileFilters(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".json")
}
