/*
 * Provides one shared object that holds a single output stream to a file in the app's private
 * storage. makeFile opens the stream, writeData writes UTF-8 text to it, and releaseRes flushes
 * and closes it. getConfRecordList lists the file names in that storage.
 */
package com.kotlin.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class ConfRecordFileUtils private constructor(context: Context) {
    var fileOutputStream: FileOutputStream? = null

    private val mContext: Context by lazy { context }

    fun makeFile(fileName: String) {
        if (fileOutputStream == null) {
            // The stream is opened only once until releaseRes, so a later call with another file name
            // keeps writing to the first file. MODE_APPEND adds to earlier content instead of
            // truncating it.
            fileOutputStream = mContext.openFileOutput(fileName, Context.MODE_PRIVATE or Context.MODE_APPEND)
        }
    }

    /**
     * 写入数据
     */
    fun writeData(data:String) :Boolean{
        // The stream is null until makeFile runs and again after releaseRes, so writes in those
        // states return false.
        if (fileOutputStream == null) {
            return false
        }
        fileOutputStream?.let {
            // A new writer wraps the stream on every call, and flushing it is what pushes the text
            // into the file.
            val writer = OutputStreamWriter(it, Charsets.UTF_8)
            writer.write(data)
            writer.flush()
        }
        return true
    }
    //用于销毁释放资源
    fun releaseRes() {
        if(null != fileOutputStream) {
            fileOutputStream?.let { OutputStreamWriter(it, Charsets.UTF_8).flush() }
            fileOutputStream?.flush()
            fileOutputStream?.let { OutputStreamWriter(it, Charsets.UTF_8).close() }
            fileOutputStream?.close()
            // Clearing the field lets a later makeFile open a stream again.
            fileOutputStream = null
        }
    }

    fun getConfRecordList(): Array<String> {
        //表示返回文件列表
        File("")
        // Lists every file in the app's private files directory, not only the ones this class
        // wrote.
        return mContext.fileList()
    }

    companion object {
        @Volatile
        private var instance : ConfRecordFileUtils? = null
        /**
         * Double-checked locking on the volatile field creates the instance once, so only the
         * Context passed on the first call is kept.
         */
        fun getInstance(context: Context): ConfRecordFileUtils {
            if (instance == null) {
                synchronized(ConfRecordFileUtils::class) {
                    if (instance == null) {
                        instance = ConfRecordFileUtils(context)
                    }
                }
            }
            return instance!!
        }
    }
}
