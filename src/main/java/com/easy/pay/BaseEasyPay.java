/*
 * Abstract contract for a payment provider: setup with an activity and app credentials, pause and
 * resume hooks, an exit query with its exit action, and a no-argument pay.
 */
package com.easy.pay;

import android.app.Activity;
import android.content.Context;

public abstract class BaseEasyPay {
    protected Activity mActivity;

    public abstract void init(Activity activity, String appId, String appKey);
    public abstract void pause(Context context);
    public abstract void doPause(Context context);
    public abstract void resume(Context context);
    public abstract boolean needExit();
    public abstract void exit(Context context);
    public abstract void pay();
}
