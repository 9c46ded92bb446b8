/*
 * Tests NativeTool.checkPermissionAndSave, which saves an image to the gallery and reports the
 * outcome with a toast. The mode argument picks the source: 1 names a file in the external cache's
 * file folder, and 0 gives a URL to download. Without write permission the tool asks with request
 * code 3000101 and saves once a grant comes back. Results are read from Robolectric's toast and
 * content-resolver shadows. Download and deferred results show up later, so awaitToast polls for
 * them.
 */
package com.obvavo.core.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;
import com.yfy.xqclds.mi.GameActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeToolTest {
    /**
     * Toast text shown after a successful save; it says the image was saved.
     */
    private static final String SAVED = "保存图片成功";

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 2x2 bitmap compressed as PNG, which serves as a valid image both for the cache file
        // and for the HTTP body.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static GameActivity game(boolean permitted) {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        if (permitted) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return activity;
    }

    private static void cacheImage(GameActivity activity, String name) throws Exception {
        // Names passed with mode 1 are looked up in this folder under the external cache dir, so
        // it is created first.
        File dir = new File(activity.getExternalCacheDir(), "file");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(png());
        }
    }

    private static String awaitToast() throws InterruptedException {
        // Polls for up to 300 rounds of 10 ms, about three seconds, idling the main looper each
        // time so posted toasts get shown. It returns null if no toast appears.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void savesCachedImageToGalleryOrFailsWithoutIt() throws Exception {
        GameActivity activity = game(true);
        cacheImage(activity, "a.png");
        NativeTool.Companion.getInstance().checkPermissionAndSave(activity, "a.png", 1);
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
        // The saved image is inserted into MediaStore with the MIME type image/png.
        assertEquals("image/png", shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));

        NativeTool.Companion.getInstance().checkPermissionAndSave(activity, "missing.png", 1);
        // A name with no cached file produces the toast saying the image could not be saved.
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsImageFromLoopbackOrReportsFailedDownload() throws Exception {
        byte[] image = png();
        // Port 0 lets the system pick a free loopback port, which is read back to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            GameActivity activity = game(true);
            NativeTool.Companion.getInstance().checkPermissionAndSave(activity, base + "/a.png", 0);
            assertEquals(SAVED, awaitToast());

            ShadowToast.reset();
            NativeTool.Companion.getInstance().checkPermissionAndSave(activity, base + "/none.png", 0);
            // No context handles /none.png, so the server answers 404 and the tool reports that
            // the image download failed.
            assertEquals("图片下载失败", awaitToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withoutPermissionAsksAndSavesOnceGranted() throws Exception {
        GameActivity activity = game(false);
        cacheImage(activity, "b.png");
        NativeTool.Companion.getInstance().checkPermissionAndSave(activity, "b.png", 1);
        // Without permission the tool requests it with code 3000101 and shows no toast yet.
        assertEquals(3000101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(3000101, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // A grant delivered through onRequestPermissionsResult runs the deferred save of b.png.
        assertEquals(SAVED, awaitToast());

        ShadowToast.reset();
        activity.onRequestPermissionsResult(3000101, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // A second grant arrives with no save pending and shows nothing, so a deferred save runs
        // only once.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
