/*
 * Success-or-failure callback that AdUnityWrapper passes on to the ad backend.
 */
package com.easy.utils;

/**
 * A result callback. The game's side may implement it as well.
 */
public interface CustomListener {
	void OnSuccess();
	void OnFail();
}
