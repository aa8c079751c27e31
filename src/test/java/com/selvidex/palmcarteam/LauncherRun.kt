package com.selvidex.palmcarteam

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: the host's part of starting the app. The backend replacement runs on a
 * loopback port, Robolectric creates MyApp from the manifest, the manifest's launcher activity opens and runs,
 * then the screen's visible texts are printed and a screenshot is saved to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherRun : AppHarness() {
    @Test
    fun run() {
        val activity = start()
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) waitFor { true }.also { Thread.sleep(50) }
        val decor = activity.window.decorView
        println("== ${activity.javaClass.simpleName} shows:")
        texts(decor).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${png.absolutePath}")
    }
}
