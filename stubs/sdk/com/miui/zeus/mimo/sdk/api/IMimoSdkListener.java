package com.miui.zeus.mimo.sdk.api;

/** Stand-in for Xiaomi's Mimo ad SDK, which no registry serves: a plain working ad. */
public interface IMimoSdkListener {
    void onSdkInitSuccess();
    void onSdkInitFailed();
}
