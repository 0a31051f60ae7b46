/*
 * Runs a state machine for a hall beacon with states IDLE, LISTENING and DETECTED, each a
 * HallState whose nextState reads shared request flags. startListening, markDetected and
 * requestStop each set a flag and call triggerTransition, which posts transitionTask unless one is
 * already pending. The task asks the current state for its next state, runs onExit and onEnter,
 * publishes the new state and reposts itself until a state answers KEEP. LISTENING ends after a
 * two-minute timeout or a stop, and leaving DETECTED broadcasts the beacon's UUID before returning
 * to IDLE.
 */
package app.ble.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.scheduler.android.AndroidSchedulers;
import logging.support.core.Logger;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Hall 信标的状态机.
 */
public class HallDetector {
  private static final long HALL_POLL_TIMEOUT = 2;
  private static final TimeUnit HALL_POLL_TIMEOUT_UNIT = TimeUnit.MINUTES;

  /**
   * KEEP is only a nextState answer meaning stay; currentState never takes it, since the task
   * returns before assigning it.
   */
  public enum HallStateType {
    KEEP, IDLE, LISTENING, DETECTED
  }

  public abstract class HallState {
    public void onEnter() {
    }

    public void onExit() {
    }

    public HallStateType nextState() {
      return HallStateType.KEEP;
    }
  }

  public class ListeningState extends HallState {
    public boolean timedOut;
    public io.reactivex.disposables.CompositeDisposable timeoutDisposable;

    @Override
    public void onEnter() {
      // Request flags are consumed on entry, so a detection marked before listening began is
      // ignored.
      listenRequested = false;
      detectedRequested = false;

      timedOut = false;
      timeoutDisposable = new io.reactivex.disposables.CompositeDisposable();
      // The timeout is delivered on the handler's looper, the same thread that runs transitions.
      timeoutDisposable.add(
        Completable.complete()
          .delay(HALL_POLL_TIMEOUT, HALL_POLL_TIMEOUT_UNIT)
          .observeOn(AndroidSchedulers.fromLooper(handler.getLooper()))
          .subscribe(this::onTimeout)
      );
    }

    private void onTimeout() {
      Logger.debug("Hall beacon listening timed out.");
      timedOut = true;
      triggerTransition();
    }

    @Override
    public void onExit() {
      if (timeoutDisposable != null) {
        timeoutDisposable.dispose();
        timeoutDisposable = null;
      }
    }

    @Override
    public HallStateType nextState() {
      // Timeout and stop outrank detection; a new startListening while listening returns
      // LISTENING, which exits and re-enters this state and restarts the two-minute timer.
      if (timedOut || stopRequested) {
        return HallStateType.IDLE;
      } else if (detectedRequested) {
        return HallStateType.DETECTED;
      } else if (listenRequested) {
        return HallStateType.LISTENING;
      } else {
        return HallStateType.KEEP;
      }
    }
  }

  public class DetectedState extends HallState {
    @Override
    public void onExit() {
      // No broadcast is sent when beacon is null.
      if (beacon == null) return;
      Intent intent = new Intent();
      intent.setAction("com.dorlelia.mytown.softkeycore.intent.action.NOTIFICATION");
      intent.putExtra(StringTable.resolveName(1419441138170951188L), StringTable.resolveName(1419441116696114708L));
      intent.putExtra(StringTable.resolveName(1419441099516245524L), beacon.getUuid().toString());
      context.sendBroadcast(intent);
    }

    @Override
    public HallStateType nextState() {
      return HallStateType.IDLE;
    }
  }

  public class IdleState extends HallState {
    @Override
    public void onEnter() {
      beacon = null;
    }

    @Override
    public void onExit() {
      // Clearing on exit discards a stop requested while already idle, so it cannot end the next
      // listening period.
      stopRequested = false;
    }

    @Override
    public HallStateType nextState() {
      if (listenRequested) {
        return HallStateType.LISTENING;
      } else {
        return HallStateType.KEEP;
      }
    }
  }

  public boolean transitionPending = false;

  public boolean detectedRequested = false;

  public boolean listenRequested = false;

  public boolean stopRequested = false;

  public HallStateType previousState;

  public HallStateType currentState;

  public HallStateType pendingState;

  public Context context;

  public HashMap<HallStateType, HallState> states = new HashMap<>();

  public Subject<HallStateType> stateSubject;

  public Handler handler;

  public Receiver2 beacon;

  public HallDetector(Context context) {
    this.context = context;
    handler = new Handler();
    currentState = HallStateType.IDLE;
    // A BehaviorSubject seeded with IDLE, so a new subscriber first receives the current state.
    stateSubject = BehaviorSubject.createDefault(currentState).toSerialized();
    states.put(HallStateType.IDLE, new IdleState());
    states.put(HallStateType.LISTENING, new ListeningState());
    states.put(HallStateType.DETECTED, new DetectedState());
  }

  public void startListening(Receiver2 beacon) {
    listenRequested = true;
    this.beacon = beacon;
    triggerTransition();
  }

  public void requestStop() {
    stopRequested = true;
    triggerTransition();
  }

  public void markDetected() {
    detectedRequested = true;
    triggerTransition();
  }

  public final void triggerTransition() {
    // Pairs with the lock in transitionTask: a request arriving after nextState answered KEEP
    // finds transitionPending false and posts a new task, while a request arriving mid-chain is
    // picked up by the task's repost.
    synchronized (this) {
      if (transitionPending) {
        return;
      }
      transitionPending = true;
    }
    handler.post(transitionTask);
  }

  public Runnable transitionTask = new Runnable() {
    @Override
    public void run() {
      HallState state = states.get(currentState);
      assert state != null;

      synchronized (HallDetector.this) {
        pendingState = state.nextState();

        if (pendingState == HallStateType.KEEP) {
          transitionPending = false;
          return;
        }
      }

      state.onExit();

      previousState = currentState;
      currentState = pendingState;

      Logger.debug("Hall State Changed: "
        + previousState.toString() + " => "
        + currentState.toString());

      state = states.get(currentState);
      assert state != null;
      state.onEnter();

      stateSubject.onNext(currentState);
      // queue for next loop
      handler.post(this);
    }
  };
}
