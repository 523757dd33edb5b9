/*
 * Robolectric run that copies a launcher start and captures the screen. start resolves the
 * launcher activity from the manifest, drives it to resumed and drains the main looper. It then
 * reads every window root by reflection, prints the visible texts and draws each root at its
 * screen position onto one bitmap sized by the first root.
 */
package com.bytedance.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start as the launcher does it: the Application from the manifest, then the manifest's
 * MAIN/LAUNCHER activity by its intent. Prints the texts on screen and writes target/start.png.
 * Run with the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Limiting the search to this package keeps resolveActivity to the app's own launcher
        // entry; the !! below fails the run when the manifest has none.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(launch, 0)!!.activityInfo
        launch.setClassName(context, info.name)
        println("Application: ${context.javaClass.name}, launcher: ${info.name}")
        // setup() takes the activity through create, start, post-create, resume and visible.
        Robolectric.buildActivity(Class.forName(info.name) as Class<android.app.Activity>, launch).setup()
        // Runs pending main-thread tasks, such as posted view work, before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Reaches WindowManagerGlobal by reflection to list every window root, dialogs included.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val first = roots.first()
        // The bitmap takes the first root's size, so any part of another window lying outside it
        // is cut off.
        val bitmap = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A white fill first, so transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE)
        val location = IntArray(2)
        for (root in roots) {
            printTexts(root)
            root.getLocationOnScreen(location)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        // The target directory must already exist; otherwise opening the stream throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/start.png")
    }

    private fun printTexts(view: View) {
        // Skips hidden subtrees whole, whether INVISIBLE or GONE.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
