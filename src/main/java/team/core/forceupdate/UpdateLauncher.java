package team.core.forceupdate;

import android.app.Activity;

public class UpdateLauncher {
    Activity activity;

    /**
     * Constant names, lowercased, become the market part of the request key. Renaming a constant
     * changes what the server is asked for.
     */
    public enum Market {
        GOOGLE,
        MYKET,
        BAZAAR
    }

    /**
     * Constructs an {@link UpdateLauncher} using the given activity and server url.
     *
     * @param activity      Android activity which will initiate the check
     * @param serverUrl     server url
     */
    public UpdateLauncher(Activity activity, String serverUrl){
        this.activity = activity;
        // Overwrites the shared static URL, so the last launcher constructed wins for all checks.
        UpdateChecker.setServerUrl(serverUrl);
    }

    /**
     * Initiates the check for force update on a background thread for the given package,
     * version code and market.
     */
    public void startUpdate(final String packageName, final int versionCode, final Market market){

        // A new thread is started on every call. A null packageName or market makes the call do
        // nothing, with no signal.
        Thread checkUpdateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(packageName!=null && market!=null) {
                        new UpdateChecker().checkForUpdate(activity, packageName, versionCode, market.toString().toLowerCase());
                    }
                }catch (Exception e){

                }
            }
        });
        checkUpdateThread.start();
    }

}
