/*
 * Static bridge that finds payment providers at runtime and forwards pay, lifecycle and exit calls
 * to one of them. init scans the app's code path for BaseEasyPay subclasses under com.talletra.
 * Lifecycle and exit calls are posted to the stored activity's UI thread and are gated on inited.
 * pay is gated on payInstance instead and finds a pay(Map) method by reflection.
 */
package com.easy.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.easy.utils.ClassUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class PayUnityWrapper {
    static BaseEasyPay payInstance = null;
    static Activity mContext;
    /**
     * Set true after the first successful provider init and never reset by this class.
     */
    static boolean inited = false;
    /**
     * The context must be an Activity. Each BaseEasyPay subclass under com.talletra is created and
     * initialized in order. The last one that succeeds stays in payInstance. If none succeeds,
     * inited stays false and every call below does nothing.
     */
    public static void init(final Context context, String appId, String appKey) {
        mContext = (Activity)context;
        Log.v("AdWrapper", "pay wrapper init...");
        ArrayList<Class> arrayList = ClassUtils.getClassInheritFromAbstract(BaseEasyPay.class, context.getPackageCodePath(), "com.talletra");
        for (int i = 0; i < arrayList.size(); i++) {
            Class c = arrayList.get(i);
            try {
                payInstance = (BaseEasyPay) c.newInstance();
                payInstance.init(mContext, appId, appKey);
                inited = true;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void pay(final Map<String, Object> map) {
        if (payInstance == null) {
            return;
        }
        try {
            // getMethod finds only a public pay taking exactly one Map; BaseEasyPay declares only
            // pay() with no arguments, so a provider without its own pay(Map) ends in
            // NoSuchMethodException, which is printed and the call returns.
            Method method = payInstance.getClass().getMethod("pay", Map.class);
            method.invoke(payInstance, map);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (!inited) {
            return;
        }
        // Posted rather than run inline, so the provider call happens on the activity's main
        // thread after this method has returned.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payInstance.pause(mContext);
            }
        });
    }

    public static void doPause() {
        if (!inited) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payInstance.doPause(mContext);
            }
        });
    }

    public static void resume() {
        if (!inited) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payInstance.resume(mContext);
            }
        });
    }

    /**
     * Runs on the caller's thread because it must return the provider's answer; it gives false
     * when no provider was initialized.
     */
    public static boolean needExit() {
        if (inited) {
            return payInstance.needExit();
        }
        return false;
    }

    public static void exit() {
        if (!inited) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payInstance.exit(mContext);
            }
        });
    }
}
