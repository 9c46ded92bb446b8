/*
 * Reads a device identifier from one vendor's id service.
 */
package device;

import android.content.Context;

public interface IdProvider {
    String getDeviceId(Context context);
}
