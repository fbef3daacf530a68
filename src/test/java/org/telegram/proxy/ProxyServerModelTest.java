/*
 * Checks that a ProxyServerModel written to a Parcel and read back through CREATOR keeps IP, PORT,
 * PASS and USER in constructor order.
 */
package org.telegram.proxy;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyServerModelTest {

    @Test
    public void parcelRoundTripKeepsEveryField() {
        Parcel parcel = Parcel.obtain();
        new ProxyServerModel("192.0.2.10", "1080", "secret", "user").writeToParcel(parcel, 0);
        // Rewinding lets the read start at the first field written.
        parcel.setDataPosition(0);
        ProxyServerModel copy = ProxyServerModel.CREATOR.createFromParcel(parcel);

        assertEquals("192.0.2.10", copy.IP);
        assertEquals("1080", copy.PORT);
        assertEquals("secret", copy.PASS);
        assertEquals("user", copy.USER);
        parcel.recycle();
    }
}
