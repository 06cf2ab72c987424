/*
 * Rewrites each outgoing request before it is sent. It may first point the request at a local
 * server, and it moves requests carrying a url_name header to the IM host. It then adds the token,
 * permission-mask, A/B and User-Agent headers, and after that a fixed set of app and device
 * parameters. Headers are always added before parameters. GET requests get the parameters in the
 * query string; every other method gets them appended to a form-encoded body that is sent as POST.
 */
package club.zenvotor.yiguan.data.net;

import android.os.Build;
import android.text.TextUtils;

import club.zenvotor.yiguan.AppConfig;
import club.zenvotor.yiguan.library.util.NetworkUtil;
import club.zenvotor.yiguan.library.util.ScreenUtil;
import club.zenvotor.yiguan.utils.SecurityUtil;

import com.ishumei.smantifraud.SmAntiFraud;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 为请求添加通用 header 和通用参数
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        // The yiguan.server setting sends every host (API, IM, absolute URLs) to the stand-in server.
        if (AppConfig.localServer() != null) {
            // Only the scheme, host and port come from the override; the request's path and query
            // are kept.
            HttpUrl local = HttpUrl.parse(AppConfig.localServer());
            url = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
            request = request.newBuilder().url(url).build();
        }
        Request.Builder requestBuilder = request.newBuilder();

        // The url_name header only acts as a marker. Its value is never read here, and it is
        // removed so it is not sent on.
        List<String> urlNames = request.headers("url_name");
        if (urlNames != null && urlNames.size() > 0) {
            requestBuilder.removeHeader("url_name");
            // With a local server set, url already points there, so the host stays. Otherwise
            // production or environment 2 picks the live IM host, and the other test environments
            // pick the test IM host.
            HttpUrl newUrlHost = AppConfig.localServer() != null ? url
                    : AppConfig.isTestMode() && AppConfig.getEnvironment() != 2
                    ? HttpUrl.parse("http://im-test.app.example/")
                    : HttpUrl.parse("https://im.app.example/");
            // Only the host, port and scheme change; the path and query of the request are carried
            // over.
            HttpUrl requestUrl = url.newBuilder()
                    .host(newUrlHost.host())
                    .port(newUrlHost.port())
                    .scheme(newUrlHost.scheme())
                    .build();
            Request newRequest = addCommonParams(addHeaders(requestBuilder.url(requestUrl).build()));
            return chain.proceed(newRequest);
        }

        Request finalRequest = addCommonParams(addHeaders(request));
        return chain.proceed(finalRequest);
    }

    private Request addHeaders(Request request) {
        Request.Builder requestBuilder = request.newBuilder();

        String userToken = AppConfig.getToken() != null ? AppConfig.getToken() : "";
        // A missing token is sent as an empty YGT value rather than left out. header() replaces
        // any YGT already on the request.
        requestBuilder.header("YGT", userToken);

        String appPermissions = buildAppPermissions();
        requestBuilder.header("App-Permissions", appPermissions);

        // header() replaces any earlier x-abtest-info, so the request ends up with exactly one.
        requestBuilder.header("x-abtest-info", AppConfig.getAbtestInfo());

        // addHeader appends, so a User-Agent already on the request is kept next to this one, e.g.
        // guan/3.16.14 (club.zenvotor.yiguan;build:316024;Android 30) (model).
        Request newRequest = requestBuilder
                .addHeader("User-Agent", String.format("guan/%s (%s;build:%d;Android %d) (%s)", "3.16.14", "club.zenvotor.yiguan", 316024, Build.VERSION.SDK_INT, ScreenUtil.getDeviceModel()))
                .build();

        return newRequest;
    }

    /**
     * Packs three device checks into a bit mask: root adds 1, VPN adds 2 and proxy adds 4. A
     * rooted device behind a proxy with no VPN sends 1 + 4 = 5, and a device with none of these
     * sends 0.
     */
    private String buildAppPermissions() {
        boolean isRooted = ScreenUtil.isRooted();
        boolean isVpnConnected = ScreenUtil.isVpnConnected();
        boolean isProxyOn = SecurityUtil.isProxyOn();
        int permissions = 0;
        if (isRooted) {
            permissions += 1;
        }
        if (isVpnConnected) {
            permissions += 1 << 1;
        }
        if (isProxyOn) {
            permissions += 1 << 2;
        }
        return String.valueOf(permissions);
    }

    private Request addCommonParams(Request request) {
        Request newRequest;
        // TextUtils.equals is case-sensitive, so only the exact method name GET takes the
        // query-string branch.
        if (TextUtils.equals(request.method(), "GET")) {
            final HttpUrl.Builder urlBuilder = request.url().newBuilder();
            urlBuilder.addQueryParameter("platform", "1");
            urlBuilder.addQueryParameter("version", ScreenUtil.getVersionCode() + "");
            urlBuilder.addQueryParameter("os_version", ScreenUtil.getOsVersion());
            urlBuilder.addQueryParameter("dist", ScreenUtil.getChannel());
            urlBuilder.addQueryParameter("model", ScreenUtil.getDeviceModel());
            urlBuilder.addQueryParameter("screen", ScreenUtil.getScreenSize());
            // Both device IDs are sent as empty strings until AppConfig.isPrivacyAgreed() returns
            // true.
            urlBuilder.addQueryParameter("deviceId", AppConfig.isPrivacyAgreed() ? ScreenUtil.getDeviceId() : "");
            urlBuilder.addQueryParameter("network", NetworkUtil.getNetworkType());
            urlBuilder.addQueryParameter("smDeviceId", AppConfig.isPrivacyAgreed() ? SmAntiFraud.getDeviceId() : "");
            newRequest = request.newBuilder().url(urlBuilder.build()).build();
        } else {
            // Carries the same nine fields as the GET branch, but as form fields.
            final FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("platform", "1");
            formBuilder.add("version", ScreenUtil.getVersionCode() + "");
            formBuilder.add("os_version", ScreenUtil.getOsVersion());
            formBuilder.add("dist", ScreenUtil.getChannel());
            formBuilder.add("model", ScreenUtil.getDeviceModel());
            formBuilder.add("screen", ScreenUtil.getScreenSize());
            formBuilder.add("deviceId", AppConfig.isPrivacyAgreed() ? ScreenUtil.getDeviceId() : "");
            formBuilder.add("network", NetworkUtil.getNetworkType());
            formBuilder.add("smDeviceId", AppConfig.isPrivacyAgreed() ? SmAntiFraud.getDeviceId() : "");
            FormBody formBody = formBuilder.build();
            // The existing body is read as UTF-8 text whatever its content type. It is joined to
            // the new fields with & only when it is non-empty: a=1 becomes a=1&platform=1&...,
            // while an empty or missing body becomes just platform=1&....
            String postBodyString = bodyToString(request.body());
            postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(formBody);
            // The joined text is always sent through post() with a form content type, so the
            // original method and body type are replaced.
            newRequest = request.newBuilder()
                    .post(RequestBody.create(MediaType
                            .parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString))
                    .build();
        }
        return newRequest;
    }

    /**
     * A null body gives an empty string. An IOException gives the literal text did not work, which
     * addCommonParams then places in the body.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
