// Stands in for XXPermissions (com.hjq.permissions): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** granted: the permissions held now; allGranted: every requested one is held. */
    void onGranted(List<String> granted, boolean allGranted);

    /** denied: the permissions still missing; doNotAskAgain: one of them can no longer be asked for. */
    default void onDenied(List<String> denied, boolean doNotAskAgain) {
    }
}
