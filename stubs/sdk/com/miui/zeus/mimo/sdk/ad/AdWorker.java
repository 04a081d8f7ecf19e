package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

/** Stand-in for Xiaomi's Mimo ad SDK. */
final class AdWorker implements IAdWorker, IRewardVideoAdWorker {
	MimoAdListener listener;
	private boolean ready;

	@Override
	public void setListener(MimoRewardVideoListener listener) {
		this.listener = listener;
	}

	@Override
	public void load(String placementId) {
		load();
	}

	@Override
	public void load() {
		ready = true;
		// Always succeeds at once here; the Mimo SDK fetches ads remotely and can fail.
		listener.onAdLoaded(1);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show() {
		if (!ready) {
			return;
		}
		ready = false;
		listener.onAdPresent();
		if (listener instanceof MimoRewardVideoListener) {
			((MimoRewardVideoListener) listener).onVideoStart();
			((MimoRewardVideoListener) listener).onVideoComplete();
		}
		listener.onAdDismissed();
	}
}
