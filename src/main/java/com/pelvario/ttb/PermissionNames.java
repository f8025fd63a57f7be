/*
 * Groups the app-specific permission name strings used for push messaging as constants in a nested
 * holder class.
 */
package com.pelvario.ttb;

public final class PermissionNames {
    public static final class PushPermissions {
        public static final String C2D_MESSAGE_PERMISSION = "com.pelvario.ttb.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.pelvario.ttb.permission.MIPUSH_RECEIVE";
        public static final String PUSH_MESSAGE_PERMISSION = "com.pelvario.ttb.push.permission.MESSAGE";
    }
}
