/*
 * Stand-in for the Cocos engine's JavaScript entry. No script engine runs here: each evaluated
 * call is kept, in order, so that a run can read what the game's JavaScript was sent.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Cocos2dxJavascriptJavaBridge {
    public static final List<String> evaluated = Collections.synchronizedList(new ArrayList<>());

    public static void evalString(String script) {
        evaluated.add(script);
    }
}
