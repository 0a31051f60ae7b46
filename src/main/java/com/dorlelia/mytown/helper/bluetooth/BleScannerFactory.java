/*
 * Dagger factory for BleScanner. It works like the advertiser factory but adds a fourth provider
 * for the PacketParser, and get() takes one value from each provider to construct a new scanner.
 */
package com.dorlelia.mytown.helper.bluetooth;

import android.content.Context;

import com.dorlelia.mytown.auth.PacketParser;
import com.dorlelia.mytown.keystore.KeyStoreManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BleScannerFactory implements Factory<BleScanner> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the KeyStoreManager whose device UUID the scanner builds its scan filter from.
   */
  private final Provider<KeyStoreManager> appProvider;

  private final Provider<BeaconEncoder> encoderProvider;

  /**
   * Supplies the parser the scanner uses to turn a matched manufacturer payload into ParkingData.
   */
  private final Provider<PacketParser> parserProvider;

  public BleScannerFactory(
      Provider<Context> contextProvider,
      Provider<KeyStoreManager> appProvider,
      Provider<BeaconEncoder> encoderProvider,
      Provider<PacketParser> parserProvider) {
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.encoderProvider = encoderProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public BleScanner get() {
    // The argument order must match the BleScanner constructor: context, id source, encoder,
    // parser.
    return new BleScanner(
        contextProvider.get(), appProvider.get(), encoderProvider.get(), parserProvider.get());
  }

  public static BleScannerFactory create(
      Provider<Context> contextProvider,
      Provider<KeyStoreManager> appProvider,
      Provider<BeaconEncoder> encoderProvider,
      Provider<PacketParser> parserProvider) {
    return new BleScannerFactory(contextProvider, appProvider, encoderProvider, parserProvider);
  }
}
