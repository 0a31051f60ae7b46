// Stand-in for the Android MQTT service client's Ack mode: that client is served only by JitPack,
// not by Maven Central.
package info.mqtt.android.service;

/** How arrived messages are acknowledged: AUTO_ACK acknowledges each once it has been handed on. */
public enum Ack {
    AUTO_ACK
}
