/*
 * Receives the answer of a remote query.
 */
package v0;

public interface ResultCallback {
    void onResult(String result);
}
