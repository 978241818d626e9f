/*
 * Static helpers that build intents for showing pushed messages, deliver messages and values to
 * the host app's broadcast receivers, check manifest declarations, network and storage state, and
 * decide whether the current time is inside a configured push window or quiet schedule. Every
 * literal the methods need comes by index from the strings table: intent actions, extra keys,
 * preference keys, JSON keys and log text. The static initializer fills that table once, and Java
 * runs it before any static method here is called. Most methods catch exceptions and return a
 * fixed fallback instead of throwing. The first argument of every JLogger call is strings[6].
 */
package cn.jpush.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.MultiSpHelper;
import cn.jpush.android.ScheduleStore;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.report.ReportHelper;
import cn.jpush.android.service.DaemonService;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.ui.PushActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送工具类，提供推送相关的工具方法
 *
 */
public final class PushUtils {

    /**
     * Table of 85 entries, indexed 0 to 84. Methods look up actions, keys and messages only by
     * index, so changing the order or count of entries in the initializer shifts every lookup
     * below.
     */
    private static final String[] strings;

    static {
        // Sized to match the 85 passes of the loop below; each pass fills exactly one slot.
        String[] decoded = new String[85];
        String encoded = "";
        // Records which slot the previous pass filled; starting at -1 makes the first pass fill
        // slot 0.
        int step = -1;
        // The label lets the last switch case leave the outer loop directly; a plain break there
        // would only leave the switch.
        decode:
        while (true) {
            // Each pass works on a fresh char array, so the source string itself is never altered.
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            // 每个字符与按位置循环的密钥异或
            for (int i = 0; i < length; i++) {
                int key;
                // The key cycles through five values by position: characters 0, 5, 10 use the
                // first value, characters 1, 6, 11 the second, and so on.
                switch (i % 5) {
                    case 0:
                        key = 116;
                        break;
                    case 1:
                        key = 87;
                        break;
                    case 2:
                        key = 54;
                        break;
                    case 3:
                        key = 11;
                        break;
                    default:
                        key = 74;
                        break;
                }
                // XOR is its own inverse, so applying the same key value at the same position
                // again would restore the input character.
                chars[i] ^= key;
            }
            // Each case stores the current result at index step+1, advances step and resets the
            // source for the next pass; case 83 stores slot 84 and ends the loop, which gives 85
            // passes in all.
            switch (step) {
                case -1:
                    step = 0;
                    // intern() returns the pooled canonical instance, so equal entries share one
                    // String object.
                    decoded[0] = new String(chars).intern();
                    encoded = "";
                    break;
                case 0:
                    step = 1;
                    decoded[1] = new String(chars).intern();
                    encoded = "";
                    break;
                case 1:
                    step = 2;
                    decoded[2] = new String(chars).intern();
                    encoded = "";
                    break;
                case 2:
                    step = 3;
                    decoded[3] = new String(chars).intern();
                    encoded = "";
                    break;
                case 3:
                    step = 4;
                    decoded[4] = new String(chars).intern();
                    encoded = "";
                    break;
                case 4:
                    step = 5;
                    decoded[5] = new String(chars).intern();
                    encoded = "";
                    break;
                case 5:
                    step = 6;
                    decoded[6] = new String(chars).intern();
                    encoded = "";
                    break;
                case 6:
                    step = 7;
                    decoded[7] = new String(chars).intern();
                    encoded = "";
                    break;
                case 7:
                    step = 8;
                    decoded[8] = new String(chars).intern();
                    encoded = "";
                    break;
                case 8:
                    step = 9;
                    decoded[9] = new String(chars).intern();
                    encoded = "";
                    break;
                case 9:
                    step = 10;
                    decoded[10] = new String(chars).intern();
                    encoded = "";
                    break;
                case 10:
                    step = 11;
                    decoded[11] = new String(chars).intern();
                    encoded = "";
                    break;
                case 11:
                    step = 12;
                    decoded[12] = new String(chars).intern();
                    encoded = "";
                    break;
                case 12:
                    step = 13;
                    decoded[13] = new String(chars).intern();
                    encoded = "";
                    break;
                case 13:
                    step = 14;
                    decoded[14] = new String(chars).intern();
                    encoded = "";
                    break;
                case 14:
                    step = 15;
                    decoded[15] = new String(chars).intern();
                    encoded = "";
                    break;
                case 15:
                    step = 16;
                    decoded[16] = new String(chars).intern();
                    encoded = "";
                    break;
                case 16:
                    step = 17;
                    decoded[17] = new String(chars).intern();
                    encoded = "";
                    break;
                case 17:
                    step = 18;
                    decoded[18] = new String(chars).intern();
                    encoded = "";
                    break;
                case 18:
                    step = 19;
                    decoded[19] = new String(chars).intern();
                    encoded = "";
                    break;
                case 19:
                    step = 20;
                    decoded[20] = new String(chars).intern();
                    encoded = "";
                    break;
                case 20:
                    step = 21;
                    decoded[21] = new String(chars).intern();
                    encoded = "";
                    break;
                case 21:
                    step = 22;
                    decoded[22] = new String(chars).intern();
                    encoded = "";
                    break;
                case 22:
                    step = 23;
                    decoded[23] = new String(chars).intern();
                    encoded = "";
                    break;
                case 23:
                    step = 24;
                    decoded[24] = new String(chars).intern();
                    encoded = "";
                    break;
                case 24:
                    step = 25;
                    decoded[25] = new String(chars).intern();
                    encoded = "";
                    break;
                case 25:
                    step = 26;
                    decoded[26] = new String(chars).intern();
                    encoded = "";
                    break;
                case 26:
                    step = 27;
                    decoded[27] = new String(chars).intern();
                    encoded = "";
                    break;
                case 27:
                    step = 28;
                    decoded[28] = new String(chars).intern();
                    encoded = "";
                    break;
                case 28:
                    step = 29;
                    decoded[29] = new String(chars).intern();
                    encoded = "";
                    break;
                case 29:
                    step = 30;
                    decoded[30] = new String(chars).intern();
                    encoded = "";
                    break;
                case 30:
                    step = 31;
                    decoded[31] = new String(chars).intern();
                    encoded = "";
                    break;
                case 31:
                    step = 32;
                    decoded[32] = new String(chars).intern();
                    encoded = "";
                    break;
                case 32:
                    step = 33;
                    decoded[33] = new String(chars).intern();
                    encoded = "";
                    break;
                case 33:
                    step = 34;
                    decoded[34] = new String(chars).intern();
                    encoded = "";
                    break;
                case 34:
                    step = 35;
                    decoded[35] = new String(chars).intern();
                    encoded = "";
                    break;
                case 35:
                    step = 36;
                    decoded[36] = new String(chars).intern();
                    encoded = "";
                    break;
                case 36:
                    step = 37;
                    decoded[37] = new String(chars).intern();
                    encoded = "";
                    break;
                case 37:
                    step = 38;
                    decoded[38] = new String(chars).intern();
                    encoded = "";
                    break;
                case 38:
                    step = 39;
                    decoded[39] = new String(chars).intern();
                    encoded = "";
                    break;
                case 39:
                    step = 40;
                    decoded[40] = new String(chars).intern();
                    encoded = "";
                    break;
                case 40:
                    step = 41;
                    decoded[41] = new String(chars).intern();
                    encoded = "";
                    break;
                case 41:
                    step = 42;
                    decoded[42] = new String(chars).intern();
                    encoded = "";
                    break;
                case 42:
                    step = 43;
                    decoded[43] = new String(chars).intern();
                    encoded = "";
                    break;
                case 43:
                    step = 44;
                    decoded[44] = new String(chars).intern();
                    encoded = "";
                    break;
                case 44:
                    step = 45;
                    decoded[45] = new String(chars).intern();
                    encoded = "";
                    break;
                case 45:
                    step = 46;
                    decoded[46] = new String(chars).intern();
                    encoded = "";
                    break;
                case 46:
                    step = 47;
                    decoded[47] = new String(chars).intern();
                    encoded = "";
                    break;
                case 47:
                    step = 48;
                    decoded[48] = new String(chars).intern();
                    encoded = "";
                    break;
                case 48:
                    step = 49;
                    decoded[49] = new String(chars).intern();
                    encoded = "";
                    break;
                case 49:
                    step = 50;
                    decoded[50] = new String(chars).intern();
                    encoded = "";
                    break;
                case 50:
                    step = 51;
                    decoded[51] = new String(chars).intern();
                    encoded = "";
                    break;
                case 51:
                    step = 52;
                    decoded[52] = new String(chars).intern();
                    encoded = "";
                    break;
                case 52:
                    step = 53;
                    decoded[53] = new String(chars).intern();
                    encoded = "";
                    break;
                case 53:
                    step = 54;
                    decoded[54] = new String(chars).intern();
                    encoded = "";
                    break;
                case 54:
                    step = 55;
                    decoded[55] = new String(chars).intern();
                    encoded = "";
                    break;
                case 55:
                    step = 56;
                    decoded[56] = new String(chars).intern();
                    encoded = "";
                    break;
                case 56:
                    step = 57;
                    decoded[57] = new String(chars).intern();
                    encoded = "";
                    break;
                case 57:
                    step = 58;
                    decoded[58] = new String(chars).intern();
                    encoded = "";
                    break;
                case 58:
                    step = 59;
                    decoded[59] = new String(chars).intern();
                    encoded = "";
                    break;
                case 59:
                    step = 60;
                    decoded[60] = new String(chars).intern();
                    encoded = "";
                    break;
                case 60:
                    step = 61;
                    decoded[61] = new String(chars).intern();
                    encoded = "";
                    break;
                case 61:
                    step = 62;
                    decoded[62] = new String(chars).intern();
                    encoded = "";
                    break;
                case 62:
                    step = 63;
                    decoded[63] = new String(chars).intern();
                    encoded = "";
                    break;
                case 63:
                    step = 64;
                    decoded[64] = new String(chars).intern();
                    encoded = "";
                    break;
                case 64:
                    step = 65;
                    decoded[65] = new String(chars).intern();
                    encoded = "";
                    break;
                case 65:
                    step = 66;
                    decoded[66] = new String(chars).intern();
                    encoded = "";
                    break;
                case 66:
                    step = 67;
                    decoded[67] = new String(chars).intern();
                    encoded = "";
                    break;
                case 67:
                    step = 68;
                    decoded[68] = new String(chars).intern();
                    encoded = "";
                    break;
                case 68:
                    step = 69;
                    decoded[69] = new String(chars).intern();
                    encoded = "";
                    break;
                case 69:
                    step = 70;
                    decoded[70] = new String(chars).intern();
                    encoded = "";
                    break;
                case 70:
                    step = 71;
                    decoded[71] = new String(chars).intern();
                    encoded = "";
                    break;
                case 71:
                    step = 72;
                    decoded[72] = new String(chars).intern();
                    encoded = "";
                    break;
                case 72:
                    step = 73;
                    decoded[73] = new String(chars).intern();
                    encoded = "";
                    break;
                case 73:
                    step = 74;
                    decoded[74] = new String(chars).intern();
                    encoded = "";
                    break;
                case 74:
                    step = 75;
                    decoded[75] = new String(chars).intern();
                    encoded = "";
                    break;
                case 75:
                    step = 76;
                    decoded[76] = new String(chars).intern();
                    encoded = "";
                    break;
                case 76:
                    step = 77;
                    decoded[77] = new String(chars).intern();
                    encoded = "";
                    break;
                case 77:
                    step = 78;
                    decoded[78] = new String(chars).intern();
                    encoded = "";
                    break;
                case 78:
                    step = 79;
                    decoded[79] = new String(chars).intern();
                    encoded = "";
                    break;
                case 79:
                    step = 80;
                    decoded[80] = new String(chars).intern();
                    encoded = "";
                    break;
                case 80:
                    step = 81;
                    decoded[81] = new String(chars).intern();
                    encoded = "";
                    break;
                case 81:
                    step = 82;
                    decoded[82] = new String(chars).intern();
                    encoded = "";
                    break;
                case 82:
                    step = 83;
                    decoded[83] = new String(chars).intern();
                    encoded = "";
                    break;
                case 83:
                    // Last slot; no new source is loaded and step is not advanced because the loop
                    // ends here.
                    decoded[84] = new String(chars).intern();
                    break decode;
            }
        }
        // The field is assigned only after every slot is filled, so no method can see a partly
        // built table.
        strings = decoded;
        // Assigned before its textual declaration, which Java allows because the block only writes
        // the field and never reads it.
        pendingNames = new ArrayList<>();
    }

    private static final ArrayList<String> pendingNames;

    /**
     * 构建弹窗 Intent
     *
     * @param context 上下文
     * @param message 推送消息
     * @return 弹窗 Intent
     */
    public static Intent buildPopWinIntent(Context context, PushMessage message) {
        // Explicit intent for the pop-up activity, with the message stored under strings[2].
        // NEW_TASK lets a non-Activity context such as a service or receiver start it. CLEAR_TOP
        // finishes any activities above an existing instance so that instance is reused instead of
        // stacked.
        Intent intent = new Intent(context, PopWinActivity.class);
        intent.putExtra(strings[2], message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * 构建推送 Intent
     *
     * @param context         上下文
     * @param message         推送消息
     * @param isClickMoreInfo 未使用
     * @return 推送 Intent
     */
    public static Intent buildPushIntent(Context context, PushMessage message, boolean isClickMoreInfo) {
        // Implicit intent: action strings[0] plus the app's package as category, the same pair
        // that checkPushComponents requires some activity to answer. The message goes under
        // strings[2], the same key buildPopWinIntent uses, and the boolean extra strings[1] is set
        // to false.
        Intent intent = new Intent();
        intent.putExtra(strings[1], false);
        intent.putExtra(strings[2], message);
        intent.setAction(strings[0]);
        intent.addCategory(context.getPackageName());
        // SINGLE_TOP makes an instance already at the top of the stack receive the intent through
        // onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Below API 21 this turns the intent into an explicit one; from API 21 it stays implicit
        // and the system resolves it when the activity is started.
        resolveActivityComponent(context, intent);
        return intent;
    }

    /**
     * 构建设备信息 JSON
     *
     * @param context   上下文
     * @param channelId 渠道ID
     * @return 设备信息 JSON 字符串
     */
    public static String buildDeviceInfoJson(Context context, String channelId) {
        // Release name and API level are joined with no separator; for example, release "9" with
        // SDK 28 gives "928".
        String osVersion = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
        String deviceModel = Build.MODEL;
        // strings[29] is passed as an argument here and is also the JSON key that this value is
        // written under below.
        String registrationId = PrefsHelper.readString(context, strings[26], strings[29]);
        String deviceName = Build.DEVICE;
        String channel = JCoreInterface.getChannel();
        // A null or empty channel becomes a single space, so the JSON field always carries
        // non-empty text.
        if (TextUtils.isEmpty(channel)) {
            channel = " ";
        }
        // Returns strings[42] when there is no active network or the lookup fails; see
        // getNetworkType.
        String networkType = getNetworkType(context);

        JSONObject deviceInfo = new JSONObject();
        // If a put throws, the keys added so far are kept and the partial object is still
        // serialized; the method never throws for JSON errors.
        try {
            deviceInfo.put(strings[33], osVersion);
            deviceInfo.put(strings[32], deviceModel);
            deviceInfo.put(strings[29], registrationId);
            deviceInfo.put(strings[28], deviceName);
            deviceInfo.put(strings[30], channel);
            deviceInfo.put(strings[27], networkType);
            deviceInfo.put(strings[31], channelId);
        } catch (JSONException e) {
            // 忽略异常
        }
        return deviceInfo.toString();
    }

    /**
     * 查询接收器名称列表
     *
     * @param context    上下文
     * @param intent     Intent
     * @param permission 权限(可为空)
     * @return 接收器名称列表
     */
    public static List<String> queryReceiverNames(Context context, Intent intent, String permission) {
        // The list is returned as it stands when an exception occurs, so callers get the names
        // collected before the failure, possibly none.
        List<String> receiverNames = new ArrayList<>();

        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 requests no extra metadata. Receivers in any installed package that match
            // the intent are listed.
            List<ResolveInfo> resolveInfoList =
                    packageManager.queryBroadcastReceivers(intent, 0);

            PackageManager pm = context.getPackageManager();
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo.activityInfo != null) {
                    String receiverName = resolveInfo.activityInfo.name;

                    if (!TextUtils.isEmpty(receiverName)) {
                        // An empty permission disables filtering. Otherwise a receiver is kept
                        // only if its own package has been granted the permission; for example, a
                        // receiver whose package lacks it is dropped.
                        if (TextUtils.isEmpty(permission) ||
                                pm.checkPermission(permission, resolveInfo.activityInfo.packageName) ==
                                        PackageManager.PERMISSION_GRANTED) {
                            receiverNames.add(receiverName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 忽略异常
        }

        return receiverNames;
    }

    /**
     * 解析Activity组件
     *
     * @param context 上下文
     * @param intent  Intent
     */
    private static void resolveActivityComponent(Context context, Intent intent) {
        // Only acts below API 21; on newer releases the intent is left for the system to resolve.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // The first matching activity with a non-empty class name wins.
                // ComponentName(Context, String) pairs that class name with the caller's own
                // package.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                if (activities != null) {
                    for (ResolveInfo resolveInfo : activities) {
                        if (resolveInfo.activityInfo != null) {
                            String activityName = resolveInfo.activityInfo.name;
                            if (!TextUtils.isEmpty(activityName)) {
                                ComponentName component =
                                        new ComponentName(context, activityName);
                                intent.setComponent(component);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                //忽略异常
            }
        }
    }

    /**
     * 发送应用广播
     *
     * @param context 上下文
     * @param action  动作
     * @param extras  扩展数据
     */
    private static void sendAppBroadcast(Context context, String action, Bundle extras) {
        // A null bundle is logged as an error and nothing is sent.
        if (extras != null) {
            try {
                Intent broadcastIntent = new Intent(action);
                // Writes the app key into the caller's bundle under strings[21], the same key
                // sendMessageBroadcast uses, so the Bundle passed in is modified by this call.
                extras.putString(strings[21], JCoreInterface.getAppKey());
                broadcastIntent.putExtras(extras);
                String packageName = context.getPackageName();
                // The package name is the required category and is also formatted into the
                // receiver permission through strings[23]. Only receivers that declare that
                // category and hold that permission get the broadcast.
                broadcastIntent.addCategory(packageName);
                context.sendBroadcast(broadcastIntent, String.format(strings[23], packageName));
            } catch (Exception e) {
                // Send failures are logged as warnings with the error message and the action;
                // nothing is rethrown to the caller.
                JLogger.ww(strings[6], strings[24] + e.getMessage() +
                        strings[25] + action);
            }
        } else {
            JLogger.ee(strings[6], strings[22]);
        }
    }

    /**
     * 发送字符串广播
     *
     * @param context 上下文
     * @param action  动作
     * @param value   值
     */
    public static void sendStringBroadcast(Context context, String action, String value) {
        // strings[60] is also the key for the message extras in sendMessageBroadcast.
        String key = strings[60];
        Bundle extras = new Bundle();
        // The bundle is never null here, so sendAppBroadcast always attempts the send; when the
        // key is null, only the value is left out.
        if (key != null) {
            extras.putString(key, value);
        }
        sendAppBroadcast(context, action, extras);
    }

    /**
     * 安装快捷方式
     *
     * @param context      上下文
     * @param shortcutName 快捷方式名称
     * @param targetUrl    目标URL
     * @param iconResId    图标资源ID
     */
    public static void installShortcut(Context context, String shortcutName, String targetUrl, int iconResId) {
        Uri uri = Uri.parse(targetUrl);
        // When parsing yields null, the URL is logged at debug level and no shortcut is requested.
        if (uri != null) {
            // The shortcut opens the URI with action strings[50]. NEW_TASK and CLEAR_TOP are set
            // because the launcher starts it outside any existing task of this app.
            Intent shortcutIntent = new Intent(strings[50], uri);
            shortcutIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                // Resolves iconResId against the caller's resources. An id that does not exist
                // makes this throw, and the catch below handles it.
                Intent.ShortcutIconResource iconResource =
                        Intent.ShortcutIconResource.fromContext(context, iconResId);

                // The launcher reads the name, target intent and icon from this broadcast. It is
                // sent without a permission, so any receiver for strings[51] can get it.
                Intent installIntent = new Intent(strings[51]);
                installIntent.putExtra(strings[44], false);
                installIntent.putExtra(strings[49], shortcutName);
                installIntent.putExtra(strings[47], shortcutIntent);
                installIntent.putExtra(strings[45], iconResource);
                context.sendBroadcast(installIntent);
            } catch (Throwable e) {
                // Catching Throwable means errors during resource lookup or sending are only
                // logged as warnings.
                JLogger.ww(strings[6], strings[46] + e.getMessage());
            }
        } else {
            JLogger.d(strings[6], strings[48] + targetUrl);
        }
    }

    /**
     * 配置WebSettings
     *
     * @param settings WebSettings
     */
    public static void configureWebSettings(WebSettings settings) {
        // A wide viewport combined with overview mode shows pages zoomed out to fit the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // JavaScript and DOM storage are turned on for every WebSettings passed to this method.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName(strings[20]);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // setDisplayZoomControls exists from API 11. With built-in zoom on, pinch zoom keeps
        // working but the on-screen zoom buttons are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }
        // Every load is fetched from the network and the cache is ignored.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSaveFormData(false); // 禁用表单保存
        settings.setSavePassword(false); // 禁用密码保存
    }

    /**
     * 移除JavaScript桥接
     *
     * @param webView WebView
     */
    public static void removeJavascriptBridges(WebView webView) {
        // removeJavascriptInterface exists only from API 11, so on older releases this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface(strings[59]);
            webView.removeJavascriptInterface(strings[57]);
            webView.removeJavascriptInterface(strings[58]);
        }
    }

    /**
     * 检查外部存储是否已挂载
     *
     * @return true表示已挂载
     */
    public static boolean isExternalStorageMounted() {
        // Only an exact match between the storage state and strings[68] counts as mounted. Any
        // other state is logged at debug level and returns false.
        boolean isMounted = Environment.getExternalStorageState().equals(strings[68]);
        if (!isMounted) {
            JLogger.d(strings[6], strings[67]);
        }
        return isMounted;
    }

    /**
     * 检查网络是否已连接
     *
     * @param context 上下文
     * @return true表示已连接
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            // strings[43] names the system service, and the result is cast to ConnectivityManager.
            // Any failure here, including a null manager, is caught and gives false.
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(strings[43]);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // No active network gives false, and so does a network that exists but is not yet
            // connected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查Activity是否已注册
     *
     * @param context       上下文
     * @param activityClass Activity类
     * @return true表示已注册
     */
    private static boolean isActivityRegistered(Context context, Class<?> activityClass) {
        // An explicit intent resolves only when the class is declared in the manifest, so an empty
        // list means the class is not declared.
        Intent intent = new Intent(context, activityClass);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        return !list.isEmpty();
    }

    /**
     * 检查是否存在广播接收器
     *
     * @param context   上下文
     * @param action    动作
     * @param isJPush   未使用
     * @return true表示存在
     */
    public static boolean hasBroadcastReceiver(Context context, String action, boolean isJPush) {
        // Matches receivers for the action that also declare the app's package as a category, the
        // same pair sendAppBroadcast sends with.
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
        return !list.isEmpty();
    }

    /**
     * 启动应用
     *
     * @param context 上下文
     */
    public static void launchApp(Context context) {
        // Thin entry point; all launch logic and its fallback warnings are in launchMainActivity.
        launchMainActivity(context);
    }

    /**
     * 发送广播到接收器
     *
     * @param context    上下文
     * @param intent     Intent
     * @param permission 权限
     */
    public static void sendToReceivers(Context context, Intent intent, String permission) {
        // Only the two actions strings[54] and strings[56] are forwarded; any other intent is
        // ignored without logging.
        String action = intent.getAction();
        if (strings[54].equals(action) ||
                strings[56].equals(action)) {
            // The receiver list uses the same permission filter as queryReceiverNames: with a
            // non-empty permission, only receivers whose package was granted it are included.
            List<String> nameList = queryReceiverNames(context, intent, permission);

            if (!nameList.isEmpty()) {
                for (String name : nameList) {
                    try {
                        // Each receiver gets its own clone, so setting the component on one copy
                        // changes neither the caller's intent nor the other copies.
                        Intent sendIntent = (Intent) intent.clone();
                        // The component pairs this app's package with the receiver class name, so
                        // each send is explicit and targets one receiver.
                        sendIntent.setComponent(new ComponentName(context.getPackageName(), name));

                        // 设置权限
                        if (!TextUtils.isEmpty(permission)) {
                            // With a permission, the receiving side must hold it to get the
                            // broadcast; without one, the broadcast is sent unrestricted.
                            context.sendBroadcast(sendIntent, permission);
                        } else {
                            context.sendBroadcast(sendIntent);
                        }
                    } catch (Exception e) {
                        // A failure for one receiver is logged with the action, and the loop
                        // continues with the next receiver.
                        JLogger.ww(strings[6],
                                strings[55] + e.getMessage() +
                                        strings[52] + intent.getAction());
                    }
                }
            } else {
                // No matching receiver was found, so a warning with the action is logged and
                // nothing is sent.
                JLogger.ww(strings[6],
                        strings[53] + intent.getAction());
            }
        }
    }

    /**
     * 发送消息广播
     *
     * @param context 上下文
     * @param message 推送消息
     */
    public static void sendMessageBroadcast(Context context, PushMessage message) {
        try {
            Intent messageIntent = new Intent(strings[77]);
            // The verbose log writes every message field, including the body and the extras.
            JLogger.v(strings[6], strings[80] + message.appKey +
                    strings[73] + message.message +
                    strings[71] + message.contentType + strings[83] + message.title +
                    strings[74] + message.extras +
                    strings[76] + message.messageId + strings[82] +
                    message.platformData + strings[70] +
                    message.packageName);
            // The app key uses strings[21] as in sendAppBroadcast, and the extras use strings[60]
            // as in sendStringBroadcast, so receivers read all of them with the same keys.
            messageIntent.putExtra(strings[21], message.appKey);
            messageIntent.putExtra(strings[75], message.message);
            messageIntent.putExtra(strings[78], message.contentType);
            messageIntent.putExtra(strings[81], message.title);
            messageIntent.putExtra(strings[60], message.extras);
            messageIntent.putExtra(strings[72], message.messageId);
            // The platform data extra is added only when hasPlatformData() returns true, so
            // receivers must treat strings[84] as optional.
            if (message.hasPlatformData()) {
                messageIntent.putExtra(strings[84], message.platformData);
            }
            // Category and permission both come from the message's package name, not from the
            // context, so the broadcast targets the package named in the message.
            messageIntent.addCategory(message.packageName);
            context.sendBroadcast(messageIntent, String.format(strings[23], message.packageName));

            JLogger.i(strings[6],
                    strings[79] +
                            String.format(strings[23], message.packageName));
            // Runs only after sendBroadcast returns without throwing. It passes the message id,
            // code 1018 and null.
            ReportHelper.report(message.messageId,
                    1018, null, context);
        } catch (Throwable e) {
            // Throwable is caught, so a null message or a failed send is logged as an error and no
            // report is made.
            JLogger.e(strings[6],
                    strings[69] + e.getMessage());
        }
    }

    /**
     * 检查是否有权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return true表示有权限
     */
    public static boolean hasPermission(Context context, String permission) {
        try {
            if (context == null || TextUtils.isEmpty(permission)) {
                // Invalid arguments become an IllegalArgumentException that the catch below
                // prints, so callers just see false.
                throw new IllegalArgumentException(strings[3]);
            }
            // The permission is checked against the caller's own package.
            int state = context.getPackageManager().checkPermission(permission, context.getPackageName());
            return state == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 启动应用主界面
     *
     * @param context 上下文
     */
    public static void launchMainActivity(Context context) {

        PackageManager pm = context.getPackageManager();
        String packageName = context.getApplicationContext().getPackageName();
        // An empty package name is logged as a warning and nothing is started.
        if (packageName.isEmpty()) {
            JLogger.ww(strings[6],
                    strings[5]);
            return;
        }
        // getLaunchIntentForPackage returns null when the package has no launcher activity; that
        // case falls through to the final warning.
        Intent resumeIntent = pm.getLaunchIntentForPackage(packageName);
        if (resumeIntent != null) {
            // NEW_TASK is required to start an activity from a context that is not an Activity.
            resumeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(resumeIntent);
            return;
        }

        JLogger.ww(strings[6],
                strings[4]);
    }

    /**
     * 检查接收器是否已声明
     *
     * @param context 上下文
     * @param name    接收器名称
     * @return true表示已声明
     */
    public static boolean isReceiverDeclared(Context context, String name) {

        // 检查 Receiver 是否在 Manifest 中正确配置
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context.getPackageName(), name);
        try {
            // getReceiverInfo signals an undeclared receiver by throwing NameNotFoundException,
            // which is mapped to false. The returned info is discarded because only its existence
            // matters.
            pm.getReceiverInfo(cn, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 检查是否在推送时间内
     *
     * @param context 上下文
     * @return true表示在推送时间内
     */
    public static boolean isWithinPushWindow(Context context) {

        try {
            // The switch is read under strings[64] and defaults to true when it was never stored.
            // When it is off, the method logs and returns false.
            boolean miniTimeOn = MultiSpHelper.getBoolean(context, strings[64], true);
            if (miniTimeOn) {
                // An empty schedule is logged and falls through to the final return true, which
                // means no window limits pushes.
                String schedules = ScheduleStore.getPushTime(context);
                if (!TextUtils.isEmpty(schedules)) {
                    JLogger.i(strings[6], strings[65] + schedules);
                    // The pieces at index 0 and 1 are used as the day list and the hour range. Too
                    // few pieces throws, and the catch turns that into true.
                    String[] values = schedules.split("");
                    String day = values[0];
                    String time = values[1];
                    // Each character of the day list is read as one weekday digit.
                    char[] days = day.toCharArray();
                    String[] times = time.split(strings[61]);

                    // Calendar.DAY_OF_WEEK 以周日为 1，配置中的星期数字加一后再比较
                    Calendar calendar = Calendar.getInstance();
                    int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    for (char d : days) {
                        // Worked example: digit '1' gives 2, which is Calendar.MONDAY. The hour
                        // test is inclusive at both ends, so a range of 8 to 22 accepts 22:59 but
                        // not 23:00. A character that is not a digit throws NumberFormatException,
                        // which is caught and returns true.
                        if ((currentDay == Integer.valueOf(String.valueOf(d)) + 1)) {
                            int start = Integer.valueOf(times[0]);
                            int end = Integer.valueOf(times[1]);
                            if (hour >= start && hour <= end) {
                                return true;
                            }
                        }
                    }

                    // No listed day matched with the current hour in range, so the method logs and
                    // returns false.
                    JLogger.ii(strings[6], strings[66] + schedules);
                    return false;

                } else {
                    JLogger.i(strings[6], strings[62]);
                }
            } else {
                JLogger.ii(strings[6], strings[63]);
                return false;
            }
        } catch (Exception e) {
            // 出现异常时默认可推送
            return true;
        }
        return true;
    }

    /**
     * 检查是否在日程安排内
     *
     * @param context 上下文
     * @return true表示在日程安排内
     */
    public static boolean isWithinSchedule(Context context) {
        // The schedule JSON is read under strings[8]. An empty value means no schedule and reaches
        // the final return false, the opposite default from isWithinPushWindow.
        String schedule = MultiSpHelper.getString(context, strings[8], "");
        boolean isEmpty = TextUtils.isEmpty(schedule);
        try {
            if (!isEmpty) {
                JSONObject jSchedule = new JSONObject(schedule);

                // Missing keys default to -1, so the range check below rejects them.
                int startHour = jSchedule.optInt(strings[13], -1);
                int startMin = jSchedule.optInt(strings[9], -1);
                int endHour = jSchedule.optInt(strings[17], -1);
                int endMin = jSchedule.optInt(strings[19], -1);
                // Hours must be 0 to 23 and minutes 0 to 59; for example, an end minute of 60 or
                // an end hour of 24 rejects the whole schedule.
                if (startHour < 0 || startMin < 0 || endHour < 0 || endMin < 0 ||
                        startMin > 59
                        || endMin > 59
                        || endHour > 23
                        || startHour > 23
                        ) {
                    // 未设置或设置不符合规范
                    return false;
                }
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);

                JLogger.v(strings[6], strings[14] + hour +
                        strings[15] + min +
                        strings[18] + startHour + strings[7] +
                        startMin + strings[10] + endHour +
                        strings[16] + endMin);

                if (startHour < endHour) {
                    // 同一天内的时段，精确到分钟
                    if ((hour <= startHour || hour >= endHour)
                            && (hour != startHour || min < startMin)
                            && (hour != endHour || min > endMin)) {
                        // Trace for 09:30 to 18:15: 08:00 returns false. 09:40 passes because the
                        // hour equals the start and 40 is at least 30. 18:10 passes because the
                        // hour equals the end and 10 is at most 15. 12:00 passes because the first
                        // clause is false.
                        return false;
                    }
                } else if (startHour == endHour) {
                    // 起止在同一小时内
                    if (startMin < endMin) {
                        // Forward range within one hour, for example 10:05 to 10:40: any other
                        // hour, or a minute outside 5 to 40, returns false.
                        if (hour != startHour) {
                            return false;
                        } else {
                            if (min < startMin || min > endMin) {
                                return false;
                            }
                        }
                    } else {
                        // When the start minute is not before the end minute, the range wraps
                        // around: for 10:50 to 10:20, only 10:21 to 10:49 return false, and every
                        // other time, including all other hours, counts as inside.
                        if (hour == startHour && min > endMin && min < startMin) {
                            return false;
                        }
                    }
                } else if (startHour > endHour) {
                    // 跨越午夜的时段
                    if ((hour <= startHour || hour > 23)
                            && (hour < 0 || hour >= endHour)
                            && (hour != startHour || min < startMin)
                            && (hour != endHour || min > endMin)) {
                        // Trace for 22:00 to 06:00: 23:10 passes because the hour is above the
                        // start, and 03:00 passes because the hour is below the end. 10:00 returns
                        // false. 06:00 passes because minute 0 is not above end minute 0.
                        return false;
                    }
                }

                // Reaching this line means the current time is inside the schedule; it is logged
                // and true is returned.
                JLogger.ii(strings[6], strings[11] +
                        startHour + "" + startMin + strings[12]
                        + endHour + ""
                        + endMin);
                return true;
            }
        } catch (JSONException e) {
            //ignore
            return false;
        }
        return false;
    }

    /**
     * 检查推送组件
     *
     * @param context 上下文
     * @return true表示存在
     */
    public static boolean checkPushComponents(Context context) {
        // Two groups are checked. The daemon service check only sets a flag through JCoreInterface
        // and never changes the returned result; only the activity checks can make it false.
        JLogger.dd(strings[6], strings[40]);
        boolean result = true;

        //DaemonService
        String activityName = DaemonService.class.getCanonicalName();
        // An explicit intent resolves only when DaemonService is declared in the manifest.
        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(
                new Intent(context, DaemonService.class), 0);
        if (!list.isEmpty()) {
            String canBeLaunchedMark = strings[36];
            PackageManager packageManager = context.getPackageManager();
            // Looks for any service that answers action strings[36] with the app's package as
            // category. The flag is set to true only when at least one is found.
            Intent intent = new Intent(canBeLaunchedMark);
            intent.addCategory(context.getPackageName());
            List<ResolveInfo> resolveList = packageManager.queryIntentServices(intent, 0);
            boolean canBeLaunched = !resolveList.isEmpty();
            if (canBeLaunched) {
                JCoreInterface.setCanLaunchedStoppedService(true);
            } else {
                JLogger.ww(strings[6], strings[37]);
                JCoreInterface.setCanLaunchedStoppedService(false);
            }

        } else {
            activityName = DaemonService.class.getCanonicalName();
            // DaemonService is not declared, so the class name is logged as a warning and the flag
            // is cleared.
            JLogger.ww(strings[6], strings[34] + activityName);
            JCoreInterface.setCanLaunchedStoppedService(false);
        }

        //PushActivity
        activityName = PushActivity.class.getCanonicalName();
        // PushActivity must be declared; when it is missing, an error is logged and the result
        // becomes false.
        if (isActivityRegistered(context, PushActivity.class)) {
            activityName = PopWinActivity.class.getCanonicalName();
            // A missing PopWinActivity only produces two warnings and does not change the result.
            if (!isActivityRegistered(context, PopWinActivity.class)) {
                JLogger.ww(strings[6],
                        strings[35] + activityName);
                JLogger.ww(strings[6], strings[41]);
            }
            PackageManager packageManager = context.getPackageManager();
            // Some activity must answer action strings[0] with the package category, which is the
            // intent buildPushIntent builds; otherwise an error is logged and the result is false.
            Intent intent = new Intent(strings[0]);
            intent.addCategory(context.getPackageName());
            List<ResolveInfo> resolveList = packageManager.queryIntentActivities(intent, 0);
            boolean hasPackageName = !resolveList.isEmpty();
            if (hasPackageName) {
            } else {
                JLogger.ee(strings[6],
                        strings[39]);
                result = false;
            }

        } else {
            activityName = PushActivity.class.getCanonicalName();
            JLogger.ee(strings[6], strings[38] + activityName);
            result = false;
        }
        return result;
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return 网络类型字符串
     */
    private static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(strings[43]);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            String netTypeName;
            // A null NetworkInfo skips to the fallback strings[42] at the end. A null type name or
            // any exception gives the same fallback.
            if (networkInfo != null) {
                String typeName = networkInfo.getTypeName();
                String subTypeName = networkInfo.getSubtypeName();
                if (typeName != null) {
                    if (!TextUtils.isEmpty(subTypeName)) {
                        // Type and subtype are joined with no separator; for example, "MOBILE" and
                        // "LTE" give "MOBILELTE". An empty subtype leaves the type name alone.
                        netTypeName = typeName + "" + subTypeName;
                    } else {
                        netTypeName = typeName;
                    }
                } else {
                    netTypeName = strings[42];
                }
                return netTypeName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strings[42];
    }


}
