/*
 * The outcome of a login, as the game's JavaScript reads it.
 */
package pay.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResult {
    public final boolean success;

    public LoginResult(boolean success) {
        this.success = success;
    }

    public static LoginResult create(boolean success) {
        return new LoginResult(success);
    }

    public String toJson() {
        try {
            // Gives {"success":true} or {"success":false}, which the game receives as the argument
            // of onLoginResult.
            return new JSONObject().put("success", success).toString();
        } catch (JSONException e) {
            // Putting a boolean under a fixed key does not throw in practice; the checked
            // exception is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
