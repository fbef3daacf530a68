package org.telegram.messenger;

/**
 * Stand-in for the messenger app's per-account user config, which can't be had here. Only what
 * org.telegram.proxy.Settings calls: the selected account, and the user logged in on an account
 * (null when none), which the host sets.
 */
public class UserConfig {

    /**
     * The logged-in user; Settings reads only the phone number.
     */
    public static class User {
        public String phone;

        public User(String phone) {
            this.phone = phone;
        }
    }

    public static int selectedAccount;

    private static final java.util.Map<Integer, UserConfig> instances = new java.util.HashMap<>();

    private User currentUser;

    public static synchronized UserConfig getInstance(int account) {
        // Any account number gets an instance here; the messenger's getInstance indexes a
        // fixed-size array instead.
        UserConfig config = instances.get(account);
        if (config == null) {
            config = new UserConfig();
            instances.put(account, config);
        }
        return config;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
    }
}
