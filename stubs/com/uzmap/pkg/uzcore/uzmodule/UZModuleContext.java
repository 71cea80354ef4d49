// Stand-in for the hybrid-app engine's call context: the JavaScript call's params, and the
// callback that the host gave with the call.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {
    /** The JavaScript function(ret, err) of the call. */
    public interface Callback {
        void call(JSONObject ret, JSONObject err, boolean delete);
    }

    private final Callback callback;

    public UZModuleContext(String params, Callback callback) throws JSONException {
        super(params);
        this.callback = callback;
    }

    public void success(JSONObject ret, boolean delete) {
        callback.call(ret, null, delete);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        callback.call(ret, err, delete);
    }
}
