/*
 * Hooks into Gson so the server's reply envelope is unpacked before the normal adapter sees it.
 * The factory pairs the next adapter in Gson's chain with a raw JsonElement adapter. On read, an
 * object with a negative code becomes an ApiResult, an object with a non-null obj yields just that
 * payload, and anything else passes through. Writing is handed straight to the delegate.
 */
package team.pnx.forceupdate.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ResponseTypeAdapterFactory implements TypeAdapterFactory{

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so read cannot recurse into itself.
        final TypeAdapter<T> delegateAdapter = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        // nullSafe turns a JSON null into a Java null, so read never gets a null token.
        return new ResponseTypeAdapter<T>(delegateAdapter, jsonElementAdapter).nullSafe();
    }

    public class ResponseTypeAdapter<T> extends TypeAdapter<T> {
        TypeAdapter<T> delegateAdapter;
        TypeAdapter<JsonElement> jsonElementAdapter;

        public ResponseTypeAdapter(TypeAdapter<T> delegateAdapter, TypeAdapter<JsonElement> jsonElementAdapter) {
            this.delegateAdapter = delegateAdapter;
            this.jsonElementAdapter = jsonElementAdapter;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegateAdapter.write(out, value);
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonElement jsonElement = jsonElementAdapter.read(in);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();

                // Example: a reply with code -1 takes this branch, while code 0 or no code at all
                // falls through to the obj check.
                if (jsonObject.has("code") && jsonObject.get("code").getAsInt() < 0) {

                    String code = jsonObject.get("code").getAsString();
                    String obj = jsonObject.get("obj").getAsString();
                    jsonObject.get("size").getAsString();
                    String message = jsonObject.get("message").getAsString();
                    int logoutReason = jsonObject.get("logout_reason").getAsInt();
                    String status = jsonObject.get("status").getAsString();

                    // Only the exact message login_required keeps logoutReason; any other error
                    // carries code and obj.
                    if (message.equals("login_required")) {
                        return (T) new ApiResult(message, logoutReason, status);
                    } else {
                        return (T) new ApiResult(code, message, obj, "our status code");
                    }

                } else if (jsonObject.has("obj") && !jsonObject.get("obj").isJsonNull()) {
                    // This swaps the envelope for its payload, so an object with code 0 and an obj
                    // value is read as the inner value.
                    jsonElement = jsonObject.get("obj");
                    Log.e(this.getClass().getName(), "red: jsonElement>" + jsonElement.toString());
                }
            }
            return delegateAdapter.fromJsonTree(jsonElement);
        }
    }
}
