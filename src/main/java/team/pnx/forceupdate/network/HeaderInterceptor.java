package team.pnx.forceupdate.network;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * This class represents an interceptor that rebuilds each HTTP request with a copy of its headers
 *
 */
class HeaderInterceptor implements Interceptor{

    public String interceptorName = "HeaderInterceptor";

    /**
     * Every request passes through unchanged except that its headers are rebuilt from the
     * originals.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Headers originalHeaders = request.headers();
        Headers headers = originalHeaders.newBuilder().build();

        return chain.proceed(request.newBuilder().headers(headers).build());
    }

}
