/*
 * Dagger factory that builds a new BeaconEncoder on each get() call.
 */
package com.dorlelia.mytown.helper.bluetooth;

import dagger.internal.Factory;

public final class BeaconEncoderFactory implements Factory<BeaconEncoder> {
  /**
   * Holds no state, so create() hands out this one shared instance.
   */
  private static final BeaconEncoderFactory INSTANCE = new BeaconEncoderFactory();

  @Override
  public BeaconEncoder get() {
    return new BeaconEncoder();
  }

  public static BeaconEncoderFactory create() {
    return INSTANCE;
  }
}
