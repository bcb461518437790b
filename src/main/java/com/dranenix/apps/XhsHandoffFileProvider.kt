/*
 * Serves image files from the xhs_handoff folder of the app cache to other apps, read-only,
 * through content URIs. getType, openFile and query all go through resolveFile, which maps the
 * URI's last path segment to a file. It rejects anything outside that folder or missing. insert,
 * delete and update change nothing. getType derives the MIME type from the extension, and query
 * returns one row of name and size metadata.
 */
package com.dranenix.apps

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

class XhsHandoffFileProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    /**
     * Any extension other than png, gif or webp, including none, reports image/jpeg.
     */
    override fun getType(uri: Uri): String {
        return when (resolveFile(uri).extension.lowercase()) {
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Only the read modes are accepted; write, append or truncate modes throw.
        if (mode != "r" && mode != "rt") {
            throw FileNotFoundException("read_only")
        }
        return ParcelFileDescriptor.open(resolveFile(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val file = resolveFile(uri)
        // A null or empty projection returns both DISPLAY_NAME and SIZE.
        val columns = projection?.takeIf { it.isNotEmpty() } ?: arrayOf(
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE
        )
        return MatrixCursor(columns).also { cursor ->
            cursor.newRow().apply {
                // Unrequested known columns are skipped and unknown ones get null, so the row
                // always has one value per column.
                columns.forEach { column ->
                    when (column) {
                        OpenableColumns.DISPLAY_NAME -> add(file.name)
                        OpenableColumns.SIZE -> add(file.length())
                        else -> add(null)
                    }
                }
            }
        }
    }

    private fun resolveFile(uri: Uri): File {
        val context = context ?: throw FileNotFoundException("context_unavailable")
        // Only the last segment is used, so any earlier path parts in the URI are ignored.
        val fileName = uri.lastPathSegment?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw FileNotFoundException("missing_file")
        // Both paths are canonicalised so ".." segments and symlinks resolve before the prefix
        // check. The appended separator keeps a sibling such as xhs_handoff2, and the root itself,
        // from matching.
        val root = File(context.cacheDir, CACHE_DIR).canonicalFile
        val candidate = File(root, fileName).canonicalFile
        // Only files inside the handoff cache directory may be served.
        if (!candidate.path.startsWith(root.path + File.separator) || !candidate.exists()) {
            throw FileNotFoundException("file_not_found")
        }
        return candidate
    }

    companion object {
        private const val CACHE_DIR = "xhs_handoff"
    }
}
