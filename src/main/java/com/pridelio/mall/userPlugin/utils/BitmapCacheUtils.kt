/*
 * Keeps at most one PNG per cache name under BaseConfig.SAVE_CACHE. Each method rebuilds the same
 * path from System.currentTimeMillis() divided by the slot length. When the current slot's file is
 * absent, getBitmapFile and getBitmap empty that name's folder or create it and then return null,
 * while saveBitmap writes the bitmap there. A slot length of zero or less skips all file work, and
 * each method returns null.
 */
package com.pridelio.mall.userPlugin.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pridelio.mall.BaseConfig
import java.io.File
import java.io.FileOutputStream

// Cache files are named after the current time slot of `time` ms; files of older slots are cleared.
object BitmapCacheUtils {
    /**
     * Five minutes in milliseconds, which is 300000. At 1,234,567 ms the slot is 1234567 / 300000
     * = 4, so the file is named 4.PNG.
     */
    val MINUTE_5 = 5 * 60 * 1000
    fun getBitmapFile(time: Int, name: String): File? {
        var currentFile: File ?= null
        if (time > 0) {
            val currentFileTime = (System.currentTimeMillis() / time).toString()
            val fileDir = File(BaseConfig.SAVE_CACHE, name)
            currentFile = File(fileDir, currentFileTime + ".PNG")
            if (!currentFile.exists()) {
                if (fileDir.exists()) {
                    fileDir.listFiles()
                        .forEach {
                            it.delete()
                        }
                } else {
                    fileDir.mkdirs()
                }
                currentFile = null
            }
        }
        return currentFile
    }
    fun getBitmap(time: Int, name: String): Bitmap?{
        var bitmap: Bitmap ?= null
        if(time > 0){
            val currentFileTime = (System.currentTimeMillis() / time).toString()
            val fileDir = File(BaseConfig.SAVE_CACHE, name)
            val saveTargetFile = File(fileDir, currentFileTime + ".PNG")
            if (!saveTargetFile.exists()) {
                if (fileDir.exists()) {
                    fileDir.listFiles()
                        .forEach {
                            it.delete()
                        }
                } else {
                    fileDir.mkdirs()
                }
            }else{
                bitmap = BitmapFactory.decodeFile(saveTargetFile.path)
            }
        }
        return bitmap
    }
    fun saveBitmap(time: Int, bitmap: Bitmap, name: String): File? {
        var saveTargetFile: File?=null
        if (time > 0){
            val currentFileTime = (System.currentTimeMillis() / time).toString()
            val fileDir = File(BaseConfig.SAVE_CACHE, name)
            saveTargetFile = File(fileDir, currentFileTime+".PNG")
            if (!saveTargetFile.exists()) {
                if (fileDir.exists()) {
                    fileDir.listFiles()
                        .forEach {
                            it.delete()
                        }
                } else {
                    fileDir.mkdirs()
                }
            }else{
                // An existing file for the current slot is deleted before it is rewritten; files
                // of other slots are not touched in this branch.
                saveTargetFile.delete()
            }
            // use closes the stream even if compress throws. PNG is lossless, so the quality value
            // of 100 does not change the output.
            FileOutputStream(saveTargetFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        }
        return saveTargetFile
    }
}
