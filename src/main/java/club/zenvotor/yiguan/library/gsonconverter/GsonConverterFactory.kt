/*
 * Plugs the app's shared Gson, taken from Injection, into Retrofit for response bodies and request
 * bodies. create is the only way to build one.
 */
package club.zenvotor.yiguan.library.gsonconverter

import club.zenvotor.yiguan.im.Injection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter that reads and writes JSON with the app's Gson.
 */
class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up once, when Retrofit asks for the converter, and is reused on
        // every call.
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the response body even when parsing throws.
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> {
        // Serialising with the declared type rather than the value's runtime class keeps the JSON
        // to that type's fields.
        gson.toJson(it, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }

    companion object {
        @JvmStatic
        fun create(): GsonConverterFactory = GsonConverterFactory(Injection.provideGson())
    }
}
