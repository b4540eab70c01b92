/*
 * Lazily builds shared Retrofit instances and caches them in static fields. Each instance uses
 * Gson conversion and its own OkHttp client carrying an AuthInterceptor built with the system
 * http.agent value. BooleanDefaults.defaultFlag picks the base URL only when an instance is first
 * built, so changing the flag later does not affect an instance already cached. Only three of the
 * nine fields are filled by getters here.
 */
package app.api;

import app.callbacks.BooleanDefaults;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClients {
    public static Retrofit apiRetrofitPrimary = null;
    /**
     * Read once when the class loads. System.getProperty returns null if http.agent is unset, and
     * that value is then passed to every interceptor.
     */
    public static final String userAgent = System.getProperty("http.agent");
    public static Retrofit apiRetrofit = null;
    public static Retrofit sasRetrofit = null;
    public static Retrofit webRetrofit = null;
    public static Retrofit qaRetrofit = null;
    public static Retrofit sasRetrofitAlt = null;
    public static Retrofit apiRetrofitSecondary = null;
    public static Retrofit payrushRetrofit = null;
    public static Retrofit pokerRetrofit = null;

    /**
     * Caches into apiRetrofit, not apiRetrofitSecondary. It picks hosts the same way as
     * getPrimaryRetrofit but builds a separate Retrofit and OkHttp client.
     */
    public static Retrofit getSecondaryRetrofit() {
        if (apiRetrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(userAgent));
            String baseUrl;
            // A false flag selects the main host, and a true flag selects the test host.
            if (!BooleanDefaults.defaultFlag)
                baseUrl = "https://main-host.example/";
            else {
                baseUrl = "https://test-host.example";

            }
            apiRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .build();
        }
        return apiRetrofit;
    }

    public static Retrofit getPrimaryRetrofit() {
        if (apiRetrofitPrimary == null) {
            String baseUrl;
            if (!BooleanDefaults.defaultFlag)
                baseUrl = "https://main-host.example/";
            else
                baseUrl = "https://test-host.example";
            OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(userAgent));
            apiRetrofitPrimary = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .build();
        }
        return apiRetrofitPrimary;

    }

    public static Retrofit getSasRetrofit() {
        // Built the same way as the other two getters, but with a different host pair.
        if (sasRetrofit == null) {
            String baseUrl;
            if (!BooleanDefaults.defaultFlag)
                baseUrl = "https://other-host.example/";
            else
                baseUrl = "";

            OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(userAgent));
            sasRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .build();
        }
        return sasRetrofit;

    }

}
