package team.pnx.forceupdate.network;

import android.util.Log;

import com.google.a.l;
import com.google.a.o;
import com.google.a.v;
import com.google.a.w;

import java.io.IOException;

/**
 * Unwraps server envelopes before the normal conversion to T runs.
 */
public class ResponseTypeAdapterFactory implements w{

    @Override
    public <T> v<T> a(com.google.a.f gson, com.google.a.c.a_2<T> type) {
        final v<T> delegateAdapter = gson.a(this, type);
        final v<l> jsonElementAdapter = gson.a(l.class);
        return new ResponseTypeAdapter<T>(delegateAdapter, jsonElementAdapter) { }.a();
    }

    public class ResponseTypeAdapter<T> extends v<T> {
        v<T> delegateAdapter;
        v<l> jsonElementAdapter;

        public ResponseTypeAdapter(v<T> delegateAdapter, v<l> jsonElementAdapter) {
            this.delegateAdapter = delegateAdapter;
            this.jsonElementAdapter = jsonElementAdapter;
        }

        @Override
        public void a(com.google.a.d.c_2 out, T value) throws IOException {
            delegateAdapter.a(out, value);
        }

        @Override
        public T b(com.google.a.d.a_2 in) throws IOException {
            l jsonElement = jsonElementAdapter.b(in);
            if (jsonElement.h()) {
                o jsonObject = jsonElement.k();

                // A negative code marks an error. The result is then an ApiResult in place of T,
                // so callers must check its type.
                if (jsonObject.a("code") && jsonObject.b("code").e() < 0) {

                    // Every field read here must be present in an error response.
                    String code = jsonObject.b("code").b();
                    String obj = jsonObject.b("obj").b();
                    jsonObject.b("size").b();
                    String message = jsonObject.b("message").b();
                    int logoutReason = jsonObject.b("logout_reason").e();
                    String status = jsonObject.b("status").b();

                    // login_required keeps logoutReason and the server status. Other errors keep
                    // code and obj under a fixed status string.
                    if (message.equals("login_required")) {
                        return (T) new ApiResult(message, logoutReason, status);
                    } else {
                        return (T) new ApiResult(code, message, obj, "our status code");
                    }

                } else if (jsonObject.a("obj") && !jsonObject.b("obj").j()) {
                    // From here on only the contents of obj are converted, not the surrounding
                    // envelope.
                    jsonElement = jsonObject.b("obj");
                    Log.e(this.getClass().getName(), "red: jsonElement>" + jsonElement.toString());
                }
            }
            // Responses without a negative code or usable obj reach the delegate as they arrived.
            return delegateAdapter.a(jsonElement);
        }
    }
}
