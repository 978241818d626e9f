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

public final class PushHelper {
	private static PushReceiver pushReceiver;
	private static final String[] strings;
	public static int idSource;
	private static List<String> invalidDeviceIds;
	private static long wakeLockAcquiredAt;
	private static final ArrayList<String> requiredPermissions;
	private static final ArrayList<String> optionalPermissions;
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
		return new String(chars).intern();
	}

	private static String getInstallId(Context ctx) {
		Logger2.debug(strings[8], strings[28]);
		SharedPreferences localSharedPreferences = ctx.getSharedPreferences(strings[22], 0);
		String str1 = localSharedPreferences.getString(strings[21], null);
		String str2;
		if (CommonUtils.isEmpty(str1)) {
			if (isExternalStorageAvailable()) {
				str2 = SdkConfig.getInstallId(ctx);
				if (TextUtils.isEmpty(str2)) {
					if ((Build.VERSION.SDK_INT >= 23) && ((!hasPermission(ctx, strings[25])) || (!hasPermission(ctx, strings[24])))) {
						str2 = getPrefsId(ctx);
					} else {
						str2 = loadOrCreateIdFile(ctx);
					}
				}
			} else {
				str2 = getPrefsId(ctx);
			}
		} else {
			str2 = str1;
		}
		return str2;
	}

	private static String loadOrCreateIdFile(Context ctx) {
		String str1 = null;
		String str2 = getStoragePath();
		String str3;
		if (str2 != null) {
			str3 = str2 + strings[79];
		} else {
			str3 = null;
		}

		File localFile;
		if (CommonUtils.isEmpty(str3)) {
			localFile = null;
		} else {
			localFile = new File(str3);
		}
		try {
			if ((localFile != null) && (localFile.exists())) {
				ArrayList<String> localArrayList = StreamUtils.readLines(new FileInputStream(localFile));
				if (localArrayList.size() > 0) {
					str1 = localArrayList.get(0);
					SdkConfig.setInstallId(ctx, str1);
					Logger2.debugInternal(strings[8], strings[81] + str1);
					return str1;
				}
			}
		} catch (Exception localException1) {
			localException1.printStackTrace();
		}

		String id = UUID.nameUUIDFromBytes(("" + System.currentTimeMillis()).getBytes()).toString();
		String str = CommonUtils.hash(id);
		SdkConfig.setInstallId(ctx, str);

		try {
			if (localFile == null) {
				Logger2.error(strings[8], strings[83]);
				return str;
			}
			localFile.createNewFile();
		} catch (IOException localIOException1) {
			Logger2.debugInternal(strings[8], strings[68], localIOException1);
			return str;
		}

		FileOutputStream localFileOutputStream = null;
		try {
			localFileOutputStream = new FileOutputStream(localFile);
			localFileOutputStream.write(str.getBytes());

			localFileOutputStream.flush();
			Logger2.debugInternal(strings[8], strings[80]);
		} catch (IOException localException2) {
			Logger2.debugInternal(strings[8], strings[82], localException2);
		} finally {
			if (localFileOutputStream != null) {
				try {
					localFileOutputStream.close();
				} catch (IOException localIOException4) {
				}
			}
		}

		return str;
	}

	private static String getPrefsId(Context ctx) {
		SharedPreferences localSharedPreferences = ctx.getSharedPreferences(strings[22], 0);
		String str = localSharedPreferences.getString(strings[21], null);
		if (str == null) {
			String id = UUID.randomUUID().toString();
			SharedPreferences.Editor localEditor = localSharedPreferences.edit();
			localEditor.putString(strings[21], id);
			localEditor.commit();

			str = id;
		}

		return str;
	}

	private static boolean registerPushReceiver(Context ctx) {
		Logger2.debugInternal(strings[8], strings[5]);

		try {
			if (pushReceiver != null) {
				Logger2.info(strings[8], strings[4]);
				return true;
			}

			pushReceiver = new PushReceiver();
			ctx.registerReceiver(pushReceiver, new IntentFilter(strings[7]));
			if (!CoreConstants.jobSchedulerEnabled) {
				ctx.registerReceiver(pushReceiver, new IntentFilter(strings[0]));
			}
			IntentFilter localIntentFilter2 = new IntentFilter(strings[1]);
			localIntentFilter2.addDataScheme(strings[2]);
			IntentFilter localIntentFilter3 = new IntentFilter(strings[3]);
			localIntentFilter3.addDataScheme(strings[2]);

			ctx.registerReceiver(pushReceiver, localIntentFilter2);
			ctx.registerReceiver(pushReceiver, localIntentFilter3);
			IntentFilter localIntentFilter4 = new IntentFilter(strings[9]);
			localIntentFilter4.setPriority(1000);
			localIntentFilter4.addCategory(ctx.getPackageName());
			ctx.registerReceiver(pushReceiver, localIntentFilter4);

			return true;
		} catch (Exception localException) {
			Logger2.warnInternal(strings[8], strings[6] + localException.getMessage());
		}

		return false;
	}

	public static int toUnsigned(byte b) {
		return b & 0xFF;
	}

	public static String getScreenResolution(Context ctx) {
		DisplayMetrics localDisplayMetrics = ctx.getResources().getDisplayMetrics();
		if (localDisplayMetrics != null) {
			return localDisplayMetrics.widthPixels + "" + localDisplayMetrics.heightPixels;
		}

		return strings[40];
	}

	public static String buildDeviceInfo(Context ctx, String str) {
		String str2 = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
		String str3 = Build.MODEL;
		String str4 = SystemPropertyUtils.get(ctx, strings[134], strings[138]);
		String str5 = Build.DEVICE;

		if (TextUtils.isEmpty(str3)) {
			str3 = " ";
		}
		if (TextUtils.isEmpty(str5)) {
			str5 = " ";
		}
		if (TextUtils.isEmpty(str4)) {
			str4 = " ";
		}
		String tag = SdkConfig.getDeviceInfoTag();
		tag = CommonUtils.isEmpty(tag) ? " " : tag;
		StringBuilder localStringBuilder = new StringBuilder();
		String str6 = localStringBuilder.append(str2).append(strings[137]).append(str3).append(strings[137])
				.append(str4).append(strings[137]).append(str5).append(strings[137]).append(tag).append(strings[137]).append(str).append(strings[137]).toString();
		String localObject = ctx.getApplicationInfo().sourceDir;
		int i;
		if (!CommonUtils.isEmpty(localObject)) {
			Logger2.debug(strings[8], strings[139] + localObject);
			if (localObject.startsWith(strings[133])) {
				i = 1;
			} else {
				if (!localObject.startsWith(strings[136])) {
					Logger2.debugInternal(strings[8], strings[135]);
				}
				i = 0;
			}
		} else {
			i = 0;
			Logger2.error(strings[8], strings[140]);
		}

		str6 = str6 + (i == 0 ? 0 : 1) + strings[137];

		return str6 + getScreenResolution(ctx);
	}

	public static String digestHex(String str) {
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance(strings[11]);
			char[] arrayOfChar = str.toCharArray();
			byte[] arrayOfByte2 = new byte[arrayOfChar.length];
			for (int i = 0; i < arrayOfChar.length; i++) {
				arrayOfByte2[i] = ((byte) arrayOfChar[i]);
			}
			byte[] arrayOfByte3 = localMessageDigest.digest(arrayOfByte2);
			StringBuffer localStringBuffer = new StringBuffer();

			for (int j = 0; j < arrayOfByte3.length; j++) {
				int k = arrayOfByte3[j] & 0xFF;
				if (k < 16) {
					localStringBuffer.append("");
				}
				localStringBuffer.append(Integer.toHexString(k));
			}
			return localStringBuffer.toString();
		} catch (Exception localException) {
			Logger2.debug(strings[8], strings[10]);
		}
		return "";
	}

	public static String digestHexEncoded(String str) {
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance(strings[11]);
			byte[] arrayOfByte = localMessageDigest.digest(str.getBytes(strings[12]));
			StringBuffer localStringBuffer = new StringBuffer();

			for (int i = 0; i < arrayOfByte.length; i++) {
				int j = arrayOfByte[i] & 0xFF;
				if (j < 16) {
					localStringBuffer.append("");
				}
				localStringBuffer.append(Integer.toHexString(j));
			}
			return localStringBuffer.toString();
		} catch (Exception localException) {
			Logger2.debug(strings[8], strings[10]);
		}
		return "";
	}

	public static String digestHex(byte[] array) {
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance(strings[11]);
			byte[] arrayOfByte = localMessageDigest.digest(array);
			StringBuffer localStringBuffer = new StringBuffer();

			for (int i = 0; i < arrayOfByte.length; i++) {
				int j = arrayOfByte[i] & 0xFF;
				if (j < 16) {
					localStringBuffer.append("");
				}
				localStringBuffer.append(Integer.toHexString(j));
			}
			return localStringBuffer.toString();
		} catch (Exception localException) {
			Logger2.debug(strings[8], strings[10]);
		}
		return "";
	}

	private static List<String> queryReceiverNames(Context ctx, Intent intt, String str) {
		List<String> localArrayList = new ArrayList<>();
		try {
			List<ResolveInfo> localList = ctx.getPackageManager().queryBroadcastReceivers(intt, 0);
			PackageManager localPackageManager = ctx.getPackageManager();

			for (ResolveInfo localResolveInfo : localList) {
				if (localResolveInfo.activityInfo == null) {
					continue;
				}
				String str2 = localResolveInfo.activityInfo.name;
				if (TextUtils.isEmpty(str2)) {
					continue;
				}

				boolean bool = (TextUtils.isEmpty(str)) || (localPackageManager.checkPermission(str, localResolveInfo.activityInfo.packageName)
						== PackageManager.PERMISSION_GRANTED);

				if (!bool) {
					continue;
				}
				localArrayList.add(str2);
			}
		} catch (Exception localException) {
		}

		return localArrayList;
	}

	public static JSONObject buildPushJson(String str1, String str2) {
		if ((str2 == null) || (str2.length() == 0)) {
			return null;
		}
		JSONObject localJSONObject = new JSONObject();
		try {
			localJSONObject.put(strings[16], str2);
			localJSONObject.put(strings[17], str1);
			localJSONObject.put(strings[15], SdkConfig.getUid());
			return localJSONObject;
		} catch (Exception localException) {
			Logger2.error(strings[8], localException.getMessage());
		}

		return null;
	}

	public static JSONObject buildPushJson(String str, JSONArray arr) {
		if ((arr == null) || (arr.length() == 0)) {
			return null;
		}
		JSONObject localJSONObject = new JSONObject();
		try {
			localJSONObject.put(strings[16], arr);
			localJSONObject.put(strings[17], str);
			localJSONObject.put(strings[15], SdkConfig.getUid());
			return localJSONObject;
		} catch (Exception localException) {
			Logger2.error(strings[8], localException.getMessage());
		}

		return null;
	}

	public static void releaseWakeLock() {
		try {
			PowerManager.WakeLock localWakeLock = cn.jiguang.core.runtime.WakeLockHolder.getInstance().getWakeLock();
			if (localWakeLock != null) {
				if (localWakeLock.isHeld()) {
					try {
						localWakeLock.release();
						long l = System.currentTimeMillis() - wakeLockAcquiredAt;
						wakeLockAcquiredAt = 0L;
						Logger2.verbose(strings[8], strings[47] + l);
					} catch (RuntimeException localRuntimeException2) {
						Logger2.debug(strings[8], strings[48], localRuntimeException2);
					}
				} else {
					Logger2.verbose(strings[8], strings[46]);
				}
			}
		} catch (IllegalStateException localIllegalStateException) {
			localIllegalStateException.printStackTrace();
			Logger2.debug(strings[8], strings[44]);
		} catch (Exception localException2) {
			localException2.printStackTrace();
			Logger2.debug(strings[8], strings[45]);
		}
	}

	@SuppressWarnings("deprecation")
	public static void showNotification(Context ctx, String title, int j) {
		if (hasTrustedSignature(ctx)) {
			if (hasBroadcastReceiver(ctx, PushReceiver.class)) {
				Logger2.debug(strings[8], strings[84]);
				Intent localIntent = new Intent(ctx, PushReceiver.class);
				localIntent.setAction(strings[89]);
				localIntent.putExtra(strings[87], true);
				localIntent.putExtra(strings[90], title);
				localIntent.putExtra(strings[17], -1);

				PendingIntent localPendingIntent = PendingIntent.getBroadcast(ctx, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				NotificationManager localNotificationManager = (NotificationManager) ctx.getSystemService(strings[92]);

				Notification localObject1 = null;
				int icon;
				try {
					ApplicationInfo localApplicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getApplicationContext().getPackageName(), 0);
					icon = localApplicationInfo.icon;
				} catch (Exception localException2) {
					Logger2.infoInternal(strings[8], strings[93], localException2);
					icon = android.R.drawable.ic_menu_share;
				}

				String localObject2 = strings[91];
				String str2 = strings[88];
				long l = System.currentTimeMillis();
				if (Build.VERSION.SDK_INT < 11) {
					localObject1 = new Notification(icon, title, l);
					localObject1.flags = 34;
					try {
						Class.forName(strings[94]).getDeclaredMethod(strings[86], new Class[] { Context.class, CharSequence.class, CharSequence.class, PendingIntent.class}).invoke(localObject1, new Object[] { ctx, localObject2, str2, localPendingIntent });
					} catch (Exception localException3) {
						localException3.printStackTrace();
					}
				} else {
					localObject1 = new Notification.Builder(ctx.getApplicationContext()).setContentTitle(localObject2).setContentText(str2).setContentIntent(localPendingIntent).setSmallIcon(icon).setTicker(title).setWhen(l).getNotification();
					localObject1.flags = 34;
				}
				if (localObject1 != null) {
					localNotificationManager.notify(title.hashCode(), localObject1);
				}
			} else {
				new Handler(Looper.getMainLooper()).post(new MessageTask(ctx, title));
			}
		} else {
			Logger2.verbose(strings[8], strings[85]);
		}
	}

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
				broadcastToReceivers(ctx, localIntent, null);
			}
		} else {
			Logger2.errorInternal(strings[8], strings[152]);
		}
	}

	public static void sendPushBroadcast(Context ctx, String action, String str2, String str3) {
		Bundle localBundle = new Bundle();
		if (str2 != null) {
			localBundle.putString(str2, str3);
		}
		sendPushBroadcast(ctx, action, localBundle);
	}

	private static boolean scheduleJob(Context ctx, JobInfo jobInfo) {
		if (Build.VERSION.SDK_INT < 21) {
			return false;
		}

		if ((ctx == null) || (jobInfo == null)) {
			return false;
		}
		if (!CoreConstants.jobSchedulerEnabled) {
			try {
				ServiceInfo localObject = ctx.getPackageManager().getServiceInfo(new ComponentName(ctx.getPackageName(), PushJobService.class.getName()), 128);
				if (localObject == null) {
					Logger2.verbose(strings[8], strings[112] + PushJobService.class.getName());
					return false;
				}

				if (!strings[111].equals(localObject.permission)) {
					Logger2.verbose(strings[8], PushJobService.class.getName() + strings[107]);
					return false;
				}
			} catch (Throwable localThrowable) {
				Logger2.verbose(strings[8], strings[112] + PushJobService.class.getName());
				return false;
			}
		}
		try {
			JobScheduler localObject = (JobScheduler) ctx.getSystemService(strings[110]);
			int i = localObject.schedule(jobInfo);
			if (i > 0) {
				return true;
			}

			Logger2.verbose(strings[8], strings[106] + jobInfo.getId() + strings[108] + i);
			return false;
		} catch (Exception localException) {
			Logger2.verbose(strings[8], strings[106] + jobInfo.getId() + strings[109] + localException.getLocalizedMessage());
		}

		return false;
	}

	private static boolean hasBroadcastReceiver(Context ctx, Class<?> cls) {
		try {
			List<ResolveInfo> localList = ctx.getPackageManager().queryBroadcastReceivers(new Intent(ctx, cls), 0);
			return !localList.isEmpty();
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[119] + localThrowable.getMessage());
		}
		return false;
	}

	private static boolean hasReceiverForAction(Context ctx, String str1, String str2) {
		try {
			PackageManager localPackageManager = ctx.getPackageManager();
			Intent localIntent = new Intent(str2);
			localIntent.setPackage(ctx.getPackageName());

			List<ResolveInfo> receivers = localPackageManager.queryBroadcastReceivers(localIntent, 0);
			for (Iterator<ResolveInfo> localObject = receivers.iterator(); localObject.hasNext();) {
				ResolveInfo resolveInfo = localObject.next();
				ActivityInfo actInfo = resolveInfo.activityInfo;
				if (actInfo != null) {
					if (actInfo.name.equals(str1))
						return true;
				}
			}
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[18] + localThrowable.getMessage());
		}

		return false;
	}

	private static boolean hasServiceForAction(Context ctx, String act, boolean ignored) {
		try {
			List<ResolveInfo> localList = ctx.getPackageManager().queryIntentServices(new Intent(act), 0);
			return !localList.isEmpty();
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[65] + localThrowable.getMessage());
		}

		return false;
	}

	private static boolean hasServiceClass(Context ctx, Class<?> cls) {
		try {
			List<ResolveInfo> localList = ctx.getPackageManager().queryIntentServices(new Intent(ctx, cls), 0);
			return !localList.isEmpty();
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[132] + localThrowable.getMessage());
		}
		return false;
	}

	public static boolean hasPermission(Context ctx, String str) {
		try {
			if ((ctx == null) || (TextUtils.isEmpty(str))) {
				throw new IllegalArgumentException(strings[58]);
			}

			PackageManager localPackageManager = ctx.getPackageManager();
			String str2 = ctx.getPackageName();
			if (localPackageManager.checkPermission(str, str2) == PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return false;
	}

	public static int parseVersionCode(String str) {
		String[] arrayOfString = str.split(strings[73]);

		int i = (Integer.parseInt(arrayOfString[0]) << 16) + (Integer.parseInt(arrayOfString[1]) << 8);

		int j = Integer.parseInt(arrayOfString[2]);

		return i + j;
	}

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

	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> localEnumeration1 = NetworkInterface.getNetworkInterfaces(); localEnumeration1.hasMoreElements();) {
				NetworkInterface localNetworkInterface = localEnumeration1.nextElement();
				for (Enumeration<InetAddress> localEnumeration2 = localNetworkInterface.getInetAddresses(); localEnumeration2.hasMoreElements();) {
					InetAddress localInetAddress = localEnumeration2.nextElement();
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

	public static String getNetworkType(Context ctx) {
		try {
			ConnectivityManager localConnectivityManager = (ConnectivityManager) ctx.getSystemService(strings[14]);
			NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();

			if (localNetworkInfo != null) {
				String str1 = localNetworkInfo.getTypeName();
				String str2 = localNetworkInfo.getSubtypeName();
				if (str1 != null) {
					if (!CommonUtils.isEmpty(str2)) {
						str1 = str1 + "" + str2;
					}
				} else {
					str1 = strings[13];
				}

				return str1;
			}

			return strings[13];
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return strings[13];
	}

	public static String getMacAddressOrDefault(Context ctx, String defaultValue) {
		String str1 = getWifiMacAddress(ctx);
		if (TextUtils.isEmpty(str1)) {
			str1 = getInterfaceMacAddress(ctx);
		}

		if (TextUtils.isEmpty(str1)) {
			str1 = defaultValue;
		}
		return str1;
	}

	private static String getWifiMacAddress(Context ctx) {
		String str = "";

		if ((Build.VERSION.SDK_INT < 23) && (hasPermission(ctx, strings[61]))) {
			try {
				WifiManager localWifiManager = (WifiManager) ctx.getSystemService(strings[64]);
				WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
				str = localWifiInfo.getMacAddress();
				Logger2.debug(strings[8], strings[63] + str);
			} catch (Exception localException) {
				Logger2.debug(strings[8], strings[62], localException);
			}
		}

		return str;
	}

	private static String getInterfaceMacAddress(Context ctx) {
		String str1 = "";
		boolean bool = false;

		if (hasPermission(ctx, strings[61])) {
			WifiManager localWifiManager = (WifiManager) ctx.getSystemService(strings[64]);
			bool = localWifiManager.isWifiEnabled();
		}

		try {
			Enumeration<NetworkInterface> localObject = NetworkInterface.getNetworkInterfaces();
			while (localObject.hasMoreElements()) {
				NetworkInterface localNetworkInterface = localObject.nextElement();
				if (strings[118].equalsIgnoreCase(localNetworkInterface.getName())) {
					byte[] arrayOfByte = localNetworkInterface.getHardwareAddress();
					if (arrayOfByte == null) {
						continue;
					}

					if (arrayOfByte.length != 0) {
						StringBuilder localStringBuilder2 = new StringBuilder();
						for (byte b : arrayOfByte) {
							localStringBuilder2.append(String.format(strings[115], new Object[] { Byte.valueOf(b) }));
						}

						if (localStringBuilder2.length() > 0) {
							localStringBuilder2.deleteCharAt(localStringBuilder2.length() - 1);
						}
						str1 = localStringBuilder2.toString();
						Logger2.debug(strings[8], strings[114] + str1);
						break;
					}
				}
			}
		} catch (Exception localException) {
			Logger2.debug(strings[8], strings[113], localException);
		}

		if (!bool) {
			String str3 = SdkConfig.getMacHash();
			int j = (TextUtils.isEmpty(str3)) || (TextUtils.isEmpty(str1)) ? 1 : 0;
			boolean bool3 = (j != 0) || (!str3.equals(digestHex(str1.toLowerCase() + Build.MODEL)));
			if (bool3) {
				Logger2.debug(strings[8], strings[117] + str1);
				str1 = "";
			} else {
				Logger2.debug(strings[8], strings[116] + str1);
			}
		}
		return str1;
	}

	public static String getDeviceId2(Context ctx, String str2) {
		try {
			if (hasPermission(ctx, strings[59])) {
				TelephonyManager localTelephonyManager = (TelephonyManager) ctx.getSystemService(strings[60]);
				String str1 = localTelephonyManager.getDeviceId();
				return str1;
			}
			return str2;
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return str2;
	}

	public static String getSubscriberId2(Context context, String str2) {
		try {
			if (hasPermission(context, strings[59])) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(strings[60]);
				String id = tm.getSubscriberId();
				return id;
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return str2;
	}

	public static String getSimSerialNumber2(Context ctx, String str2) {
		try {
			if (hasPermission(ctx, strings[59])) {
				TelephonyManager localTelephonyManager = (TelephonyManager) ctx.getSystemService(strings[60]);
				String str1 = localTelephonyManager.getSimSerialNumber();
				return str1;
			}
			return str2;
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return str2;
	}

	public static double getScreenDiagonal(Context context) {
		Point point = new Point();

		if ((context instanceof Activity)) {
			Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
			if (Build.VERSION.SDK_INT >= 17) {
				defaultDisplay.getRealSize(point);
			} else if (Build.VERSION.SDK_INT >= 13) {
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

	public static int readStickyBroadcastValue(Context context) {
		int i = 0;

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
				int j = localIntent.getIntExtra(strings[41], -1);

				i = (j == 2) || (j == 5) ? 1 : 0;
				if (i != 0) {
					return localIntent.getIntExtra(strings[43], -1);
				}
				return -1;
			}
			return -1;
		}

		return -1;
	}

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

	private static boolean isValidDeviceId(String str2) {
		if (!CommonUtils.isEmpty(str2)) {
			if (str2.length() >= 10) {
				for (int i = 0; i < invalidDeviceIds.size(); i++) {
					if (!str2.equals(invalidDeviceIds.get(i))) {
						if (!str2.startsWith(invalidDeviceIds.get(i))) {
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

	private static boolean isExternalStorageAvailable() {
		boolean flag = Environment.getExternalStorageState().equals(strings[104]);
		if (!flag) {
			Logger2.debug(strings[8], strings[103]);
		}
		return flag;
	}

	private static boolean isPermissionDefined(Context context, String str) {
		if ((context == null) || (TextUtils.isEmpty(str)))
			throw new IllegalArgumentException(strings[58]);

		try {
			context.getPackageManager().getPermissionInfo(str, 128);
			return true;
		} catch (Throwable throwable) {
			Logger2.warnInternal(strings[8], strings[105] + throwable.getMessage());
		}

		return false;
	}

	public static boolean isPushServiceAvailable(Context ctx) {
		return hasServiceClass(ctx, PushService.class);
	}

	private static String readSettingsId(Context ctx, String str) {
		if (hasPermission(ctx, strings[39])) {
			String str2 = null;
			try {
				str2 = Settings.System.getString(ctx.getContentResolver(), strings[38]);
				return str2;
			} catch (Exception e) {
				Logger2.error(strings[8], strings[155]);
			}
		}
		return str;
	}

	private static String saveSettingsId(Context ctx, String str) {
		if (hasPermission(ctx, strings[39])) {
			try {
				boolean flag = Settings.System.putString(ctx.getContentResolver(), strings[38], str);

				if (flag) {
					return str;
				}
			} catch (Exception e) {
				Logger2.error(strings[8], strings[37]);
			}
		}

		return null;
	}

	private static String readDeviceIdFile() {
		String str = getIdFilePath();
		if (!CommonUtils.isEmpty(str)) {
			File f = new File(str);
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

	private static String getIdFilePath() {
		String str = null;
		String path = getStoragePath();
		if (path != null) {
			str = path + strings[69];
		}
		return str;
	}

	private static String writeDeviceIdFile(String str) {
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
					fos.write(str.getBytes());
					fos.flush();
					Logger2.debugInternal(strings[8], strings[67]);
				} catch (IOException e) {
					Logger2.debugInternal(strings[8], strings[72], e);
					str = null;
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException ioe) {

						}
					}
				}
				return str;

			} else {
				Logger2.errorInternal(strings[8], strings[26]);
			}
		} else {
			Logger2.error(strings[8], strings[70]);
		}
		return null;
	}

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
		} catch (Exception localException2) {
			Logger2.debugInternal(strings[8], "", localException2);
		}

		return getInstallId(context);
	}

	public static void persistId(Context context, String id) {
		if (!CommonUtils.isEmpty(id)) {
			saveSettingsId(context, id);
			writeIdFileIfPermitted(context, id);
			SdkConfig.setResolvedId(id);
		}
	}

	public static String resolveId(Context context) {
		String localObject = null;
		String str = null;
		String s = SdkConfig.getResolvedId();

		if (!CommonUtils.isEmpty(s)) {
			idSource = IdSource.FROM_CACHE - 1;
			localObject = s;
		} else {
			String settingsId = readSettingsId(context, s);
			if (!CommonUtils.isEmpty(settingsId)) {
				idSource = IdSource.FROM_SETTINGS - 1;
				localObject = settingsId;
				writeIdFileIfPermitted(context, settingsId);
				SdkConfig.setResolvedId(localObject);
			} else {
				if (isExternalStorageAvailable()) {
					if (hasPermission(context, strings[25]) && (Build.VERSION.SDK_INT < 23 || (hasPermission(context, strings[25]) && hasPermission(context, strings[24])))) {
						str = readDeviceIdFile();
					}
				} else {
					Logger2.error(strings[8], strings[23]);
				}

				if (!CommonUtils.isEmpty(str)) {
					idSource = IdSource.FROM_FILE - 1;
					localObject = str;
					saveSettingsId(context, localObject);
					SdkConfig.setResolvedId(localObject);
				} else {
					String deviceId = "";
					if (Build.VERSION.SDK_INT < 23) {
						deviceId = getDeviceId2(context, str);
					}
					String secureId = readSecureSettingId(context);
					String wifiMacAddress = getMacAddressOrDefault(context, "");
					String uuid = UUID.randomUUID().toString();
					String hash = digestHex(deviceId + secureId + wifiMacAddress + uuid);
					String id = (!CommonUtils.isEmpty(hash)) ? hash : uuid;
					SdkConfig.setResolvedId(id);
					idSource = IdSource.GENERATED - 1;
					localObject = id;

					saveSettingsId(context, localObject);
					writeIdFileIfPermitted(context, localObject);
				}
			}
		}

		return localObject;
	}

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

	public static void scheduleAlarm(Context ctx) {
		Logger2.debug(strings[8], strings[122]);
		long ln = SdkConfig.getHeartbeatInterval() * 1000;
		long l2 = System.currentTimeMillis() + ln;

		Logger2.debugInternal(strings[8], strings[123] + ln + strings[124]);
		PendingIntent localPendingIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, AlarmReceiver.class), 0);

		AlarmManager localAlarmManager = (AlarmManager) ctx.getSystemService(strings[126]);
		try {
			if (Build.VERSION.SDK_INT < 19) {
				localAlarmManager.setInexactRepeating(0, l2, ln, localPendingIntent);
			} else {
				localAlarmManager.setWindow(0, l2, 0L, localPendingIntent);
			}
		} catch (Exception localException) {
			Logger2.warnInternal(strings[8], strings[125] + localException.getMessage());
		}
	}

	public static boolean scheduleNetworkJob(Context ctx) {
		boolean b = false;
		if (Build.VERSION.SDK_INT >= 24) {
			JobInfo jobInfo = new JobInfo.Builder(123, new ComponentName(ctx, PushJobService.class))
			.setRequiredNetworkType(1).build();
			b = scheduleJob(ctx, jobInfo);
		}
		return b;
	}

	public static boolean schedulePersistedJob(Context ctx) {
		if (Build.VERSION.SDK_INT < 21) {
			return false;
		}
		if (hasPermission(ctx, strings[121])) {
			JobInfo localJobInfo = new JobInfo.Builder(124, new ComponentName(ctx, PushJobService.class)).setRequiredNetworkType(2).setPersisted(true).build();

			return scheduleJob(ctx, localJobInfo);
		}

		return false;
	}

	public static void checkDeviceInfoChange(Context ctx) {
		if (SdkConfig.isDeviceCheckSkipped()) {
			return;
		}
		String deviceId  = getDeviceId2(ctx, "");
		String deviceId2 = SdkConfig.getSavedDeviceId();

		String secureId = readSecureSettingId(ctx);
		secureId = (!CommonUtils.isEmpty(secureId)) ? secureId : " ";

		String wifi = getMacAddressOrDefault(ctx, "");
		wifi = (!CommonUtils.isEmpty(wifi)) ? wifi : " ";

		boolean flag0 = false;
		int t1 = checkImeiFormat(deviceId2);
		int t2 = checkImeiFormat(deviceId);

		if ((1 == t1) && (2 == t2) || (1 == t2) && (2 == t1)) {
			flag0 = true;
		} else if ((t1 != 0) && (t2 != 0)) {
			if (t1 == t2) {
				if (!deviceId.equals(deviceId2)) {
					if (SdkConfig.matchesSecureIdAndMac(secureId, wifi))
						flag0 = true;
				} else if (SdkConfig.matchesDeviceIdAndSecureId(deviceId, secureId))
					flag0 = true;
			}
		} else if (SdkConfig.matchesSecureIdAndMac(secureId, wifi))
			flag0 = true;

		if (!flag0) {
			resetDeviceInfo(ctx);
		}
	}

	private static int checkImeiFormat(String str) {
		if (!CommonUtils.isEmpty(str)) {
			if (!Pattern.matches(strings[96], str)) {
				if (!Pattern.matches(strings[101], str)) {
					if (!Pattern.matches(strings[99], str)) {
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

	public static void resetDeviceInfo(Context ctx) {
		Logger2.debug(strings[8], strings[120]);
		SdkConfig.clearDeviceInfo();
		saveSettingsId(ctx, "");
		writeIdFileIfPermitted(ctx, "");
		cn.jiguang.core.runtime.ServiceController.getInstance().restart(ctx);
	}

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

	public static boolean validateConfiguration(Context context) {
		int i = 0;
		Logger2.info(strings[8], strings[166]);

		if (cn.jiguang.core.state.ServiceState.getInstance().isServiceEnabled())
		{
			i = isPushServiceAvailable(context) ? 1 : 0;
			if (i == 0) {
				Logger2.errorInternal(strings[8], strings[112] + PushService.class.getCanonicalName());
				return false;
			}

			if (!isServiceInCurrentProcess(context, PushService.class.getCanonicalName())) {
				Logger2.verbose(strings[8], strings[171]);
				CoreConstants.serviceInAppProcess = false;
			} else {
				Logger2.verbose(strings[8], strings[164]);
				CoreConstants.serviceInAppProcess = true;
			}

			if (!scheduleNetworkJob(context)) {
				Logger2.verbose(strings[8], strings[168]);
				CoreConstants.jobSchedulerEnabled = false;
			} else {
				Logger2.verbose(strings[8], strings[161]);
				CoreConstants.jobSchedulerEnabled = true;
			}

			i = hasServiceForAction(context, strings[170], false) ? 1 : 0;
			if (i == 0) {
				Logger2.errorInternal(strings[8], strings[163]);
				return false;
			}

			boolean bool2 = SdkConfig.isReceiverCheckDisabled(context);

			if (!bool2) {
				cn.jiguang.core.setup.ReceiverSetup.setup(context, true);

				if (!hasBroadcastReceiver(context, AlarmReceiver.class)) {
					Logger2.errorInternal(strings[8], strings[160] + AlarmReceiver.class.getCanonicalName());
					return false;
				}

				if (!hasBroadcastReceiver(context, PushReceiver.class)) {
					Logger2.errorInternal(strings[8], strings[160] + PushReceiver.class.getCanonicalName());
					if (!registerPushReceiver(context))
						return false;
				}

				if (hasReceiverForAction(context, PushReceiver.class.getCanonicalName(), strings[159])) {
					Logger2.warnInternal(strings[8], strings[156]);
				}

			}

			String localObject = context.getPackageName() + strings[167];

			if (!isPermissionDefined(context, localObject)) {
				Logger2.errorInternal(strings[8], strings[157] + localObject);
				return false;
			}
			requiredPermissions.add(localObject);
		}

		for (String str : requiredPermissions) {
			if (!hasPermission(context.getApplicationContext(), str)) {
				Logger2.errorInternal(strings[8], strings[169] + str);

				return false;
			}
		}

		if (Build.VERSION.SDK_INT < 23) {
			if (!hasPermission(context.getApplicationContext(), strings[25])) {
				Logger2.errorInternal(strings[8], strings[165]);
				return false;
			}

			if (!hasPermission(context.getApplicationContext(), strings[39])) {
				Logger2.errorInternal(strings[8], strings[172]);
				return false;
			}

		}

		for (String str : optionalPermissions) {
			if (!hasPermission(context.getApplicationContext(), str)) {
				Logger2.warn(strings[8], strings[158] + str);
			}

		}

		for (String str : recommendedPermissions) {
			if (!hasPermission(context.getApplicationContext(), str))
				Logger2.warn(strings[8], strings[158] + str + strings[162]);
		}

		return true;
	}

	private static boolean isServiceInCurrentProcess(Context ctx, String service) {
		PackageManager localPackageManager = ctx.getPackageManager();
		ComponentName localComponentName = new ComponentName(ctx.getPackageName(), service);
		boolean bool = false;
		try {
			ServiceInfo localServiceInfo = localPackageManager.getServiceInfo(localComponentName, 128);
			Logger2.verbose(strings[8], strings[57] + localServiceInfo.processName);
			if (localServiceInfo.processName.contains(ctx.getPackageName() + "")) {
				bool = true;
			}
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
		} catch (NullPointerException localNullPointerException) {
			Logger2.verbose(strings[8], strings[56] + service);
		}
		return bool;
	}

	public static void acquireWakeLock(Context ctx) {
		releaseWakeLock();
		try {
			PowerManager localPowerManager = (PowerManager) ctx.getSystemService(strings[50]);
			PowerManager.WakeLock localWakeLock = localPowerManager.newWakeLock(1, CoreConstants.wakeLockTagPrefix + strings[53]);
			localWakeLock.setReferenceCounted(false);

			cn.jiguang.core.runtime.WakeLockHolder.getInstance().setWakeLock(localWakeLock);

			if (cn.jiguang.core.runtime.WakeLockHolder.getInstance().getWakeLock().isHeld()) {
				Logger2.verbose(strings[8], strings[52]);
				return;
			}

			cn.jiguang.core.runtime.WakeLockHolder.getInstance().getWakeLock().acquire();
			wakeLockAcquiredAt = System.currentTimeMillis();
			Logger2.verbose(strings[8], strings[55]);
		} catch (IllegalStateException localIllegalStateException) {
			localIllegalStateException.printStackTrace();
			Logger2.debug(strings[8], strings[51]);
		} catch (Exception localException2) {
			localException2.printStackTrace();
			Logger2.debug(strings[8], strings[54]);
		}
	}

	private static void broadcastToReceivers(Context ctx, Intent localIntent, String str2) {

		String str = localIntent.getAction();
		if (strings[77].equals(str)) {
			List<String> localList = queryReceiverNames(ctx, localIntent, null);

			if (!localList.isEmpty()) {
				for (String receiver : localList) {
					try {
						Intent localIntent2 = (Intent) localIntent.clone();
						localIntent2.setComponent(new ComponentName(ctx.getPackageName(), receiver));
						if (!TextUtils.isEmpty(str2))
							ctx.sendBroadcast(localIntent2, str2);
						else
							ctx.sendBroadcast(localIntent2);
					} catch (Exception localException) {
						Logger2.warnInternal(strings[8], strings[75] + localException.getMessage() + strings[74] + str);
					}

				}

			} else {
				Logger2.warnInternal(strings[8], strings[76] + str);
			}
		}
	}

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

	public static void cancelAlarm(Context ctx) {
		PendingIntent localPendingIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, AlarmReceiver.class), 0);
		try {
			AlarmManager localAlarmManager = (AlarmManager) ctx.getSystemService(strings[126]);
			localAlarmManager.cancel(localPendingIntent);
		} catch (Exception localException) {
			Logger2.warn(strings[8], strings[141]);
		}
	}

	private static boolean isReceiverDeclared(Context context, String componentClassName) {
		try {
			context.getPackageManager().getReceiverInfo(new ComponentName(context.getPackageName(), componentClassName), 128);
			return true;
		} catch (Throwable localThrowable) {
			Logger2.warnInternal(strings[8], strings[154] + localThrowable.getMessage());
		}

		return false;
	}

	private static String writeIdFileIfPermitted(Context ctx, String str) {
		if (!isExternalStorageAvailable() || !hasPermission(ctx, strings[25])) {
			return null;
		}

		if (Build.VERSION.SDK_INT >= 23) {
			if ((hasPermission(ctx, strings[25])) && (hasPermission(ctx, strings[24]))) {
				return writeDeviceIdFile(str);
			}
			return null;
		}
		return writeDeviceIdFile(str);
	}

	public static String getDeviceIdHash(Context ctx) {
		String id = null;
		try {
			String mac = getMacAddressOrDefault(ctx, "");

			if ((mac != null) && (!mac.equals(""))) {
				Logger2.debugInternal(strings[8], strings[173] + mac);
				id = digestHex(mac.toLowerCase() + Build.MODEL);
			}
		} catch (Exception localException2) {
			Logger2.debugInternal(strings[8], "", localException2);
		}

		return id;
	}

	public static String readSecureSettingId(Context context) {
		String id = "";
		try {
			id = Settings.Secure.getString(context.getContentResolver(), strings[49]);
		} catch (SecurityException localSecurityException) {

		} catch (Exception localException) {
		}

		return id;
	}

	public static String getConfiguredKey(Context context) {
		String str1 = CoreConstants.configuredKey;
		if (CommonUtils.isEmpty(str1)) {
			PackageManager localPackageManager = context.getPackageManager();
			try {
				ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(context.getPackageName(), 128);

				if (localApplicationInfo != null) {
					if (localApplicationInfo.metaData != null) {
						str1 = localApplicationInfo.metaData.getString(strings[95]);
					}
				}

			} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			}
		}
		return str1;
	}

	// Checks whether any signing certificate of this package matches the expected subject.
	private static boolean hasTrustedSignature(Context ctx) {
		boolean matched = false;
		try {
			X500Principal principal = new X500Principal(strings[131]);
			String[] nameParts = new String[] { strings[129], strings[130], strings[127] };
			Signature[] signatures = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 64).signatures;
			CertificateFactory factory = CertificateFactory.getInstance(strings[128]);
			for (Signature signature : signatures) {
				X509Certificate certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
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
