/*
 * Stand-in for the holder of the one HeyTap OpenID client of the process.
 */
package heytap;

public final class OpenIdClientHolder {
    public static final OpenIdClient INSTANCE = new OpenIdClient();
}
