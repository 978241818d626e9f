/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.talvotra;

public final class Manifest {
    public static final class permission {
        /**
         * 推送自定义权限
         */
        public static final String JPUSH_MESSAGE = "com.talvotra.permission.JPUSH_MESSAGE";

    }

}
