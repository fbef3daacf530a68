/*
 * Callback contract with two no-argument hooks, one for success and one for error.
 */
package team.core.forceupdate;

public interface UpdateListener {
    void onSuccess();
    void onError();
}
