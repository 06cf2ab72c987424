/*
 * Builds the app's single Retrofit ApiService once, in the private constructor that the holder
 * class runs on the first getInstance call. Every call goes through the OkHttp interceptors in the
 * order they are added: common parameters, logging, API headers, device info, and for beta users a
 * debug watcher. Connect, read and write each time out after 10 seconds. The base URL comes from
 * test mode, the environment number and an optional local server. Replies are adapted for RxJava 2
 * and converted by Protobuf first, then Gson.
 */
package club.zenvotor.yiguan.data.net;

import java.util.concurrent.TimeUnit;

import club.zenvotor.yiguan.AppConfig;
import club.zenvotor.yiguan.data.net.interceptor.ApiHeaderInterceptor;
import club.zenvotor.yiguan.library.gsonconverter.GsonConverterFactory;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.belvinor.android.sdk.watcher.http.HttpDebugModule;
import io.belvinor.android.tracking.identity.interceptor.DeviceInfoInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public final class ApiClient {
    private ApiService apiService;

    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ApiClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The logging interceptor is always in the chain, but it logs full bodies only when
        // AppConfig.debug() is true and logs nothing otherwise.
        loggingInterceptor.setLevel(AppConfig.debug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // 构建 OkHttpClient 请求
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new ApiHeaderInterceptor())
                .addInterceptor(new DeviceInfoInterceptor());
        // A beta user's calls, as sent, show in the debug watcher that GApplication.initDebug
        // installed for them.
        if (AppConfig.isBetaUser()) {
            // Added last, so it sees each request after the four interceptors above have changed
            // it.
            builder.addInterceptor(HttpDebugModule.INSTANCE.getInterceptor());
        }
        OkHttpClient client = builder.build();

        String BASE_URL;
        // Environment 2 counts as production even in test mode. Otherwise environment 1 and 3 pick
        // their own test hosts, and any other value falls back to the plain test host.
        if(AppConfig.isTestMode() && AppConfig.getEnvironment() != 2) {
            if(AppConfig.getEnvironment() == 1) {
                BASE_URL = "http://test2.app.example/";
            } else if(AppConfig.getEnvironment() == 3) {
                BASE_URL = "http://apixd.app.example/";
            } else {
                BASE_URL = "http://test.app.example/";
            }
        } else {
            BASE_URL = "https://api.app.example/";
        }
        // The yiguan.server setting sends everything to the stand-in server on this machine.
        if (AppConfig.localServer() != null) {
            // The override is applied after the host choice above, so it wins in every mode and
            // environment.
            BASE_URL = AppConfig.localServer();
        }
        // Protobuf is registered before Gson, so Retrofit offers each type to it first; it only
        // claims protobuf message types and leaves the rest to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                // 添加 RxJava 2 适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // 添加 Protobuf 转换器
                .addConverterFactory(ProtoConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The returned ApiService is kept in a field, so every caller of getApiService shares this
        // one client and its interceptors.
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    private static class InstanceHolder {
        private final static ApiClient INSTANCE = new ApiClient();
    }
}
