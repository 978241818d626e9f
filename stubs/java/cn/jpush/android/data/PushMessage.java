// Stand-in for the JPush SDK's push message (cn.jpush.android.data.PushMessage).
package cn.jpush.android.data;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * One message from the push service, carried in intents (PushUtils.buildPushIntent / buildPopWinIntent).
 */
public class PushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String appKey;
    public String messageId;
    public String packageName;
    public String title;
    public String message;
    public String contentType;
    /** Extra fields as JSON text. */
    public String extras;
    /** Data for a vendor push platform, when the message came through one. */
    public String platformData;

    public boolean hasPlatformData() {
        return !TextUtils.isEmpty(platformData);
    }

    /** The first PushMessage among the extras, or null. */
    public static PushMessage fromExtras(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof PushMessage) {
                    return (PushMessage) value;
                }
            }
        }
        return null;
    }
}
