/*
 * Holds one force-update configuration record as plain strings. Gson fills it from a JSON object,
 * or code builds it through the positional constructor. UpdateChecker gets it wrapped in
 * UpdateResponse, from a request keyed by package name plus market (for example
 * "com.example.app_google"), then saves it and passes it on. Each field's @SerializedName key, not
 * its Java name, decides where a JSON value lands. @Expose keeps the field in play when the Gson
 * instance skips unannotated fields. Every value is a String that starts null and stays null when
 * its key is absent. Every field has a getter, and isActive is the only field with a setter.
 */
package team.core.forceupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson allocates instances without running a constructor
 * or these initialisers. A field that is still null just means no matching key was read.
 */
public class ForceUpdateConfig {

    /**
     * The key is "PackageID" with capitals, and Gson matches keys case-sensitively. A JSON
     * "packageId" or "packageid" therefore leaves this field null.
     */
    @Expose
    @SerializedName("PackageID")
    private String packageId = null;

    @Expose
    @SerializedName("apiVersion")
    private String apiVersion = null;
    @Expose
    @SerializedName("appName")
    private String appName = null;
    @Expose
    @SerializedName("marketName")
    private String marketName = null;
    /**
     * This is separate from packageId. The constructor takes packageId first and packageName
     * fifth, both as String, so swapping two String arguments still compiles and silently stores
     * the values in the wrong fields.
     */
    @Expose
    @SerializedName("packageName")
    private String packageName = null;
    /**
     * Kept as text. Gson's String adapter accepts a JSON number, so 42 arrives as "42". Any
     * comparison with an int build number must parse it first.
     */
    @Expose
    @SerializedName("versionCode")
    private String versionCode = null;
    @Expose
    @SerializedName("versionName")
    private String versionName = null;
    /**
     * Flag-like fields such as this one, listForce and dontForce keep the server's exact text. A
     * JSON boolean true becomes "true" and a number 1 becomes "1", so checks must match the
     * spelling actually sent.
     */
    @Expose
    @SerializedName("forceStatus")
    private String forceStatus = null;
    @Expose
    @SerializedName("listForce")
    private String listForce = null;
    @Expose
    @SerializedName("dontForce")
    private String dontForce = null;
    @Expose
    @SerializedName("ip")
    private String ip = null;
    /**
     * This date key is separate from createdAt and updatedAt. All three are stored unparsed, in
     * whatever format the JSON holds.
     */
    @Expose
    @SerializedName("date")
    private String date = null;
    @Expose
    @SerializedName("updateUrl")
    private String updateUrl = null;
    /**
     * This is the one field with a setter, so after parsing its value can differ from what the
     * server sent.
     */
    @Expose
    @SerializedName("isActive")
    private String isActive = null;

    /**
     * Colour values stay unparsed strings. Turning one into a colour value, and handling null, is
     * left to the reader of the getter.
     */
    @Expose
    @SerializedName("color_background")
    private String colorBackground = null;
    @Expose
    @SerializedName("color_primary_text")
    private String colorPrimaryText = null;
    @Expose
    @SerializedName("color_second_text")
    private String colorSecondText = null;
    @Expose
    @SerializedName("color_other")
    private String colorOther = null;
    /**
     * The keys temp_1 to temp_3 map to temp1 to temp3. The constructor takes these three after
     * defLang, not after colorOther as they are declared here.
     */
    @Expose
    @SerializedName("temp_1")
    private String temp1 = null;
    @Expose
    @SerializedName("temp_2")
    private String temp2 = null;
    @Expose
    @SerializedName("temp_3")
    private String temp3 = null;
    /**
     * Declared after the temp fields, but the constructor expects it immediately after colorOther.
     */
    @Expose
    @SerializedName("app_id")
    private String appId = null;

    /**
     * Interstitial, rewarded video and banner each follow the same id, status and time pattern
     * with snake_case keys. The time values are strings, so any arithmetic on them needs parsing
     * first.
     */
    @Expose
    @SerializedName("interstitial_id")
    private String interstitialId = null;
    @Expose
    @SerializedName("interstitial_status")
    private String interstitialStatus = null;
    @Expose
    @SerializedName("interstitial_time")
    private String interstitialTime = null;

    @Expose
    @SerializedName("rewarded_video_id")
    private String rewardedVideoId = null;
    @Expose
    @SerializedName("rewarded_video_status")
    private String rewardedVideoStatus = null;
    @Expose
    @SerializedName("rewarded_video_time")
    private String rewardedVideoTime = null;

    @Expose
    @SerializedName("banner_id")
    private String bannerId = null;
    @Expose
    @SerializedName("banner_status")
    private String bannerStatus = null;
    @Expose
    @SerializedName("banner_time")
    private String bannerTime = null;

    /**
     * A plain string. Nothing here checks it against the suffixes used by the msg, title, accept
     * and deny groups.
     */
    @Expose
    @SerializedName("def_lang")
    private String defLang = null;
    /**
     * This opens four parallel groups: msg, title, accept and deny. Each has the same sixteen
     * suffixes in the same order (en, zh, cai, nai, sai, es, ar, fr, ms, ru, bn, pt, pa, de, ja,
     * fa), and the constructor keeps that order too. A missing entry is simply null, with no
     * fallback to another suffix.
     */
    @Expose
    @SerializedName("msg_en")
    private String msgEn = null;
    @Expose
    @SerializedName("msg_zh")
    private String msgZh = null;
    @Expose
    @SerializedName("msg_cai")
    private String msgCai = null;
    @Expose
    @SerializedName("msg_nai")
    private String msgNai = null;
    @Expose
    @SerializedName("msg_sai")
    private String msgSai = null;
    @Expose
    @SerializedName("msg_es")
    private String msgEs = null;
    @Expose
    @SerializedName("msg_ar")
    private String msgAr = null;
    @Expose
    @SerializedName("msg_fr")
    private String msgFr = null;
    @Expose
    @SerializedName("msg_ms")
    private String msgMs = null;
    @Expose
    @SerializedName("msg_ru")
    private String msgRu = null;
    @Expose
    @SerializedName("msg_bn")
    private String msgBn = null;
    @Expose
    @SerializedName("msg_pt")
    private String msgPt = null;
    @Expose
    @SerializedName("msg_pa")
    private String msgPa = null;
    @Expose
    @SerializedName("msg_de")
    private String msgDe = null;
    @Expose
    @SerializedName("msg_ja")
    private String msgJa = null;
    @Expose
    @SerializedName("msg_fa")
    private String msgFa = null;

    /**
     * Uses the same suffix order as msg. Adding a suffix means adding a field, a constructor
     * parameter in the matching position, an assignment and a getter in each of the four groups.
     */
    @Expose
    @SerializedName("title_en")
    private String titleEn = null;
    @Expose
    @SerializedName("title_zh")
    private String titleZh = null;
    @Expose
    @SerializedName("title_cai")
    private String titleCai = null;
    @Expose
    @SerializedName("title_nai")
    private String titleNai = null;
    @Expose
    @SerializedName("title_sai")
    private String titleSai = null;
    @Expose
    @SerializedName("title_es")
    private String titleEs = null;
    @Expose
    @SerializedName("title_ar")
    private String titleAr = null;
    @Expose
    @SerializedName("title_fr")
    private String titleFr = null;
    @Expose
    @SerializedName("title_ms")
    private String titleMs = null;
    @Expose
    @SerializedName("title_ru")
    private String titleRu = null;
    @Expose
    @SerializedName("title_bn")
    private String titleBn = null;
    @Expose
    @SerializedName("title_pt")
    private String titlePt = null;
    @Expose
    @SerializedName("title_pa")
    private String titlePa = null;
    @Expose
    @SerializedName("title_de")
    private String titleDe = null;
    @Expose
    @SerializedName("title_ja")
    private String titleJa = null;
    @Expose
    @SerializedName("title_fa")
    private String titleFa = null;

    /**
     * Keys follow accept_ plus the suffix. A value sent under a suffix not listed here is ignored
     * by Gson.
     */
    @Expose
    @SerializedName("accept_en")
    private String acceptEn = null;
    @Expose
    @SerializedName("accept_zh")
    private String acceptZh = null;
    @Expose
    @SerializedName("accept_cai")
    private String acceptCai = null;
    @Expose
    @SerializedName("accept_nai")
    private String acceptNai = null;
    @Expose
    @SerializedName("accept_sai")
    private String acceptSai = null;
    @Expose
    @SerializedName("accept_es")
    private String acceptEs = null;
    @Expose
    @SerializedName("accept_ar")
    private String acceptAr = null;
    @Expose
    @SerializedName("accept_fr")
    private String acceptFr = null;
    @Expose
    @SerializedName("accept_ms")
    private String acceptMs = null;
    @Expose
    @SerializedName("accept_ru")
    private String acceptRu = null;
    @Expose
    @SerializedName("accept_bn")
    private String acceptBn = null;
    @Expose
    @SerializedName("accept_pt")
    private String acceptPt = null;
    @Expose
    @SerializedName("accept_pa")
    private String acceptPa = null;
    @Expose
    @SerializedName("accept_de")
    private String acceptDe = null;
    @Expose
    @SerializedName("accept_ja")
    private String acceptJa = null;
    @Expose
    @SerializedName("accept_fa")
    private String acceptFa = null;

    /**
     * The deny group mirrors accept one for one. If only one of the pair is present for a suffix,
     * the other stays null.
     */
    @Expose
    @SerializedName("deny_en")
    private String denyEn = null;
    @Expose
    @SerializedName("deny_zh")
    private String denyZh = null;
    @Expose
    @SerializedName("deny_cai")
    private String denyCai = null;
    @Expose
    @SerializedName("deny_nai")
    private String denyNai = null;
    @Expose
    @SerializedName("deny_sai")
    private String denySai = null;
    @Expose
    @SerializedName("deny_es")
    private String denyEs = null;
    @Expose
    @SerializedName("deny_ar")
    private String denyAr = null;
    @Expose
    @SerializedName("deny_fr")
    private String denyFr = null;
    @Expose
    @SerializedName("deny_ms")
    private String denyMs = null;
    @Expose
    @SerializedName("deny_ru")
    private String denyRu = null;
    @Expose
    @SerializedName("deny_bn")
    private String denyBn = null;
    @Expose
    @SerializedName("deny_pt")
    private String denyPt = null;
    @Expose
    @SerializedName("deny_pa")
    private String denyPa = null;
    @Expose
    @SerializedName("deny_de")
    private String denyDe = null;
    @Expose
    @SerializedName("deny_ja")
    private String denyJa = null;
    @Expose
    @SerializedName("deny_fa")
    private String denyFa = null;

    /**
     * Stored as raw strings with no date handling. Ordering by these values is only meaningful
     * after the caller parses them.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt = null;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt = null;


    /**
     * Takes all 98 values by position and assigns them unvalidated, nulls included. The parameter
     * order differs from the declaration order: appId and the three ad groups come before defLang
     * and temp1 to temp3. A caller must follow this list, not the field list, and a misplaced
     * String argument still compiles.
     */
    public ForceUpdateConfig(String packageId, String apiVersion, String appName, String marketName, String packageName, String versionCode, String versionName, String forceStatus, String listForce, String dontForce, String ip, String date, String updateUrl, String isActive, String colorBackground, String colorPrimaryText, String colorSecondText, String colorOther, String appId, String interstitialId, String interstitialStatus, String interstitialTime, String rewardedVideoId, String rewardedVideoStatus, String rewardedVideoTime, String bannerId, String bannerStatus, String bannerTime, String defLang, String temp1, String temp2, String temp3, String msgEn, String msgZh, String msgCai, String msgNai, String msgSai, String msgEs, String msgAr, String msgFr, String msgMs, String msgRu, String msgBn, String msgPt, String msgPa, String msgDe, String msgJa, String msgFa, String titleEn, String titleZh, String titleCai, String titleNai, String titleSai, String titleEs, String titleAr, String titleFr, String titleMs, String titleRu, String titleBn, String titlePt, String titlePa, String titleDe, String titleJa, String titleFa, String acceptEn, String acceptZh, String acceptCai, String acceptNai, String acceptSai, String acceptEs, String acceptAr, String acceptFr, String acceptMs, String acceptRu, String acceptBn, String acceptPt, String acceptPa, String acceptDe, String acceptJa, String acceptFa, String denyEn, String denyZh, String denyCai, String denyNai, String denySai, String denyEs, String denyAr, String denyFr, String denyMs, String denyRu, String denyBn, String denyPt, String denyPa, String denyDe, String denyJa, String denyFa, String createdAt, String updatedAt) {
        this.packageId = packageId;
        this.apiVersion = apiVersion;
        this.appName = appName;
        this.marketName = marketName;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.forceStatus = forceStatus;
        this.listForce = listForce;
        this.dontForce = dontForce;
        this.ip = ip;
        this.date = date;
        this.updateUrl = updateUrl;
        this.isActive = isActive;
        this.colorBackground = colorBackground;
        this.colorPrimaryText = colorPrimaryText;
        this.colorSecondText = colorSecondText;
        this.colorOther = colorOther;
        this.appId = appId;
        this.interstitialId = interstitialId;
        this.interstitialStatus = interstitialStatus;
        this.interstitialTime = interstitialTime;
        this.rewardedVideoId = rewardedVideoId;
        this.rewardedVideoStatus = rewardedVideoStatus;
        this.rewardedVideoTime = rewardedVideoTime;
        this.bannerId = bannerId;
        this.bannerStatus = bannerStatus;
        this.bannerTime = bannerTime;
        this.defLang = defLang;
        // The temp values are assigned here, after defLang, matching their position in the
        // parameter list rather than where the fields are declared.
        this.temp1 = temp1;
        this.temp2 = temp2;
        this.temp3 = temp3;
        this.msgEn = msgEn;
        this.msgZh = msgZh;
        this.msgCai = msgCai;
        this.msgNai = msgNai;
        this.msgSai = msgSai;
        this.msgEs = msgEs;
        this.msgAr = msgAr;
        this.msgFr = msgFr;
        this.msgMs = msgMs;
        this.msgRu = msgRu;
        this.msgBn = msgBn;
        this.msgPt = msgPt;
        this.msgPa = msgPa;
        this.msgDe = msgDe;
        this.msgJa = msgJa;
        this.msgFa = msgFa;
        this.titleEn = titleEn;
        this.titleZh = titleZh;
        this.titleCai = titleCai;
        this.titleNai = titleNai;
        this.titleSai = titleSai;
        this.titleEs = titleEs;
        this.titleAr = titleAr;
        this.titleFr = titleFr;
        this.titleMs = titleMs;
        this.titleRu = titleRu;
        this.titleBn = titleBn;
        this.titlePt = titlePt;
        this.titlePa = titlePa;
        this.titleDe = titleDe;
        this.titleJa = titleJa;
        this.titleFa = titleFa;
        this.acceptEn = acceptEn;
        this.acceptZh = acceptZh;
        this.acceptCai = acceptCai;
        this.acceptNai = acceptNai;
        this.acceptSai = acceptSai;
        this.acceptEs = acceptEs;
        this.acceptAr = acceptAr;
        this.acceptFr = acceptFr;
        this.acceptMs = acceptMs;
        this.acceptRu = acceptRu;
        this.acceptBn = acceptBn;
        this.acceptPt = acceptPt;
        this.acceptPa = acceptPa;
        this.acceptDe = acceptDe;
        this.acceptJa = acceptJa;
        this.acceptFa = acceptFa;
        this.denyEn = denyEn;
        this.denyZh = denyZh;
        this.denyCai = denyCai;
        this.denyNai = denyNai;
        this.denySai = denySai;
        this.denyEs = denyEs;
        this.denyAr = denyAr;
        this.denyFr = denyFr;
        this.denyMs = denyMs;
        this.denyRu = denyRu;
        this.denyBn = denyBn;
        this.denyPt = denyPt;
        this.denyPa = denyPa;
        this.denyDe = denyDe;
        this.denyJa = denyJa;
        this.denyFa = denyFa;
        // createdAt and updatedAt come last in both the parameter list and the field declarations,
        // so these two positions line up.
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the value from the "PackageID" key, or null when that exact key was absent.
     */
    public String getPackageId() {
        return packageId;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the raw string, for example "42" from a JSON 42. Integer.parseInt throws
     * NumberFormatException on null or on text such as "1.2", so callers must guard before
     * parsing.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getForceStatus() {
        return forceStatus;
    }

    public String getListForce() {
        return listForce;
    }

    public String getDontForce() {
        return dontForce;
    }

    public String getIp() {
        return ip;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the value unchecked. An empty, relative or malformed address comes back exactly as
     * stored, and a missing key gives null.
     */
    public String getUpdateUrl() {
        return updateUrl;
    }

    /**
     * Reflects any change made through setIsActive, not necessarily the value that was parsed.
     */
    public String getIsActive() {
        return isActive;
    }

    public String getColorBackground() {
        return colorBackground;
    }

    public String getColorPrimaryText() {
        return colorPrimaryText;
    }

    public String getColorSecondText() {
        return colorSecondText;
    }

    public String getColorOther() {
        return colorOther;
    }

    public String getAppId() {
        return appId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getInterstitialStatus() {
        return interstitialStatus;
    }

    public String getInterstitialTime() {
        return interstitialTime;
    }

    /**
     * The rewarded video id reads like the interstitial and banner ids. An id present with a null
     * status, or the reverse, is possible, because each key is read independently.
     */
    public String getRewardedVideoId() {
        return rewardedVideoId;
    }

    /**
     * This is the only mutator, and it sits among the getters. The change applies to this
     * instance, so every holder of the same object sees it.
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getRewardedVideoStatus() {
        return rewardedVideoStatus;
    }

    public String getRewardedVideoTime() {
        return rewardedVideoTime;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerStatus() {
        return bannerStatus;
    }

    public String getBannerTime() {
        return bannerTime;
    }

    /**
     * Returns the stored string without checking whether a matching msg, title, accept or deny
     * value exists for it.
     */
    public String getDefLang() {
        return defLang;
    }

    public String getTemp1() {
        return temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public String getTemp3() {
        return temp3;
    }

    /**
     * Per-suffix getters return null for any suffix the server left out. A caller choosing text by
     * language needs its own fallback, for example to the en value.
     */
    public String getMsgEn() {
        return msgEn;
    }

    public String getMsgZh() {
        return msgZh;
    }

    public String getMsgCai() {
        return msgCai;
    }

    public String getMsgNai() {
        return msgNai;
    }

    public String getMsgSai() {
        return msgSai;
    }

    public String getMsgEs() {
        return msgEs;
    }

    public String getMsgAr() {
        return msgAr;
    }

    public String getMsgFr() {
        return msgFr;
    }

    public String getMsgMs() {
        return msgMs;
    }

    public String getMsgRu() {
        return msgRu;
    }

    public String getMsgBn() {
        return msgBn;
    }

    public String getMsgPt() {
        return msgPt;
    }

    public String getMsgPa() {
        return msgPa;
    }

    public String getMsgDe() {
        return msgDe;
    }

    public String getMsgJa() {
        return msgJa;
    }

    public String getMsgFa() {
        return msgFa;
    }

    /**
     * Title getters run in the same suffix order as the msg getters above. Keeping that order
     * makes a missing or extra getter easy to spot.
     */
    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public String getTitleCai() {
        return titleCai;
    }

    public String getTitleNai() {
        return titleNai;
    }

    public String getTitleSai() {
        return titleSai;
    }

    public String getTitleEs() {
        return titleEs;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleFr() {
        return titleFr;
    }

    public String getTitleMs() {
        return titleMs;
    }

    public String getTitleRu() {
        return titleRu;
    }

    public String getTitleBn() {
        return titleBn;
    }

    public String getTitlePt() {
        return titlePt;
    }

    public String getTitlePa() {
        return titlePa;
    }

    public String getTitleDe() {
        return titleDe;
    }

    public String getTitleJa() {
        return titleJa;
    }

    public String getTitleFa() {
        return titleFa;
    }

    /**
     * Accept getters follow the same suffix order. Each returns only its own field, so an empty
     * string and null stay distinct.
     */
    public String getAcceptEn() {
        return acceptEn;
    }

    public String getAcceptZh() {
        return acceptZh;
    }

    public String getAcceptCai() {
        return acceptCai;
    }

    public String getAcceptNai() {
        return acceptNai;
    }

    public String getAcceptSai() {
        return acceptSai;
    }

    public String getAcceptEs() {
        return acceptEs;
    }

    public String getAcceptAr() {
        return acceptAr;
    }

    public String getAcceptFr() {
        return acceptFr;
    }

    public String getAcceptMs() {
        return acceptMs;
    }

    public String getAcceptRu() {
        return acceptRu;
    }

    public String getAcceptBn() {
        return acceptBn;
    }

    public String getAcceptPt() {
        return acceptPt;
    }

    public String getAcceptPa() {
        return acceptPa;
    }

    public String getAcceptDe() {
        return acceptDe;
    }

    public String getAcceptJa() {
        return acceptJa;
    }

    public String getAcceptFa() {
        return acceptFa;
    }

    /**
     * Deny getters close the four language groups, again in the same suffix order.
     */
    public String getDenyEn() {
        return denyEn;
    }

    public String getDenyZh() {
        return denyZh;
    }

    public String getDenyCai() {
        return denyCai;
    }

    public String getDenyNai() {
        return denyNai;
    }

    public String getDenySai() {
        return denySai;
    }

    public String getDenyEs() {
        return denyEs;
    }

    public String getDenyAr() {
        return denyAr;
    }

    public String getDenyFr() {
        return denyFr;
    }

    public String getDenyMs() {
        return denyMs;
    }

    public String getDenyRu() {
        return denyRu;
    }

    public String getDenyBn() {
        return denyBn;
    }

    public String getDenyPt() {
        return denyPt;
    }

    public String getDenyPa() {
        return denyPa;
    }

    public String getDenyDe() {
        return denyDe;
    }

    public String getDenyJa() {
        return denyJa;
    }

    public String getDenyFa() {
        return denyFa;
    }

    /**
     * Returns the raw creation timestamp string, or null when the key was absent.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
