/*
 * Holds one channel record, which fiilFromJSON fills from a JSON object or the private constructor
 * rebuilds from a Parcel; writeToParcel writes it back out. A Parcel carries no field names, so
 * the constructor and writeToParcel must handle the same fields in the same order. getTitle and
 * getAbout return text with its quotes replaced, while the stored fields keep the raw text, so a
 * parcel round trip keeps the originals.
 */
package org.telegram.channel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Channel implements Parcelable {

    private int id;
    private String username;
    private String date;
    private int categoryId;
    private String title;
    private String about;
    private int leftCount;
    private int remainCount;
    private int joinCount;
    private int requestCount;
    private String status;
    private String phonenumber;
    private int tgChannelId;
    private int tgPicDc_Id;
    private int tgPicLocal_Id;
    private int memberCount;
    private int reasonState;
    private String reason;
    private String finishDate;
    /**
     * Held as text because the JSON may carry it either as a number or as a string.
     */
    private String tgAccessHash;
    private String tgPicVolume_Id;
    private String tgPicSecret;
    /**
     * Set only from the "image" key, and empty when that key is missing or null.
     */
    private String Image_URL;

    public Channel() {
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them, with ints and strings
     * interleaved. Moving or adding a field in one method without the other shifts every later
     * read onto the wrong value.
     */
    private Channel(Parcel in) {
        this.id = in.readInt();
        this.username = in.readString();
        this.categoryId = in.readInt();
        this.title = in.readString();
        this.about = in.readString();
        this.tgChannelId = in.readInt();
        this.tgPicDc_Id = in.readInt();
        this.tgPicLocal_Id = in.readInt();
        this.memberCount = in.readInt();
        this.date = in.readString();
        this.leftCount = in.readInt();
        this.remainCount = in.readInt();
        this.joinCount = in.readInt();
        this.requestCount = in.readInt();
        this.status = in.readString();
        this.phonenumber = in.readString();
        this.reasonState = in.readInt();
        this.reason = in.readString();
        this.finishDate = in.readString();
        // These four strings come after finishDate in the stream, in the order they are written:
        // tgAccessHash, tgPicVolume_Id, tgPicSecret, Image_URL.
        try {
            this.tgAccessHash = in.readString();
            this.tgPicVolume_Id = in.readString();
            this.tgPicSecret = in.readString();
            this.Image_URL = in.readString();
        } catch (Exception ignored) {
        }

    }


    /**
     * The id, category and reason-state setters are private, so outside code can change these
     * three values only through fiilFromJSON.
     */
    private void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private void setId(int id) {
        this.id = id;
    }

    private void setReasonState(int reasonState) {
        this.reasonState = reasonState;
    }

    /**
     * Sets fields one by one, in order, from keys that must all be present except reason,
     * finishDate and image. The first missing or non-numeric required value throws a
     * JSONException, which is caught below. Fields set before it stay set, and later ones keep
     * their previous values.
     */
    public void fiilFromJSON(JSONObject output) {
        try {

            // Keys are case sensitive, so the id comes from "Id" while every other key starts in
            // lowercase.
            this.setId(output.getInt("Id"));
            this.setUsername(output.getString("username"));
            this.setDate(output.getString("date"));
            this.setCategoryId(output.getInt("categoryId"));
            this.setTitle(output.getString("title"));
            this.setAbout(output.getString("about"));
            // getInt also reads a number sent as text, so these counts may arrive as 12, 12.0 or
            // "12". A null count throws JSONException like a missing key.
            this.setLeftCount(output.getInt("leftCount"));
            this.setRemainCount(output.getInt("remainCount"));
            this.setJoinCount(output.getInt("joinCount"));
            this.setRequestCount(output.getInt("requestCount"));
            this.setStatus(output.getString("status"));
            this.setPhonenumber(output.getString("phonenumber"));
            this.setTgChannelId(output.getInt("tgChannelId"));
            this.setTgPicDc_Id(output.getInt("tgPicDc_Id"));
            this.setTgPicLocal_Id(output.getInt("tgPicLocal_Id"));
            this.setMemberCount(output.getInt("memberCount"));
            this.setReasonState(output.getInt("reasonState"));
            // reason and finishDate may be absent. For a JSON null, getString returns the text
            // "null", which is mapped to "", so an absent reason and a null reason both end up as
            // "".
            final String reason_temp = output.has("reason") ? output.getString("reason") : "";
            this.setReason((reason_temp.equals("null") || reason_temp == null) ? "" : reason_temp);
            final String finishDate_temp = output.has("finishDate") ? output.getString("finishDate") : "";
            this.setFinishDate((finishDate_temp.equals("null") || finishDate_temp == null) ? "" : finishDate_temp);

            // Any failure in this block, such as a missing tgAccessHash key, silently skips the
            // rest of the block without reaching the outer catch, so those fields keep their
            // previous values.
            try {
                // A numeric value becomes its decimal text, so a Long 123456789012 is stored as
                // "123456789012". Any other value goes through getString.
                final Object tgAccessHash_Temp = output.get("tgAccessHash");
                this.setTgAccessHash((tgAccessHash_Temp instanceof Integer || tgAccessHash_Temp instanceof Long) ? String.valueOf(tgAccessHash_Temp) : output.getString("tgAccessHash"));

                final Object tgPicSecret_Temp = output.get("tgPicSecret");
                this.setTgPicSecret((tgPicSecret_Temp instanceof Integer || tgPicSecret_Temp instanceof Long) ? String.valueOf(tgPicSecret_Temp) : output.getString("tgPicSecret"));

                final Object tgPicVolume_Id_Temp = output.get("tgPicVolume_Id");
                this.setTgPicVolume_Id((tgPicVolume_Id_Temp instanceof Integer || tgPicVolume_Id_Temp instanceof Long) ? String.valueOf(tgPicVolume_Id_Temp) : output.getString("tgPicVolume_Id"));

                // isNull is true both for a missing key and for a JSON null, so in either case an
                // empty string is stored.
                String image_URL_temp = output.isNull("image") ? "" : output.getString("image");
                this.setImage_URL(TextUtils.isEmpty(image_URL_temp) ? "" : image_URL_temp);
            } catch (Exception ignored) {
            }
        } catch (JSONException e) {
            // The error is only printed, and callers get no sign that filling stopped early.
            e.printStackTrace();
        }
    }


    /**
     * Each double or single quote becomes the text "afat", so it's "new" comes back as itafats
     * afatnewafat. A null field is returned as null, and the stored field never changes.
     */
    public String getAbout() {
        return about != null ? about.replace("\"", "afat").replace("'", "afat") : about;
    }


    /**
     * Android's Parcelable contract needs a public static field named CREATOR. It is declared with
     * the raw Creator type and backed by ParcelCreator.
     */
    public final static Creator CREATOR = new ParcelCreator();

    public int getCategoryId() {
        return categoryId;
    }

    public String getDate() {
        return date;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public int getId() {
        return id;
    }

    public String getImage_URL() {
        return Image_URL;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getReason() {
        return reason;
    }

    public int getReasonState() {
        return reasonState;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public String getStatus() {
        return status;
    }

    public String getTgAccessHash() {
        return tgAccessHash;
    }

    public int getTgChannelId() {
        return tgChannelId;
    }

    public int getTgPicDc_Id() {
        return tgPicDc_Id;
    }

    public int getTgPicLocal_Id() {
        return tgPicLocal_Id;
    }

    public String getTgPicSecret() {
        return tgPicSecret;
    }

    public String getTgPicVolume_Id() {
        return tgPicVolume_Id;
    }

    /**
     * Applies the same quote replacement as getAbout, only on read.
     */
    public String getTitle() {
        return title != null ? title.replace("\"", "afat").replace("'", "afat") : title;
    }

    public String getUsername() {
        return username;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setImage_URL(String image_URL) {
        Image_URL = image_URL;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTgAccessHash(String tgAccessHash) {
        this.tgAccessHash = tgAccessHash;
    }

    public void setTgChannelId(int tgChannelId) {
        this.tgChannelId = tgChannelId;
    }

    public void setTgPicDc_Id(int tgPicDc_Id) {
        this.tgPicDc_Id = tgPicDc_Id;
    }

    public void setTgPicLocal_Id(int tgPicLocal_Id) {
        this.tgPicLocal_Id = tgPicLocal_Id;
    }

    public void setTgPicSecret(String tgPicSecret) {
        this.tgPicSecret = tgPicSecret;
    }

    public void setTgPicVolume_Id(String tgPicVolume_Id) {
        this.tgPicVolume_Id = tgPicVolume_Id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.username);
        out.writeInt(this.categoryId);
        out.writeString(this.title);
        out.writeString(this.about);
        out.writeInt(this.tgChannelId);
        out.writeInt(this.tgPicDc_Id);
        out.writeInt(this.tgPicLocal_Id);
        out.writeInt(this.memberCount);
        out.writeString(this.date);
        out.writeInt(this.leftCount);
        out.writeInt(this.remainCount);
        out.writeInt(this.joinCount);
        out.writeInt(this.requestCount);
        out.writeString(this.status);
        out.writeString(this.phonenumber);
        out.writeInt(this.reasonState);
        out.writeString(this.reason);
        out.writeString(this.finishDate);
        // These four strings go last, after finishDate, matching the read order.
        try {
            out.writeString(this.tgAccessHash);
            out.writeString(this.tgPicVolume_Id);
            out.writeString(this.tgPicSecret);
            out.writeString(this.Image_URL);
        } catch (Exception ignored) {
        }
    }


    /**
     * Android uses this to build arrays and instances when unparceling, through the private
     * Channel(Parcel) constructor.
     */
    static class ParcelCreator implements Creator {
        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }

        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }
    }
}
