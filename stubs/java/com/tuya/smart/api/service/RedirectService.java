// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.api.service;

import com.tuya.smart.api.router.UrlBuilder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes every UrlBuilder through the registered interceptors, in order, before a route runs. */
public class RedirectService extends MicroService {
    private final List<UrlInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void redirect(UrlBuilder builder, InterceptorCallback done) {
        redirect(0, builder, done);
    }

    private void redirect(int index, UrlBuilder builder, InterceptorCallback done) {
        if (index >= interceptors.size()) {
            done.onContinue(builder);
            return;
        }
        interceptors.get(index).forUrlBuilder(builder, next -> redirect(index + 1, next, done));
    }

    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);
    }

    public interface InterceptorCallback {
        void onContinue(UrlBuilder urlBuilder);
    }
}
