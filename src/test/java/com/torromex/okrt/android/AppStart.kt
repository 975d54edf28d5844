package com.torromex.okrt.android

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import com.torromex.okrt.android.testsupport.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app as Android would, under Robolectric as its host, against
 * the server stand-in: the application from the manifest, then the launcher activity from its launcher
 * intent, following the screens it opens. Prints each screen and what it shows, writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppDriver.begin(agreed = false)
        val app: Application = RuntimeEnvironment.getApplication()
        println("[start] server stand-in at ${AppDriver.server.baseUrl()}")
        println("[start] application ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var screen = AppDriver.open(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        show(screen)
        screen = AppDriver.next(screen)
        AppDriver.waitUntil("the privacy dialog") { AppDriver.dialogs(screen).isNotEmpty() }
        show(screen)
        val out = File(System.getProperty("okrt.screenshot", "target/start.png")).absoluteFile
        screenshot(screen, out)
        println("[start] screenshot ${out.path}")
        AppDriver.end()
    }

    private fun show(a: Activity) {
        println("[start] screen ${a.javaClass.simpleName}: ${AppDriver.texts(a).joinToString(" | ")}")
    }

    private fun screenshot(a: Activity, file: File) {
        val root = a.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        // a dialog window sits centred over the dimmed screen
        AppDriver.dialogs(a).mapNotNull { it.dialog?.window?.decorView }.forEach { d ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
