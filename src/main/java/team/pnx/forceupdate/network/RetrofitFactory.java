package team.pnx.forceupdate.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import javax.net.ssl.HttpsURLConnection;

public class RetrofitFactory {

    private static Retrofit retrofit;

    private static String TAG = "RetrofitFactoryMain";


    /**
     * A new client is built on every call and replaces the shared retrofit field. The server URL
     * is read at that moment.
     */
    public static final <T> T create(Class<T> serviceClass) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .addInterceptor(loggingInterceptor).addInterceptor(new HeaderInterceptor());

        // Date strings match this pattern, ending in three millisecond digits and a zone offset
        // such as +0330. A UTC time ending in Z does not match it and is read by Gson's ISO 8601
        // fallback, so it keeps its instant in any device time zone.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ResponseTypeAdapterFactory())
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSSZ")
                .create();

        retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(team.core.forceupdate.UpdateChecker.getServerUrl())
                .client(httpClient.build())
                .build();

        return retrofit.create(serviceClass);
    }

}
