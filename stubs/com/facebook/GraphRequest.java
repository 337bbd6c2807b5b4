// Stand-in for the Facebook Graph API on the host: the "me" request answers with the requested fields of the token's account.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes no network call: the posted callback gets only name and email from the token, while the
 * Graph API also returns other requested fields such as id.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphRequestAsyncTask executeAsync() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable request = () -> callback.onCompleted(me(), new GraphResponse());
        handler.post(request);
        return new GraphRequestAsyncTask(handler, request);
    }

    private JSONObject me() {
        JSONObject me = new JSONObject();
        String fields = parameters.getString("fields", "name");
        try {
            for (String field : fields.split(",")) {
                switch (field.trim()) {
                    case "name":
                        me.put("name", accessToken.getName());
                        break;
                    case "email":
                        me.put("email", accessToken.getEmail());
                        break;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
