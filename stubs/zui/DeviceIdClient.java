/*
 * Stand-in for the client of the ZUI device-id service: the context that binds it, the
 * connection, and the service once it is connected.
 */
package zui;

import android.content.Context;

import com.alipay.sdk.m.r0.a_2;

public final class DeviceIdClient {
    public Context context;
    public DeviceIdConnection connection;
    public volatile a_2 service;
}
