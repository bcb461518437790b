/*
 * Tests XhsHandoffModule under Robolectric: the installed check, openWithHandoff's share, launch
 * and failure outcomes, and the provider that serves handed-off images. A local HttpServer serves
 * the same five bytes for any path ending in .png and a 404 otherwise; it is stopped after each
 * test. installXhs fakes the XHS package and its activities in the shadow package manager. handOff
 * sends a fixed title and text with the given URLs and waits for the resulting map.
 */
package com.dranenix.apps

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.OpenableColumns
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.FileNotFoundException
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XhsHandoffTest {
  private val app = RuntimeEnvironment.getApplication()
  private val packageManager = shadowOf(app.packageManager)
  private val module = nativeModule<XhsHandoffModule>("XhsHandoffModule")
  private val image = byteArrayOf(1, 2, 3, 4, 5)
  /**
   * Port 0 takes any free port, which baseUrl reads back once the server runs.
   */
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      val found = exchange.requestURI.path.endsWith(".png")
      // A length of -1 sends the 404 with no body; a 200 states the image's exact size.
      exchange.sendResponseHeaders(if (found) 200 else 404, if (found) image.size.toLong() else -1)
      if (found) exchange.responseBody.write(image)
      exchange.close()
    }
    start()
  }
  private val baseUrl = "http://127.0.0.1:${server.address.port}"
  /**
   * Made up front so tests can place files in the module's folder before any handoff.
   */
  private val handoffDir = File(app.cacheDir, "xhs_handoff").apply { mkdirs() }

  @After
  fun stopServer() = server.stop(0)

  /** Installs the XHS app with an activity for each given action in the given category. */
  private fun installXhs(category: String, vararg actions: String) {
    packageManager.installPackage(PackageInfo().apply { packageName = "com.xingin.xhs" })
    actions.forEach { action ->
      val activity = ComponentName("com.xingin.xhs", "com.xingin.xhs.${action.substringAfterLast('.')}")
      packageManager.addActivityIfNotPresent(activity)
      packageManager.addIntentFilterForActivity(
        activity,
        IntentFilter(action).apply {
          addCategory(category)
          // Share filters also need an image type to answer image sends; the launcher filter takes
          // no data.
          if (category == Intent.CATEGORY_DEFAULT) addDataType("image/*")
        },
      )
    }
  }

  private fun installXhsWithShare() = installXhs(Intent.CATEGORY_DEFAULT, Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE)

  private fun handOff(vararg imageUrls: String?): Map<String, Any?> {
    val promise = AwaitedPromise()
    // The padded title shows that the module trims it: the share carries Trip.
    val options = JavaOnlyMap(hashMapOf("title" to " Trip ", "text" to "Notes", "imageUrls" to JavaOnlyArray(imageUrls.toList())))
    module.openWithHandoff(options, promise)
    return (promise.await() as ReadableMap).toHashMap()
  }

  private fun providerUri(name: String) = Uri.parse("content://com.dranenix.apps.xhs_handoff_file_provider/$name")

  @Test
  fun isInstalledAnswersWhetherXhsIsInstalled() {
    val before = AwaitedPromise().also { module.isInstalled(it) }.await()
    installXhs(Intent.CATEGORY_LAUNCHER, Intent.ACTION_MAIN)

    assertEquals(false, before)
    assertEquals(true, AwaitedPromise().also { module.isInstalled(it) }.await())
  }

  @Test
  fun openWithHandoffSharesOneDownloadedImage() {
    installXhsWithShare()

    // The blank URL is dropped, so one image is counted and a single ACTION_SEND is used.
    assertEquals(mapOf("status" to "share_opened", "imageCount" to 1), handOff("$baseUrl/a.png", " "))

    val shared = shadowOf(app).nextStartedActivity
    assertEquals(Intent.ACTION_SEND, shared.action)
    assertEquals("com.xingin.xhs", shared.`package`)
    assertEquals("Trip", shared.getStringExtra(Intent.EXTRA_TITLE))
    assertEquals("Trip", shared.getStringExtra(Intent.EXTRA_SUBJECT))
    assertEquals("Notes", shared.getStringExtra(Intent.EXTRA_TEXT))
    assertTrue(shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    @Suppress("DEPRECATION")
    val stream = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    assertEquals("com.dranenix.apps.xhs_handoff_file_provider", stream.authority)
    // The download is saved in the handoff folder under the name the provider URI ends with.
    assertTrue(File(handoffDir, stream.lastPathSegment!!).readBytes().contentEquals(image))
  }

  @Test
  fun openWithHandoffSharesSeveralImagesFromEverySource() {
    installXhsWithShare()
    val cached = File(handoffDir, "cached.png").apply { writeBytes(image) }
    val outside = File(app.filesDir, "photo.png").apply { writeBytes(image) }

    // A download, a content URI, a file URI and a plain path to a file outside the folder, and a
    // file already in it, count five; the empty and null entries are dropped.
    val result = handOff("$baseUrl/b.png", "content://media/external/images/7", "file://${outside.path}", outside.path, cached.path, "", null)

    assertEquals(mapOf("status" to "share_opened", "imageCount" to 5), result)
    val shared = shadowOf(app).nextStartedActivity
    assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.action)
    @Suppress("DEPRECATION")
    val streams = shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
    // Streams keep input order: the content URI passes through unchanged, and a file already in
    // the folder is served under its own name.
    assertEquals(Uri.parse("content://media/external/images/7"), streams[1])
    assertEquals(providerUri("cached.png"), streams[4])
    (streams - streams[1]).forEach { uri ->
      assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.contentEquals(image))
    }
    assertEquals(5, shared.clipData!!.itemCount)
  }

  @Test
  fun openWithHandoffFallsBackToLaunchingXhs() {
    installXhs(Intent.CATEGORY_LAUNCHER, Intent.ACTION_MAIN)

    // With no images and only a launcher activity, the module opens XHS itself.
    assertEquals(mapOf("status" to "xhs_opened", "imageCount" to 0), handOff())
    assertEquals(ComponentName("com.xingin.xhs", "com.xingin.xhs.MAIN"), shadowOf(app).nextStartedActivity.component)
  }

  @Test
  fun openWithHandoffReportsMissingAppAndFailures() {
    assertEquals(mapOf("status" to "not_installed", "imageCount" to 0), handOff())

    packageManager.installPackage(PackageInfo().apply { packageName = "com.xingin.xhs" })
    // A package with no activity to open gives failed and xhs_open_failed.
    assertEquals(mapOf("status" to "failed", "imageCount" to 0, "error" to "xhs_open_failed"), handOff())

    // A failed download fails the whole handoff, with the URL path in its error, and none of these
    // calls starts an activity.
    val missing = handOff("$baseUrl/missing.jpg")
    assertEquals("failed", missing["status"])
    assertEquals(0, missing["imageCount"])
    assertTrue((missing["error"] as String).contains("/missing.jpg"))
    assertNull(shadowOf(app).nextStartedActivity)
  }

  @Test
  fun providerServesHandedOffImages() {
    File(handoffDir, "shot.png").writeBytes(image)
    val resolver = app.contentResolver

    resolver.query(providerUri("shot.png"), null, null, null, null)!!.use { cursor ->
      assertTrue(cursor.moveToFirst())
      assertEquals("shot.png", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
      assertEquals(image.size.toLong(), cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)))
    }
    // The type follows the .png name.
    assertEquals("image/png", resolver.getType(providerUri("shot.png")))
    assertTrue(resolver.openInputStream(providerUri("shot.png"))!!.use { it.readBytes() }.contentEquals(image))
  }

  @Test
  fun providerRefusesWritesMissingFilesAndNamesOutsideItsFolder() {
    File(handoffDir, "shot.png").writeBytes(image)
    File(app.cacheDir, "secret.png").writeBytes(image)
    val resolver = app.contentResolver

    // Write mode is refused even for a file that exists.
    assertThrows(FileNotFoundException::class.java) { resolver.openFileDescriptor(providerUri("shot.png"), "w") }
    assertThrows(FileNotFoundException::class.java) { resolver.openFileDescriptor(providerUri("gone.png"), "r") }
    // %2F decodes to a slash, so this name points to secret.png one folder up, which is refused
    // though that file exists.
    assertThrows(FileNotFoundException::class.java) { resolver.openFileDescriptor(providerUri("..%2Fsecret.png"), "r") }
  }
}
