/*
 * Shows the live state of a household's elevators and lets the user call one. On resume it asks
 * the cloud client for connection info, which gives an MQTT broker URL and, optionally, an initial
 * Base64 status blob. It opens a TLS MQTT connection, subscribes to the topic, and publishes a
 * two-byte request to a derived topic. Each status payload is parsed into six-byte Elevator
 * records that feed the adapter, and each delivered request schedules another one a minute later.
 * The connection is dropped 30 seconds after the activity stops, unless it resumes first.
 */
package com.dorlelia.mytown.ui.household;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import logging.support.core.Logger;
import app.ble.scan.StringTable;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.EvMonitoringBaseBinding;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.model.Elevator;
import com.veldadex.mytown.cloud.model.Household;

import dagger.android.support.DaggerAppCompatActivity;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import app.scheduler.android.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttClient;

import retrofit2.HttpException;
import retrofit2.Response;

public class ElevatorMonitoringActivity extends DaggerAppCompatActivity implements MqttCallbackExtended,
        IMqttActionListener {

    // Elevator header
    private final byte headerMarker = (byte)0xA1;
    private final byte commandCode = (byte)0xA2;
    private final byte version = 2;
    private final byte status = 0;
    /**
     * Body of every request publish: the bytes 0xA2 and 2.
     */
    private final byte[] subscribeRequest = { commandCode, version };
    /**
     * Byte length of one elevator record after the four header bytes.
     */
    private final int recordSize = 6;

    /**
     * Delay from a delivered request to the next resubscribe.
     */
    private final int timeoutMs = 60000;
    private final int stopDelayMs = 30000;

    /**
     * Null whenever no client exists; disconnectMqtt resets it so that onResume builds a new one.
     */
    private MqttAndroidClient mqttClient;
    private String brokerUri;
    /**
     * Last path segment of the broker URL; subscribed to directly and used as the prefix of the
     * request topic.
     */
    private String topic;

    private EvMonitoringBaseBinding binding;
    private CompositeDisposable disposables;

    /**
     * Household taken from the intent extra; its UUID keys both cloud requests.
     */
    private Household elevator;
    /**
     * Reused for each payload: cleared and refilled before being handed to the adapter.
     */
    private List<Elevator> elevators;
    private HouseholdAdapter adapter;
    private Handler stopHandler;
    private Runnable stopRunnable;
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    @Inject
    Context context;

    @Inject
    CloudSession apiService;

    @Inject
    KeyStoreManager certificateStore;

    /**
     * Both branches null the field, so later checks treat the connection as gone. A connected
     * client is unsubscribed and disconnected, while an unconnected one is closed and its service
     * resources unregistered. A null client does nothing.
     */
    private void disconnectMqtt() {
        if (mqttClient != null && mqttClient.isConnected()) {
            mqttClient.unsubscribe(topic);
            mqttClient.disconnect();
            mqttClient = null;
        } else if (mqttClient != null) {
            mqttClient.close();
            mqttClient.unregisterResources();
            mqttClient = null;
        }
    }

    private MqttConnectOptions createMqttOptions() throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setSocketFactory(createSslSocketFactory());
        // A persistent session asks the broker to keep subscriptions and queued messages for this
        // client id between connections.
        options.setCleanSession(false);
        return options;
    }

    private SSLSocketFactory createSslSocketFactory() throws KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        // Initialize client key manager
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The key store password is the store alias turned into chars.
        kmf.init(certificateStore.getSoftKeyStore(), certificateStore.getStoreAlias().toCharArray());

        // Initialize CA trust manager
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(certificateStore.getCaKeyStore());

        // Attach them to the SSL context
        SSLContext context = SSLContext.getInstance(StringTable.resolveName(1419455805484267028L));
        // A null SecureRandom makes the context use the platform default.
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        return context.getSocketFactory();
    }

    private void handleCallResponse(Response response) {
        if (!response.isSuccessful()) {
            // A non-successful response is turned into an HttpException instead of showing the
            // success toast.
            throw new HttpException(response);
        }

        Toast.makeText(context, R.string.ev_call_success, Toast.LENGTH_SHORT).show();
    }

    private void handleCallError(Throwable error) {
        Logger.logException(error, StringTable.resolveName(1419455131174401556L));
        Toast.makeText(context, R.string.ev_call_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Run by stopRunnable. Pending resubscribes are cleared first because resubscribe publishes
     * through mqttClient, which disconnectMqtt sets to null.
     */
    private void cancelTimeoutAndDisconnect() {
        timeoutHandler.removeCallbacksAndMessages(null);
        this.disconnectMqtt();
    }

    private void resubscribe() {
        subscribeTopic(topic);
    }

    private void handleConnectionInfo(Response response) throws KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        // Any non-2xx reply is thrown as HttpException, so the client is never built from a failed
        // response.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }

        Uri uri = Uri.parse(((JsonObject) response.body()).get(StringTable.resolveName(1419454899246167572L)).getAsString());

        // Only host and port are kept and formatted into the ev_mqtt_uri template; the path is
        // used for the topic instead.
        brokerUri = String.format(getString(R.string.ev_mqtt_uri), uri.getHost(),
                uri.getPort());
        // For a URL whose path ends in /abc, the topic is abc.
        topic = uri.getLastPathSegment();

        // A fresh random client id is used on each connect; AUTO_ACK lets the service acknowledge
        // messages itself.
        mqttClient = new MqttAndroidClient(context, brokerUri,
                MqttClient.generateClientId(), Ack.AUTO_ACK);
        mqttClient.setCallback(this);
        // Connect is asynchronous: success arrives in connectComplete and failure in onFailure,
        // because this activity is both the callback and the action listener.
        mqttClient.connect(createMqttOptions(), null, this);

        // Handle current state
        if (((JsonObject) response.body()).get(StringTable.resolveName(1419454864886429204L)) == null) {
            // Without a status field, the screen waits for the first MQTT message.
            return;
        }

        // Flag 0 is Base64.DEFAULT. The bytes go through the same parser as MQTT messages, so the
        // list can fill before the broker connection completes.
        byte[] statusPayload = Base64.decode(((JsonObject) response.body())
                .get(StringTable.resolveName(1419454864886429204L)).getAsString(), 0);
        handleStatusPayload(statusPayload);
    }

    private void handleConnectError(Throwable error) {
        Logger.logException(error, StringTable.resolveName(1419455040980088340L));

        // Unauthorized
        if (error instanceof HttpException && ((HttpException) error).code() == 401) {
            // A 401 also sets the expired flag; every error sets active and clears ready.
            binding.setExpired(true);
        }

        binding.setActive(true);
        binding.setReady(false);
    }

    /**
     * Layout: a marker byte, a byte that must not exceed 1, a byte that must not equal status, one
     * byte that is ignored, then records. Each rejection logs, sets active and clears ready. An
     * empty payload makes the first get throw BufferUnderflowException.
     */
    private void handleStatusPayload(byte[] payload) {
        ByteBuffer buffer = ByteBuffer.wrap(payload);

        if (buffer.get() != headerMarker) {
            Logger.logMessage(StringTable.resolveName(1419455564966098452L));
            binding.setActive(true);
            binding.setReady(false);
            return;
        }

        if (buffer.get() > 1) {
            Logger.logMessage(StringTable.resolveName(1419455457591916052L));
            binding.setActive(true);
            binding.setReady(false);
            return;
        }

        if (buffer.get() == status) {
            Logger.logMessage(StringTable.resolveName(1419455350217733652L));
            binding.setActive(true);
            binding.setReady(false);
            return;
        }

        // Skip the next byte
        buffer.get();

        // The rest are fixed-size elevator records
        elevators.clear();
        // The remainder must be a whole number of records, or the last get throws
        // BufferUnderflowException. For example, 16 bytes gives 4 header bytes plus 12, which
        // makes two Elevator records.
        while (buffer.hasRemaining()) {
            byte[] record = new byte[recordSize];
            buffer.get(record, 0, record.length);
            Elevator elevator = new Elevator(record);
            elevators.add(elevator);
        }

        adapter.replaceItems(elevators);
        // Rendered data is the one outcome that clears active.
        binding.setActive(false);
        binding.setReady(false);
    }

    private void subscribeTopic(String topic) {
        // The request goes to the subscribed topic plus a fixed suffix; replies come back on the
        // topic itself through messageArrived.
        mqttClient.publish(topic + StringTable.resolveName(1419455191303943700L),
                new MqttMessage(subscribeRequest));
    }

    private void requestConnectionInfo() {
        // Ready stays raised until handleStatusPayload, handleConnectError, connectionLost or
        // onFailure lowers it.
        binding.setReady(true);
        // The request runs on the io scheduler and its results are handled on the main thread.
        // Keeping it in disposables lets onDestroy cancel it.
        disposables.add(apiService.getCloudClient()
                .getElevatorHousehold(elevator.getUuid().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleConnectionInfo,
                        this::handleConnectError));
    }

    // The connection is dropped some time after the activity stops and restored on resume
    @Override
    protected void onResume() {
        super.onResume();
        // Cancels a pending teardown, so returning within 30 seconds keeps the live connection.
        stopHandler.removeCallbacksAndMessages(null);

        if (mqttClient != null && mqttClient.isConnected()) {
            return;
        }

        // Clears any half-open client before connection info is requested again.
        this.disconnectMqtt();
        this.requestConnectionInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects 30 seconds later unless onResume cancels it first.
        this.stopHandler.postDelayed(stopRunnable, stopDelayMs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.layout_elevator_monitoring);

        // If the Household extra is missing, the activity finishes here. Android then skips
        // onStart and onResume and calls onDestroy, whose null checks cover the fields that were
        // never set.
        if (getIntent() == null || getIntent().getSerializableExtra(StringTable.resolveName(1419452751762519572L)) == null) {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        elevator = (Household)getIntent().getSerializableExtra(StringTable.resolveName(1419452751762519572L));

        elevators = new LinkedList<>();

        disposables = new CompositeDisposable();

        adapter = new HouseholdAdapter(getLayoutInflater());
        binding.list.setAdapter(adapter);

        stopHandler = new Handler();

        stopRunnable = () -> cancelTimeoutAndDisconnect();

        timeoutHandler = new Handler();

        // Posted from deliveryComplete, this republishes the request.
        timeoutRunnable = () -> resubscribe();
    }

    @Override
    protected void onDestroy() {
        // Pending stop and resubscribe runnables are removed before the client goes away, so
        // neither runs against a null client afterwards.
        if (stopHandler != null) {
            stopHandler.removeCallbacksAndMessages(null);
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        this.disconnectMqtt();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }

        super.onDestroy();
    }

    // Click handlers
    public void callElevator(View view) {
        // Call-button handler. The result only shows a success or failure toast and does not
        // change the list.
        disposables.add(apiService.getCloudClient()
                .callElevator(elevator.getUuid().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCallResponse,
                        this::handleCallError));
    }

    public void goBack(View view) {
        finish();
    }

    // MQTT
    @Override
    public void connectComplete(boolean b, String s) {
        // The string argument is the broker URI reported by the client; it is logged.
        Logger.logFormatted(StringTable.resolveName(1419455771124528660L), s);

        // The subscription at QoS 0 is issued before the request is published, so the reply has a
        // listener.
        mqttClient.subscribe(topic, 0);
        subscribeTopic(topic);
    }

    @Override
    public void connectionLost(Throwable throwable) {
        Logger.logException(throwable, StringTable.resolveName(1419455655160411668L));

        // Stops the resubscribe cycle; no new request is scheduled until a fresh connection
        // delivers one.
        timeoutHandler.removeCallbacksAndMessages(null);

        binding.setActive(true);
        binding.setReady(false);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // The topic argument shadows the field and is ignored; every message is parsed as a status
        // payload.
        handleStatusPayload(message.getPayload());
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        // Each delivered publish arms a resubscribe 60 seconds later, and that publish's delivery
        // arms the next. This gives one request per minute while connected.
        timeoutHandler.postDelayed(timeoutRunnable, timeoutMs);
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // The connect call is the one action given this listener, so this handles a failed connect
        // by discarding the client and showing the error state.
        Logger.logException(exception, StringTable.resolveName(1419455238548583956L));

        timeoutHandler.removeCallbacksAndMessages(null);

        this.disconnectMqtt();

        binding.setActive(true);
        binding.setReady(false);
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // Ignore
    }
}
