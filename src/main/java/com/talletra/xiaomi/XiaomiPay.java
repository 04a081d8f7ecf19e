/*
 * Payment provider with no behaviour: every method is empty and needExit returns false. It
 * declares no pay(Map), so PayUnityWrapper.pay reflectively finds no such method on it.
 */
package com.talletra.xiaomi;

import android.app.Activity;
import android.content.Context;

import com.easy.pay.BaseEasyPay;

public class XiaomiPay extends BaseEasyPay {


    @Override
    public void init(Activity activity, String appId, String appKey) {

    }

    @Override
    public void pause(Context context) {

    }

    @Override
    public void doPause(Context context) {

    }

    @Override
    public void resume(Context context) {

    }

    @Override
    public boolean needExit() {
        return false;
    }

    @Override
    public void exit(Context context) {

    }

    @Override
    public void pay() {

    }
}
