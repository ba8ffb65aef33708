package com.prirevio.framework.request.retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the configured headers to every request. Dynamic entries are asked again for each request,
 * so their values can change from one request to the next.
 */
public class RequestHeaderOrParamsInterceptor implements Interceptor {

    private final Map<String, String> headerParams;
    private final List<IDynamicHeaderOrParams> dynamicHeaderOrParams;

    private RequestHeaderOrParamsInterceptor(Builder builder) {
        headerParams = new LinkedHashMap<>(builder.headerParams);
        dynamicHeaderOrParams = new ArrayList<>(builder.dynamicHeaderOrParams);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>(headerParams);
        for (IDynamicHeaderOrParams dynamic : dynamicHeaderOrParams) {
            Builder dynamicBuilder = new Builder();
            dynamic.onDynamic(dynamicBuilder);
            headers.putAll(dynamicBuilder.headerParams);
        }
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(requestBuilder.build());
    }

    public static class Builder {
        private final Map<String, String> headerParams = new LinkedHashMap<>();
        private final List<IDynamicHeaderOrParams> dynamicHeaderOrParams = new ArrayList<>();

        public Builder addHeaderParam(String key, String value) {
            headerParams.put(key, value);
            return this;
        }

        public Builder addDynamicHeaderOrParams(IDynamicHeaderOrParams dynamic) {
            dynamicHeaderOrParams.add(dynamic);
            return this;
        }

        public RequestHeaderOrParamsInterceptor build() {
            return new RequestHeaderOrParamsInterceptor(this);
        }
    }

    /**
     * Called for every request with a fresh builder; what it adds goes into that request only.
     */
    public interface IDynamicHeaderOrParams {
        void onDynamic(Builder headerInterceptorBuilder);
    }
}
