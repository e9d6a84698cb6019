/*
 * On the first getInstance, builds one OkHttp client with fixed timeouts and a token interceptor,
 * then wraps it in Retrofit with the RxJava call adapter and the fastjson converter. createService
 * hands out service interfaces, and their Observables are what BaseModel.request subscribes to.
 * The constructor reads ZnzApplication.getContext(), so the application's onCreate must have run
 * first.
 */
package com.cyreto.compass.znzlibray.network.retorfit;

import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit of the app. The backend address is the string resource "base_url" (a
 * setting); every request carries the stored login token as header "token".
 */
public class ZnzRetrofitUtil {
    private static ZnzRetrofitUtil instance;
    private final Retrofit retrofit;

    private ZnzRetrofitUtil() {
        final Context context = ZnzApplication.getContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read on every request, not when the client is built, so a login
                    // or logout takes effect at once.
                    String token = DataManager.getInstance(ZnzApplication.getContext()).getAccessToken();
                    Request request = chain.request();
                    // With no token stored, the request goes out unchanged.
                    if (!ZStringUtil.isBlank(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The id is found by name at run time. If the app defines no "base_url" string, the id is
        // 0 and getString throws. Retrofit also requires the address to end with "/".
        int baseUrlId = context.getResources().getIdentifier("base_url", "string", context.getPackageName());
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(baseUrlId))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .build();
    }

    public static synchronized ZnzRetrofitUtil getInstance() {
        if (instance == null) {
            instance = new ZnzRetrofitUtil();
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
