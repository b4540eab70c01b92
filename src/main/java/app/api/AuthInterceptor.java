package app.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Added to every HTTP client of the app. Sends the device user agent (RetrofitClients.userAgent,
 * null when http.agent is unset) and, when the system property quanonix.backend is set
 * (e.g. "http://127.0.0.1:8080"), sends the request to that server instead: scheme, host and
 * port are replaced, path and query are kept, and the original host goes in X-Original-Host.
 * The property is unset in production, so requests then go out unchanged.
 */
public class AuthInterceptor implements Interceptor {
    public static final String BACKEND_PROPERTY = "quanonix.backend";
    public final String userAgent;

    public AuthInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        String backend = System.getProperty(BACKEND_PROPERTY);
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (target != null) {
            HttpUrl url = request.url();
            builder.url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build());
            builder.header("X-Original-Host", url.host());
        }
        return chain.proceed(builder.build());
    }
}
