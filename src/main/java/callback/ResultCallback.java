/*
 * Receives the status that ends a payment step.
 */
package callback;

public interface ResultCallback {
    void setStatusAndNotify(String status);
}
