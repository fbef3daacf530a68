/*
 * Decides from an update response whether to prompt the user to update, shows the prompt in a
 * dialog, and caches the response in the preferences store "Library_ForceUpdate_SharedDB".
 * checkForceUpdate is the entry point: it records the running version code, then either shows a
 * non-cancelable dialog for an inactive response or asks isExcluded and the force status,
 * comparing with bookkeeping keys kept from earlier checks. showDialog fills the dialog through
 * resolveLanguage and four per-language lookups, applies hex colours, and reports the user's
 * button choice to the UpdateListener. saveConfig and loadConfig write and read the same key set.
 * Most steps swallow their exceptions, so failures show up as a missing dialog or default values.
 */
package team.core.forceupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import team.pnx.forceupdate.fonts.IranSansBoldTextView;
import team.pnx.forceupdate.fonts.IranSansTextView;

/**
 * An instance carries state between calls: checkForceUpdate stores the running version code before
 * isExcluded reads it, and showDialog replaces the dialog field each time it builds one.
 */
public class ForceUpdateHelper {
    private String logTag = ForceUpdateHelper.class.getSimpleName();
    /**
     * The later-button listener reads this field when clicked, so it dismisses whichever dialog
     * showDialog built most recently.
     */
    protected Dialog dialog;
    /**
     * When non-null this wins over both the response's default language and the device locale in
     * resolveLanguage; it is read only through getLanguage2.
     */
    private String language;
    /**
     * Stays 0 until checkForceUpdate sets it; isExcluded compares its decimal text against list
     * entries, so 12 is looked up as "12".
     */
    private int versionCode = 0;

    /**
     * Builds the prompt, wires its buttons and shows it. cancelable goes to Dialog.setCancelable,
     * and each call in this class passes false, so only a button closes it; hideLater removes the
     * later button and separator, leaving accept as the only action. Requires response.getData()
     * to be non-null; an exception thrown before the try blocks escapes to checkForceUpdate, which
     * swallows it.
     */
    private void showDialog(final Activity activity, boolean cancelable, boolean hideLater, final UpdateResponse response, final UpdateListener listener) {
        String packageName = response.getData().getPackageName();
        final String updateUrl = response.getData().getUpdateUrl();
        final String marketName = response.getData().getMarketName();

        dialog = new Dialog(activity);
        // Must come before setContentView, because window features cannot be requested once
        // content is added; the custom layout then has no title bar above it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_force);
        dialog.setCancelable(cancelable);
        // A transparent window keeps the default window background from framing the rounded
        // background drawn on the layout below.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // A response without a package name targets the host app, so the store links below open
        // this app's own listing.
        if (packageName == null)
            packageName = activity.getPackageName();
        // Copied into a final local because the anonymous click listener can only capture
        // effectively final variables, and packageName is reassigned above.
        final String appPackageName = packageName;
        IranSansBoldTextView accept = dialog.findViewById(R.id.accept);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An inactive response turns accept into a plain exit: the activity finishes
                    // and no store is opened. checkForceUpdate replaces a null isActive with
                    // "true" before any showDialog call, so this comparison does not meet null on
                    // that path.
                    if (response.getData().getIsActive().equals("false")) {
                        activity.finish();
                    } else {
                        try {
                            // An explicit update URL wins; the market name is used only when the
                            // URL is null, and the generic market URI only when both are null.
                            if (updateUrl != null) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
                            } else if (marketName != null) {
                                // Matched case-sensitively against three fixed names; any other
                                // value starts nothing, yet onSuccess below still runs.
                                switch (marketName) {
                                    case "bazaar":
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("bazaar://details?id=" + appPackageName));
                                        // Restricting the intent to one store package makes
                                        // startActivity throw ActivityNotFoundException when that
                                        // app is absent, which sends control to the generic market
                                        // URI in the catch below.
                                        intent.setPackage("com.farsitel.bazaar");
                                        activity.startActivity(intent);
                                        break;
                                    case "google":
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        break;
                                    case "myket":
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://myket.ir/app/" + appPackageName)));
                                        break;
                                }
                            } else {
                                // With no URL and no market name, a generic market URI lets
                                // whichever installed store handles it open the listing.
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            }
                        } catch (ActivityNotFoundException e) {
                            // Fallback for any target above that no activity can handle. If this
                            // also finds no handler, the outer catch swallows the exception and
                            // onSuccess is not called.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        }
                    }

                    // Runs only when the branch above completed without throwing. Accept does not
                    // dismiss the dialog.
                    listener.onSuccess();
                } catch (Exception ignored) {
                }
            }
        });

        final IranSansTextView text = dialog.findViewById(R.id.text);
        IranSansBoldTextView title = dialog.findViewById(R.id.title);
        IranSansTextView later = dialog.findViewById(R.id.later);
        TextView txtSeparator = dialog.findViewById(R.id.separator);

        LinearLayout linearLayout = dialog.findViewById(R.id.background);

        // Resolved once and passed to all four lookups so the title, the message and both button
        // labels come from the same language.
        String languageCode = resolveLanguage(response);

        text.setText(getMessageText(response, languageCode));
        title.setText(getTitleText(response, languageCode));
        accept.setText(getAcceptText(response, languageCode));
        later.setText(getDenyText(response, languageCode));

        // Colour values are hex digits without the leading '#', which is prepended before parsing:
        // "1E88E5" becomes "#1E88E5", and eight digits such as "801E88E5" include alpha. A null
        // value or the text "null" in any case leaves the layout's own colour.
        String color_background = response.getData().getColorBackground();
        String color_primary_text = response.getData().getColorPrimaryText();
        String color_second_text = response.getData().getColorSecondText();
        String color_other = response.getData().getColorOther();

        // Each colour gets its own try block, so a value that makes Color.parseColor throw
        // IllegalArgumentException skips only that colour.
        try {
            if (color_background != null) {
                if (!color_background.toLowerCase().equals("null")) {
                    GradientDrawable shape = new GradientDrawable();
                    // GradientDrawable takes the radius in pixels, so the visible corner size
                    // varies with screen density.
                    shape.setCornerRadius(24);
                    shape.setColor(Color.parseColor("#" + color_background));

                    // View.setBackground exists from API 16; older devices take the equivalent
                    // older call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        linearLayout.setBackground(shape);
                    } else {
                        linearLayout.setBackgroundDrawable(shape);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        try {
            if (color_primary_text != null) {
                if (!color_primary_text.toLowerCase().equals("null")) {
                    title.setTextColor(Color.parseColor("#" + color_primary_text));
                }
            }
        } catch (Exception ignored) {
        }

        try {
            if (color_second_text != null) {
                if (!color_second_text.toLowerCase().equals("null")) {
                    // The secondary colour applies to both the message and the later button.
                    text.setTextColor(Color.parseColor("#" + color_second_text));
                    later.setTextColor(Color.parseColor("#" + color_second_text));
                }
            }
        } catch (Exception ignored) {
        }

        try {
            if (color_other != null) {
                if (!color_other.toLowerCase().equals("null")) {
                    // The accept label gets its own colour, separate from the title's primary
                    // colour.
                    accept.setTextColor(Color.parseColor("#" + color_other));
                }
            }
        } catch (Exception ignored) {
        }

        // GONE rather than INVISIBLE, so the hidden later button and separator take no layout
        // space.
        if (hideLater) {
            try {
                later.setVisibility(View.GONE);
                txtSeparator.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        } else {
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Dismissed before onError, so the callback runs with the prompt already
                        // closed.
                        dialog.dismiss();

                        listener.onError();
                    } catch (Exception ignored) {
                    }
                }
            });
        }

        // show() can fail when the activity's window is no longer usable; the failure is
        // swallowed, so no dialog appears and neither callback fires.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Picks the language code in order: the value from getLanguage2, then the response's default
     * language unless it is null or the text "null" in any case, then the device locale's
     * language. For example, with no override and def_lang "NULL", a device set to German yields
     * "de". Any exception, such as getData() returning null, yields "en".
     */
    private String resolveLanguage(UpdateResponse response) {
        String languageCode;

        try {
            if (getLanguage2() != null) {
                languageCode = getLanguage2();
            } else if (response.getData().getDefLang() != null) {
                if (!response.getData().getDefLang().toLowerCase().equals("null"))
                    languageCode = response.getData().getDefLang();
                else {
                    languageCode = Locale.getDefault().getLanguage();
                }
            } else {
                languageCode = Locale.getDefault().getLanguage();
            }
        } catch (Exception ignored) {
            languageCode = "en";
        }
        return languageCode;
    }

    /**
     * Returns the later-button label for the code, lower-cased first so "FA" and "fa" match. Codes
     * outside the sixteen cases, including region forms such as "en-us", fall through to the
     * English label. A matched language whose field is null returns null; nothing substitutes
     * English for a single missing field.
     */
    private String getDenyText(UpdateResponse response, String languageCode) {
        try {
            switch (languageCode.toLowerCase()) {
                case "en":
                    return response.getData().getDenyEn();
                case "zh":
                    return response.getData().getDenyZh();
                case "cai":
                    return response.getData().getDenyCai();
                case "nai":
                    return response.getData().getDenyNai();
                case "sai":
                    return response.getData().getDenySai();
                case "es":
                    return response.getData().getDenyEs();
                case "ar":
                    return response.getData().getDenyAr();
                case "fr":
                    return response.getData().getDenyFr();
                case "ms":
                    return response.getData().getDenyMs();
                case "ru":
                    return response.getData().getDenyRu();
                case "bn":
                    return response.getData().getDenyBn();
                case "pt":
                    return response.getData().getDenyPt();
                case "pa":
                    return response.getData().getDenyPa();
                case "de":
                    return response.getData().getDenyDe();
                case "ja":
                    return response.getData().getDenyJa();
                case "fa":
                    return response.getData().getDenyFa();
            }
        } catch (Exception ignored) {
            return response.getData().getDenyEn();
        }
        return response.getData().getDenyEn();
    }

    /**
     * Same selection as getDenyText, feeding the accept button: "es" returns the Spanish accept
     * field, while an unlisted code such as "it" returns the English one.
     */
    private String getAcceptText(UpdateResponse response, String languageCode) {
        try {
            switch (languageCode.toLowerCase()) {
                case "en":
                    return response.getData().getAcceptEn();
                case "zh":
                    return response.getData().getAcceptZh();
                case "cai":
                    return response.getData().getAcceptCai();
                case "nai":
                    return response.getData().getAcceptNai();
                case "sai":
                    return response.getData().getAcceptSai();
                case "es":
                    return response.getData().getAcceptEs();
                case "ar":
                    return response.getData().getAcceptAr();
                case "fr":
                    return response.getData().getAcceptFr();
                case "ms":
                    return response.getData().getAcceptMs();
                case "ru":
                    return response.getData().getAcceptRu();
                case "bn":
                    return response.getData().getAcceptBn();
                case "pt":
                    return response.getData().getAcceptPt();
                case "pa":
                    return response.getData().getAcceptPa();
                case "de":
                    return response.getData().getAcceptDe();
                case "ja":
                    return response.getData().getAcceptJa();
                case "fa":
                    return response.getData().getAcceptFa();
            }
        } catch (Exception ignored) {
            return response.getData().getAcceptEn();
        }
        return response.getData().getAcceptEn();
    }

    // True when the current version code is in the force list and not exempted.
    private boolean isExcluded(Activity activity, UpdateResponse response) {
        // Relies on versionCode having been set by checkForceUpdate first; with the initial 0, a
        // force list matches only an entry 0 or the value all.
        String showCode = response.getData().getVersionCode();
        String listForce = response.getData().getListForce();
        String dontForce = response.getData().getDontForce();
        try {
            // A device already on the advertised version is never prompted, whatever the lists
            // say: versionCode 14 with showCode "14" returns false. A null showCode throws here
            // and is skipped, moving on to the lists.
            if (showCode.equals("" + versionCode))
                return false;
        } catch (Exception ignored) {
        }
        try {
            // An exemption takes precedence over the force list. Both lists match whole version
            // codes, so 4 is not in "14". "all" is matched in any case, but only as the entire
            // value. A null exemption list throws, is ignored, and means nothing is exempted.
            if (Arrays.asList(dontForce.split("\\D+")).contains("" + versionCode) || dontForce.toLowerCase().equals("all"))
                return false;
        } catch (Exception ignored) {
        }
        try {
            // The force list splits on runs of non-digits, so "10, 12;14" gives "10", "12", "14"
            // and versionCode 12 returns true; a leading separator only adds an empty first entry
            // that matches nothing. A null force list throws and returns false, so nothing is
            // forced.
            return Arrays.asList(listForce.split("\\D+")).contains("" + versionCode) || listForce.toLowerCase().equals("all");
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Chooses the bold title text with the same sixteen codes and the same English fallback;
     * lower-casing happens inside, so callers may pass codes in any case.
     */
    private String getTitleText(UpdateResponse response, String languageCode) {
        try {
            switch (languageCode.toLowerCase()) {
                case "en":
                    return response.getData().getTitleEn();
                case "zh":
                    return response.getData().getTitleZh();
                case "cai":
                    return response.getData().getTitleCai();
                case "nai":
                    return response.getData().getTitleNai();
                case "sai":
                    return response.getData().getTitleSai();
                case "es":
                    return response.getData().getTitleEs();
                case "ar":
                    return response.getData().getTitleAr();
                case "fr":
                    return response.getData().getTitleFr();
                case "ms":
                    return response.getData().getTitleMs();
                case "ru":
                    return response.getData().getTitleRu();
                case "bn":
                    return response.getData().getTitleBn();
                case "pt":
                    return response.getData().getTitlePt();
                case "pa":
                    return response.getData().getTitlePa();
                case "de":
                    return response.getData().getTitleDe();
                case "ja":
                    return response.getData().getTitleJa();
                case "fa":
                    return response.getData().getTitleFa();
            }
        } catch (Exception ignored) {
            return response.getData().getTitleEn();
        }
        return response.getData().getTitleEn();
    }

    /**
     * Chooses the body message for the text view; like the other lookups, an unmatched code yields
     * the English message, so "ko" returns getMsgEn().
     */
    private String getMessageText(UpdateResponse response, String languageCode) {
        try {
            switch (languageCode.toLowerCase()) {
                case "en":
                    return response.getData().getMsgEn();
                case "zh":
                    return response.getData().getMsgZh();
                case "cai":
                    return response.getData().getMsgCai();
                case "nai":
                    return response.getData().getMsgNai();
                case "sai":
                    return response.getData().getMsgSai();
                case "es":
                    return response.getData().getMsgEs();
                case "ar":
                    return response.getData().getMsgAr();
                case "fr":
                    return response.getData().getMsgFr();
                case "ms":
                    return response.getData().getMsgMs();
                case "ru":
                    return response.getData().getMsgRu();
                case "bn":
                    return response.getData().getMsgBn();
                case "pt":
                    return response.getData().getMsgPt();
                case "pa":
                    return response.getData().getMsgPa();
                case "de":
                    return response.getData().getMsgDe();
                case "ja":
                    return response.getData().getMsgJa();
                case "fa":
                    return response.getData().getMsgFa();
            }
        } catch (Exception ignored) {
            return response.getData().getMsgEn();
        }
        return response.getData().getMsgEn();
    }

    /**
     * Protected and non-final, so a subclass override changes the language resolveLanguage uses
     * without touching the field.
     */
    protected String getLanguage2() {
        return language;
    }

    /**
     * Rebuilds an UpdateResponse from the keys saveConfig writes. A key never written reads as
     * null, so an empty store still yields a response whose fields are null, unless construction
     * throws, in which case null is returned.
     */
    protected UpdateResponse loadConfig(Activity activity) {
        try {
            SharedPreferences preferences = activity.getSharedPreferences("Library_ForceUpdate_SharedDB", Context.MODE_PRIVATE);
            // Arguments are positional, so their order must match ForceUpdateConfig's constructor
            // and each key must match the one saveConfig uses; a swapped pair would put one
            // field's text into another without any error.
            ForceUpdateConfig config = new ForceUpdateConfig(
                    preferences.getString("PackageID", null),
                    preferences.getString("apiVersion", null),
                    preferences.getString("appName", null),
                    preferences.getString("marketName", null),
                    preferences.getString("packageName", null),
                    preferences.getString("versionCode", null),
                    preferences.getString("versionName", null),
                    preferences.getString("forceStatus", null),
                    preferences.getString("listForce", null),
                    preferences.getString("dontForce", null),
                    preferences.getString("ip", null),
                    preferences.getString("date", null),

                    preferences.getString("updateUrl", null),
                    preferences.getString("isActive", null),
                    preferences.getString("color_background", null),
                    preferences.getString("color_primary_text", null),

                    preferences.getString("color_second_text", null),
                    preferences.getString("color_other", null),

                    preferences.getString("app_id", null),
                    preferences.getString("interstitial_id", null),
                    preferences.getString("interstitial_status", null),
                    preferences.getString("interstitial_time", null),
                    preferences.getString("rewarded_video_id", null),
                    preferences.getString("rewarded_video_status", null),
                    preferences.getString("rewarded_video_time", null),
                    preferences.getString("banner_id", null),
                    preferences.getString("banner_status", null),
                    preferences.getString("banner_time", null),

                    preferences.getString("def_lang", null),
                    preferences.getString("temp_1", null),
                    preferences.getString("temp_2", null),
                    preferences.getString("temp_3", null),
                    preferences.getString("msg_en", null),
                    preferences.getString("msg_zh", null),
                    preferences.getString("msg_cai", null),
                    preferences.getString("msg_nai", null),
                    preferences.getString("msg_sai", null),
                    preferences.getString("msg_es", null),
                    preferences.getString("msg_ar", null),
                    preferences.getString("msg_fr", null),
                    preferences.getString("msg_ms", null),
                    preferences.getString("msg_ru", null),
                    preferences.getString("msg_bn", null),
                    preferences.getString("msg_pt", null),
                    preferences.getString("msg_pa", null),
                    preferences.getString("msg_de", null),
                    preferences.getString("msg_ja", null),
                    preferences.getString("msg_fa", null),
                    preferences.getString("title_en", null),
                    preferences.getString("title_zh", null),
                    preferences.getString("title_cai", null),
                    preferences.getString("title_nai", null),
                    preferences.getString("title_sai", null),
                    preferences.getString("title_es", null),
                    preferences.getString("title_ar", null),
                    preferences.getString("title_fr", null),
                    preferences.getString("title_ms", null),
                    preferences.getString("title_ru", null),
                    preferences.getString("title_bn", null),
                    preferences.getString("title_pt", null),
                    preferences.getString("title_pa", null),
                    preferences.getString("title_de", null),
                    preferences.getString("title_ja", null),
                    preferences.getString("title_fa", null),
                    preferences.getString("accept_en", null),
                    preferences.getString("accept_zh", null),
                    preferences.getString("accept_cai", null),
                    preferences.getString("accept_nai", null),
                    preferences.getString("accept_sai", null),
                    preferences.getString("accept_es", null),
                    preferences.getString("accept_ar", null),
                    preferences.getString("accept_fr", null),
                    preferences.getString("accept_ms", null),
                    preferences.getString("accept_ru", null),
                    preferences.getString("accept_bn", null),
                    preferences.getString("accept_pt", null),
                    preferences.getString("accept_pa", null),
                    preferences.getString("accept_de", null),
                    preferences.getString("accept_ja", null),
                    preferences.getString("accept_fa", null),
                    preferences.getString("deny_en", null),
                    preferences.getString("deny_zh", null),
                    preferences.getString("deny_cai", null),
                    preferences.getString("deny_nai", null),
                    preferences.getString("deny_sai", null),
                    preferences.getString("deny_es", null),
                    preferences.getString("deny_ar", null),
                    preferences.getString("deny_fr", null),
                    preferences.getString("deny_ms", null),
                    preferences.getString("deny_ru", null),
                    preferences.getString("deny_bn", null),
                    preferences.getString("deny_pt", null),
                    preferences.getString("deny_pa", null),
                    preferences.getString("deny_de", null),
                    preferences.getString("deny_ja", null),
                    preferences.getString("deny_fa", null),
                    preferences.getString("createdAt", null),
                    preferences.getString("updatedAt", null)
            );
            return new UpdateResponse(config);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Entry point for one check. An inactive response goes straight to the exit-only dialog;
     * otherwise isExcluded decides whether the force status is consulted at all, and only then are
     * bookkeeping keys updated. Failures, including a null response or data, are swallowed, so the
     * caller learns the outcome only through the listener callbacks fired from the dialog.
     */
    protected void checkForceUpdate(Activity activity, int versionCode, UpdateResponse response, UpdateListener listener) {
        try {
            // Stored first because isExcluded reads this field rather than taking the code as an
            // argument.
            this.versionCode = versionCode;

            String force = response.getData().getForceStatus();
            String showCode = response.getData().getVersionCode();
            String listForce = response.getData().getListForce();
            String dontForce = response.getData().getDontForce();
            SharedPreferences preferences = activity.getSharedPreferences("Library_ForceUpdate_SharedDB", Context.MODE_PRIVATE);
            // The defaults of "0" apply before any check has saved these; otherwise they hold what
            // the last check that passed isExcluded wrote, not this response.
            String lastShowVersionCode = preferences.getString("lastShowVersionCode", "0");
            String lastListForceUpdate = preferences.getString("lastListForceUpdate", "0");
            String lastListDontForceUpdate = preferences.getString("lastListDontForceUpdate", "0");

            // The response object is changed in place, so showDialog's accept handler and any
            // later saveConfig of this same response see "true" rather than null.
            if (response.getData().getIsActive() == null)
                response.getData().setIsActive("true");
            // Inactive wins over everything: the dialog has no later button, accept only finishes
            // the activity, the exclusion lists are not consulted and no preferences are written,
            // so it reappears on every check.
            if (response.getData().getIsActive().equals("false")) {
                showDialog(activity, false, true, response, listener);
            } else {
                // When false, nothing is shown and none of the bookkeeping keys change.
                if (isExcluded(activity, response)) {
                    // These records are written for every force status, including "0" and unknown
                    // values. They only take effect at apply() below, so if anything throws first,
                    // none of them is saved. The last* values read above come from the previous
                    // check, which is what the "Once" and "Once a day" comparisons depend on.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("lastShowVersionCode", showCode);
                    editor.putString("lastListForceUpdate", listForce);
                    editor.putString("lastListDontForceUpdate", dontForce);
                    // A null force status makes this switch throw NullPointerException, which the
                    // outer catch swallows before apply, so nothing is shown or saved.
                    switch (force) {
                        case "0"://Never
                            break;
                        case "1"://Once
                            // Shown again when never shown before, when the advertised version
                            // changed, or when a non-null list differs from the one last saved.
                            // Example: a last force list "10,11" and now "10,11,12" shows the
                            // prompt again even though the flag is already true. A null list is
                            // left out of the comparison.
                            if (!preferences.getBoolean("showFUpdate", false)
                                    || !lastShowVersionCode.equals(showCode)
                                    || (listForce != null && !lastListForceUpdate.equals(listForce))
                                    || (dontForce != null && !lastListDontForceUpdate.equals(dontForce))) {
                                // Set whether the user later accepts or taps later, so being
                                // displayed is what counts as the one showing.
                                editor.putBoolean("showFUpdate", true);
                                showDialog(activity, false, false, response, listener);
                            }
                            break;
                        case "2"://Once a day
                            Calendar calendar = Calendar.getInstance();
                            // Year digits followed by day-of-year digits with no separator, so day
                            // 45 gives the year followed by "45". The stored default "0" never
                            // equals this, so the first daily check always calls showDialog.
                            String todayStr = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR);
                            if (!todayStr.equals(preferences.getString("showFUpdateToday", "0"))
                                    || !lastShowVersionCode.equals(showCode)) {
                                // Stored only when the dialog is shown, so a check that shows
                                // nothing leaves the earlier day in place.
                                editor.putString("showFUpdateToday", todayStr);
                                showDialog(activity, false, false, response, listener);
                            }
                            break;
                        case "3"://Always Remind
                            // Shown on every check with no later button and no flag stored, so
                            // accept is the only button offered.
                            showDialog(activity, false, true, response, listener);
                            break;
                    }
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the next check in this process already reads these values.
                    editor.apply();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Copies every response field into the store under the key loadConfig reads back. It does not
     * touch showFUpdate, showFUpdateToday or the last* keys, so saving a newer response keeps the
     * once and daily state. If anything throws before apply, such as getData() returning null,
     * nothing is written.
     */
    protected void saveConfig(Activity activity, UpdateResponse response) {
        try {
            SharedPreferences.Editor editor = activity.getSharedPreferences("Library_ForceUpdate_SharedDB", Context.MODE_PRIVATE).edit();
            // putString with a null value removes that key, so a missing field reads back as null
            // through loadConfig rather than as the text stored before.
            editor.putString("PackageID", response.getData().getPackageId());
            editor.putString("apiVersion", response.getData().getApiVersion());
            editor.putString("appName", response.getData().getAppName());
            editor.putString("marketName", response.getData().getMarketName());
            editor.putString("packageName", response.getData().getPackageName());
            editor.putString("versionCode", response.getData().getVersionCode());
            editor.putString("versionName", response.getData().getVersionName());
            editor.putString("forceStatus", response.getData().getForceStatus());
            editor.putString("listForce", response.getData().getListForce());
            editor.putString("dontForce", response.getData().getDontForce());
            editor.putString("ip", response.getData().getIp());
            editor.putString("date", response.getData().getDate());
            editor.putString("updateUrl", response.getData().getUpdateUrl());
            editor.putString("isActive", response.getData().getIsActive());
            editor.putString("color_background", response.getData().getColorBackground());
            editor.putString("color_primary_text", response.getData().getColorPrimaryText());
            editor.putString("color_second_text", response.getData().getColorSecondText());
            editor.putString("color_other", response.getData().getColorOther());

            editor.putString("app_id", response.getData().getAppId());
            editor.putString("interstitial_id", response.getData().getInterstitialId());
            editor.putString("interstitial_status", response.getData().getInterstitialStatus());
            editor.putString("interstitial_time", response.getData().getInterstitialTime());
            editor.putString("rewarded_video_id", response.getData().getRewardedVideoId());
            editor.putString("rewarded_video_status", response.getData().getRewardedVideoStatus());
            editor.putString("rewarded_video_time", response.getData().getRewardedVideoTime());
            editor.putString("banner_id", response.getData().getBannerId());
            editor.putString("banner_status", response.getData().getBannerStatus());
            editor.putString("banner_time", response.getData().getBannerTime());

            editor.putString("def_lang", response.getData().getDefLang());
            editor.putString("temp_1", response.getData().getTemp1());
            editor.putString("temp_2", response.getData().getTemp2());
            editor.putString("temp_3", response.getData().getTemp3());
            editor.putString("msg_en", response.getData().getMsgEn());
            editor.putString("msg_zh", response.getData().getMsgZh());
            editor.putString("msg_cai", response.getData().getMsgCai());
            editor.putString("msg_nai", response.getData().getMsgNai());
            editor.putString("msg_sai", response.getData().getMsgSai());
            editor.putString("msg_es", response.getData().getMsgEs());
            editor.putString("msg_ar", response.getData().getMsgAr());
            editor.putString("msg_fr", response.getData().getMsgFr());
            editor.putString("msg_ms", response.getData().getMsgMs());
            editor.putString("msg_ru", response.getData().getMsgRu());
            editor.putString("msg_bn", response.getData().getMsgBn());
            editor.putString("msg_pt", response.getData().getMsgPt());
            editor.putString("msg_pa", response.getData().getMsgPa());
            editor.putString("msg_de", response.getData().getMsgDe());
            editor.putString("msg_ja", response.getData().getMsgJa());
            editor.putString("msg_fa", response.getData().getMsgFa());
            editor.putString("title_en", response.getData().getTitleEn());
            editor.putString("title_zh", response.getData().getTitleZh());
            editor.putString("title_cai", response.getData().getTitleCai());
            editor.putString("title_nai", response.getData().getTitleNai());
            editor.putString("title_sai", response.getData().getTitleSai());
            editor.putString("title_es", response.getData().getTitleEs());
            editor.putString("title_ar", response.getData().getTitleAr());
            editor.putString("title_fr", response.getData().getTitleFr());
            editor.putString("title_ms", response.getData().getTitleMs());
            editor.putString("title_ru", response.getData().getTitleRu());
            editor.putString("title_bn", response.getData().getTitleBn());
            editor.putString("title_pt", response.getData().getTitlePt());
            editor.putString("title_pa", response.getData().getTitlePa());
            editor.putString("title_de", response.getData().getTitleDe());
            editor.putString("title_ja", response.getData().getTitleJa());
            editor.putString("title_fa", response.getData().getTitleFa());
            editor.putString("accept_en", response.getData().getAcceptEn());
            editor.putString("accept_zh", response.getData().getAcceptZh());
            editor.putString("accept_cai", response.getData().getAcceptCai());
            editor.putString("accept_nai", response.getData().getAcceptNai());
            editor.putString("accept_sai", response.getData().getAcceptSai());
            editor.putString("accept_es", response.getData().getAcceptEs());
            editor.putString("accept_ar", response.getData().getAcceptAr());
            editor.putString("accept_fr", response.getData().getAcceptFr());
            editor.putString("accept_ms", response.getData().getAcceptMs());
            editor.putString("accept_ru", response.getData().getAcceptRu());
            editor.putString("accept_bn", response.getData().getAcceptBn());
            editor.putString("accept_pt", response.getData().getAcceptPt());
            editor.putString("accept_pa", response.getData().getAcceptPa());
            editor.putString("accept_de", response.getData().getAcceptDe());
            editor.putString("accept_ja", response.getData().getAcceptJa());
            editor.putString("accept_fa", response.getData().getAcceptFa());
            editor.putString("deny_en", response.getData().getDenyEn());
            editor.putString("deny_zh", response.getData().getDenyZh());
            editor.putString("deny_cai", response.getData().getDenyCai());
            editor.putString("deny_nai", response.getData().getDenyNai());
            editor.putString("deny_sai", response.getData().getDenySai());
            editor.putString("deny_es", response.getData().getDenyEs());
            editor.putString("deny_ar", response.getData().getDenyAr());
            editor.putString("deny_fr", response.getData().getDenyFr());
            editor.putString("deny_ms", response.getData().getDenyMs());
            editor.putString("deny_ru", response.getData().getDenyRu());
            editor.putString("deny_bn", response.getData().getDenyBn());
            editor.putString("deny_pt", response.getData().getDenyPt());
            editor.putString("deny_pa", response.getData().getDenyPa());
            editor.putString("deny_de", response.getData().getDenyDe());
            editor.putString("deny_ja", response.getData().getDenyJa());
            editor.putString("deny_fa", response.getData().getDenyFa());
            editor.putString("createdAt", response.getData().getCreatedAt());
            editor.putString("updatedAt", response.getData().getUpdatedAt());
            // The edits land as one batch, so a later loadConfig reads either all of this
            // response's fields or none of them.
            editor.apply();
        } catch (Exception ignored) {
        }
    }
}
