/*
 * Launches SplashActivity the way the launcher intent would, against the shared test server, then
 * prints the first screen's visible texts, a dialog's included, and saves a PNG of it. A dialog
 * lives in its own window, so it is drawn by hand over a dimmed copy of the activity's window.
 */
package com.ixbelix.driving

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.ixbelix.driving.ui.activity.commom.SplashActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README), not a test: launches the app from its manifest's launcher against the API
 * server stand-in, prints what the first screen shows and writes target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        println("API server stand-in: ${server.url}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = start(SplashActivity::class.java, launch)
        idle()
        val root = splash.window.decorView
        // Null when no dialog was shown; then only the activity's window is printed and drawn.
        val dialog = ShadowDialog.getLatestDialog()?.window?.decorView
        println("First screen: " + splash.javaClass.simpleName)
        (texts(root) + (dialog?.let { texts(it) } ?: emptyList())).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(0x99000000.toInt())
            // Moves the canvas so the dialog lands centred: at w360dp-h640dp-xhdpi the root is
            // 720x1280 px, so a 300x200 dialog is drawn from (210, 540).
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // The path is relative to the working directory, and the target folder must already exist
        // or outputStream throws.
        File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/first-screen.png")
    }
}
