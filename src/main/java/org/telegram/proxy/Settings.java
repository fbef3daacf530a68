/*
 * Stores app state as strings and booleans in the private "telemember" SharedPreferences file: a
 * token, a coin balance, a join message id, privacy and agreement values, timing values and a join
 * counter. Every access to that file goes through the five generic helpers at the top, which fall
 * back to the application context when given null and give up when that is also absent. Most
 * getters treat an empty value, "afat" or "normal" as unset and return a fixed default, and the
 * numeric ones also catch parse failures. Time-restriction keys are prefixed with the current
 * account's phone number.
 */
package org.telegram.proxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;

public class Settings {
    /* === Helpers === */
    public static String GetSetting(Context context, String SettingID) {
        // With no context and no application context yet, this returns "afat" without touching
        // preferences; the same string is the default for a missing key, so callers cannot tell
        // these two cases apart.
        if (context == null) {
            if(ApplicationLoader.applicationContext==null){
                return "afat";
            }
            context = ApplicationLoader.applicationContext;
        }
        SharedPreferences prefs = context.getSharedPreferences("telemember", Context.MODE_PRIVATE);

        return prefs.getString(SettingID, "afat");
    }
    /**
     * A missing key yields Default, but a null context with no application context still returns
     * "afat", not Default.
     */
    public static String GetSetting(Context context, String SettingID, String Default) {
        if (context == null) {
            if(ApplicationLoader.applicationContext==null){
                return "afat";
            }
            context = ApplicationLoader.applicationContext;
        }
        SharedPreferences prefs = context.getSharedPreferences("telemember", Context.MODE_PRIVATE);

        return prefs.getString(SettingID, Default);
    }
    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so a read right
     * after this sees the new value; with no context available the value is silently dropped.
     */
    public static void SaveSetting(Context context, String SettingID, String Value) {
        if (context == null) {
            if(ApplicationLoader.applicationContext==null){
                return;
            }
            context = ApplicationLoader.applicationContext;
        }
        SharedPreferences settings = context.getSharedPreferences("telemember", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SettingID, Value);
        editor.apply();
    }
    public static void SaveBooleanSetting(Context context, String SettingID, Boolean Value) {
        if (context == null) {
            if(ApplicationLoader.applicationContext==null){
                return;
            }
            context = ApplicationLoader.applicationContext;
        }
        SharedPreferences settings = context.getSharedPreferences("telemember", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(SettingID, Value);
        editor.apply();
    }
    /**
     * Returns false, not Default, when no context is available; Default must not be null because
     * getBoolean takes it as a primitive.
     */
    public static Boolean GetBooleanSetting(Context context, String SettingID, Boolean Default) {
        if (context == null) {
            if(ApplicationLoader.applicationContext==null){
                return false;
            }
            context = ApplicationLoader.applicationContext;
        }
        SharedPreferences prefs = context.getSharedPreferences("telemember", Context.MODE_PRIVATE);

        return prefs.getBoolean(SettingID, Default);
    }


    /* === Session Functions === */
    public static String GetToken(Context context) {
        // Maps an empty value, "afat" or "normal" to an empty string, so callers see "" both for
        // no token and for these markers.
        try{
            String res = GetSetting(context, "Token" , "");
            if(res==null){
                return null;
            }else {
                if(TextUtils.isEmpty(res) || res.contentEquals("afat")){
                    return "";
                }else{
                    if(res.contentEquals("normal")){
                        return "";
                    }else{
                        return res;
                    }
                }
            }

        }catch (Exception e){
            return "";
        }
    }
    public static void SaveToken(Context context, String _token) {
        SaveSetting(context, "Token", _token);
    }

    /* === TgUserId Functions === */

    public static void SaveTgUserId(Context context, String _TgUserId) {
        SaveSetting(context, "TgUserId", _TgUserId);
    }

    /* === Coins Functions === */

    public static int GetCoins(Context context) {
        // Returns 0 for unset markers and for text Integer.valueOf cannot parse, such as "12a" or
        // "3000000000", so a corrupt balance reads as zero instead of throwing.
        try{
            String res = GetSetting(context, "coins", "");
            if(res==null){
                return 0;
            }else{
                if(TextUtils.isEmpty(res) || res.contentEquals("afat") || res.contentEquals("normal")){
                    return 0;
                }else{
                    return Integer.valueOf(res);
                }

            }

        }catch (Exception e){
            return 0;
        }


    }

    public static void WriteCoins(Context context, int newval) {
        SaveSetting(context, "coins", String.valueOf(newval));
    }

    /**
     * The old balance comes from GetCoins, so an unset or unparsable value counts as 0; for
     * example, a stored "10" with offsetCoin -3 writes "7", and nothing stored with offset 5
     * writes "5".
     */
    public static void UpdateCoins(Context context, int offsetCoin) {
        int oldcoins = GetCoins(context);
        WriteCoins(context, oldcoins+offsetCoin);
    }

    /* === CoinJoin Functions === */

    public static String GetCoinJoin(Context context) {
        // There is no try block here, because the method only compares strings and parses nothing.
        String res = GetSetting(context, "coinjoin", "");
        if(res==null){
            return null;
        }else{
            if(TextUtils.isEmpty(res) || res.equals("afat") || res.contentEquals("normal")){
                return "";
            }else{
                return res;
            }

        }
    }

    public static void WriteCoinJoin(Context context, String newval) {
        SaveSetting(context, "coinjoin", newval);
    }

    /* === CoinMessage Functions === */

    public static int GetCoinMessageId(Context context) {
        // Returns -1 for unset or unparsable values, so a stored 0 stays distinguishable from no
        // id.
        try{
            String res = GetSetting(context, "messageid", "");
            if(res==null){
                return -1;
            }else{
                if(TextUtils.isEmpty(res) || res.contentEquals("afat") || res.contentEquals("normal")){
                    return -1;
                }else{
                    return Integer.valueOf(res);
                }

            }

        }catch (Exception e){
            return -1;
        }


    }

    public static void WriteCoinMessageId(Context context, int MessageID) {
        SaveSetting(context, "messageid", String.valueOf(MessageID));
    }

    /* === Privacy Functions === */

    public static String GetPrivacy(Context context) {
        String res = GetSetting(context, "Privacy", "");
        if(res==null){
            return null;
        }else{
            if(TextUtils.isEmpty(res) || res.equals("afat") || res.contentEquals("normal")){
                return "";
            }else{
                return res;
            }

        }
    }

    /* === ShopType Functions === */

    public static String GetShopType(Context context) {
        // Always returns "iran" and never reads the "ShopType" key that SaveShopType writes.
        return "iran";
    }
    public static void SaveShopType(Context context, String _shoptype) {
        SaveSetting(context, "ShopType", _shoptype);
    }
    /* === FirstJoin Functions === */
    public static void SaveIsFirstJoin(Context context, String _firstjoin) {
        SaveSetting(context, "FirstJoin", _firstjoin);
    }
    public static boolean GetIsFirstJoin(Context context) {
        // An unset value counts as a first join (true), and so does any exception. Boolean.valueOf
        // turns any text other than "true" (ignoring case) into false, so "yes" gives false.
        try {
            String res = GetSetting(context, "FirstJoin", "");
            if (res == null) {
                return false;
            } else {
                if (TextUtils.isEmpty(res) || res.contentEquals("afat") || res.contentEquals("normal")) {
                    return true;
                } else {
                    return Boolean.valueOf(res);
                }

            }

        } catch (Exception e){
            return true;
        }

    }

    /* === LastTime Functions === */

    public static long getLastTime(Context context) {
        // The two-argument GetSetting turns a missing key into "afat", which lands in the unset
        // branch and returns 0. The parse reads the key a second time instead of reusing res, and
        // non-numeric text also gives 0 through the catch.
        try {
            String res = GetSetting(context, "LastTime");
            if (res == null) {
                return 0;
            } else {
                if (TextUtils.isEmpty(res) || res.contentEquals("afat") || res.contentEquals("normal")) {
                    return 0;
                } else {
                    return Long.parseLong(GetSetting(context, "LastTime"));
                }

            }

        } catch (Exception e) {
            return 0;
        }
    }
    public static void saveLastTime(Context context, long newVal) {
        SaveSetting(context, "LastTime", String.valueOf(newVal));
    }

    /* === LastTgChannelID Functions === */

    public static int getTgChannelID(Context context) {
        // Returns -400 for a missing or marker value, and 0 when the stored text is not a valid
        // int, such as "abc" or "3000000000".
        try {

            String res = GetSetting(context, "LastTgChannelID");
            if (res == null) {
                return 0;
            } else {
                if (TextUtils.isEmpty(res) || res.contentEquals("afat") || res.contentEquals("normal")) {
                    return -400;
                } else {
                    return Integer.parseInt(GetSetting(context, "LastTgChannelID"));
                }

            }

        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * The key is the current account's phone number plus "TimeResteriction", so values are kept
     * per phone; with no logged-in user nothing is saved.
     */
    public static void SaveTimeResteriction(Context context, String TimeResteriction) {
        if(UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser() != null) {
            SaveSetting(context,
                    UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().phone+"TimeResteriction",
                    TimeResteriction);
        }
    }
    public static int GetTimeResteriction(Context context) {
        int res = 0;

        try {
            if(UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser() != null){
                String _res = GetSetting(context, UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().phone+"TimeResteriction");
                if(_res==null){
                    return 0;
                }else{
                    if(TextUtils.isEmpty(_res) || _res.contentEquals("afat") || _res.contentEquals("normal")){
                        return 0;
                    }else{
                        res = Integer.parseInt(GetSetting(context, UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().phone+"TimeResteriction"));
                    }

                }

            }
            // Multiplies the stored number by 1000, so "30" becomes 30000; with no current user
            // res is still 0 here. The stored value must stay at or below 2147483 for the product
            // to fit in an int.
            res = res * 1000;

        } catch (Exception e) {
            res = 0;
        }
        return res;
    }

    public static void IncJoinCounter(Context context) {
        // The counter goes through the string store, so an unset or unparsable counter restarts at
        // 1. The reread below sees the new value because apply() updates memory at once, so
        // LastJoinTime is recorded only when the count moves from unset or 0 to 1.
        int oldCounter = GetJoinCounter(context);
        SaveSetting(context, "JoinCounter", String.valueOf(oldCounter+1));
        if(GetJoinCounter(context)==1){//اولین عضویت در یک گروه
            SaveLastJoinTime(context, System.currentTimeMillis());

        }
    }

    /**
     * Used only by IncJoinCounter; it falls back to 0 for unset values and parse failures, as
     * GetCoins does.
     */
    private static int GetJoinCounter(Context context) {
        try{
            String res = GetSetting(context, "JoinCounter", "");
            if(res==null){
                return 0;
            }else{
                if(TextUtils.isEmpty(res) || res.contentEquals("afat") || res.contentEquals("normal")){
                    return 0;
                }else{
                    return Integer.valueOf(res);
                }

            }

        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Stores epoch milliseconds as decimal text under "LastJoinTime"; no method in this class
     * reads that key back.
     */
    private static void SaveLastJoinTime(Context context, long currentTimeMillis) {
        SaveSetting(context, "LastJoinTime", String.valueOf(currentTimeMillis));
    }

    /**
     * Reads the phone-prefixed "CurrentTimeResteriction" key as a long and returns it without the
     * factor of 1000 that GetTimeResteriction applies; no user, an unset marker or non-numeric
     * text all give 0.
     */
    public static long GetCurrentTimeResteriction(Context context) {
        long res = 0;

        try {
            if(UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser() != null){
                String _res = GetSetting(context, UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().phone+"CurrentTimeResteriction");
                if(_res==null){
                    return 0;
                }else{
                    if(TextUtils.isEmpty(_res) || _res.contentEquals("afat") || _res.contentEquals("normal")){
                        return 0;
                    }else{
                        res = Long.parseLong(GetSetting(context, UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().phone+"CurrentTimeResteriction"));
                    }

                }

            }

        } catch (Exception e) {
            res = 0;
        }
        return res;
    }
    /**
     * Uses the same phone-prefixed key that GetCurrentTimeResteriction reads, and does nothing
     * when no user is logged in.
     */
    public static void SaveCurrentTimeResteriction(Context context, long CurrentTimeResteriction) {
        if(UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser() != null) {
            SaveSetting(context,
                    UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().phone+"CurrentTimeResteriction",
                    String.valueOf(CurrentTimeResteriction));
        }
    }

    public static void SavePrivacy(Context context, String Privacy) {
        SaveSetting(context, "Privacy", Privacy);
    }

    public static void SaveIsAgree(Context context, String IsAgree) {
        SaveSetting(context, "IsAgree", IsAgree);
    }
    /**
     * Returns the stored text without the marker filtering used by the other getters, including
     * "afat" when no context is available.
     */
    public static String GetIsAgree(Context context) {
        return GetSetting(context, "IsAgree", "");
    }


    /**
     * No getter for the "FaqReaded" key exists in this class.
     */
    public static void SaveIsFaqReaded(Context context, String IsFaqReaded) {
        SaveSetting(context, "FaqReaded", IsFaqReaded);
    }

    public static void SaveDownloadImage(Context context, String DownloadImage) {
        SaveSetting(context, "downloadimage", DownloadImage);
    }
    /**
     * Like GetIsAgree, this returns the stored text unfiltered.
     */
    public static String GetDownloadImage(Context context) {
        return GetSetting(context, "downloadimage", "");
    }
    public static void WritePlayAudio(Context context,boolean doPlaySound) {
        SaveBooleanSetting(context, "PlayAudio", doPlaySound);
    }

    /**
     * Defaults to false when unset; the catch also covers the ClassCastException that getBoolean
     * throws if the key holds a non-boolean value.
     */
    public static boolean GetPlayAudio(Context context) {
        try {
            return GetBooleanSetting(context, "PlayAudio", false);
        } catch (Exception e){
            return false;
        }

    }


}
