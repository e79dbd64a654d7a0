// Stand-in for the maker's base library (com.hfd.common), which no registry serves.
package com.hfd.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * postString(url).content(json).build().execute(callback) POSTs JSON text;
 * getInfo(url, params).build().execute(callback) GETs with the params as a query. Both run on
 * OkHttp and deliver the callback on the main thread.
 */
public class HttpBuiler {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static Builder postString(String url) {
        return new Builder(new Request.Builder().url(url));
    }

    public static Builder getInfo(String url, Map<String, String> params) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Builder(new Request.Builder().url(query.build()).get());
    }

    public static class Builder {
        private final Request.Builder request;

        Builder(Request.Builder request) {
            this.request = request;
        }

        public Builder content(String json) {
            request.post(RequestBody.create(json, JSON));
            return this;
        }

        public RequestCall build() {
            return new RequestCall(CLIENT.newCall(request.build()));
        }
    }

    public static class RequestCall {
        private final Call call;

        RequestCall(Call call) {
            this.call = call;
        }

        public <T> void execute(GenericsCallback<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        T result = callback.parse(r.body().string());
                        main.post(() -> callback.onResponse(result, 0));
                    } catch (Exception e) {
                        main.post(() -> callback.onError(call, e, 0));
                    }
                }
            });
        }
    }
}
