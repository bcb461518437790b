/*
 * Test helpers that start MainActivity under Robolectric and reach native modules through its
 * delegate's React context; each nativeModule call starts a new activity. AwaitedPromise turns a
 * module's asynchronous resolve into a blocking wait.
 */
package com.dranenix.apps

import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.Promise
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity as Robolectric launches the app. */
fun startApp(intent: Intent? = null): ActivityController<MainActivity> =
  Robolectric.buildActivity(MainActivity::class.java, intent).setup()

/** Looks a native module up by name in the started app, as JavaScript does. */
inline fun <reified T> nativeModule(name: String): T =
  startApp().get().reactActivityDelegate.currentReactContext!!.getNativeModule(name) as T

/** A promise whose result a test waits for while running what the module posts to the main thread. */
class AwaitedPromise : Promise {
  private val results = LinkedBlockingQueue<Any>()

  override fun resolve(value: Any?) {
    // The queue takes no null, so a null result fails at once.
    results.put(value!!)
  }

  fun await(): Any {
    // Up to 500 polls of 20 ms, about ten seconds in all; each poll comes after running the main
    // looper's queued tasks.
    repeat(500) {
      shadowOf(Looper.getMainLooper()).idle()
      results.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
    }
    throw AssertionError("promise not resolved")
  }
}
