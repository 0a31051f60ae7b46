/*
 * Runs Bluetooth LE scans for a list of receivers and publishes each result or failure as a
 * ScanEvent on a serialized subject, which getResults exposes. startScan builds the settings and
 * filter list into fields. It then either starts at once through startScanInternal or, when five
 * starts already fall within the last 30 seconds, posts a delayed start and marks it with
 * restartPending. shouldReport is a separate per-address cache that drops repeats of unchanged
 * data within 1.5 seconds, and expireTask prunes its stale entries. The scan callback clears
 * scanning on any failure and retries once after 500 ms when the platform reports the scan is
 * already started.
 */
package app.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.text.format.DateUtils;

import logging.support.core.Logger;

import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 主要的BLE扫描逻辑.
 */
public class BleScanner {

  /**
   * Window in ms within which shouldReport drops an unchanged repeat from one address; also the
   * age past which expireOldDevices removes an entry.
   */
  private static final long DISTINCT_TIME = 1500L;
  /**
   * Length of the rate-limit window, 30000 ms: at most MAX_TIMES recorded starts may fall within
   * it before a start is delayed.
   */
  private static final long DELAY_TIME    = 30 * DateUtils.SECOND_IN_MILLIS;
  /**
   * Capacity of scanTimestamps, and so the number of starts that must be recorded before the time
   * check applies.
   */
  private static final int MAX_TIMES      = 5;

  public BluetoothAdapter         adapter;
  public BluetoothLeScanner       leScanner;
  public List<ScanFilter>         scanFilters;
  public ScanSettings             scanSettings;
  public Subject<ScanEvent>       resultSubject;
  /**
   * Keyed by address in shouldReport; timestamps come from SystemClock.elapsedRealtime, so
   * wall-clock changes do not affect the 1.5 s comparison.
   */
  public Map<String, CachedDevice> devices = new ConcurrentHashMap<>();
  public Handler                  handler;
  /**
   * Set after a successful platform startScan call; stopScan and onScanFailed clear it.
   */
  public boolean                  scanning;
  /**
   * Set by every startScan; onScanFailed clears it on the first already-started failure, so a
   * second such failure is published as an error instead of being retried again.
   */
  public boolean                  scanRequested;
  /**
   * Wall-clock times from System.currentTimeMillis of the last MAX_TIMES start attempts, oldest
   * first; adding a sixth evicts the oldest.
   */
  public BoundedDeque<Long>       scanTimestamps;
  /**
   * True while a startScanInternal call is posted on the handler and has not yet run; startScan
   * then only refreshes the filters and settings.
   */
  public boolean                  restartPending;

  /**
   * Held in a field so cacheDevice can cancel and repost this same instance, keeping at most one
   * expiry pending.
   */
  public Runnable expireTask = () -> expireOldDevices();

  public BleScanner(BluetoothAdapter adapter) {
    this.adapter = adapter;
    // The no-argument Handler binds to the constructing thread's Looper, so delayed starts, expiry
    // and retries all run on that thread.
    handler = new Handler();
    // Serialized so onNext calls from scan callbacks and from failure handling cannot overlap.
    resultSubject = io.reactivex.subjects.PublishSubject.<ScanEvent>create().toSerialized();
    scanTimestamps = new BoundedDeque<>(MAX_TIMES);
  }

  /**
   * Each cacheDevice postpones this task, so it runs only after 1.5 s without a new cache entry,
   * and then removes every entry older than DISTINCT_TIME.
   */
  private void expireOldDevices() {
    long now = SystemClock.elapsedRealtime();

    // Iterator.remove lets entries be dropped while the map is being walked.
    Iterator<Map.Entry<String, CachedDevice>> it = devices.entrySet().iterator();
    while (it.hasNext()) {
      CachedDevice cd = it.next().getValue();
      if (now - cd.timestamp > DISTINCT_TIME) {
        it.remove();
      }
    }
  }

  /**
   * Filter on the fixed service UUID plus manufacturer id 861 data under a one-byte mask;
   * startScan appends it to every filter list.
   */
  public final ScanFilter createDeviceFilter() {
    return new ScanFilter.Builder()
        .setServiceUuid(new ParcelUuid(ScanUuids.serviceUuid))
        .setManufacturerData(861, new byte[] { 8 }, new byte[] { 1 })
        .build();
  }

  /**
   * One filter per receiver on the receiver's getUuid value (not getServiceId), with no
   * deduplication, so equal UUIDs give duplicate filters.
   */
  public final List<ScanFilter> buildFilters(List<Receiver2> receivers) {
    List<ScanFilter> scanFilters = new LinkedList<>();
    for (Receiver2 recViver : receivers) {
      scanFilters.add(new ScanFilter.Builder()
          .setServiceUuid(new ParcelUuid(recViver.getUuid()))
          .setManufacturerData(861, new byte[] { 10 }, new byte[] { 1 })
          .build()
      );
    }
    return scanFilters;
  }

  /**
   * Does not stop a scan that is already running; the new filters and settings only take effect at
   * the next startScanInternal. With an empty receiver list, only the device and legacy filters
   * remain.
   */
  public void startScan(int scanMode, List<Receiver2> receivers) {

    Logger.debug(StringTable.resolveName(-2515154131046L), receivers.size());
    scanRequested = true;
    // The callback type, match mode and match count setters exist only from API 23, so older
    // devices get only the report delay and scan mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      scanSettings = new ScanSettings.Builder()
          .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
          .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
          .setNumOfMatches(3)
          .setReportDelay(0)
          .setScanMode(scanMode)
          .build();
    } else {
      scanSettings = new ScanSettings.Builder()
          .setReportDelay(0)
          .setScanMode(scanMode)
          .build();
    }
    // buildUuidFilters returns a mutable ArrayList, which the add and addAll calls below need.
    scanFilters = buildUuidFilters(receivers);
    // in low power mode the receivers' manufacturer data filters are added as well
    if (scanMode == ScanSettings.SCAN_MODE_LOW_POWER) {
      scanFilters.addAll(buildFilters(receivers));
    }
    scanFilters.add(createDeviceFilter());
    scanFilters.add(createLegacyFilter());
    // A start is already queued; it reads scanFilters and scanSettings when it runs, so the values
    // just built still apply.
    if (restartPending) {
      Logger.debug(StringTable.resolveName(-2626823280742L));
      return;
    }
    // Example: starts at 0, 5, 10, 15 and 20 s leave five entries; a call at 25 s finds the oldest
    // only 25000 ms old, so the start is posted 0 + 30000 - 25000 + 1 = 5001 ms later.
    if (!isRateLimited()) {
      // wait until the oldest recorded start is DELAY_TIME old
      long millis = scanTimestamps.peekFirst() + DELAY_TIME - System.currentTimeMillis() + 1;
      // The posted start does not check the rate again, and the timestamp it records evicts the
      // oldest one.
      handler.postDelayed(this::startScanInternal, millis);
      restartPending = true;
      Logger.debug(StringTable.resolveName(-2850161580134L) + millis + StringTable.resolveName(-2918881056870L));
    } else {
      startScanInternal();
    }
  }

  /**
   * Stores a copy of data so later changes to the caller's array cannot alter the comparison in
   * shouldReport; putting an existing key replaces its data and timestamp.
   */
  public final void cacheDevice(String key, byte[] data, long timestamp) {
    CachedDevice device = new CachedDevice();
    device.data = data.clone();
    device.timestamp = timestamp;
    devices.put(key, device);
    // Cancel then repost, so the single pending expiry runs DISTINCT_TIME after this call.
    handler.removeCallbacks(expireTask);
    handler.postDelayed(expireTask, DISTINCT_TIME);
  }
  /**
   * Example with DISTINCT_TIME 1500: data A from an address at 1000 ms is reported and cached; A
   * again at 2000 ms is dropped; A at 2600 ms is 1600 ms after the cached 1000 and is reported;
   * data B is reported at once. A dropped repeat does not refresh the timestamp.
   */
  public boolean shouldReport(String address, byte[] data) {
    long now = SystemClock.elapsedRealtime();
    CachedDevice d = devices.get(address);
    if (d == null) {
      // not in cache -> new device -> cache and return true
      cacheDevice(address, data, now);
      return true;
    } else if(!Arrays.equals(d.data, data) || now - d.timestamp >= DISTINCT_TIME) {
      // data of reported info and new info differ or wait time elapsed -> cache and return true
      cacheDevice(address, data, now);
      return true;
    } else {
      // recently reported device or reported info -> don't report
      return false;
    }
  }

  /**
   * Uses the same UUID value as the device filter, since ScanUuids holds equal strings, so the two
   * filters differ only in the manufacturer data byte.
   */
  public final ScanFilter createLegacyFilter() {
    return new ScanFilter.Builder()
        .setServiceUuid(new ParcelUuid(ScanUuids.beaconUuid))
        .setManufacturerData(861, new byte[] { 14 }, new byte[] { 1 })
        .build();
  }

  /**
   * Collects distinct service ids in first-seen order, then builds one UUID-only filter per id;
   * two receivers that share a service id give one filter.
   */
  public final List<ScanFilter> buildUuidFilters(List<Receiver2> receivers) {
    List<UUID> uuids = new ArrayList<>();
    for (Receiver2 receiver : receivers) {
      if (!uuids.contains(receiver.getServiceId())) {
        uuids.add(receiver.getServiceId());
      }
    }
    List<ScanFilter> scanFilters = new ArrayList<>();
    for (UUID uuid : uuids) {
      scanFilters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
    }
    return scanFilters;
  }

  // true when a scan may start now: fewer than MAX_TIMES starts recorded,
  // or the oldest recorded start is more than DELAY_TIME ago
  public final boolean isRateLimited() {
    if (scanTimestamps.size() < MAX_TIMES) {
      return true;
    } else {
      // The comparison is strict: at exactly 30000 ms it fails, and startScan posts the start with
      // a 1 ms delay.
      return System.currentTimeMillis() - scanTimestamps.peekFirst() > DELAY_TIME;
    }
  }

  public io.reactivex.Observable<ScanEvent> getResults() {
    return resultSubject;
  }

  public boolean isBatchingSupported() {
    return adapter.isOffloadedScanBatchingSupported();
  }

  /**
   * Also true while a delayed start is queued, before any platform scan exists.
   */
  public boolean isScanActive() {
    return restartPending || scanning;
  }

  public final void startScanInternal() {
    // Clearing the dedup cache makes every device reportable again in the new scan.
    devices.clear();
    restartPending = false;
    // The timestamp below is recorded even when no scanner was obtained or startScan threw, so
    // failed attempts also count toward the rate limit.
    try {
      leScanner = adapter.getBluetoothLeScanner();
      // getBluetoothLeScanner returns null when Bluetooth is off; scanning then stays false and
      // nothing starts.
      if (leScanner != null) {
        leScanner.startScan(scanFilters, scanSettings, scanCallback);
        scanning = true;
      }
    } catch (IllegalStateException e) {
      Logger.debug(StringTable.resolveName(-2351945373798L));
    }
    // add timestamp and ensure we never keep more than MAX_TIMES elements
    scanTimestamps.add(System.currentTimeMillis());
    Logger.debug(StringTable.resolveName(-2459319556198L));
  }

  public void stopScan() {
    Logger.debug(StringTable.resolveName(-2055592630374L));
    // A queued start has not run; dropping the post is enough unless a scan started before it.
    if (restartPending) {
      Logger.debug(StringTable.resolveName(-2098542303334L));
      // Removing all callbacks also drops a pending expireTask, so cached entries stay until a new
      // cacheDevice or start.
      restartPending = false;
      // clear all pending calls, including the restart call.
      handler.removeCallbacksAndMessages(null);
      // startScan queues a restart without stopping a scan that is running, so that one stops too.
      if (scanning) {
        // The recursive call takes the else branch, because restartPending is now false.
        stopScan();
      }
    } else {
      scanning = false;
      try {
        if (leScanner != null) {
          leScanner.stopScan(scanCallback);
          // Flushing after the stop delivers any results the controller still holds to
          // scanCallback.
          leScanner.flushPendingScanResults(scanCallback);
        }
      } catch (IllegalStateException e) {
        Logger.debug(StringTable.resolveName(-2244571191398L));
      }
    }
  }

  /**
   * Each result, whether single or batched, becomes one ScanEvent; every failure clears scanning
   * and, except for a retried already-started failure, publishes an IllegalStateException event.
   */
  public ScanCallback scanCallback = new ScanCallback() {
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
      super.onScanResult(callbackType, result);
      resultSubject.onNext(new ScanEvent(result));
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
      super.onBatchScanResults(results);
      for (ScanResult result : results) {
        resultSubject.onNext(new ScanEvent(result));
      }
    }

    @Override
    public void onScanFailed(int errorCode) {
      scanning = false;
      switch (errorCode) {
        case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
          Logger.warn(StringTable.resolveName(-256001333350L));
          // Only the first already-started failure after a startScan is retried; clearing
          // scanRequested sends a repeat failure to the error branch.
          if (scanRequested) {
            Logger.debug(StringTable.resolveName(-621073553510L));
            scanRequested = false;
            // Stops the platform scan, or cancels a queued start, before the retry is posted.
            stopScan();
            if (!restartPending) {
              restartPending = true;
              // The retry calls startScanInternal directly without the rate check, though it still
              // records a timestamp.
              handler.postDelayed(() -> startScanInternal(), 500L);
            }
          } else {
            resultSubject.onNext(new ScanEvent(new IllegalStateException(StringTable.resolveName(-728447735910L))));
          }
          break;
        case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
          Logger.warn(StringTable.resolveName(-848706820198L));
          resultSubject.onNext(new ScanEvent(new IllegalStateException(StringTable.resolveName(-1011915577446L))));
          break;
        case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
          Logger.warn(StringTable.resolveName(-1591736162406L));
          resultSubject.onNext(new ScanEvent(new IllegalStateException(StringTable.resolveName(-1711995246694L))));
          break;
        case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
          Logger.warn(StringTable.resolveName(-1200894138470L));
          resultSubject.onNext(new ScanEvent(new IllegalStateException(StringTable.resolveName(-1454297208934L))));
          break;
        default:
          Logger.warn(StringTable.resolveName(-1827959363686L) + errorCode + StringTable.resolveName(-2012642957414L));
          resultSubject.onNext(new ScanEvent(new IllegalStateException(StringTable.resolveName(-2021232892006L))));
      }
      super.onScanFailed(errorCode);
    }
  };

  /**
   * Holds either a scan result or an error, set by one of the two constructors; consumers check
   * hasError before reading the other field.
   */
  public class ScanEvent {
    public ScanResult result;
    public Throwable error;

    public ScanEvent(ScanResult result) {
      this.result = result;
    }

    public ScanEvent(Throwable error) {
      this.error = error;
    }

    public ScanResult getResult() {
      return result;
    }

    public Throwable getError() {
      return error;
    }

    public boolean hasError() {
      return error != null;
    }
  }

  /**
   * Cache value for shouldReport: the copied advertisement data and its elapsed-realtime
   * timestamp.
   */
  public class CachedDevice {
    public byte[] data;
    public long timestamp;
  }

}
