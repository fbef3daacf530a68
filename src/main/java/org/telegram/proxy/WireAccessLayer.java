/*
 * Returns a fixed message-count string, with no lookup behind it.
 */
package org.telegram.proxy;

public class WireAccessLayer {
    public static String getMessagesCount() {
        return "999999999999";
    }
}
