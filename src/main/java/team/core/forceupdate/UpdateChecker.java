package team.core.forceupdate;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import team.pnx.forceupdate.network.ApiServiceFactory;

/**
 * Fetches the config for one package and market and passes it to ForceUpdateHelper. Failures end
 * inside the callbacks and never reach the caller.
 */
public class UpdateChecker {
    private String tag = UpdateChecker.class.getSimpleName();

    ForceUpdateHelper client = new ForceUpdateHelper();

    /**
     * This is static and shared by every instance. It holds whatever the most recently built
     * UpdateLauncher passed, and is null before any is built.
     */
    private static String serverUrl;

    /**
     * Initiates the check for update process with the given package information.
     *
     * @param activity Android activity used to initiate the check
     * @param packageName package name of the app whose info to be compared with server,
     * @param versionCode version of the app
     * @param marketName market the app was installed from
     */
    protected void checkForUpdate(final Activity activity, String packageName, final int versionCode, String marketName) {

        // The lookup key joins package and market with an underscore. For example,
        // "com.example.app" and "google" give "com.example.app_google".
        ApiServiceFactory.getForceUpdateService().getForceUpdate(packageName+"_"+marketName)
                .enqueue(new Callback<UpdateResponse>() {
                    @Override
                    public void onFailure(Call<UpdateResponse> call, Throwable t) {
                        // fall back to the last saved config
                        try{
                            client.checkForceUpdate(activity, versionCode, client.loadConfig(activity), null);
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                        try {
                            // Only HTTP 200 with non-null data is acted on. Other codes or missing
                            // data do nothing and, unlike onFailure, do not fall back to the saved
                            // config.
                            if (response.code() == 200 && response.body().getData() != null) {
                                // Saving comes before the check, so a later failed request can
                                // fall back to this copy.
                                client.saveConfig(activity, response.body());
                                client.checkForceUpdate(activity, versionCode, response.body(), null);
                            }
                        }catch (Exception e){

                        }
                    }
                });

    }


    public static String getServerUrl() {
        return serverUrl;
    }

    protected static void setServerUrl(String serverUrl) {
        UpdateChecker.serverUrl = serverUrl;
    }

}
