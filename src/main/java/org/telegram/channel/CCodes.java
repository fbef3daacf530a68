/*
 * Stores single string and boolean values by key in the app's private "SharedDB" preferences file,
 * and splits "@"-separated strings into lists. The setters use apply(), so the getters see a new
 * value at once while the disk write happens in the background. An unset key reads as null for
 * strings and false for booleans.
 */
package org.telegram.channel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class CCodes {

    public static String getStringSHP(Context context, String item) {
        return context.getSharedPreferences("SharedDB", Context.MODE_PRIVATE).getString(item, null);
    }

    public static void setStringSHP(Context context, String item, String newValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedDB", Context.MODE_PRIVATE).edit();
        editor.putString(item, newValue);
        editor.apply();
    }


    public static boolean getBooleanSHP(Context context, String item) {
        return context.getSharedPreferences("SharedDB", Context.MODE_PRIVATE).getBoolean(item, false);
    }

    public static void setBooleanSHP(Context context, String item, boolean newValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedDB", Context.MODE_PRIVATE).edit();
        editor.putBoolean(item, newValue);
        editor.apply();
    }

    /**
     * String.split drops trailing empty pieces, so "a@b@" gives [a, b]. An empty input gives one
     * empty entry, and a null input throws.
     */
    public static ArrayList<String> getChannelState(String states) {
        ArrayList<String> tempList = new ArrayList<>();
        String[] channelStates = states.split("@");
        for (int i = 0; i < channelStates.length; i++) {
            tempList.add(channelStates[i]);
        }
        return tempList;
    }

    public static ArrayList<String> getChannels(String categories) {
        ArrayList<String> tempList = new ArrayList<>();
        String[] channelCats = categories.split("@");
        for (int i = 0; i < channelCats.length; i++) {
            tempList.add(channelCats[i]);
        }
        return tempList;
    }

}
