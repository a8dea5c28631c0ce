/*
 * Measures and clears the app's whole cache directory. getCacheSize sums file lengths through
 * getFolderSize, recursing into subdirectories, and formats the total in 1024-based units.
 * cleanCatchDisk removes the tree bottom-up through deleteFolderFile.
 */
package com.ixbelix.driving.utils

import com.ixbelix.driving.ui.AppCore
import java.io.File
import java.math.BigDecimal

object GlideCatchUtil {
    /**
     * 获取glide造成的缓存大小
     */
    fun getCacheSize(): String {
        return try {
            // Any failure, including one during formatting, yields a fixed failure text instead of
            // a size.
            getFormatSize(getFolderSize(AppCore.app.cacheDir).toDouble())
        } catch (e: Throwable) {
            "获取失败"
        }
    }

    /**
     * 计算文件夹大小，失败时返回0
     *
     * @param file 缓存路径
     * @return 文件大小
     */
    private fun getFolderSize(file: File): Long {
        return try {
            var size = 0L
            // listFiles() is null for a non-directory or unreadable path; the exception this
            // causes is caught below, so that subtree counts as 0.
            file.listFiles().forEach { child ->
                size += if (child.isDirectory) {
                    getFolderSize(child)
                } else {
                    child.length()
                }
            }
            return size
        } catch (e: Throwable) {
            0L
        }
    }

    /**
     * 将字节数格式化为带单位的字符串
     *
     * @param size size
     * @return 大小
     */
    private fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit below 1: 1536 bytes gives kiloByte
        // 1.5, returned as "1.50KB"; 500 bytes returns "500.0Byte" with no rounding.
        var kiloByte = size / 1024
        if (kiloByte < 1) {
            return "${size}Byte"
        }
        var megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }
        var gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }
        var teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            return BigDecimal(gigaByte.toString()).setScale(
                2, BigDecimal.ROUND_HALF_UP
            ).toPlainString() + "GB"
        }
        return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB"
    }

    /**
     * 清理缓存
     */
    fun cleanCatchDisk(): Boolean {
        // Also deletes the cache directory itself once it is empty.
        return AppCore.app.cacheDir.deleteFolderFile(true)
    }

    /**
     * 删除某个路径下的内容
     */
    private fun File.deleteFolderFile(isDeleteAll: Boolean): Boolean {
        try {
            if (isDirectory) {
                for (f in listFiles()) {
                    f.deleteFolderFile(true)
                }
            }
            if (isDeleteAll) {
                if (!isDirectory) {
                    delete()
                } else {
                    // A directory is deleted only when all its children are gone, so one
                    // undeletable file keeps every ancestor directory.
                    if (listFiles().isEmpty()) {
                        delete()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
        // The results of delete() are ignored; false comes only from an exception.
        return true
    }
}
