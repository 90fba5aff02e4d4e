// Stand-in for XXPermissions' IPermissionInterceptor: sees each outcome before the callback; by
// default it hands the outcome straight on.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    default void grantedPermissions(Activity activity, List<String> permissions, boolean all,
                                    OnPermissionCallback callback) {
        callback.onGranted(permissions, all);
    }

    default void deniedPermissions(Activity activity, List<String> permissions, boolean never,
                                   OnPermissionCallback callback) {
        callback.onDenied(permissions, never);
    }
}
