package team.pnx.forceupdate.network;

import b.aa;
import b.ac;
import b.s;
import b.u;

import java.io.IOException;

/**
 * This class represents an interceptor that rebuilds each HTTP request with a copy of its headers
 *
 */
class HeaderInterceptor implements u{

    public String interceptorName = "HeaderInterceptor";

    /**
     * Every request passes through unchanged except that its headers are rebuilt from the
     * originals.
     */
    @Override
    public ac a(u.a_2 chain) throws IOException {
        aa request = chain.a();
        s originalHeaders = request.c();
        s headers = originalHeaders.b().a();

        return chain.a(request.e().a(headers).a());
    }

}
