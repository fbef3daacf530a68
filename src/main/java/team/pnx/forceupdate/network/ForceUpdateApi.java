/*
 * Declares the update check: a form-encoded POST sending the package ID as field PackageID, with
 * the reply parsed as UpdateResponse.
 */
package team.pnx.forceupdate.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import team.core.forceupdate.UpdateResponse;

public interface ForceUpdateApi {

    @FormUrlEncoded
    @POST("api/v1/getForceUpdate")
    Call<UpdateResponse> getForceUpdate(@Field("PackageID") String packageID);

}
