/*
 * Records one OkHttp request and response as flat string and number fields that can be shown as a
 * notification and passed between Android components as a Parcelable. convertRequest stamps
 * requestTime and fills the URL parts, method, request headers and request body type and length.
 * convertResponse later adds the status code, message, response headers and response body type and
 * length. Headers are kept as JSON arrays of HttpHeader and read back through Gson with the two
 * TypeToken subclasses. status, reqStartTime and the notification methods are worked out from the
 * fields on each call.
 */
package io.belvinor.android.sdk.watcher.http.domain

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import io.belvinor.android.sdk.watcher.core.notification.NotificationItem
import io.belvinor.android.sdk.watcher.http.util.HttpUtils
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

/**
 * 单个http请求的数据结构
 */
class HttpCapture() : Parcelable, NotificationItem {

  /**
   * A fresh random UUID for each new instance; the Parcel constructor replaces it with the value
   * that was sent.
   */
  var id: String = UUID.randomUUID().toString()

  /**
   * url
   */
  var url: String = ""

  /**
   * host
   */
  var host: String = ""

  /**
   * path
   */
  var path: String = ""

  /**
   * request method
   */
  var method: String = ""

  /**
   * request header
   */
  var requestHeader: String = ""

  /**
   * response header
   */
  var responseHeader: String = ""

  /**
   * request body type
   */
  var requestContentType: String = ""

  /**
   * response body type
   */
  var responseContentType: String = ""

  /**
   * response_message
   */
  var message: String = ""

  /**
   * response body
   */
  var responseBody: String = ""

  /**
   * request request body
   */
  var requestBody: String = ""

  /**
   * error
   */
  var error: String = ""

  /**
   * request time
   */
  var requestTime: Long = 0

  /**
   * response status code
   */
  var statusCode: Int = 0

  /**
   * request duration
   */
  var duration: Long = 0

  /**
   * request length
   */
  var requestContentLength: Long = 0

  /**
   * response length
   */
  var responseContentLength: Long = 0

  enum class Status { Requested, Complete, Failed }

  /**
   * Reads must follow exactly the order of writeToParcel, or the fields shift; orEmpty turns null
   * strings into "".
   */
  constructor(parcel: Parcel) : this() {

    id = parcel.readString().orEmpty()
    requestTime = parcel.readLong()

    url = parcel.readString().orEmpty()
    host = parcel.readString().orEmpty()
    path = parcel.readString().orEmpty()
    method = parcel.readString().orEmpty()

    requestHeader = parcel.readString().orEmpty()
    responseHeader = parcel.readString().orEmpty()

    requestContentType = parcel.readString().orEmpty()
    responseContentType = parcel.readString().orEmpty()

    statusCode = parcel.readInt()
    message = parcel.readString().orEmpty()
    duration = parcel.readLong()

    requestContentLength = parcel.readLong()
    responseContentLength = parcel.readLong()

    responseBody = parcel.readString().orEmpty()
    requestBody = parcel.readString().orEmpty()
    error = parcel.readString().orEmpty()
  }


  /**
   * 设置url、host、path等
   */
  private fun convertUrl(url: String) {
    this.url = url
    val uri = Uri.parse(url)
    this.host = uri.host.orEmpty()
    this.path = buildString {
      append(uri.path)
      append(uri.query?.run { "?$this" }.orEmpty())
    }
  }

  /**
   * 请求转化
   */
  fun convertRequest(request: Request) {
    requestTime = System.currentTimeMillis()
    method = request.method
    convertUrl(request.url.toString())
    requestHeader = request.headers.toJson()
    request.body
        ?.let {
          requestContentType = it.contentType()?.toString().orEmpty()
          // contentLength can throw, and it falls back to 0; an unknown length stays -1 as OkHttp
          // returns it.
          requestContentLength = try { it.contentLength() } catch (t: Throwable) { 0L }
        }
  }

  /**
   * 响应转化
   */
  fun convertResponse(res: Response) {
    statusCode = res.code
    message = res.message
    responseHeader = res.headers.toJson()

    res.body?.let {
      responseContentType = it.contentType()?.toString().orEmpty()
      responseContentLength = try {
        // Peeks at most 250000 bytes without using up the real body, so a larger body is recorded
        // as 250000.
        val bodyText = res.peekBody((250 * 1000).toLong())
        bodyText.contentLength()
      } catch (e: Throwable) {
        0L
      }
    }
  }

  val isValidStatus: Boolean get() {
    // Counts 2xx and 3xx as valid, so 304 passes and 404 does not.
    return statusCode in 200..399
  }

  fun overtimeWarning(): Boolean {
    // Exactly 500 gives no warning.
    return duration > 500
  }

  val status: Status get() {
    return when {
      // A non-empty error wins even if a status code was recorded; a code of 0 means no response
      // has been converted yet.
      error.isNotEmpty() -> Status.Failed
      statusCode == 0 -> Status.Requested
      else -> Status.Complete
    }
  }

  fun listRequestHeaders(): List<HttpHeader> {
    return HttpUtils.gson
        .fromJson<List<HttpHeader>>(requestHeader, RequestHeaderType().type)
        .orEmpty()
  }

  fun listResponseHeaders(): List<HttpHeader> {
    return HttpUtils.gson
        .fromJson<List<HttpHeader>>(responseHeader, ResponseHeaderType().type)
        .orEmpty()
  }

  val reqStartTime: String get() {
    val format = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
    val currentMillis = System.currentTimeMillis()
    // toDays truncates, so a request made 23 hours ago counts as day 0 and shows only the time.
    val dayDiff = TimeUnit.MILLISECONDS.toDays(currentMillis - requestTime)
    format.applyPattern(
        if (dayDiff < 1) {
          "HH:mm:ss"
        } else {
          "yyyy-MM-dd HH:mm:ss"
        }
    )
    format.timeZone = TimeZone.getDefault()
    return format.format(requestTime)
  }

  private fun Headers.toJson(): String {
    // Keeps header order and repeated names as separate entries, which listRequestHeaders and
    // listResponseHeaders read back.
    val list = (0 until size).map {
      HttpHeader(name = name(it), value = value(it))
    }.toList()
    return HttpUtils.gson
        .toJson(list)
  }

  override fun notificationId(): Long {
    // Uses requestTime rather than id, so the notification key is the request's millisecond
    // timestamp.
    return requestTime
  }

  override fun notificationStr(): String {
    return "$statusCode $method $path"
  }

  override fun canCountPlus(): Boolean {
    // True only while the capture is still waiting for its response.
    return status == Status.Requested
  }

  /**
   * Write order must match the Parcel constructor's reads field for field.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeLong(requestTime)

    parcel.writeString(url)
    parcel.writeString(host)
    parcel.writeString(path)
    parcel.writeString(method)

    parcel.writeString(requestHeader)
    parcel.writeString(responseHeader)

    parcel.writeString(requestContentType)
    parcel.writeString(responseContentType)

    parcel.writeInt(statusCode)
    parcel.writeString(message)
    parcel.writeLong(duration)

    parcel.writeLong(requestContentLength)
    parcel.writeLong(responseContentLength)

    parcel.writeString(responseBody)
    parcel.writeString(requestBody)
    parcel.writeString(error)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HttpCapture> {
    override fun createFromParcel(parcel: Parcel): HttpCapture {
      return HttpCapture(parcel)
    }

    override fun newArray(size: Int): Array<HttpCapture?> {
      return arrayOfNulls(size)
    }

  }
}
