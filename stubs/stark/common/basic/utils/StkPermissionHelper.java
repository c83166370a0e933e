// Stand-in for the maker's permission helper: maps its permission names to the system's and asks
// through utilcodex's PermissionUtils. From Android 13 the storage permissions are asked as the media ones.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final List<String> permissions = new ArrayList<>();
    private ACallback callback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String permission : permissions) {
            boolean media = ACCESS_IMAGE_VIDEO.equals(permission)
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
            if (!media) {
                helper.permissions.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                helper.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                helper.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                helper.permissions.add(ACCESS_IMAGE_VIDEO.equals(permission) ? Manifest.permission.READ_EXTERNAL_STORAGE : permission);
            }
        }
        return helper;
    }

    /** The text shown to explain the request; the system dialog shows none, so it is not kept. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /** onGranted runs at once when every permission is held, else once the system grants them. */
    public void request() {
        PermissionUtils.permission(permissions.toArray(new String[0])).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }).request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
