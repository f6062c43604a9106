package com.yanzhenjie.permission;

/**
 * Stand-in for AndPermission 1.x Rationale: go on with the request, or give it up.
 */
public interface Rationale {
    void resume();

    void cancel();
}
