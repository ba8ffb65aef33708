package com.telvonex.android.tjmhjygd.app.main.web

import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.UploadProgressEntity

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.source

/**
 * Request body that streams a file and computes a per-upload progress percentage tagged with uuid.
 */
class ProgressRequestBody(private val mediaType: MediaType, private val file: File, private val uuid: String) : RequestBody() {

    override fun contentType(): MediaType = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val source = file.source()
        try {
            val buffer = Buffer()
            var sumIndex: Long = 0
            var bufferSize: Long = 0
            // Reads the file chunk by chunk, writing each chunk and computing the upload percentage
            do {
                try {
                    // The first pass has nothing buffered yet. Each later pass writes the bytes
                    // read on the previous pass, then reads the next chunk.
                    if (bufferSize != 0L) {
                        sumIndex += bufferSize
                        sink.write(buffer, bufferSize)
                        UploadProgressEntity().apply {
                            uuid = this@ProgressRequestBody.uuid
                            // Two decimals, HALF_DOWN, then ×100. For example, 1024 of 3072 bytes
                            // gives 0.33, which becomes "33". An empty file never reaches this
                            // division.
                            progress = sumIndex
                                .toBigDecimal()
                                .divide(contentLength().toBigDecimal(), 2, RoundingMode.HALF_DOWN)
                                .multiply(BigDecimal(100)).toInt().toString()
                        }
                    }
                    // read returns -1 at end of file, which ends the loop.
                    bufferSize = source.read(buffer, 20480000000)
                } catch (e: Exception) {
                    // Any read or write error leaves the loop; finally still closes the source.
                    e.printStackTrace()
                    throw e
                }
            } while (bufferSize != -1L)
        } finally {
            source.close()
        }
    }
}
