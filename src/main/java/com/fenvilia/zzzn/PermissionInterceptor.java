package com.fenvilia.zzzn;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * Tells the user when permissions are refused, then hands the result on; a grant goes straight on.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void deniedPermissions(Activity activity, List<String> permissions, boolean never,
                                  OnPermissionCallback callback) {
        ToastUtils.show(activity.getString(R.string.permission_denied));
        callback.onDenied(permissions, never);
    }
}
