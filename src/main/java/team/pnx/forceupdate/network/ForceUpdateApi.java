package team.pnx.forceupdate.network;

import d.b.o;

import team.core.forceupdate.UpdateResponse;

public interface ForceUpdateApi {

    /**
     * The package ID goes out under the field name PackageID.
     */
    @d.b.e
    @o(a = "api/v1/getForceUpdate")
    d.b_2<UpdateResponse> getForceUpdate(@d.b.c_2(a = "PackageID") String packageID);

}
