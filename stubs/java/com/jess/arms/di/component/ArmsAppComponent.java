// Stands in for MVPArms (com.jess.arms): the AppComponent, built by AppDelegate from the app's ConfigModule options.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.io.IOException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ArmsAppComponent implements AppComponent {
    private final OkHttpClient mOkHttpClient;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader = new ImageLoader();

    public ArmsAppComponent(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
        GlobalHttpHandler handler = config.globalHttpHandler;
        if (handler != null) {
            builder.addInterceptor(chain -> {
                Request request = handler.onHttpRequestBefore(chain, chain.request());
                Response response = chain.proceed(request);
                return handler.onHttpResultResponse(bodyText(response), chain, response);
            });
        }
        mOkHttpClient = builder.build();
        // MVPArms adds only the RxJava2 adapter and Gson converter here; this stub also puts the
        // scalars converter ahead of Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // services that answer Observable<String> (user/info, uploads) get the body text
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        mRepositoryManager = new RepositoryManager(application, retrofit);
        mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.responseErrorListener)
                .build();
    }

    /** The body as text when it is text or JSON, else null; the response keeps its body. */
    private static String bodyText(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        MediaType type = body.contentType();
        if (type != null && !"text".equals(type.type()) && !type.subtype().contains("json")) {
            return null;
        }
        return response.peekBody(Long.MAX_VALUE).string();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }
}
