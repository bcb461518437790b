/*
 * A React Native bridge module that hands a title, text and images to the app with package
 * XHS_PACKAGE through a share intent, and opens that app's launcher entry when sharing is not
 * possible. openWithHandoff runs on a worker thread, where it checks the install, reads the
 * options and turns each image string into a content URI. Web images are downloaded and local
 * files are copied into the CACHE_DIR cache subdirectory. Intents are then started on the main
 * looper, and every outcome resolves the promise with a status map rather than rejecting it.
 */
package com.dranenix.apps

import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class XhsHandoffModule(
    private val reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "XhsHandoffModule"

    @ReactMethod
    fun isInstalled(promise: Promise) {
        promise.resolve(isXhsInstalled())
    }

    @ReactMethod
    fun openWithHandoff(options: ReadableMap?, promise: Promise) {
        // Work runs off the calling thread because image downloads block on network I/O; only the
        // activity starts are posted to the main thread.
        thread {
            try {
                if (!isXhsInstalled()) {
                    promise.resolveResult("not_installed", imageCount = 0, error = null)
                    return@thread
                }

                val title = options.stringValue("title")
                val text = options.stringValue("text")
                val imageUrls = options.arrayValue("imageUrls")
                val imageUris = prepareImageUris(imageUrls)

                // imageUris is fixed before posting, so imageCount reports the URIs that were
                // prepared, which can be fewer than the strings passed in.
                Handler(Looper.getMainLooper()).post {
                    try {
                        val shared = openXhsShare(title, text, imageUris)
                        if (shared) {
                            promise.resolveResult("share_opened", imageCount = imageUris.size, error = null)
                            return@post
                        }

                        // Reached when there is nothing to share or no activity in the package
                        // accepts the send intent.
                        val opened = openXhsMainApp()
                        if (opened) {
                            promise.resolveResult("xhs_opened", imageCount = imageUris.size, error = null)
                            return@post
                        }

                        promise.resolveResult("failed", imageCount = imageUris.size, error = "xhs_open_failed")
                    } catch (error: Throwable) {
                        promise.resolveResult("failed", imageCount = imageUris.size, error = error.message ?: "xhs_open_failed")
                    }
                }
            } catch (error: Throwable) {
                // Covers failures before the post, such as a download throwing; imageCount is 0
                // because no URI list exists yet.
                promise.resolveResult("failed", imageCount = 0, error = error.message ?: "xhs_handoff_failed")
            }
        }
    }

    private fun isXhsInstalled(): Boolean {
        return try {
            // getPackageInfo throws when the package is absent, and any throwable counts as not
            // installed.
            reactContext.packageManager.getPackageInfo(XHS_PACKAGE, 0)
            true
        } catch (_: Throwable) {
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun openXhsShare(title: String, text: String, imageUris: List<Uri>): Boolean {
        // A title alone does not count as shareable content.
        if (text.isBlank() && imageUris.isEmpty()) {
            return false
        }

        // Example: three URIs give ACTION_SEND_MULTIPLE with an ArrayList in EXTRA_STREAM, while
        // one URI gives ACTION_SEND with a single stream.
        val action = if (imageUris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND
        val intent = Intent(action).apply {
            setPackage(XHS_PACKAGE)
            type = if (imageUris.isNotEmpty()) "image/*" else "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (title.isNotBlank()) {
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_SUBJECT, title)
            }
            if (text.isNotBlank()) {
                putExtra(Intent.EXTRA_TEXT, text)
            }
            if (imageUris.size == 1) {
                putExtra(Intent.EXTRA_STREAM, imageUris.first())
            } else if (imageUris.size > 1) {
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
            }
            if (imageUris.isNotEmpty()) {
                // The ClipData lists every URI, so FLAG_GRANT_READ_URI_PERMISSION covers all of
                // them and not only the first.
                clipData = ClipData.newUri(reactContext.contentResolver, "xhs-image", imageUris.first()).apply {
                    imageUris.drop(1).forEach { uri -> addItem(ClipData.Item(uri)) }
                }
            }
        }

        // Read access is granted to the package directly as well as through the intent flag.
        imageUris.forEach { uri ->
            reactContext.grantUriPermission(XHS_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Returning false here lets the caller fall back to the launch intent.
        if (intent.resolveActivity(reactContext.packageManager) == null) {
            return false
        }
        reactContext.startActivity(intent)
        return true
    }

    private fun openXhsMainApp(): Boolean {
        val launchIntent = reactContext.packageManager.getLaunchIntentForPackage(XHS_PACKAGE) ?: return false
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        reactContext.startActivity(launchIntent)
        return true
    }

    private fun prepareImageUris(values: ReadableArray?): List<Uri> {
        if (values == null || values.size() == 0) {
            return emptyList()
        }
        val uris = mutableListOf<Uri>()
        for (index in 0 until values.size()) {
            // Null and blank entries are skipped, and entries that fail to resolve are dropped, so
            // result positions need not match input positions.
            val raw = values.getString(index)?.trim().orEmpty()
            if (raw.isEmpty()) {
                continue
            }
            // The input index is passed on so downloaded file names stay distinct within one call.
            imageUriFor(raw, index)?.let(uris::add)
        }
        return uris
    }

    private fun imageUriFor(raw: String, index: Int): Uri? {
        return when {
            raw.startsWith("content://", ignoreCase = true) -> Uri.parse(raw)
            // A file URI with no path yields null, which drops that entry.
            raw.startsWith("file://", ignoreCase = true) -> cacheContentUriForFile(File(Uri.parse(raw).path ?: return null))
            raw.startsWith("http://", ignoreCase = true) || raw.startsWith("https://", ignoreCase = true) -> {
                downloadImageToCache(raw, index)?.let { file -> cacheContentUriForFile(file) }
            }
            else -> {
                val file = File(raw)
                // A string with no known scheme is treated as a filesystem path and kept only if
                // the file exists.
                if (file.exists()) cacheContentUriForFile(file) else null
            }
        }
    }

    private fun downloadImageToCache(raw: String, index: Int): File? {
        val cacheDir = File(reactContext.cacheDir, CACHE_DIR).apply { mkdirs() }
        val extension = raw
            .substringBefore("?")
            .substringAfterLast("/", "")
            .substringAfterLast(".", "")
            .lowercase()
            .takeIf { it in setOf("jpg", "jpeg", "png", "webp", "gif") }
            ?: "jpg"
        // The timestamp plus the input index keeps names unique across calls and within one call.
        val target = File(cacheDir, "xhs_${System.currentTimeMillis()}_${index}.$extension")
        val connection = (URL(raw).openConnection() as HttpURLConnection).apply {
            connectTimeout = 12_000
            readTimeout = 20_000
            instanceFollowRedirects = true
            setRequestProperty("User-Agent", "ExampleApp/Android")
        }
        try {
            connection.inputStream.use { input ->
                target.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            // An empty body yields null, so the image is skipped. HTTP error codes make
            // inputStream throw, and that exception reaches the outer catch in openWithHandoff.
            return target.takeIf { it.length() > 0 }
        } finally {
            // The connection is released whether the copy succeeds or throws.
            connection.disconnect()
        }
    }

    // Content URI served by the app's handoff file provider, addressed by file name only. The
    // provider serves the handoff cache directory alone, so a file elsewhere is copied in first.
    private fun cacheContentUriForFile(file: File): Uri {
        val cacheDir = File(reactContext.cacheDir, CACHE_DIR).apply { mkdirs() }.canonicalFile
        // A file sitting directly in the cache directory is served as is. A missing file is not
        // copied, yet its name still becomes a URI. The temp-file prefix keeps copies of
        // same-named files from overwriting each other.
        val served = if (file.exists() && file.canonicalFile.parentFile != cacheDir) {
            file.copyTo(File.createTempFile("xhs_", "_${file.name}", cacheDir), overwrite = true)
        } else {
            file
        }
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("${reactContext.packageName}.xhs_handoff_file_provider")
            .appendPath(served.name)
            .build()
    }

    /**
     * A null or blank error is left out of the map rather than sent as an empty string.
     */
    private fun Promise.resolveResult(status: String, imageCount: Int, error: String?) {
        val map = Arguments.createMap().apply {
            putString("status", status)
            putInt("imageCount", imageCount)
            if (!error.isNullOrBlank()) {
                putString("error", error)
            }
        }
        resolve(map)
    }

    private fun ReadableMap?.stringValue(key: String): String {
        // A missing key, an explicit null and a null map all become an empty string, so callers
        // only need to check isBlank.
        return if (this != null && hasKey(key) && !isNull(key)) {
            getString(key)?.trim().orEmpty()
        } else {
            ""
        }
    }

    private fun ReadableMap?.arrayValue(key: String): ReadableArray? {
        return if (this != null && hasKey(key) && !isNull(key)) {
            getArray(key)
        } else {
            null
        }
    }

    companion object {
        private const val XHS_PACKAGE = "com.xingin.xhs"
        private const val CACHE_DIR = "xhs_handoff"
    }
}
