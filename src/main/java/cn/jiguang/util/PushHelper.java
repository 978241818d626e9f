/*
 * Static Android helpers for a push client: they build and persist a stable device ID, check the
 * app's manifest and permissions, schedule heartbeats, hold wake locks, and send push broadcasts
 * and notifications. Every literal comes from one static table, `strings`, which the class
 * initializer fills by running `decode` over the encoded entries before any method runs. The ID
 * methods form fallback chains: `resolveId` tries a cached value, then Settings.System, then an
 * external-storage file, then a fresh hash, and copies any value it finds back into the other
 * stores. `validateConfiguration` probes services, receivers and permissions, and writes the
 * `CoreConstants` flags that `scheduleJob` and `registerPushReceiver` read later.
 */
package cn.jiguang.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.jiguang.core.CoreConstants;
import cn.jiguang.core.config.SdkConfig;
import cn.jiguang.log.Logger2;
import cn.jpush.android.service.AlarmReceiver;
import cn.jpush.android.service.PushJobService;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A final class with only static members; its static fields are process-wide state that the
 * methods below share.
 */
public final class PushHelper {
	/**
	 * The receiver registered at runtime by `registerPushReceiver`. A non-null value marks it as
	 * registered, and `unregisterPushReceiver` sets it back to null.
	 */
	private static PushReceiver pushReceiver;
	/**
	 * Holds the decoded literal table. Every method indexes into it for log tags, keys, actions
	 * and patterns, so changing the order of the encoded entries breaks every use.
	 */
	private static final String[] strings;
	/**
	 * Records which source `resolveId` last used, stored as an `IdSource` constant minus one. It
	 * starts at 1 until the first resolution.
	 */
	public static int idSource;
	/**
	 * Known-bad device ID values. `isValidDeviceId` rejects any ID that equals one of them or
	 * starts with one.
	 */
	private static List<String> invalidDeviceIds;
	/**
	 * Wall-clock time of the last successful acquire. `releaseWakeLock` subtracts it to log how
	 * long the lock was held, then resets it to 0.
	 */
	private static long wakeLockAcquiredAt;
	/**
	 * Permissions that `validateConfiguration` requires; a missing one makes it return false. It
	 * also appends the app-specific permission to this list at runtime.
	 */
	private static final ArrayList<String> requiredPermissions;
	/**
	 * Permissions whose absence only logs a warning in `validateConfiguration`.
	 */
	private static final ArrayList<String> optionalPermissions;
	/**
	 * Permissions that are logged with an extra note when missing. The last entry is the same
	 * table permission that gates the Wi-Fi reads in `getWifiMacAddress` and
	 * `getInterfaceMacAddress`.
	 */
	private static final ArrayList<String> recommendedPermissions;

	static {
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", ""
		};
		// Decodes each entry in order into a new array, so `strings[i]` always corresponds to
		// `encoded[i]`.
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		strings = decoded;
		idSource = 1;

		invalidDeviceIds = new ArrayList<>();
		invalidDeviceIds.add(decode(""));
		invalidDeviceIds.add(decode(""));
		invalidDeviceIds.add(decode(""));
		invalidDeviceIds.add(decode(""));

		wakeLockAcquiredAt = 0L;
		requiredPermissions = new ArrayList<>();
		optionalPermissions = new ArrayList<>();

		requiredPermissions.add(decode(""));
		requiredPermissions.add(decode(""));
		requiredPermissions.add(decode(""));

		optionalPermissions.add(decode(""));
		optionalPermissions.add(decode(""));

		recommendedPermissions = new ArrayList<>();
		recommendedPermissions.add(decode(""));
		recommendedPermissions.add(decode(""));
		recommendedPermissions.add(decode(""));
		recommendedPermissions.add(strings[61]);
	}

	// Strings are stored XOR-obfuscated with a rolling five-value key.
	private static String decode(String encoded) {
		// Each character is XORed with one of five fixed keys, picked by its position modulo 5.
		// For example, positions 0 and 5 share a key, and position 7 uses the third one. The
		// output keeps the input's length.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 30;
					break;
				case 1:
					key = 46;
					break;
				case 2:
					key = 10;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 113;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		// Interning lets equal decoded literals share one String instance across the class.
		return new String(chars).intern();
	}

	/**
	 * Resolves an install-scoped ID. A value already in SharedPreferences wins. Otherwise, when
	 * external storage is mounted, it uses the `SdkConfig` copy, then the ID file, or the
	 * preferences ID on API 23+ when either storage permission is missing. When storage is
	 * unmounted, it uses the preferences ID.
	 */
	private static String getInstallId(Context ctx) {
		Logger2.debug(strings[8], strings[28]);
		SharedPreferences localSharedPreferences = ctx.getSharedPreferences(strings[22], Context.MODE_PRIVATE);
		String storedId = localSharedPreferences.getString(strings[21], null);
		String installId;
		if (CommonUtils.isEmpty(storedId)) {
			if (isExternalStorageAvailable()) {
				installId = SdkConfig.getInstallId(ctx);
				// The `SdkConfig` value is used as is when it is non-empty; the permission check
				// and the file are consulted only when it is empty.
				if (TextUtils.isEmpty(installId)) {
					if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && ((!hasPermission(ctx, strings[25])) || (!hasPermission(ctx, strings[24])))) {
						installId = getPrefsId(ctx);
					} else {
						installId = loadOrCreateIdFile(ctx);
					}
				}
			} else {
				installId = getPrefsId(ctx);
			}
		} else {
			installId = storedId;
		}
		return installId;
	}

	/**
	 * Reads the first line of the ID file under external storage. If the file is missing, empty or
	 * unreadable, it creates a new ID, saves it to `SdkConfig`, and tries to write it to the file.
	 */
	private static String loadOrCreateIdFile(Context ctx) {
		String storedId = null;
		String storagePath = getStoragePath();
		String filePath;
		if (storagePath != null) {
			filePath = storagePath + strings[79];
		} else {
			filePath = null;
		}

		File localFile;
		if (CommonUtils.isEmpty(filePath)) {
			localFile = null;
		} else {
			localFile = new File(filePath);
		}
		try {
			if ((localFile != null) && (localFile.exists())) {
				ArrayList<String> localArrayList = StreamUtils.readLines(new FileInputStream(localFile));
				// Only the first line counts. The value read is mirrored into `SdkConfig`, so the
				// next call to `getInstallId` need not touch the file.
				if (localArrayList.size() > 0) {
					storedId = localArrayList.get(0);
					SdkConfig.setInstallId(ctx, storedId);
					Logger2.debugInternal(strings[8], strings[81] + storedId);
					return storedId;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The new ID comes from a name-based UUID of the current millisecond, hashed by
		// `CommonUtils.hash`. Two calls in the same millisecond would produce the same ID.
		String id = UUID.nameUUIDFromBytes(("" + System.currentTimeMillis()).getBytes()).toString();
		String installId = CommonUtils.hash(id);
		// Saving to `SdkConfig` before any file work means the ID is kept even if the file cannot
		// be created or written.
		SdkConfig.setInstallId(ctx, installId);

		try {
			// With no storage path, the method returns the new ID without touching the disk.
			if (localFile == null) {
				Logger2.error(strings[8], strings[83]);
				return installId;
			}
			localFile.createNewFile();
		} catch (IOException e) {
			Logger2.debugInternal(strings[8], strings[68], e);
			return installId;
		}

		FileOutputStream localFileOutputStream = null;
		try {
			localFileOutputStream = new FileOutputStream(localFile);
			localFileOutputStream.write(installId.getBytes());

			localFileOutputStream.flush();
			Logger2.debugInternal(strings[8], strings[80]);
		} catch (IOException e) {
			Logger2.debugInternal(strings[8], strings[82], e);
		} finally {
			if (localFileOutputStream != null) {
				try {
					localFileOutputStream.close();
				} catch (IOException e) {
				}
			}
		}

		return installId;
	}

	/**
	 * Returns the ID under the shared preferences key, or creates a random UUID and stores it
	 * there. `commit()` writes synchronously, so a second call in the same process reads the same
	 * value back.
	 */
	private static String getPrefsId(Context ctx) {
		SharedPreferences localSharedPreferences = ctx.getSharedPreferences(strings[22], Context.MODE_PRIVATE);
		String storedId = localSharedPreferences.getString(strings[21], null);
		if (storedId == null) {
			String id = UUID.randomUUID().toString();
			SharedPreferences.Editor localEditor = localSharedPreferences.edit();
			localEditor.putString(strings[21], id);
			localEditor.commit();

			storedId = id;
		}

		return storedId;
	}

	/**
	 * Registers one shared `PushReceiver` for several intent filters. The static field makes
	 * repeat calls no-ops that return true. Any exception is logged and the method returns false.
	 */
	private static boolean registerPushReceiver(Context ctx) {
		Logger2.debugInternal(strings[8], strings[5]);

		try {
			if (pushReceiver != null) {
				Logger2.info(strings[8], strings[4]);
				return true;
			}

			pushReceiver = new PushReceiver();
			ctx.registerReceiver(pushReceiver, new IntentFilter(strings[7]));
			// This filter is added only when `JobScheduler` is not in use, as recorded by
			// `validateConfiguration`.
			if (!CoreConstants.jobSchedulerEnabled) {
				ctx.registerReceiver(pushReceiver, new IntentFilter(strings[0]));
			}
			// Both filters add the same data scheme; the two actions share one scheme.
			IntentFilter firstSchemeFilter = new IntentFilter(strings[1]);
			firstSchemeFilter.addDataScheme(strings[2]);
			IntentFilter secondSchemeFilter = new IntentFilter(strings[3]);
			secondSchemeFilter.addDataScheme(strings[2]);

			ctx.registerReceiver(pushReceiver, firstSchemeFilter);
			ctx.registerReceiver(pushReceiver, secondSchemeFilter);
			// This filter's category is the package name, which is the category
			// `sendPushBroadcast` adds to its intents. Those broadcasts therefore reach this
			// receiver at the highest priority.
			IntentFilter categoryFilter = new IntentFilter(strings[9]);
			categoryFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
			categoryFilter.addCategory(ctx.getPackageName());
			ctx.registerReceiver(pushReceiver, categoryFilter);

			return true;
		} catch (Exception localException) {
			Logger2.warnInternal(strings[8], strings[6] + localException.getMessage());
		}

		return false;
	}

	/**
	 * Widens a signed byte to 0–255; for example, (byte) -1 becomes 255.
	 */
	public static int toUnsigned(byte b) {
		return b & 0xFF;
	}

	/**
	 * Joins the width and height in pixels from the display metrics. If no metrics are available,
	 * it returns the table default.
	 */
	public static String getScreenResolution(Context ctx) {
		DisplayMetrics localDisplayMetrics = ctx.getResources().getDisplayMetrics();
		if (localDisplayMetrics != null) {
			return localDisplayMetrics.widthPixels + "" + localDisplayMetrics.heightPixels;
		}

		return strings[40];
	}

	/**
	 * Builds a single device-info record. It joins the OS release plus SDK level, the model, a
	 * system property, the device name, the `SdkConfig` tag and `extra`, each followed by the
	 * table separator. It then adds a 1/0 flag and the screen resolution. Empty fields become a
	 * single space, so no field is ever empty.
	 */
	public static String buildDeviceInfo(Context ctx, String extra) {
		String osVersion = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
		String model = Build.MODEL;
		String property = SystemPropertyUtils.get(ctx, strings[134], strings[138]);
		String device = Build.DEVICE;

		if (TextUtils.isEmpty(model)) {
			model = " ";
		}
		if (TextUtils.isEmpty(device)) {
			device = " ";
		}
		if (TextUtils.isEmpty(property)) {
			property = " ";
		}
		String tag = SdkConfig.getDeviceInfoTag();
		tag = CommonUtils.isEmpty(tag) ? " " : tag;
		StringBuilder localStringBuilder = new StringBuilder();
		String info = localStringBuilder.append(osVersion).append(strings[137]).append(model).append(strings[137])
				.append(property).append(strings[137]).append(device).append(strings[137]).append(tag).append(strings[137]).append(extra).append(strings[137]).toString();
		// The flag is 1 only when the APK's source directory starts with the first table prefix;
		// an empty path or any other prefix gives 0. A path that starts with neither prefix is
		// also logged.
		String sourceDir = ctx.getApplicationInfo().sourceDir;
		int matchesPrefix;
		if (!CommonUtils.isEmpty(sourceDir)) {
			Logger2.debug(strings[8], strings[139] + sourceDir);
			if (sourceDir.startsWith(strings[133])) {
				matchesPrefix = 1;
			} else {
				if (!sourceDir.startsWith(strings[136])) {
					Logger2.debugInternal(strings[8], strings[135]);
				}
				matchesPrefix = 0;
			}
		} else {
			matchesPrefix = 0;
			Logger2.error(strings[8], strings[140]);
		}

		info = info + (matchesPrefix == 0 ? 0 : 1) + strings[137];

		return info + getScreenResolution(ctx);
	}

	/**
	 * Hex digest of `text` using the table algorithm. Each char is cast to a byte, so only its low
	 * 8 bits are hashed. Characters above U+00FF therefore hash differently than in
	 * `digestHexEncoded`. Any failure returns the empty string.
	 */
	public static String digestHex(String text) {
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance(strings[11]);
			char[] chars = text.toCharArray();
			byte[] bytes = new byte[chars.length];
			for (int i = 0; i < chars.length; i++) {
				bytes[i] = ((byte) chars[i]);
			}
			byte[] hash = localMessageDigest.digest(bytes);
			StringBuffer localStringBuffer = new StringBuffer();

			for (int j = 0; j < hash.length; j++) {
				int value = hash[j] & 0xFF;
				if (value < 16) {
					localStringBuffer.append("");
				}
				localStringBuffer.append(Integer.toHexString(value));
			}
			return localStringBuffer.toString();
		} catch (Exception localException) {
			Logger2.debug(strings[8], strings[10]);
		}
		return "";
	}

	/**
	 * Same digest and hex output as `digestHex(String)`, but the text is first encoded with the
	 * table charset.
	 */
	public static String digestHexEncoded(String text) {
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance(strings[11]);
			byte[] hash = localMessageDigest.digest(text.getBytes(strings[12]));
			StringBuffer localStringBuffer = new StringBuffer();

			for (int i = 0; i < hash.length; i++) {
				int value = hash[i] & 0xFF;
				if (value < 16) {
					localStringBuffer.append("");
				}
				localStringBuffer.append(Integer.toHexString(value));
			}
			return localStringBuffer.toString();
		} catch (Exception localException) {
			Logger2.debug(strings[8], strings[10]);
		}
		return "";
	}

	/**
	 * Same digest and hex conversion, applied directly to the given bytes.
	 */
	public static String digestHex(byte[] array) {
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance(strings[11]);
			byte[] hash = localMessageDigest.digest(array);
			StringBuffer localStringBuffer = new StringBuffer();

			for (int i = 0; i < hash.length; i++) {
				int value = hash[i] & 0xFF;
				if (value < 16) {
					localStringBuffer.append("");
				}
				localStringBuffer.append(Integer.toHexString(value));
			}
			return localStringBuffer.toString();
		} catch (Exception localException) {
			Logger2.debug(strings[8], strings[10]);
		}
		return "";
	}

	/**
	 * Lists the class names of broadcast receivers that resolve `intent`. When `permission` is
	 * non-empty, a receiver is kept only if its package holds that permission. Entries without
	 * activity info or a name are skipped. Any exception returns whatever was collected up to that
	 * point.
	 */
	private static List<String> queryReceiverNames(Context ctx, Intent intent, String permission) {
		List<String> localArrayList = new ArrayList<>();
		try {
			List<ResolveInfo> localList = ctx.getPackageManager().queryBroadcastReceivers(intent, 0);
			PackageManager localPackageManager = ctx.getPackageManager();

			for (ResolveInfo localResolveInfo : localList) {
				if (localResolveInfo.activityInfo == null) {
					continue;
				}
				String receiverName = localResolveInfo.activityInfo.name;
				if (TextUtils.isEmpty(receiverName)) {
					continue;
				}

				boolean permitted = (TextUtils.isEmpty(permission)) || (localPackageManager.checkPermission(permission, localResolveInfo.activityInfo.packageName)
						== PackageManager.PERMISSION_GRANTED);

				if (!permitted) {
					continue;
				}
				localArrayList.add(receiverName);
			}
		} catch (Exception localException) {
		}

		return localArrayList;
	}

	/**
	 * Wraps `content` with `value` and the `SdkConfig` UID under three table keys. A null or empty
	 * `content` returns null instead of an object.
	 */
	public static JSONObject buildPushJson(String value, String content) {
		if ((content == null) || (content.length() == 0)) {
			return null;
		}
		JSONObject localJSONObject = new JSONObject();
		try {
			localJSONObject.put(strings[16], content);
			localJSONObject.put(strings[17], value);
			localJSONObject.put(strings[15], SdkConfig.getUid());
			return localJSONObject;
		} catch (Exception localException) {
			Logger2.error(strings[8], localException.getMessage());
		}

		return null;
	}

	/**
	 * Same structure as the String overload, but it carries a JSON array and returns null when the
	 * array is null or empty.
	 */
	public static JSONObject buildPushJson(String value, JSONArray arr) {
		if ((arr == null) || (arr.length() == 0)) {
			return null;
		}
		JSONObject localJSONObject = new JSONObject();
		try {
			localJSONObject.put(strings[16], arr);
			localJSONObject.put(strings[17], value);
			localJSONObject.put(strings[15], SdkConfig.getUid());
			return localJSONObject;
		} catch (Exception localException) {
			Logger2.error(strings[8], localException.getMessage());
		}

		return null;
	}

	/**
	 * Releases the wake lock held by `WakeLockHolder`, if any, and logs how long it was held by
	 * subtracting `wakeLockAcquiredAt`. A lock that is not held is only logged, and exceptions are
	 * logged without being rethrown.
	 */
	public static void releaseWakeLock() {
		try {
			PowerManager.WakeLock localWakeLock = cn.jiguang.core.runtime.WakeLockHolder.getInstance().getWakeLock();
			if (localWakeLock != null) {
				if (localWakeLock.isHeld()) {
					try {
						localWakeLock.release();
						// The elapsed time is computed only after a successful release. For
						// example, an acquire at 1,000 ms and a release at 4,500 ms logs 3500, and
						// the timestamp then returns to 0.
						long elapsedMs = System.currentTimeMillis() - wakeLockAcquiredAt;
						wakeLockAcquiredAt = 0L;
						Logger2.verbose(strings[8], strings[47] + elapsedMs);
					} catch (RuntimeException e) {
						Logger2.debug(strings[8], strings[48], e);
					}
				} else {
					Logger2.verbose(strings[8], strings[46]);
				}
			}
		} catch (IllegalStateException localIllegalStateException) {
			localIllegalStateException.printStackTrace();
			Logger2.debug(strings[8], strings[44]);
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.debug(strings[8], strings[45]);
		}
	}

	@SuppressWarnings("deprecation")
	public static void showNotification(Context ctx, String title, int ignored) {
		if (hasTrustedSignature(ctx)) {
			// When `PushReceiver` is declared, tapping the notification sends a broadcast back to
			// it with the title and a -1 marker. Otherwise a `MessageTask` is posted to the main
			// thread instead.
			if (hasBroadcastReceiver(ctx, PushReceiver.class)) {
				Logger2.debug(strings[8], strings[84]);
				Intent localIntent = new Intent(ctx, PushReceiver.class);
				localIntent.setAction(strings[89]);
				localIntent.putExtra(strings[87], true);
				localIntent.putExtra(strings[90], title);
				localIntent.putExtra(strings[17], -1);

				// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
				// its extras, so only the latest title is delivered.
				PendingIntent localPendingIntent = PendingIntent.getBroadcast(ctx, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				NotificationManager localNotificationManager = (NotificationManager) ctx.getSystemService(strings[92]);

				Notification notification = null;
				int icon;
				try {
					ApplicationInfo localApplicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getApplicationContext().getPackageName(), 0);
					icon = localApplicationInfo.icon;
				} catch (Exception e) {
					Logger2.infoInternal(strings[8], strings[93], e);
					icon = android.R.drawable.ic_menu_share;
				}

				String contentTitle = strings[91];
				String contentText = strings[88];
				long when = System.currentTimeMillis();
				// Before API 11, the content is set by reflection on a four-argument method
				// (Context, two CharSequences, PendingIntent). A reflection failure is only
				// printed, and the bare notification is still posted.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					notification = new Notification(icon, title, when);
					notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
					try {
						Class.forName(strings[94]).getDeclaredMethod(strings[86], new Class[] { Context.class, CharSequence.class, CharSequence.class, PendingIntent.class}).invoke(notification, new Object[] { ctx, contentTitle, contentText, localPendingIntent });
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					notification = new Notification.Builder(ctx.getApplicationContext()).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(localPendingIntent).setSmallIcon(icon).setTicker(title).setWhen(when).getNotification();
					notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
				}
				if (notification != null) {
					// The notification ID is the title's hash code, so a later call with the same
					// title replaces the earlier notification rather than adding another.
					localNotificationManager.notify(title.hashCode(), notification);
				}
			} else {
				new Handler(Looper.getMainLooper()).post(new MessageTask(ctx, title));
			}
		} else {
			Logger2.verbose(strings[8], strings[85]);
		}
	}

	/**
	 * Broadcasts `action` with the bundle, after adding the `SdkConfig` sender ID. The
	 * package-name category limits delivery to filters that declare that category. If sending
	 * throws, it falls back to per-receiver explicit broadcasts. A null bundle is only logged.
	 */
	public static void sendPushBroadcast(Context ctx, String action, Bundle bundle) {
		if (bundle != null) {
			Intent localIntent = new Intent(action);
			try {
				bundle.putString(strings[149], SdkConfig.getSenderId());
				localIntent.putExtras(bundle);
				localIntent.addCategory(ctx.getPackageName());
				ctx.sendBroadcast(localIntent);
			} catch (Throwable localThrowable) {
				Logger2.warnInternal(strings[8], strings[151] + localThrowable.getMessage() + strings[150] + action);
				// The fallback reuses the intent built so far and sends with no permission.
				// `broadcastToReceivers` acts only for one specific table action.
				broadcastToReceivers(ctx, localIntent, null);
			}
		} else {
			Logger2.errorInternal(strings[8], strings[152]);
		}
	}

	/**
	 * Convenience overload that puts one string pair into a new bundle. A null key sends an empty
	 * bundle.
	 */
	public static void sendPushBroadcast(Context ctx, String action, String key, String value) {
		Bundle localBundle = new Bundle();
		if (key != null) {
			localBundle.putString(key, value);
		}
		sendPushBroadcast(ctx, action, localBundle);
	}

	/**
	 * Submits a job to `JobScheduler`. It returns false below API 21, on a null argument, or on
	 * any failure. `JobScheduler.schedule` returns a positive result only on success.
	 */
	private static boolean scheduleJob(Context ctx, JobInfo jobInfo) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return false;
		}

		if ((ctx == null) || (jobInfo == null)) {
			return false;
		}
		// When `JobScheduler` is not marked enabled, the job service must be declared with exactly
		// the table permission. Otherwise the job is not submitted.
		if (!CoreConstants.jobSchedulerEnabled) {
			try {
				ServiceInfo serviceInfo = ctx.getPackageManager().getServiceInfo(new ComponentName(ctx.getPackageName(), PushJobService.class.getName()), PackageManager.GET_META_DATA);
				if (serviceInfo == null) {
					Logger2.verbose(strings[8], strings[112] + PushJobService.class.getName());
					return false;
				}

				if (!strings[111].equals(serviceInfo.permission)) {
					Logger2.verbose(strings[8], PushJobService.class.getName() + strings[107]);
					return false;
				}
			} catch (Throwable localThrowable) {
				Logger2.verbose(strings[8], strings[112] + PushJobService.class.getName());
				return false;
			}
		}
		try {
			JobScheduler jobScheduler = (JobScheduler) ctx.getSystemService(strings[110]);
			int result = jobScheduler.schedule(jobInfo);
			if (result > 0) {
				return true;
			}

			Logger2.verbose(strings[8], strings[106] + jobInfo.getId() + strings[108] + result);
			return false;
		} catch (Exception localException) {
			Logger2.verbose(strings[8], strings[106] + jobInfo.getId() + strings[109] + localException.getLocalizedMessage());
		}

		return false;
	}

	/**
	 * True when at least one manifest receiver resolves an explicit intent for `cls` in this
	 * package.
	 */
	private static boolean hasBroadcastReceiver(Context ctx, Class<?> cls) {
		try {
			List<ResolveInfo> localList = ctx.getPackageManager().queryBroadcastReceivers(new Intent(ctx, cls), 0);
			return !localList.isEmpty();
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[119] + localThrowable.getMessage());
		}
		return false;
	}

	/**
	 * Looks up receivers in this package for `action` and checks whether one of them has exactly
	 * the class name `componentClassName`. Any error gives false.
	 */
	private static boolean hasReceiverForAction(Context ctx, String componentClassName, String action) {
		try {
			PackageManager localPackageManager = ctx.getPackageManager();
			Intent localIntent = new Intent(action);
			localIntent.setPackage(ctx.getPackageName());

			List<ResolveInfo> receivers = localPackageManager.queryBroadcastReceivers(localIntent, 0);
			for (Iterator<ResolveInfo> iterator = receivers.iterator(); iterator.hasNext();) {
				ResolveInfo resolveInfo = iterator.next();
				ActivityInfo actInfo = resolveInfo.activityInfo;
				if (actInfo != null) {
					if (actInfo.name.equals(componentClassName))
						return true;
				}
			}
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[18] + localThrowable.getMessage());
		}

		return false;
	}

	/**
	 * True if any service in any package resolves `action`; the boolean parameter is not read.
	 */
	private static boolean hasServiceForAction(Context ctx, String action, boolean ignored) {
		try {
			List<ResolveInfo> localList = ctx.getPackageManager().queryIntentServices(new Intent(action), 0);
			return !localList.isEmpty();
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[65] + localThrowable.getMessage());
		}

		return false;
	}

	/**
	 * True when a service declared for `cls` in this package resolves an explicit intent.
	 */
	private static boolean hasServiceClass(Context ctx, Class<?> cls) {
		try {
			List<ResolveInfo> localList = ctx.getPackageManager().queryIntentServices(new Intent(ctx, cls), 0);
			return !localList.isEmpty();
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[132] + localThrowable.getMessage());
		}
		return false;
	}

	/**
	 * Checks a permission against this package. A null context or empty permission throws inside
	 * the try block and ends up as false, so callers never see that exception.
	 */
	public static boolean hasPermission(Context ctx, String permission) {
		try {
			if ((ctx == null) || (TextUtils.isEmpty(permission))) {
				throw new IllegalArgumentException(strings[58]);
			}

			PackageManager localPackageManager = ctx.getPackageManager();
			String packageName = ctx.getPackageName();
			if (localPackageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return false;
	}

	/**
	 * Packs three dotted-style fields into one int: the first shifted left by 16, the second by 8,
	 * plus the third. For example, fields 3, 1 and 7 give 196608 + 256 + 7 = 196871. Fewer than
	 * three fields or a non-numeric field throws to the caller.
	 */
	public static int parseVersionCode(String version) {
		String[] parts = version.split(strings[73]);

		int majorMinor = (Integer.parseInt(parts[0]) << 16) + (Integer.parseInt(parts[1]) << 8);

		int patch = Integer.parseInt(parts[2]);

		return majorMinor + patch;
	}

	/**
	 * Scans the table file line by line and collects the trimmed text after the split point of
	 * every line that contains the table marker. A missing or unreadable file yields the empty
	 * string.
	 */
	public static String readFieldFromFile() {
		StringBuffer localStringBuffer = new StringBuffer();
		if (new File(strings[20]).exists()) {
			try {
				BufferedReader localBufferedReader = new BufferedReader(new FileReader(new File(strings[20])));
				String line;
				while ((line = localBufferedReader.readLine()) != null) {
					if (line.contains(strings[19])) {
						int index = line.indexOf("");
						if (index >= 0 && index < line.length() - 1) {
							index++;
							localStringBuffer.append(line.substring(index).trim());
						}
					}
				}
				localBufferedReader.close();
			} catch (IOException localIOException) {
			}
		}
		return localStringBuffer.toString();
	}

	/**
	 * Returns the first non-loopback IPv4 address, in the order interfaces and addresses are
	 * enumerated. It returns the empty string when there is none or on any error.
	 */
	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements();) {
				NetworkInterface localNetworkInterface = interfaces.nextElement();
				for (Enumeration<InetAddress> addresses = localNetworkInterface.getInetAddresses(); addresses.hasMoreElements();) {
					InetAddress localInetAddress = addresses.nextElement();
					if ((!localInetAddress.isLoopbackAddress()) && ((localInetAddress instanceof Inet4Address))) {
						return localInetAddress.getHostAddress().toString();
					}

				}

			}
		} catch (Exception localException) {
			Logger2.warn(strings[8], strings[78]);
			localException.printStackTrace();
		}

		return "";
	}

	/**
	 * Returns the active network's type name, extended with its subtype name when the subtype is
	 * non-empty. No active network, a null type, or an exception gives the table default.
	 */
	public static String getNetworkType(Context ctx) {
		try {
			ConnectivityManager localConnectivityManager = (ConnectivityManager) ctx.getSystemService(strings[14]);
			NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();

			if (localNetworkInfo != null) {
				String typeName = localNetworkInfo.getTypeName();
				String subtypeName = localNetworkInfo.getSubtypeName();
				if (typeName != null) {
					if (!CommonUtils.isEmpty(subtypeName)) {
						typeName = typeName + "" + subtypeName;
					}
				} else {
					typeName = strings[13];
				}

				return typeName;
			}

			return strings[13];
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return strings[13];
	}

	/**
	 * Tries the Wi-Fi API first, then the network interfaces, and returns `defaultValue` when both
	 * give an empty result.
	 */
	public static String getMacAddressOrDefault(Context ctx, String defaultValue) {
		String mac = getWifiMacAddress(ctx);
		if (TextUtils.isEmpty(mac)) {
			mac = getInterfaceMacAddress(ctx);
		}

		if (TextUtils.isEmpty(mac)) {
			mac = defaultValue;
		}
		return mac;
	}

	/**
	 * Reads the MAC through `WifiManager`, but only below API 23 and when the table permission is
	 * granted; otherwise it returns the empty string.
	 */
	private static String getWifiMacAddress(Context ctx) {
		String mac = "";

		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (hasPermission(ctx, strings[61]))) {
			try {
				WifiManager localWifiManager = (WifiManager) ctx.getSystemService(strings[64]);
				WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
				mac = localWifiInfo.getMacAddress();
				Logger2.debug(strings[8], strings[63] + mac);
			} catch (Exception localException) {
				Logger2.debug(strings[8], strings[62], localException);
			}
		}

		return mac;
	}

	/**
	 * Reads the hardware address of the interface whose name matches the table name, ignoring
	 * case.
	 */
	private static String getInterfaceMacAddress(Context ctx) {
		String mac = "";
		boolean wifiEnabled = false;

		// Without the permission, `wifiEnabled` stays false, and the stored-hash check below
		// always applies.
		if (hasPermission(ctx, strings[61])) {
			WifiManager localWifiManager = (WifiManager) ctx.getSystemService(strings[64]);
			wifiEnabled = localWifiManager.isWifiEnabled();
		}

		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				NetworkInterface localNetworkInterface = interfaces.nextElement();
				if (strings[118].equalsIgnoreCase(localNetworkInterface.getName())) {
					byte[] hardwareAddress = localNetworkInterface.getHardwareAddress();
					if (hardwareAddress == null) {
						continue;
					}

					if (hardwareAddress.length != 0) {
						StringBuilder builder = new StringBuilder();
						for (byte b : hardwareAddress) {
							// Each byte is formatted with the table pattern. The last character is
							// then removed, dropping the separator after the final byte.
							builder.append(String.format(strings[115], new Object[] { Byte.valueOf(b) }));
						}

						if (builder.length() > 0) {
							builder.deleteCharAt(builder.length() - 1);
						}
						mac = builder.toString();
						Logger2.debug(strings[8], strings[114] + mac);
						break;
					}
				}
			}
		} catch (Exception localException) {
			Logger2.debug(strings[8], strings[113], localException);
		}

		// When Wi-Fi is off, the MAC is kept only if the digest of its lowercase form plus
		// `Build.MODEL` equals the hash saved in `SdkConfig`. If either value is empty or they
		// differ, the result is blanked. This is the same digest that `getDeviceIdHash` computes.
		if (!wifiEnabled) {
			String macHash = SdkConfig.getMacHash();
			int anyEmpty = (TextUtils.isEmpty(macHash)) || (TextUtils.isEmpty(mac)) ? 1 : 0;
			boolean mismatch = (anyEmpty != 0) || (!macHash.equals(digestHex(mac.toLowerCase() + Build.MODEL)));
			if (mismatch) {
				Logger2.debug(strings[8], strings[117] + mac);
				mac = "";
			} else {
				Logger2.debug(strings[8], strings[116] + mac);
			}
		}
		return mac;
	}

	/**
	 * Telephony device ID when the table permission is granted, otherwise `defaultValue`. An
	 * exception also gives `defaultValue`, but the telephony call itself may return null.
	 */
	public static String getDeviceId2(Context ctx, String defaultValue) {
		try {
			if (hasPermission(ctx, strings[59])) {
				TelephonyManager localTelephonyManager = (TelephonyManager) ctx.getSystemService(strings[60]);
				return localTelephonyManager.getDeviceId();
			}
			return defaultValue;
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return defaultValue;
	}

	/**
	 * Subscriber ID under the same permission rule as `getDeviceId2`.
	 */
	public static String getSubscriberId2(Context context, String defaultValue) {
		try {
			if (hasPermission(context, strings[59])) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(strings[60]);
				return tm.getSubscriberId();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * SIM serial number under the same permission rule as `getDeviceId2`.
	 */
	public static String getSimSerialNumber2(Context ctx, String defaultValue) {
		try {
			if (hasPermission(ctx, strings[59])) {
				TelephonyManager localTelephonyManager = (TelephonyManager) ctx.getSystemService(strings[60]);
				return localTelephonyManager.getSimSerialNumber();
			}
			return defaultValue;
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return defaultValue;
	}

	/**
	 * Estimates the physical screen diagonal in inches as the square root of (width / xdpi)² +
	 * (height / ydpi)². For example, 1080×1920 at 480 dpi gives √(2.25² + 4²) ≈ 4.59.
	 */
	public static double getScreenDiagonal(Context context) {
		Point point = new Point();

		// For an Activity, the real display size is used where the API allows, so areas such as
		// system bars are included. Other contexts use the display metrics' pixel size.
		if ((context instanceof Activity)) {
			Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				defaultDisplay.getRealSize(point);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				defaultDisplay.getSize(point);
			} else {
				point.x = defaultDisplay.getWidth();
				point.y = defaultDisplay.getHeight();
			}
			Logger2.debug(strings[8], strings[35] + point.x + strings[33] + point.y);
		}

		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		Logger2.debug(strings[8], strings[31] + displayMetrics.xdpi + strings[30] + displayMetrics.ydpi);
		double diagonalIn;
		if ((context instanceof Activity)) {
			diagonalIn = Math.pow(point.x / displayMetrics.xdpi, 2.0D);
			diagonalIn += Math.pow(point.y / displayMetrics.ydpi, 2.0D);
		} else {
			Logger2.debug(strings[8], strings[36] + displayMetrics.widthPixels + strings[34] + displayMetrics.heightPixels);
			diagonalIn = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2.0D);
			diagonalIn += Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2.0D);
		}
		diagonalIn = Math.sqrt(diagonalIn);
		Logger2.debug(strings[8], strings[32] + diagonalIn);
		return diagonalIn;
	}

	/**
	 * Reads the current sticky intent for the table action: `registerReceiver` with a null
	 * receiver returns it without registering anything. A second extra is returned only when the
	 * first extra is 2 or 5; every other case, including a null context or no sticky intent, gives
	 * -1.
	 */
	public static int readStickyBroadcastValue(Context context) {
		int matched = 0;

		if (context != null) {
			Intent localIntent = null;
			IntentFilter localIntentFilter = new IntentFilter(strings[42]);

			try {
				localIntent = context.registerReceiver(null, localIntentFilter);
			} catch (SecurityException localSecurityException) {
				localSecurityException.printStackTrace();
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			if (localIntent != null) {
				int value = localIntent.getIntExtra(strings[41], -1);

				matched = (value == 2) || (value == 5) ? 1 : 0;
				if (matched != 0) {
					return localIntent.getIntExtra(strings[43], -1);
				}
				return -1;
			}
			return -1;
		}

		return -1;
	}

	/**
	 * Returns the external storage root with the table suffix appended, or null if the path cannot
	 * be read. Both ID file paths are built on this directory.
	 */
	private static String getStoragePath() {
		String s = null;
		try {
			s = Environment.getExternalStorageDirectory().getPath();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			s = null;
		} catch (Exception e) {
			s = null;
		}

		if (!CommonUtils.isEmpty(s)) {
			s = s + strings[29];
		}
		return s;
	}

	/**
	 * A device ID is valid only if it is non-empty, at least 10 characters long, and neither
	 * equals nor starts with any blocked value. For example, a 9-character ID is rejected before
	 * the list is checked.
	 */
	private static boolean isValidDeviceId(String deviceId) {
		if (!CommonUtils.isEmpty(deviceId)) {
			if (deviceId.length() >= 10) {
				for (int i = 0; i < invalidDeviceIds.size(); i++) {
					if (!deviceId.equals(invalidDeviceIds.get(i))) {
						if (!deviceId.startsWith(invalidDeviceIds.get(i))) {
							continue;
						}

						return false;
					}

					return false;
				}

				return true;
			}

			return false;
		}

		return false;
	}

	/**
	 * True only when the external storage state equals the table state string; any other state is
	 * logged and gives false.
	 */
	private static boolean isExternalStorageAvailable() {
		boolean flag = Environment.getExternalStorageState().equals(strings[104]);
		if (!flag) {
			Logger2.debug(strings[8], strings[103]);
		}
		return flag;
	}

	/**
	 * Unlike `hasPermission`, a null context or empty name throws to the caller here. The result
	 * is true if the permission is defined on the device.
	 */
	private static boolean isPermissionDefined(Context context, String permission) {
		if ((context == null) || (TextUtils.isEmpty(permission)))
			throw new IllegalArgumentException(strings[58]);

		try {
			context.getPackageManager().getPermissionInfo(permission, PackageManager.GET_META_DATA);
			return true;
		} catch (Throwable throwable) {
			Logger2.warnInternal(strings[8], strings[105] + throwable.getMessage());
		}

		return false;
	}

	/**
	 * Checks that `PushService` is declared in this package.
	 */
	public static boolean isPushServiceAvailable(Context ctx) {
		return hasServiceClass(ctx, PushService.class);
	}

	/**
	 * Reads the ID from Settings.System under the table key when the table permission is granted.
	 * Without the permission or on error, it returns `defaultValue`.
	 */
	private static String readSettingsId(Context ctx, String defaultValue) {
		if (hasPermission(ctx, strings[39])) {
			try {
				return Settings.System.getString(ctx.getContentResolver(), strings[38]);
			} catch (Exception e) {
				Logger2.error(strings[8], strings[155]);
			}
		}
		return defaultValue;
	}

	/**
	 * Writes the ID to Settings.System. It returns the ID only if the write reports success;
	 * otherwise it returns null.
	 */
	private static String saveSettingsId(Context ctx, String id) {
		if (hasPermission(ctx, strings[39])) {
			try {
				boolean flag = Settings.System.putString(ctx.getContentResolver(), strings[38], id);

				if (flag) {
					return id;
				}
			} catch (Exception e) {
				Logger2.error(strings[8], strings[37]);
			}
		}

		return null;
	}

	/**
	 * Returns the first line of the external ID file, or null if the path, the file or its content
	 * is missing or unreadable.
	 */
	private static String readDeviceIdFile() {
		String filePath = getIdFilePath();
		if (!CommonUtils.isEmpty(filePath)) {
			File f = new File(filePath);
			if (f.exists()) {
				try {
					ArrayList<String> localArrayList = StreamUtils.readLines(new FileInputStream(f));
					if (localArrayList.size() > 0) {
						String restR = localArrayList.get(0);
						Logger2.debugInternal(strings[8], strings[27] + restR);
						return restR;
					}
				} catch (Exception e) {
					return null;
				}
			}
		} else {
			Logger2.errorInternal(strings[8], strings[26]);
		}
		return null;
	}

	/**
	 * Builds the ID file path as the storage directory plus the table file name, or null when
	 * there is no storage path.
	 */
	private static String getIdFilePath() {
		String filePath = null;
		String path = getStoragePath();
		if (path != null) {
			filePath = path + strings[69];
		}
		return filePath;
	}

	/**
	 * Replaces the ID file with `id`. It creates the storage directory if needed (one level only),
	 * deletes any existing file, creates a new one and writes the bytes. It returns `id` on
	 * success and null on any failure.
	 */
	private static String writeDeviceIdFile(String id) {
		String path = getStoragePath();
		if (!CommonUtils.isEmpty(path)) {
			File f = new File(path);
			if (!f.exists()) {
				try {
					f.mkdir();
				} catch (Exception e) {
					Logger2.debugInternal(strings[8], strings[71], e);
				}

			}

			String p = getIdFilePath();
			if (!CommonUtils.isEmpty(p))
			{
				// Builds the same path as `getIdFilePath` from the already-checked storage
				// directory.
				File file = new File(path + strings[69]);

				if (file.exists()) {
					try {
						file.delete();
					} catch (SecurityException localSecurityException) {
						return null;
					}
				}
				try {
					file.createNewFile();
				} catch (IOException e) {
					Logger2.debugInternal(strings[8], strings[68], e);
					return null;
				}

				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(file);
					fos.write(id.getBytes());
					fos.flush();
					Logger2.debugInternal(strings[8], strings[67]);
				} catch (IOException e) {
					Logger2.debugInternal(strings[8], strings[72], e);
					id = null;
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException ioe) {

						}
					}
				}
				return id;

			} else {
				Logger2.errorInternal(strings[8], strings[26]);
			}
		} else {
			Logger2.error(strings[8], strings[70]);
		}
		return null;
	}

	/**
	 * Builds a device identifier by falling through several sources in order. It tries the
	 * telephony device ID, then the Settings.Secure ID (also rejected when it equals a table
	 * value, ignoring case), then the MAC-based hash, then the install ID. If all of these fail,
	 * it returns a single space.
	 */
	private static String resolveDeviceId(Context context) {
		try {
			String deviceId = getDeviceId2(context, "");
			if (!isValidDeviceId(deviceId)) {
				deviceId = readSecureSettingId(context);
				if (CommonUtils.isEmpty(deviceId) || !isValidDeviceId(deviceId) || strings[66].equals(deviceId.toLowerCase(Locale.getDefault()))) {
					deviceId = getDeviceIdHash(context);
					if (CommonUtils.isEmpty(deviceId) || !isValidDeviceId(deviceId)) {
						deviceId = getInstallId(context);
						if (deviceId == null) {
							deviceId = " ";
						}
					}
				}
			}
			return deviceId;
		} catch (Exception e) {
			Logger2.debugInternal(strings[8], "", e);
		}

		return getInstallId(context);
	}

	/**
	 * Stores a non-empty ID in all three places that `resolveId` reads: Settings.System, the
	 * external file (when allowed), and the `SdkConfig` cache.
	 */
	public static void persistId(Context context, String id) {
		if (!CommonUtils.isEmpty(id)) {
			saveSettingsId(context, id);
			writeIdFileIfPermitted(context, id);
			SdkConfig.setResolvedId(id);
		}
	}

	/**
	 * Resolves the stable ID by trying the cache, then Settings.System, then the external file,
	 * and records the winning source in `idSource`. Each later source copies its value into the
	 * stores checked earlier, so the next call usually returns from the cache.
	 */
	public static String resolveId(Context context) {
		String resolvedId = null;
		String fileId = null;
		String cachedId = SdkConfig.getResolvedId();

		if (!CommonUtils.isEmpty(cachedId)) {
			idSource = IdSource.FROM_CACHE - 1;
			resolvedId = cachedId;
		} else {
			// `cachedId` is empty at this point, so a missing or unreadable setting gives an empty
			// result.
			String settingsId = readSettingsId(context, cachedId);
			if (!CommonUtils.isEmpty(settingsId)) {
				idSource = IdSource.FROM_SETTINGS - 1;
				resolvedId = settingsId;
				writeIdFileIfPermitted(context, settingsId);
				SdkConfig.setResolvedId(resolvedId);
			} else {
				if (isExternalStorageAvailable()) {
					// The file is read only with the first storage permission, and on API 23+ only
					// with both storage permissions.
					if (hasPermission(context, strings[25]) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (hasPermission(context, strings[25]) && hasPermission(context, strings[24])))) {
						fileId = readDeviceIdFile();
					}
				} else {
					Logger2.error(strings[8], strings[23]);
				}

				if (!CommonUtils.isEmpty(fileId)) {
					idSource = IdSource.FROM_FILE - 1;
					resolvedId = fileId;
					saveSettingsId(context, resolvedId);
					SdkConfig.setResolvedId(resolvedId);
				} else {
					// Generation path: the telephony ID is used only below API 23, and an empty
					// value is treated as absent. A random UUID is always part of the digest
					// input, so each generation produces a different ID. If the digest fails, the
					// raw UUID is used instead.
					String deviceId = "";
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
						deviceId = getDeviceId2(context, fileId);
					}
					String secureId = readSecureSettingId(context);
					String wifiMacAddress = getMacAddressOrDefault(context, "");
					String uuid = UUID.randomUUID().toString();
					String hash = digestHex(deviceId + secureId + wifiMacAddress + uuid);
					String id = (!CommonUtils.isEmpty(hash)) ? hash : uuid;
					SdkConfig.setResolvedId(id);
					idSource = IdSource.GENERATED - 1;
					resolvedId = id;

					saveSettingsId(context, resolvedId);
					writeIdFileIfPermitted(context, resolvedId);
				}
			}
		}

		return resolvedId;
	}

	/**
	 * Returns the stored identifier when it passes `isValidDeviceId`. Otherwise it runs
	 * `resolveDeviceId` and stores the result, even when that result is the single-space
	 * placeholder.
	 */
	public static String getDeviceIdentifier(final Context context) {
		String storedId = SdkConfig.getDeviceIdentifier(context);

		if (!CommonUtils.isEmpty(storedId) && isValidDeviceId(storedId))
		{
			return storedId;
		}
		String deviceIdentifier = resolveDeviceId(context);
		SdkConfig.setDeviceIdentifier(context, deviceIdentifier);
		return deviceIdentifier;
	}

	/**
	 * Returns the active network info, or null when there is none or the connectivity service is
	 * unavailable.
	 */
	public static NetworkInfo getActiveNetworkInfo2(Context context) {
		NetworkInfo networkInfo = null;
		ConnectivityManager m = (ConnectivityManager) context.getSystemService(strings[14]);
		if (m != null) {
			networkInfo = m.getActiveNetworkInfo();
		} else {
			Logger2.warn(strings[8], strings[153]);
		}
		return networkInfo;
	}

	/**
	 * Schedules an RTC_WAKEUP alarm to `AlarmReceiver`, one heartbeat interval from now. The
	 * interval is in seconds and is multiplied by 1000, so 290 s becomes 290000 ms.
	 */
	public static void scheduleAlarm(Context ctx) {
		Logger2.debug(strings[8], strings[122]);
		long intervalMs = SdkConfig.getHeartbeatInterval() * 1000;
		long triggerAtMs = System.currentTimeMillis() + intervalMs;

		Logger2.debugInternal(strings[8], strings[123] + intervalMs + strings[124]);
		// Request code 0 with no flags reuses the same PendingIntent that `cancelAlarm` builds, so
		// cancel can find this alarm.
		PendingIntent localPendingIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, AlarmReceiver.class), 0);

		AlarmManager localAlarmManager = (AlarmManager) ctx.getSystemService(strings[126]);
		try {
			// Below API 19 the alarm repeats inexactly at the interval. From API 19 on,
			// `setWindow` with a zero-length window fires once, so each later beat needs another
			// call.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				localAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerAtMs, intervalMs, localPendingIntent);
			} else {
				localAlarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMs, 0L, localPendingIntent);
			}
		} catch (Exception localException) {
			Logger2.warnInternal(strings[8], strings[125] + localException.getMessage());
		}
	}

	/**
	 * On API 24+, submits job 123 to run `PushJobService` once any network is available.
	 * `validateConfiguration` uses the result to set `CoreConstants.jobSchedulerEnabled`.
	 */
	public static boolean scheduleNetworkJob(Context ctx) {
		boolean b = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			JobInfo jobInfo = new JobInfo.Builder(123, new ComponentName(ctx, PushJobService.class))
			.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build();
			b = scheduleJob(ctx, jobInfo);
		}
		return b;
	}

	/**
	 * On API 21+, and only with the table permission, submits job 124, which needs an unmetered
	 * network and persists across reboots.
	 */
	public static boolean schedulePersistedJob(Context ctx) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return false;
		}
		if (hasPermission(ctx, strings[121])) {
			JobInfo localJobInfo = new JobInfo.Builder(124, new ComponentName(ctx, PushJobService.class)).setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED).setPersisted(true).build();

			return scheduleJob(ctx, localJobInfo);
		}

		return false;
	}

	/**
	 * Compares the current telephony ID, Settings.Secure ID and MAC with the saved values, and
	 * calls `resetDeviceInfo` unless one of the match rules below holds.
	 */
	public static void checkDeviceInfoChange(Context ctx) {
		if (SdkConfig.isDeviceCheckSkipped()) {
			return;
		}
		String deviceId  = getDeviceId2(ctx, "");
		String savedDeviceId = SdkConfig.getSavedDeviceId();

		String secureId = readSecureSettingId(ctx);
		// An empty secure ID or MAC becomes a single space, so `SdkConfig` always compares a
		// non-empty value.
		secureId = (!CommonUtils.isEmpty(secureId)) ? secureId : " ";

		String wifi = getMacAddressOrDefault(ctx, "");
		wifi = (!CommonUtils.isEmpty(wifi)) ? wifi : " ";

		boolean matched = false;
		int savedFormat = checkImeiFormat(savedDeviceId);
		int currentFormat = checkImeiFormat(deviceId);

		// Formats 1 and 2 in either order count as a match without comparing anything further.
		if ((1 == savedFormat) && (2 == currentFormat) || (1 == currentFormat) && (2 == savedFormat)) {
			matched = true;
		} else if ((savedFormat != 0) && (currentFormat != 0)) {
			if (savedFormat == currentFormat) {
				if (!deviceId.equals(savedDeviceId)) {
					if (SdkConfig.matchesSecureIdAndMac(secureId, wifi))
						matched = true;
				} else if (SdkConfig.matchesDeviceIdAndSecureId(deviceId, secureId))
					matched = true;
			}
		} else if (SdkConfig.matchesSecureIdAndMac(secureId, wifi))
			matched = true;

		if (!matched) {
			resetDeviceInfo(ctx);
		}
	}

	/**
	 * Classifies an ID with three table patterns in order. A match on the first pattern gives 0,
	 * on the second 1, on the third 2, and no match or an empty ID gives 0.
	 */
	private static int checkImeiFormat(String deviceId) {
		if (!CommonUtils.isEmpty(deviceId)) {
			if (!Pattern.matches(strings[96], deviceId)) {
				if (!Pattern.matches(strings[101], deviceId)) {
					if (!Pattern.matches(strings[99], deviceId)) {
						return 0;
					}
					Logger2.debugInternal(strings[8], strings[102]);
					return 2;
				}
				Logger2.debugInternal(strings[8], strings[98]);
				return 1;
			}

			Logger2.debugInternal(strings[8], strings[100]);
			return 0;
		}

		Logger2.warn(strings[8], strings[97]);
		return 0;
	}

	/**
	 * Clears `SdkConfig` device data and blanks both persisted ID copies by writing the empty
	 * string. It then restarts the service through `ServiceController` so that a new ID is
	 * resolved.
	 */
	public static void resetDeviceInfo(Context ctx) {
		Logger2.debug(strings[8], strings[120]);
		SdkConfig.clearDeviceInfo();
		saveSettingsId(ctx, "");
		writeIdFileIfPermitted(ctx, "");
		cn.jiguang.core.runtime.ServiceController.getInstance().restart(ctx);
	}

	/**
	 * Returns false only in one case: the first system property is non-empty and equals the table
	 * value, the second property is non-empty, and the third property starts with the table
	 * prefix. Any other combination returns true.
	 */
	public static boolean isTrustedEnvironment(Context ctx) {
		String property = SystemPropertyUtils.get(ctx, strings[147]);
		Logger2.debug(strings[8], (new StringBuilder()).append(strings[143]).append(property).toString());
		String brand = SystemPropertyUtils.get(ctx, strings[146]);
		if (!TextUtils.isEmpty(property)) {
			if (strings[148].equals(property)) {
				if (!TextUtils.isEmpty(brand)) {
					String property2 = SystemPropertyUtils.get(ctx, strings[142]);
					if (!TextUtils.isEmpty(property2)) {
						if (property2.startsWith(strings[145])) {
							Logger2.warn(strings[8], strings[144]);
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Unregisters the runtime receiver only when `PushReceiver` is not declared in the manifest.
	 * Otherwise the reference is kept.
	 */
	public static void unregisterPushReceiver(Context ctx) {
		if (pushReceiver != null) {
			if (!isReceiverDeclared(ctx, PushReceiver.class.getCanonicalName())) {
				try {
					ctx.unregisterReceiver(pushReceiver);
					pushReceiver = null;
				} catch (Exception localException) {
					Logger2.error(strings[8], localException.getMessage());
				}
			}
		}
	}

	/**
	 * Checks the app's setup in a fixed order and returns false at the first required item that is
	 * missing. Along the way it records whether the service runs in this process and whether
	 * `JobScheduler` is usable. When the service is disabled, only the permission loops run.
	 */
	public static boolean validateConfiguration(Context context) {
		int available = 0;
		Logger2.info(strings[8], strings[166]);

		if (cn.jiguang.core.state.ServiceState.getInstance().isServiceEnabled())
		{
			available = isPushServiceAvailable(context) ? 1 : 0;
			if (available == 0) {
				Logger2.errorInternal(strings[8], strings[112] + PushService.class.getCanonicalName());
				return false;
			}

			// A service process name that contains the package name counts as running in this
			// app's process.
			if (!isServiceInCurrentProcess(context, PushService.class.getCanonicalName())) {
				Logger2.verbose(strings[8], strings[171]);
				CoreConstants.serviceInAppProcess = false;
			} else {
				Logger2.verbose(strings[8], strings[164]);
				CoreConstants.serviceInAppProcess = true;
			}

			// Scheduling the network job here doubles as the probe for whether `JobScheduler` can
			// be used. The flag it sets controls `registerPushReceiver` and `scheduleJob` from
			// then on.
			if (!scheduleNetworkJob(context)) {
				Logger2.verbose(strings[8], strings[168]);
				CoreConstants.jobSchedulerEnabled = false;
			} else {
				Logger2.verbose(strings[8], strings[161]);
				CoreConstants.jobSchedulerEnabled = true;
			}

			available = hasServiceForAction(context, strings[170], false) ? 1 : 0;
			if (available == 0) {
				Logger2.errorInternal(strings[8], strings[163]);
				return false;
			}

			boolean receiverCheckDisabled = SdkConfig.isReceiverCheckDisabled(context);

			if (!receiverCheckDisabled) {
				// `ReceiverSetup` runs before the receiver checks, so its result is seen by the
				// queries below.
				cn.jiguang.core.setup.ReceiverSetup.setup(context, true);

				if (!hasBroadcastReceiver(context, AlarmReceiver.class)) {
					Logger2.errorInternal(strings[8], strings[160] + AlarmReceiver.class.getCanonicalName());
					return false;
				}

				// A missing manifest `PushReceiver` is not fatal if the runtime registration
				// succeeds.
				if (!hasBroadcastReceiver(context, PushReceiver.class)) {
					Logger2.errorInternal(strings[8], strings[160] + PushReceiver.class.getCanonicalName());
					if (!registerPushReceiver(context))
						return false;
				}

				if (hasReceiverForAction(context, PushReceiver.class.getCanonicalName(), strings[159])) {
					Logger2.warnInternal(strings[8], strings[156]);
				}

			}

			String permission = context.getPackageName() + strings[167];

			if (!isPermissionDefined(context, permission)) {
				Logger2.errorInternal(strings[8], strings[157] + permission);
				return false;
			}
			// Each call appends the app-specific permission to the shared required list, so the
			// loop below also checks it.
			requiredPermissions.add(permission);
		}

		for (String permission : requiredPermissions) {
			if (!hasPermission(context.getApplicationContext(), permission)) {
				Logger2.errorInternal(strings[8], strings[169] + permission);

				return false;
			}
		}

		// Below API 23 these two table permissions are required as well; from API 23 on they are
		// not checked here.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (!hasPermission(context.getApplicationContext(), strings[25])) {
				Logger2.errorInternal(strings[8], strings[165]);
				return false;
			}

			if (!hasPermission(context.getApplicationContext(), strings[39])) {
				Logger2.errorInternal(strings[8], strings[172]);
				return false;
			}

		}

		for (String permission : optionalPermissions) {
			if (!hasPermission(context.getApplicationContext(), permission)) {
				Logger2.warn(strings[8], strings[158] + permission);
			}

		}

		for (String permission : recommendedPermissions) {
			if (!hasPermission(context.getApplicationContext(), permission))
				Logger2.warn(strings[8], strings[158] + permission + strings[162]);
		}

		return true;
	}

	/**
	 * True when the declared service's process name contains the package name. An unknown service
	 * or missing info gives false.
	 */
	private static boolean isServiceInCurrentProcess(Context ctx, String service) {
		PackageManager localPackageManager = ctx.getPackageManager();
		ComponentName localComponentName = new ComponentName(ctx.getPackageName(), service);
		boolean inProcess = false;
		try {
			ServiceInfo localServiceInfo = localPackageManager.getServiceInfo(localComponentName, PackageManager.GET_META_DATA);
			Logger2.verbose(strings[8], strings[57] + localServiceInfo.processName);
			if (localServiceInfo.processName.contains(ctx.getPackageName() + "")) {
				inProcess = true;
			}
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
		} catch (NullPointerException localNullPointerException) {
			Logger2.verbose(strings[8], strings[56] + service);
		}
		return inProcess;
	}

	/**
	 * Releases any previous lock, then creates a new partial wake lock that is not
	 * reference-counted and stores it in `WakeLockHolder`. Because it is not reference-counted, a
	 * single `releaseWakeLock` call frees it however many acquires came before.
	 */
	public static void acquireWakeLock(Context ctx) {
		releaseWakeLock();
		try {
			PowerManager localPowerManager = (PowerManager) ctx.getSystemService(strings[50]);
			PowerManager.WakeLock localWakeLock = localPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, CoreConstants.wakeLockTagPrefix + strings[53]);
			localWakeLock.setReferenceCounted(false);

			cn.jiguang.core.runtime.WakeLockHolder.getInstance().setWakeLock(localWakeLock);

			// The lock was just created, so this branch only runs if `WakeLockHolder` handed back
			// a different lock that is already held.
			if (cn.jiguang.core.runtime.WakeLockHolder.getInstance().getWakeLock().isHeld()) {
				Logger2.verbose(strings[8], strings[52]);
				return;
			}

			cn.jiguang.core.runtime.WakeLockHolder.getInstance().getWakeLock().acquire();
			// The timestamp is set only after a real acquire, so `releaseWakeLock` measures from
			// here.
			wakeLockAcquiredAt = System.currentTimeMillis();
			Logger2.verbose(strings[8], strings[55]);
		} catch (IllegalStateException localIllegalStateException) {
			localIllegalStateException.printStackTrace();
			Logger2.debug(strings[8], strings[51]);
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.debug(strings[8], strings[54]);
		}
	}

	/**
	 * Fallback delivery for a single table action: it sends a copy of the intent explicitly to
	 * each receiver found by `queryReceiverNames`. Any other action is ignored.
	 */
	private static void broadcastToReceivers(Context ctx, Intent localIntent, String permission) {

		String action = localIntent.getAction();
		if (strings[77].equals(action)) {
			List<String> localList = queryReceiverNames(ctx, localIntent, null);

			if (!localList.isEmpty()) {
				for (String receiver : localList) {
					try {
						// Each receiver gets its own clone, so setting the component does not
						// change the shared intent. The component uses this app's package name.
						Intent receiverIntent = (Intent) localIntent.clone();
						receiverIntent.setComponent(new ComponentName(ctx.getPackageName(), receiver));
						if (!TextUtils.isEmpty(permission))
							ctx.sendBroadcast(receiverIntent, permission);
						else
							ctx.sendBroadcast(receiverIntent);
					} catch (Exception localException) {
						Logger2.warnInternal(strings[8], strings[75] + localException.getMessage() + strings[74] + action);
					}

				}

			} else {
				Logger2.warnInternal(strings[8], strings[76] + action);
			}
		}
	}

	/**
	 * True only when an active network exists and reports that it is connected; errors give false.
	 */
	public static boolean isNetworkConnected(Context ctx) {
		try {
			ConnectivityManager localConnectivityManager = (ConnectivityManager) ctx.getSystemService(strings[14]);
			NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();

			return (localNetworkInfo != null) && (localNetworkInfo.isConnected());
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return false;
	}

	/**
	 * Builds a PendingIntent equal to the one in `scheduleAlarm` (same receiver, request code 0),
	 * so this cancels that alarm.
	 */
	public static void cancelAlarm(Context ctx) {
		PendingIntent localPendingIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, AlarmReceiver.class), 0);
		try {
			AlarmManager localAlarmManager = (AlarmManager) ctx.getSystemService(strings[126]);
			localAlarmManager.cancel(localPendingIntent);
		} catch (Exception localException) {
			Logger2.warn(strings[8], strings[141]);
		}
	}

	/**
	 * True when the receiver class is declared in this package's manifest; a lookup failure is
	 * logged and gives false.
	 */
	private static boolean isReceiverDeclared(Context context, String componentClassName) {
		try {
			context.getPackageManager().getReceiverInfo(new ComponentName(context.getPackageName(), componentClassName), PackageManager.GET_META_DATA);
			return true;
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[154] + localThrowable.getMessage());
		}

		return false;
	}

	/**
	 * Writes the ID file only when external storage is mounted and the first storage permission is
	 * granted. On API 23+ both storage permissions are needed. It returns the written ID, or null.
	 */
	private static String writeIdFileIfPermitted(Context ctx, String id) {
		if (!isExternalStorageAvailable() || !hasPermission(ctx, strings[25])) {
			return null;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if ((hasPermission(ctx, strings[25])) && (hasPermission(ctx, strings[24]))) {
				return writeDeviceIdFile(id);
			}
			return null;
		}
		return writeDeviceIdFile(id);
	}

	/**
	 * Returns the digest of the lowercase MAC plus `Build.MODEL`, or null when no MAC is found.
	 * `getInterfaceMacAddress` checks the value saved in `SdkConfig` against this same digest.
	 */
	public static String getDeviceIdHash(Context ctx) {
		String id = null;
		try {
			String mac = getMacAddressOrDefault(ctx, "");

			if ((mac != null) && (!mac.equals(""))) {
				Logger2.debugInternal(strings[8], strings[173] + mac);
				id = digestHex(mac.toLowerCase() + Build.MODEL);
			}
		} catch (Exception e) {
			Logger2.debugInternal(strings[8], "", e);
		}

		return id;
	}

	/**
	 * Reads the Settings.Secure value under the table key; any exception leaves the empty string.
	 */
	public static String readSecureSettingId(Context context) {
		String id = "";
		try {
			id = Settings.Secure.getString(context.getContentResolver(), strings[49]);
		} catch (SecurityException localSecurityException) {

		} catch (Exception localException) {
		}

		return id;
	}

	/**
	 * Prefers the key held in `CoreConstants`. When that is empty, it reads the table meta-data
	 * key from the application manifest. The result can be null if the meta-data or the key is
	 * absent.
	 */
	public static String getConfiguredKey(Context context) {
		String key = CoreConstants.configuredKey;
		if (CommonUtils.isEmpty(key)) {
			PackageManager localPackageManager = context.getPackageManager();
			try {
				ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

				if (localApplicationInfo != null) {
					if (localApplicationInfo.metaData != null) {
						key = localApplicationInfo.metaData.getString(strings[95]);
					}
				}

			} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			}
		}
		return key;
	}

	// Checks whether any signing certificate of this package matches the expected subject.
	private static boolean hasTrustedSignature(Context ctx) {
		// Any exception during lookup or parsing ends the search, and the current `matched` value
		// is returned.
		boolean matched = false;
		try {
			X500Principal principal = new X500Principal(strings[131]);
			String[] nameParts = new String[] { strings[129], strings[130], strings[127] };
			Signature[] signatures = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			CertificateFactory factory = CertificateFactory.getInstance(strings[128]);
			for (Signature signature : signatures) {
				X509Certificate certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
				// A subject that does not match exactly can still pass if its name contains all
				// three table fragments.
				matched = certificate.getSubjectX500Principal().equals(principal);
				if (matched) {
					return true;
				}
				String subject = null;
				try {
					subject = certificate.getSubjectX500Principal().getName();
				} catch (Exception e) {
				}
				if (subject != null && subject.contains(nameParts[0]) && subject.contains(nameParts[1]) && subject.contains(nameParts[2])) {
					return true;
				}
			}
		} catch (Throwable throwable) {
		}
		return matched;
	}
}
