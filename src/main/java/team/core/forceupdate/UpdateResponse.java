/*
 * Wraps the JSON "data" object as a ForceUpdateConfig. When that key is absent, data stays null,
 * which UpdateChecker tests before using it.
 */
package team.core.forceupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateResponse {
    @Expose
    @SerializedName("data")
    private ForceUpdateConfig data;

    public UpdateResponse(ForceUpdateConfig data) {
        this.data = data;
    }

    public UpdateResponse() {
    }

    public ForceUpdateConfig getData() {
        return data;
    }

}
