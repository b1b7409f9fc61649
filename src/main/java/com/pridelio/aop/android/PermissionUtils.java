package com.pridelio.aop.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions: answers at once when all are granted, otherwise asks the system for
 * the missing ones on the screen's behalf and answers with the user's choice.
 */
public final class PermissionUtils {

    private static final PermissionUtils INSTANCE = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The context is the screen (a FragmentActivity) that asks.
     */
    public void checkPermission(Context context, PermissionCallBack callBack, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onSuccess();
            return;
        }
        RequestFragment request = new RequestFragment();
        request.callBack = callBack;
        request.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(request, null).commitNow();
    }

    /**
     * A view-less fragment that asks once it is created, answers, and leaves.
     */
    public static class RequestFragment extends Fragment {

        private PermissionCallBack callBack;
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callBack.onSuccess();
            } else {
                callBack.onFail();
            }
        }
    }
}
