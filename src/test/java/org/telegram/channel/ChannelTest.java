/*
 * Pins how fiilFromJSON fills a Channel from a server JSONObject and how the result survives a
 * Parcel. The fill reads its keys in a fixed order and quits at a required key it cannot find, so
 * every field after that point keeps its default. Numbers may arrive as JSON numbers, numeric
 * strings or doubles, and quotes in text are rewritten. The round trip then checks that
 * writeToParcel and CREATOR write and read every field in the same order and type.
 */
package org.telegram.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * Several values need converting: remainCount, requestCount and tgPicDc_Id are numeric
     * strings, tgAccessHash does not fit in an int, tgPicVolume_Id is a number read back as text,
     * and reason is JSON null.
     */
    private static final String JSON = "{\"Id\": 7, \"username\": \"news\", \"date\": \"2026-01-02\", \"categoryId\": 3,"
            + " \"title\": \"Daily \\\"news\\\"\", \"about\": \"it's here\", \"leftCount\": 12, \"remainCount\": \"8\","
            + " \"joinCount\": 4, \"requestCount\": \"20\", \"status\": \"active\", \"phonenumber\": \"98912\","
            + " \"tgChannelId\": 1001, \"tgPicDc_Id\": \"2\", \"tgPicLocal_Id\": 55, \"memberCount\": 900,"
            + " \"reasonState\": 1, \"reason\": null, \"finishDate\": \"2026-02-01\", \"tgAccessHash\": 123456789012,"
            + " \"tgPicSecret\": \"s3\", \"tgPicVolume_Id\": 99, \"image\": \"http://img/1.png\"}";

    private static Channel fill(String json) throws Exception {
        Channel channel = new Channel();
        channel.fiilFromJSON(new JSONObject(json));
        return channel;
    }

    @Test
    public void fillsFromServerJson() throws Exception {
        Channel channel = fill(JSON);

        assertEquals(7, channel.getId());
        assertEquals("news", channel.getUsername());
        assertEquals(3, channel.getCategoryId());
        // Each double quote in the title and the apostrophe in about come back as the text afat,
        // so Daily "news" becomes Daily afatnewsafat.
        assertEquals("Daily afatnewsafat", channel.getTitle());
        assertEquals("itafats here", channel.getAbout());
        assertEquals(12, channel.getLeftCount());
        // The string "8" still yields the int 8, as "20" does for requestCount and "2" for
        // tgPicDc_Id.
        assertEquals(8, channel.getRemainCount());
        assertEquals(20, channel.getRequestCount());
        assertEquals(2, channel.getTgPicDc_Id());
        assertEquals(55, channel.getTgPicLocal_Id());
        assertEquals(900, channel.getMemberCount());
        assertEquals(1, channel.getReasonState());
        // A JSON null reason reads as an empty string, not as null.
        assertEquals("", channel.getReason());
        assertEquals("2026-02-01", channel.getFinishDate());
        // 123456789012 is wider than an int and comes back as its decimal string, and the number
        // 99 for tgPicVolume_Id likewise becomes "99".
        assertEquals("123456789012", channel.getTgAccessHash());
        assertEquals("99", channel.getTgPicVolume_Id());
        assertEquals("s3", channel.getTgPicSecret());
        assertEquals("http://img/1.png", channel.getImage_URL());
    }

    @Test
    public void missingRequiredKeyStopsTheFill() throws Exception {
        JSONObject json = new JSONObject(JSON);
        json.remove("title");
        json.remove("reason");
        json.remove("image");
        Channel channel = fill(json.toString());

        // categoryId is still 3, but title, leftCount and reason keep their defaults, so nothing
        // after the missing title was read.
        assertEquals(3, channel.getCategoryId());
        assertNull(channel.getTitle());
        assertEquals(0, channel.getLeftCount());
        assertNull(channel.getReason());

        json.put("title", "t");
        channel = fill(json.toString());
        // With title restored, the missing reason and image keys read as empty strings instead of
        // ending the fill.
        assertEquals("", channel.getReason());
        assertEquals("", channel.getImage_URL());

        // The double 4.0 for joinCount truncates to 4, and a JSON null requestCount gives 0 while
        // status stays unset.
        channel = fill(JSON.replace("\"joinCount\": 4", "\"joinCount\": 4.0").replace("\"requestCount\": \"20\"", "\"requestCount\": null"));
        assertEquals(4, channel.getJoinCount());
        assertEquals(0, channel.getRequestCount());
        assertNull(channel.getStatus());
    }

    @Test
    public void parcelRoundTripKeepsEveryField() throws Exception {
        Channel channel = fill(JSON);
        Parcel parcel = Parcel.obtain();
        channel.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes createFromParcel start at the first value written; without
        // it the read would start past the end.
        parcel.setDataPosition(0);
        // Comparing every getter catches any field that is written and read in a different order
        // or type.
        Channel copy = (Channel) Channel.CREATOR.createFromParcel(parcel);

        assertEquals(channel.getId(), copy.getId());
        assertEquals(channel.getUsername(), copy.getUsername());
        assertEquals(channel.getDate(), copy.getDate());
        assertEquals(channel.getCategoryId(), copy.getCategoryId());
        assertEquals(channel.getTitle(), copy.getTitle());
        assertEquals(channel.getAbout(), copy.getAbout());
        assertEquals(channel.getLeftCount(), copy.getLeftCount());
        assertEquals(channel.getRemainCount(), copy.getRemainCount());
        assertEquals(channel.getJoinCount(), copy.getJoinCount());
        assertEquals(channel.getRequestCount(), copy.getRequestCount());
        assertEquals(channel.getStatus(), copy.getStatus());
        assertEquals(channel.getPhonenumber(), copy.getPhonenumber());
        assertEquals(channel.getTgChannelId(), copy.getTgChannelId());
        assertEquals(channel.getTgPicDc_Id(), copy.getTgPicDc_Id());
        assertEquals(channel.getTgPicLocal_Id(), copy.getTgPicLocal_Id());
        assertEquals(channel.getMemberCount(), copy.getMemberCount());
        assertEquals(channel.getReasonState(), copy.getReasonState());
        assertEquals(channel.getReason(), copy.getReason());
        assertEquals(channel.getFinishDate(), copy.getFinishDate());
        assertEquals(channel.getTgAccessHash(), copy.getTgAccessHash());
        assertEquals(channel.getTgPicVolume_Id(), copy.getTgPicVolume_Id());
        assertEquals(channel.getTgPicSecret(), copy.getTgPicSecret());
        assertEquals(channel.getImage_URL(), copy.getImage_URL());
        parcel.recycle();
    }
}
