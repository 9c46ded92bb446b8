/*
 * Groups static helpers for dialogs and storage. The pieces are reading and writing
 * cipher-protected strings in a private SharedPreferences file, an in-place RC4 stream cipher,
 * Triple DES CBC encryption and decryption, and Kotlin coroutine default-argument bridges. Two
 * dialog builders round it out. Both preference helpers lock on the class object, so a read never
 * interleaves with a write. Each dialog builder shows the AlertDialog before it sets the content
 * view and resizes the window. It then either returns a binder or loads a terms page into the
 * layout's WebView. The cipher helpers turn a caught failure into a null return.
 */
package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvavo.core.Company;
import com.obvavo.core.linkConfTool.LinkConfWebLoader;
import com.obvavo.core.tool.OptionalValue;
import com.yfy.xqclds.mi.R;

import app.feedback.dialog.DialogViewBinder;
import app.feedback.dialog.DismissClickListener;

import common.Helpers;

import crypto.StringCipher;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import rc4.Rc4State;

import util.Logger;
import util.Utils;

public abstract class SecureDialogUtils {

	/**
	 * Returns null for a null context, an empty key, a missing or blank stored value, or any
	 * failure while reading or decrypting. Otherwise it returns the stored text decrypted with
	 * StringCipher's default key. It holds the same class lock as putEncryptedPref.
	 */
	public static String getEncryptedPref(final Context context, final String key) {
		synchronized (SecureDialogUtils.class) {
			if (context == null) {
				return null;
			}
			if (Utils.isEmpty("vkeyid_settings")) {
				return null;
			}
			if (Utils.isEmpty(key)) {
				return null;
			}

			String result = null;
			try {
				final SharedPreferences prefs = context.getSharedPreferences(
					"vkeyid_settings", Context.MODE_PRIVATE
				);
				// The "" default sends a missing key into the empty branch below, so absent and
				// blank entries both give null.
				final String encStr = prefs.getString(key, "");
				if (!Utils.isEmpty(encStr)) {
					result = StringCipher.decrypt(StringCipher.defaultKey(), encStr);
				} else {
					result = null;
				}
			} catch (final Throwable ignored) {
			}
			return result;
		}
	}

	/**
	 * Encrypts value with the default StringCipher key and hands it to Utils.putPreferences under
	 * key. A null context or empty key is ignored, and every throwable is swallowed, so the caller
	 * gets no sign of whether anything was stored.
	 */
	public static void putEncryptedPref(final Context context, final String key, final String value) {
		synchronized (SecureDialogUtils.class) {
			if (Utils.isEmpty("vkeyid_settings")) {
				return;
			}
			if (Utils.isEmpty(key)) {
				return;
			}
			if (context == null) {
				return;
			}

			try {
				final String encStr = StringCipher.encrypt(StringCipher.defaultKey(), value);
				// Only this one key is put in the map handed to Utils.putPreferences.
				final HashMap<String, Object> params = new HashMap<String, Object>();
				params.put(key, encStr);
				Utils.putPreferences(
					context,
					"vkeyid_settings",
					params
				);
			} catch (final Throwable ignored) {
			}
		}
	}

	public static void formatLog(final String prefix, final String message) {
		String.format(
				"",
				prefix,
				Objects.toString(message, "")
		);
	}

	/**
	 * Renders the stack trace into an in-memory StringWriter; any throwable raised while doing so,
	 * including from a null t, is caught here.
	 */
	public static void logStackTrace(final Throwable t) {
		try {
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			t.printStackTrace(pw);
			sw.toString();
		} catch (final Throwable ignored) {
		}
	}

	/**
	 * Applies an RC4 keystream to data in place and returns the same array, or null when key
	 * scheduling fails. The state starts as the identity permutation 0..255 with both indices at
	 * zero. Because XOR with the same keystream undoes itself, one call both encrypts and
	 * decrypts.
	 */
	public static byte[] rc4Crypt(final byte[] data) {
		Rc4State rc4 = new Rc4State();
		int index = 0;
		for (int k = 0; k < 256; k++) {
			rc4.state[k] = k;
		}
		rc4.i = 0;
		rc4.j = 0;

		// key scheduling; any failure while reading the key drops the state
		int k = 0;
		int keyIndex = 0;
		int j = 0;
		while (k < 256) {
			try {
				char keyChar = ""
						.charAt(keyIndex);
				int[] state = rc4.state;
				int tmp = state[k];
				// Standard schedule step j = (j + S[k] + key[keyIndex]) % 256. For example, with
				// S[0] = 0 and key char 'A' (65), j becomes 65, so entries 0 and 65 swap.
				j = (keyChar + tmp + j) % 256;
				state[k] = state[j];
				state[j] = tmp;
				keyIndex++;
				// keyIndex wraps at 256, not at the key's length, so indexes 0 to 255 are each
				// read once. A shorter key makes charAt throw, and the catch then turns that into
				// a null result.
				keyIndex %= 256;
				k++;
				continue;
			} catch (Exception ignored) {
				rc4 = null;
			}
			break;
		}

		if (rc4 != null) {
			// keystream generation, xored into the data in place
			int x = rc4.i;
			int y = rc4.j;
			for (; index < data.length; index++) {
				x++;
				// x wraps modulo 256 so it stays a valid state index; the first byte uses x = 1.
				x %= 256;
				int[] state = rc4.state;
				int tmp = state[x];
				y = (y + tmp) % 256;
				state[x] = state[y];
				state[y] = tmp;
				// After the swap, tmp equals the new state[y], so this is (S[x] + S[y]) % 256. Its
				// entry is the keystream byte XORed into data.
				int keyStreamIndex = (state[x] + tmp) % 256;
				byte value = data[index];
				data[index] = (byte) (state[keyStreamIndex] ^ value);
			}
			rc4.i = x;
			rc4.j = y;
			return data;
		}
		return null;
	}

	/**
	 * Encrypts with Triple DES in CBC mode with PKCS5 padding. The key is privateKey's bytes in
	 * the platform default charset, and the IV comes from Helpers.ivBytes for this cipher. Any
	 * exception, such as a bad key length or a missing provider, gives null. Padding rounds output
	 * up to the next multiple of 8, so 10 bytes give 16 and 16 give 24.
	 */
	public static byte[] encrypt3DES(
			String privateKey,
			String iv,
			byte[] dataToEncrypt
	) {
		byte[] dst = null;
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					privateKey.getBytes(), "DESede"
			);
			Cipher cipher = Cipher.getInstance(
					"DESede/CBC/PKCS5Padding"
			);
			final byte[] ivBytes = Helpers.ivBytes(cipher, iv);
			cipher.init(
					Cipher.ENCRYPT_MODE, secretKey,
					new IvParameterSpec(ivBytes)
			);
			dst = cipher.doFinal(dataToEncrypt);
		} catch (Exception ignored) {
		}
		return dst;
	}

	/**
	 * Inverse of encrypt3DES; it needs the same privateKey and iv. A wrong key or corrupted input
	 * normally fails the padding check in doFinal, which is caught, and the method returns null.
	 */
	public static byte[] decrypt3DES(
			String privateKey,
			String iv,
			byte[] dataToDecrypt
	) {
		byte[] dst = null;
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					privateKey.getBytes(), "DESede"
			);
			Cipher cipher = Cipher.getInstance(
					"DESede/CBC/PKCS5Padding"
			);
			final byte[] ivBytes = Helpers.ivBytes(cipher, iv);
			cipher.init(
					Cipher.DECRYPT_MODE, secretKey,
					new IvParameterSpec(ivBytes)
			);
			dst = cipher.doFinal(dataToDecrypt);
		} catch (Exception ignored) {
		}
		return dst;
	}

    /**
     * Shows the half-open range, e.g. (5, 5) gives "Random range is empty: [5, 5).".
     */
    public static final String emptyRangeMessage(Number from, Number until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * Closes the resource at the end of a block. With no earlier cause, a close exception
     * propagates. With a cause, the close failure is attached to it as suppressed, so the original
     * stays primary. A null closeable does nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        }

    }

    public static DisposableHandle invokeOnCompletion$default(Job job, boolean onCancelling, Function1<? super Throwable, Unit> handler, int mask) {
        // Mask bit 1 forces onCancelling to false, and bit 2 sets invokeImmediately to true (false
        // when absent). For example, mask 3 calls invokeOnCompletion(false, true, handler).
        return job.invokeOnCompletion((mask & 1) != 0 ? false : onCancelling, (mask & 2) != 0, handler);
    }

    /**
     * Mask bit 1 replaces dispatcher with EmptyCoroutineContext, and bit 2 replaces start with
     * CoroutineStart.DEFAULT. With mask 3, both passed values are ignored.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext dispatcher, CoroutineStart start, Function2 block, int mask) {
        CoroutineContext context = dispatcher;
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }

        return BuildersKt.launch(scope, context, start, block);
    }

	/**
	 * The return value may be the coroutine suspension marker rather than the block's result when
	 * the call suspends.
	 */
	public static final Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        return BuildersKt.withContext(context, block, completion);
    }

	/**
	 * Shows a non-cancelable dialog with layout id and returns a DialogViewBinder around it. The
	 * window is sized to 90% of the default display width with wrapped height, e.g. 1080 px gives
	 * 972 px.
	 */
	public static DialogViewBinder showCenteredDialog(
			final Activity context,
			final int id
	) {
		final AlertDialog dialog = new AlertDialog.Builder(
				context, R.style.obvavo_dialog
		)
				.setCancelable(false)
				.create();
		dialog.show();

		// Setting the layout only after show() replaces the layout the dialog installs when first
		// shown.
		dialog.setContentView(id);

		final Window window = dialog.getWindow();
		// If the window is missing, the dialog keeps the size from its style.
		final WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
		if (layoutParams != null) {
			final int screenWidth = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
			layoutParams.width = screenWidth;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(layoutParams);
		}

		return new DialogViewBinder(dialog);
	}

	/**
	 * Shows a full-screen terms dialog whose back button dismisses it. If the content view is a
	 * WebView, JavaScript is turned off, software rendering is used, and a page is loaded.
	 * whichDialog 2 picks one shared asset page; any other value picks a page by the company
	 * resource. When the network is connected, LinkConfWebLoader gets the dialog type and the
	 * asset URL; otherwise the asset is loaded directly.
	 */
	public static void showTermsDialog(
			final Activity context,
			final int whichDialog
	) {
		final AlertDialog dialog = new AlertDialog.Builder(
				context, R.style.obvavo_dialog
		)
				.create()
		;
		dialog.show();

		final ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.terms_and_conditions_display_page, null
		);
		dialog.setContentView(rootView);

		final Window window = dialog.getWindow();
		final WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
		if (layoutParams != null) {
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(layoutParams);
		}

		final TextView termsAndConditionsTitle = rootView.findViewById(R.id.terms_and_conditions_title);

		final View backButton = rootView.findViewById(R.id.terms_and_conditions_back);
		backButton.setOnClickListener(
				new DismissClickListener(dialog)
		);

		final View webContent = rootView.findViewById(R.id.terms_and_conditions_web_content);
		final OptionalValue contentHolder = new OptionalValue();
		contentHolder.value = webContent;

		// keep the content view only when it is a WebView
		final Object content = contentHolder.value;
		final OptionalValue webViewHolder = new OptionalValue();
		if (content instanceof WebView) {
			webViewHolder.value = content;
		} else {
			webViewHolder.value = null;
		}

		final WebView webView = (WebView) webViewHolder.value;

		if (webView != null) {
			final WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(false);
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			final String companyId = context.getResources().getString(R.string.company);
			// LY is passed as the second argument. Any company not matched below, LY included,
			// gets the ly page.
			final Company company = Company.positionById(companyId, Company.LY);
			String webUrl = "";

			if (whichDialog == 2) {
				webUrl = "file:///android_asset/web/yhxy.html";
				final LinkConfWebLoader loader = LinkConfWebLoader.instanceLazy.getValue();
				if (LinkConfWebLoader.isNetworkConnected(context)) {
					Logger.log("use net ua", SecureDialogUtils.class.getSimpleName());
					loader.loadWebViewUrl(context, webView, whichDialog, webUrl);
				} else {
					Logger.log("use local ua", SecureDialogUtils.class.getSimpleName());
					webView.loadUrl(webUrl);
				}
				if (termsAndConditionsTitle != null) {
					termsAndConditionsTitle.setText("");
				}
			} else {
				if (company == Company.YFY) {
					webUrl = "file:///android_asset/web/yfy.html";
				} else if (company == Company.JWL) {
					webUrl = "file:///android_asset/web/jwl.html";
				} else if (company == Company.MW) {
					webUrl = "file:///android_asset/web/mw.html";
				} else if (company == Company.ATYY) {
					webUrl = "file:///android_asset/web/atyy.html";
				} else if (company == Company.SY) {
					webUrl = "file:///android_asset/web/sy.html";
				} else if (company == Company.YFFY) {
					webUrl = "file:///android_asset/web/yffy.html";
				} else if (company == Company.NYYY) {
					webUrl = "file:///android_asset/web/nyyy.html";
				} else if (company == Company.TCMM) {
					webUrl = "file:///android_asset/web/tcmm.html";
				} else if (company == Company.LF) {
					webUrl = "file:///android_asset/web/lf.html";
				} else if (company == Company.XZH) {
					webUrl = "file:///android_asset/web/xzh.html";
				} else if (company == Company.YY) {
					webUrl = "file:///android_asset/web/yy.html";
				} else {
					webUrl = "file:///android_asset/web/ly.html";
				}
				final LinkConfWebLoader loader = LinkConfWebLoader.instanceLazy.getValue();
				if (LinkConfWebLoader.isNetworkConnected(context)) {
					Logger.log("use net pp", SecureDialogUtils.class.getSimpleName());
					loader.loadWebViewUrl(context, webView, whichDialog, webUrl);
				} else {
					Logger.log("use local ua", SecureDialogUtils.class.getSimpleName());
					webView.loadUrl(webUrl);
				}
				if (termsAndConditionsTitle != null) {
					termsAndConditionsTitle.setText("");
				}
			}
		}
	}
}
