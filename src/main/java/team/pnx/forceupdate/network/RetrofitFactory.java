package team.pnx.forceupdate.network;

import b.x;

import com.google.a.g;

import d.m;

import javax.net.ssl.HttpsURLConnection;

public class RetrofitFactory {

    private static m retrofit;

    private static String TAG = "RetrofitFactoryMain";


    /**
     * A new client is built on every call and replaces the shared retrofit field. The server URL
     * is read at that moment.
     */
    public static final <T> T create(Class<T> serviceClass) {

        b.b.a_2 loggingInterceptor = new b.b.a_2();
        loggingInterceptor.a(b.b.a_2.a_3.BODY);

        x.a_2 httpClient = new x.a_2()
                .a(true)
                .a(HttpsURLConnection.getDefaultHostnameVerifier())
                .a(loggingInterceptor).a(new HeaderInterceptor());

        // Date strings must match this pattern, ending in three millisecond digits and a literal
        // Z.
        com.google.a.f gson = new g()
                .a(new ResponseTypeAdapterFactory())
                .a("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .b();

        retrofit = new m.a_2()
                .a(d.a.b.c_2.a())
                .a(d.a.a.a_2.a(gson))
                .a(team.core.forceupdate.UpdateChecker.getServerUrl())
                .a(httpClient.a())
                .a();

        return retrofit.a(serviceClass);
    }

}
