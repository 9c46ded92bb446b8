/*
 * Stand-in for the Cocos engine's game Activity. The engine is not rebuilt: this Activity only
 * runs the tasks given to runOnGLThread, in order, on its one GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppActivity extends Activity {
    private final ExecutorService glThread = Executors.newSingleThreadExecutor(task -> new Thread(task, "GLThread"));

    public void runOnGLThread(Runnable task) {
        glThread.execute(task);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        glThread.shutdown();
    }
}
