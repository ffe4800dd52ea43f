// Stands in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): sends requests marked "Domain-Name: x" to the URL put for x.
package me.jessyan.retrofiturlmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    private static final String DOMAIN_NAME_HEADER = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomains = new ConcurrentHashMap<>();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** A null or unparsable url drops the domain, so its requests keep their own host. */
    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl);
        if (url == null) {
            mDomains.remove(domainName);
        } else {
            mDomains.put(domainName, url);
        }
    }

    /** Adds the interceptor that applies the domains to the client being built. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(rewrite(chain.request())));
    }

    /** Takes scheme, host and port from the domain URL and puts its path in front of the request's path. */
    private Request rewrite(Request request) {
        String domainName = request.header(DOMAIN_NAME_HEADER);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER);
        HttpUrl domain = mDomains.get(domainName);
        if (domain == null) {
            return builder.build();
        }
        HttpUrl.Builder url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath("/");
        for (List<String> segments : List.of(domain.encodedPathSegments(), request.url().encodedPathSegments())) {
            for (String segment : segments) {
                if (!segment.isEmpty()) {
                    url.addEncodedPathSegment(segment);
                }
            }
        }
        return builder.url(url.build()).build();
    }
}
