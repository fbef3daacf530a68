/*
 * Holds one proxy server's address, port, password and user name as four strings, and lets Android
 * pass the object between components through a Parcel, with CREATOR rebuilding it from the stream.
 */
package org.telegram.proxy;

import android.os.Parcel;
import android.os.Parcelable;

public class ProxyServerModel implements Parcelable {
    public String IP="";
    /**
     * These defaults apply only to the no-argument constructor; the other two constructors
     * overwrite all four fields, possibly with null.
     */
    public String PORT="0";
    public String PASS="";
    public String USER="";

    public ProxyServerModel(){

    }

    /**
     * Reads the strings in the same order writeToParcel writes them (IP, PORT, PASS, USER);
     * changing one order without the other scrambles the fields.
     */
    protected ProxyServerModel(Parcel in) {
        this.IP = in.readString();
        this.PORT = in.readString();
        this.PASS = in.readString();
        this.USER = in.readString();
    }

    public ProxyServerModel(final String _ip, final String _port, final String _pass, final String _user) {
        this.IP = _ip;
        this.PORT = _port;
        this.PASS = _pass;
        this.USER = _user;
    }

    public static final Creator<ProxyServerModel> CREATOR = new Creator<ProxyServerModel>() {
        @Override
        public ProxyServerModel createFromParcel(Parcel in) {
            return new ProxyServerModel(in);
        }

        @Override
        public ProxyServerModel[] newArray(int size) {
            return new ProxyServerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.IP);
        dest.writeString(this.PORT);
        dest.writeString(this.PASS);
        dest.writeString(this.USER);
    }
}
