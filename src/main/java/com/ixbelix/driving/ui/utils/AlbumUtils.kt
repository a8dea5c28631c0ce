/*
 * Saves a bitmap as a JPEG into the shared photo area. Under scoped storage on Android Q and
 * later, saveBitmap passes the work to saveSignImage, which inserts a MediaStore row and streams
 * into it. Otherwise saveBitmap writes a file under DCIM itself and asks the media scanner to
 * index it.
 */
package com.ixbelix.driving.ui.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object AlbumUtils {
    /**
     * Returns true only when the image was written, through MediaStore or to the file.
     */
    fun saveBitmap(context: Context,bitmap: Bitmap, bitName: String): Boolean {
        var fileName = ""
        // Two brand values put the file in DCIM/Camera/ and every other brand puts it in DCIM/.
        // The first check is case-sensitive and the second ignores case.
        fileName = if (Build.BRAND == "xiaomi") { // 小米手机
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + bitName
        } else if (Build.BRAND.equals("Huawei", ignoreCase = true)) {
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + bitName
        } else { // Meizu 、Oppo
            Environment.getExternalStorageDirectory().path + "/DCIM/" + bitName
        }
        //Android Q 兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            // The path built above is not used on this branch; bitName becomes the MediaStore
            // display name instead.
            return saveSignImage(context, bitName, bitmap)
        }
        Logger.e("saveBitmap brand", "" + Build.BRAND)
        val file = File(fileName)
        // An existing file with the same name is deleted, so the new image replaces it.
        if (file.exists()) {
            file.delete()
        }
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        try {
            // Quality 90 is fixed, and use closes the stream on every exit, including the early
            // false return.
            FileOutputStream(file).use { fos ->
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush()

                    //Android Q 兼容
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    }
                } else {
                    return false
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
            return false
        }
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$fileName")
            )
        )
        return true
    }

    /**
     * Writes under DCIM/ through MediaStore. Failures are logged and give false.
     */
    private fun saveSignImage(context: Context,fileName: String, bitmap: Bitmap): Boolean {
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            // Under scoped storage the row is placed under DCIM/ by relative path. On the else
            // branch, DATA is set to the public Pictures directory path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
            } else {
                values.put(
                    MediaStore.Images.Media.DATA,
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).path
                )
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            // A null uri from insert, or a null stream for it, falls through to the final false.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val outputStream: OutputStream? = context.contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    outputStream.use {
                        // The result is the compress outcome; the stream is flushed and closed
                        // either way.
                        val saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                        outputStream.flush()
                        return saved
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        return false
    }

}
