package com.yanzhenjie.permission;

/**
 * Stand-in for AndPermission 1.x RationaleListener: asked to explain before a request the user
 * has already refused once.
 */
public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
