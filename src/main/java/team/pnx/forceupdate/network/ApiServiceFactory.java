/*
 * Hands out Retrofit service proxies; each call goes through RetrofitFactory, which builds a fresh
 * client and proxy, caching nothing.
 */
package team.pnx.forceupdate.network;

/**
 * This class represents a network service factory
 *
 */
public class ApiServiceFactory {

    private static final <T> T createService(Class<T> serviceClass) {
        return RetrofitFactory.create(serviceClass);
    }

    public static final ForceUpdateApi getForceUpdateService() {
        return createService(ForceUpdateApi.class);
    }

}
