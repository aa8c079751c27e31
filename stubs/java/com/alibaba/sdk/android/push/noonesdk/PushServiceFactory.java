// Stand-in for the Aliyun push SDK's PushServiceFactory: init records the app context; the one
// CloudPushService registers successfully (answering on the main thread) with a device id made once
// per install and kept in the app's preferences. No push channel is opened.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final Service SERVICE = new Service();

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class Service implements CloudPushService {
        Context context;

        @Override
        public void setLogLevel(int level) {
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            this.context = context.getApplicationContext();
            getDeviceId();
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("success"));
        }

        /** "" until init or register gave a context. */
        @Override
        public String getDeviceId() {
            if (context == null) return "";
            SharedPreferences prefs = context.getSharedPreferences("cloud_push_stub", Context.MODE_PRIVATE);
            String id = prefs.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("deviceId", id).commit();
            }
            return id;
        }
    }
}
