/*
 * Helpers for a payment flow. They extract a trade token from a payment result string and save it
 * through TradePrefs. They also create the shared AlipayCore and RpcClient singletons, read
 * Android system properties by reflection, open the app's settings page, and check coroutine Jobs.
 * saveTradeToken passes parseTradeToken's output to TradePrefs and sends any failure to
 * Utils.reportError and SecureDialogUtils.logStackTrace.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.IntentUtils;

import util.Utils;

import crypto.StringCipher;

import java.lang.reflect.Method;
import java.util.HashMap;

import pay.sdk.AlipayCore;
import pay.sdk.TradePrefs;

import rpc.RpcClient;

import request.RequestContext;

import strings.StringKeyer;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

public abstract class TradeTokenUtils {

	/**
	 * Calls the hidden SystemProperties.get(key, "") by reflection. The class object passed as
	 * receiver is ignored for a static method. Any failure gives "".
	 */
	public static String getSystemProperty(String key) {
		String ret;
		try {
			Class<?> sysPropClass = Class.forName("android.os.SystemProperties");
			Method method = sysPropClass.getMethod("get", String.class, String.class);
			ret = (String) method.invoke(sysPropClass, key, "");
		} catch (Exception ignored) {
			ret = "";
		}
		return ret;
	}

	public static synchronized void saveEncryptedValue(
			Context context,
			String value
	) {
		if (Utils.isEmpty("")) {
			return;
		}
		if (Utils.isEmpty("")) {
			return;
		}
		if (context == null) {
			return;
		}

		try {
			String encStr = StringCipher.encrypt(StringCipher.defaultKey(), value);
			HashMap<String, Object> updatingState = new HashMap<>();
			updatingState.put("", encStr);
			Utils.putPreferences(context, "", updatingState);
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Stores the token only when it is non-empty, so a result without trade_token leaves the
	 * earlier saved value. Any throwable is reported with the tag "SaveTradeTokenError".
	 */
	public static void saveTradeToken(
			RequestContext requestContext,
			Context context,
			String result
	) {
		try {
			String tradeToken = parseTradeToken(result);
			SecureDialogUtils.formatLog("", "trade token: " + tradeToken);

			if (!TextUtils.isEmpty(tradeToken)) {
				TradePrefs.putString(context, requestContext, "pref_trade_token", tradeToken);
			}
		} catch (Throwable t) {
			Utils.reportError(
				requestContext,
				"",
				"SaveTradeTokenError",
				t
			);

			SecureDialogUtils.logStackTrace(t);
		}
	}

	/**
	 * Splits on ';' and, in each "result={...}" segment, drops the 8-char "result={" and the
	 * closing brace. It then splits the body on '&'. A later matching segment overwrites an
	 * earlier token. For example, "resultStatus={9000};result={a=1&trade_token=abc}" gives "abc";
	 * empty input gives null.
	 */
	public static String parseTradeToken(String result) {
		if (TextUtils.isEmpty(result)) {
			return null;
		}

		String tradeToken = null;
		String[] resultParams = result.split(";");

		for (int i = 0; i < resultParams.length; i++) {
			if (resultParams[i].startsWith("result={") && resultParams[i].endsWith("}")) {

				final String resultBody = resultParams[i].substring(8, resultParams[i].length() - 1);

				final String[] resultParameter = resultBody.split("&");
				for (int j = 0; j < resultParameter.length; j++) {
					if (resultParameter[j].startsWith("trade_token=\"") && resultParameter[j].endsWith("\"")) {
						tradeToken = StringKeyer.slice(resultParameter[j], 0x1, 0xd);
						break;
					}
					// Reached only for unquoted values, since quoted ones break above.
					// substring(12) drops the 12-char "trade_token=".
					if (resultParameter[j].startsWith("trade_token=")) {
						tradeToken = resultParameter[j].substring(12);
						break;
					}
				}

			}
		}

		return tradeToken;
	}

	/**
	 * Creates AlipayCore.gameInstance on first use and wires in the RpcClient singleton. The
	 * client is created under the RpcClient.class lock, and key matters only on its first
	 * creation. A null context returns null.
	 */
	public static AlipayCore getStorageInstance(
			Context context,
			String key
	) {
		if (context == null) {
			return null;
		}
		if (AlipayCore.gameInstance == null) {
			RpcClient client;
			synchronized (RpcClient.class) {
				if (RpcClient.instance == null) {
					RpcClient.instance = new RpcClient(context, key);
				}

				client = RpcClient.instance;
			}
			AlipayCore.reportClient = client;
			AlipayCore.gameInstance = new AlipayCore();
		}
		return AlipayCore.gameInstance;
	}

	/**
	 * Does nothing when the context holds no Job; throws the Job's CancellationException once it
	 * is no longer active.
	 */
	public static final void ensureJobActive(CoroutineContext context) {
            Job job = context.get(Job.Key);
        if (job != null) {
                if (!job.isActive()) {
                    throw job.getCancellationException();
                }
            }
	}

	public static final Job requireJob(CoroutineContext context) {
            Job job = context.get(Job.Key);
        if (job == null) {
			throw new IllegalStateException("Current context doesn't contain Job in it: " + context);
        } else {
                return job;
            }
	}

	/**
	 * Opens this app's system details page. NEW_TASK is needed because it starts from the
	 * application context. Returns silently when no activity handles the intent.
	 */
	public static void openAppSettings() {
		String packageName = com.blankj.utilcode.util.Utils.getApp().getPackageName();
		Intent localIntent = new Intent(
				Settings.ACTION_APPLICATION_DETAILS_SETTINGS
		);
		localIntent.setData(
				Uri.parse("package:" + packageName)
		);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (!IntentUtils.isIntentAvailable(localIntent)) {
			return;
		}
		com.blankj.utilcode.util.Utils.getApp().startActivity(localIntent);
	}

    /**
     * Nulls the half-open range [fromIndex, toIndex). It does nothing when fromIndex >= toIndex,
     * and an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static final void fillNulls(Object[] array, int fromIndex, int toIndex) {
        for (int index = fromIndex; index < toIndex; ++index) {
            array[index] = null;
        }

    }
}
