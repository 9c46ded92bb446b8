/*
 * Saves an image to the device gallery, taking it either from a URL (mode 0) or from a file in the
 * app cache (mode 1). checkPermissionAndSave is the entry point. If storage write permission is
 * already held, it calls saveImg at once. Otherwise it registers a PermissionResultReceiver on a
 * local broadcast action and requests the permission, and this branch never saves by itself.
 * saveImg gets a Bitmap, through the suspending download or a cache read, and passes it to
 * saveBitmapToGallery. That method writes a PNG in one of two ways depending on the SDK level. All
 * of this goes through the single instance and its MainScope.
 */
package com.obvavo.core.tool

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.cocos.CocosGameActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import permission.PermissionResultReceiver
import util.Logger

class NativeTool : CoroutineScope {
    /**
     * Delegates to scope. Because of this, the launch in saveImg runs in MainScope's context,
     * which uses Dispatchers.Main, so its Toast calls run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {
        /**
         * SYNCHRONIZED mode means that concurrent first reads still create only one NativeTool
         * through NativeToolProvider.
         */
        val instance: NativeTool by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = NativeToolProvider)
    }

    /**
     * The blocking connect and decode run inside the continuation block. Any failure in that block
     * becomes a Result.failure, and only cancellation escapes as an exception. If the response is
     * not an image, the decoder returns null, and the result is Result.success(null).
     */
    suspend fun getNetImageByUrl(strUrl: String): Result<Bitmap?> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                Result.success(
                    suspendCancellableCoroutine<Bitmap?> {
                        try {
                            val url = URL(strUrl)
                            val conn = url.openConnection() as HttpURLConnection
                            conn.connectTimeout = 6000
                            conn.doInput = true
                            conn.useCaches = false
                            conn.connect()
                            val inputStream: InputStream = conn.inputStream
                            val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                            inputStream.close()

                            // Resumes only if the caller has not already been cancelled.
                            if (it.isActive) {
                                it.resume(bitmap)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // The original exception is printed here and replaced by a generic
                            // RuntimeException, so the Result.failure carries only this message.
                            it.resumeWithException(RuntimeException("getNetImageByUrl err!"))
                        }
                    }
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancellation propagates to the caller instead of being reported
                // as a failed download.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so one failing launch does not
     * cancel the others.
     */
    private val scope = MainScope()

    //检查权限并保存图片
    fun checkPermissionAndSave(act: CocosGameActivity, fileName: String, mode: Int) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

        val deniedPermissions = ArrayList<String>()

        // Below Android M, permissions are granted at install, so the list stays empty and the
        // code saves directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission)
                }
            }
        }

        // An empty list means every permission in the array is already granted.
        if (deniedPermissions.isEmpty()) {
            saveImg(act, fileName, mode)
        } else {
            // The ToolRequest captures the activity, this tool, fileName and mode for the receiver
            // to use once the permission result arrives.
            val receiver = PermissionResultReceiver(ToolRequest(act, this, fileName, mode))

            val filter = IntentFilter("listen_on_request_permissions_result")

            // The receiver is registered before the request is made, so it is already listening
            // when a broadcast with this action is sent.
            LocalBroadcastManager.getInstance(act)
                .registerReceiver(receiver, filter)

            ActivityCompat.requestPermissions(
                act, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 3000101
            )
        }
    }



   //保存图片
    fun saveImg(act:Activity, args:String, mode:Int){
        // Shared by both modes. It stays null if loading fails, and saveBitmapToGallery then
        // returns false.
        var bitmap:Bitmap? = null
        // In mode 0, args is a URL. In mode 1, args is a file name under the cache "file" folder.
        // Any other mode does nothing.
        if (mode == 0) {
            // Returns at once. The download suspends, and the code after it resumes in the
            // MainScope context.
            launch {
                val result = getNetImageByUrl(args)
                // A successful download that decoded to null still reaches saveBitmapToGallery.
                // That call returns false, so the user sees the save-failed toast, not the
                // download-failed toast.
                if (result.isSuccess) {
                    bitmap = result.getOrThrow()
                    // Runs after the download returns, in the main-dispatcher context, so the PNG
                    // compression and the write happen there.
                    val isSuccess = saveBitmapToGallery(act, bitmap)
                    Logger.log("saveImg isSuccess:"+isSuccess, NativeTool::class.java.name)
                    if (isSuccess) {
                        Toast.makeText(act, "保存图片成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(act, "保存图片失败", Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs only for a failed Result, so exactly one toast is shown for each call.
                result.onFailure {
                    Toast.makeText(act, "图片下载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

        else if (mode == 1) {
            try {
                // Uses external cache when media is mounted or storage is not removable, and
                // internal cache otherwise. For example, with args "a.png" the path is
                // externalCacheDir + "/file/a.png". A null externalCacheDir throws here.
                val file = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                    File(act.externalCacheDir!!.absolutePath + "/file/" + args)
                } else {
                    File(act.cacheDir.absolutePath + "/file/" + args)
                }
                bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                // Any error, including a missing file or a null cache dir, leaves bitmap null, so
                // the save below reports failure.
                e.printStackTrace()
            }
            // Unlike mode 0, this runs synchronously on the caller's thread.
            val isSuccess = saveBitmapToGallery(act, bitmap)
            Logger.log("saveImg isSuccess:"+isSuccess, NativeTool::class.java.name)
            if (isSuccess) {
                Toast.makeText(act, "保存图片成功", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(act, "保存图片失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    //保存图片到相册
    //返回值：是否保存成功
    private fun saveBitmapToGallery(context: Context, bitmap: Bitmap?): Boolean {
        if (null == bitmap) { // Bitmap为null，返回false
            return false
        }
        var result = false
        val sdkVersion = Build.VERSION.SDK_INT
        // 小于android Q ，直接插入到媒体库中
        if (sdkVersion < Build.VERSION_CODES.Q) {
            // The name is the current millisecond count plus a suffix. For example, 123 gives
            // "123_image.png".
            val fileName = System.currentTimeMillis().toString() + "_image.png" // 设置图片名称
            // This is the app-specific external pictures folder. It is null when that storage is
            // unavailable, and then result stays false.
            val filePath =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (filePath != null) {
                //插入相册，并发广播通知添加成功
                val file = File(filePath.path + "/" + fileName)
                try {
                    val fileOutputStream =
                        FileOutputStream(file)
                    val compress =
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    val uri = Uri.fromFile(file)
                    // Asks the media scanner to index the new file so it shows in the gallery.
                    context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri
                        )
                    )
                    // The result reflects compress's return value. An IOException leaves it false.
                    result = compress
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            val dateNow = System.currentTimeMillis()
            val fileName = System.currentTimeMillis().toString() + "_image.png" // 设置图片名称
            val contentValues = ContentValues()
            // Expiry is one day ahead. Values are divided by 1000 because these MediaStore date
            // columns are in seconds, so dateNow 5000 ms gives DATE_ADDED 5.
            contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (dateNow + DateUtils.DAY_IN_MILLIS) / 1000)
            // Places the image under the DCIM folder of shared storage.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, dateNow / 1000)
            contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, dateNow / 1000)
            // The row stays pending, hidden from other apps, until the write completes below.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

            val resolver = context.contentResolver
            //insert资源文件
            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            try {
                //通过ContentResolver将文件插入到指定的多媒体数据库
                val outputStream = resolver.openOutputStream(uri!!)
                // The stream is closed, and so flushed, before the row is published.
                if (null != outputStream && outputStream.use { bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        it
                    ) }
                ) {
                    // Clearing IS_PENDING and the expiry publishes the image and keeps it
                    // permanently. If compress returns false, this is skipped and the row stays
                    // pending with its expiry.
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                    resolver.update(uri, contentValues, null, null)
                    // This is true only when the stream opened and compress succeeded.
                    result = true
                }
            } catch (e: Exception) {
                //失败 删除插入的信息
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    resolver.delete(uri!!, null)
                }
            }
        }
        // Returns false for a null bitmap, a missing directory or any failure in either branch.
        return result
    }

}
