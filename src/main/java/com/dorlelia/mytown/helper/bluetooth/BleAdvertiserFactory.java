/*
 * Dagger factory for BleAdvertiser. It keeps three providers and, on each get(), takes a Context,
 * a KeyStoreManager and a BeaconEncoder from them to build a new advertiser.
 */
package com.dorlelia.mytown.helper.bluetooth;

import android.content.Context;

import com.dorlelia.mytown.keystore.KeyStoreManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BleAdvertiserFactory implements Factory<BleAdvertiser> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the KeyStoreManager the advertiser reads the device UUID from.
   */
  private final Provider<KeyStoreManager> appProvider;

  private final Provider<BeaconEncoder> encoderProvider;

  public BleAdvertiserFactory(
      Provider<Context> contextProvider,
      Provider<KeyStoreManager> appProvider,
      Provider<BeaconEncoder> encoderProvider) {
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public BleAdvertiser get() {
    // The providers are queried on every call, so each advertiser gets whatever instances they
    // return at that moment.
    return new BleAdvertiser(contextProvider.get(), appProvider.get(), encoderProvider.get());
  }

  public static BleAdvertiserFactory create(
      Provider<Context> contextProvider,
      Provider<KeyStoreManager> appProvider,
      Provider<BeaconEncoder> encoderProvider) {
    return new BleAdvertiserFactory(contextProvider, appProvider, encoderProvider);
  }
}
