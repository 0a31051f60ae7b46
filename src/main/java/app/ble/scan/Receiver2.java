/*
 * Describes one BLE receiver of a town and performs the exchange with it. fetch builds a random
 * 4-byte salt and a 20-byte hello packet, connects, and hands shared arrays plus an output buffer
 * to pipeline; pipeline reads the receiver's challenge, handlePacket checks its UUID, builds the
 * nonce and encrypts packedData into the buffer, then the hello packet and the buffer contents are
 * written in that order. packedData is built by postProcess as a MessagePack map.
 */
package app.ble.scan;

import logging.support.core.Logger;

import com.dorlelia.mytown.softkeycore.Info.PostProcessingEnabler;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.Timeout;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;

public class Receiver2 implements Serializable, PostProcessingEnabler.PostProcessable {
    @SerializedName("uuid")
    @Expose
    public UUID uuid;
    @SerializedName("service")
    @Expose
    public UUID serviceId;
    @SerializedName("mid")
    @Expose
    public int mid;
    /**
     * Not exposed to Gson, so it is neither read from nor written to the JSON configuration.
     */
    public byte[] packedData;

    // Reads the receiver's challenge, then writes the hello packet followed by the encrypted payload.
    private Single pipeline(byte[] receiverSalt, byte[] constants, byte[] salt, ByteArrayOutputStream buffer, byte[] packed, RxBleConnection client) {
        return client
                .readCharacteristic(ScanUuids.secondaryUuid)
                .doOnSuccess(challenge -> {
                    handlePacket(receiverSalt, constants, salt, buffer, challenge);
                })
                .flatMap(response -> client.writeCharacteristic(ScanUuids.primaryUuid, packed))
                .flatMap(response -> client.writeCharacteristic(ScanUuids.primaryUuid, buffer.toByteArray()));
    }

    private void handlePacket(byte[] receiverSalt, byte[] constants, byte[] salt, ByteArrayOutputStream buffer, byte[] challenge) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        UUID receivedUuid = UuidBytes.readUuidAtStart(challenge, ByteOrder.LITTLE_ENDIAN);
        // The first 16 bytes of the challenge must be this receiver's UUID in little-endian
        // layout; a mismatch aborts the chain with a RuntimeException.
        if (!uuid.equals(receivedUuid)) {
            throw new RuntimeException(StringTable.resolveName(-7286862796902L));
        }
        // The challenge must hold at least 20 bytes: the receiver's 4-byte salt follows the UUID.
        System.arraycopy(challenge, 16, receiverSalt, 0, 4);

        // nonce: 5 constant bytes, our salt, the receiver's salt
        byte[] nonce = new byte[13];
        System.arraycopy(constants, 0, nonce, 0, 5);
        System.arraycopy(salt, 0, nonce, 5, 4);
        System.arraycopy(receiverSalt, 0, nonce, 9, 4);

        // The 5 constant bytes are both the nonce prefix and the associated data, so the receiver
        // can check them; the key comes from the shared configuration and must be 16 bytes.
        byte[] ciphertext = AesCcm.encryptAesCcm(AppSecrets.townConfig.getPasskey(), nonce, packedData, constants);
        // The written message is the 5 clear constant bytes followed by the ciphertext and its
        // 4-byte tag.
        buffer.write(constants);
        buffer.write(ciphertext);
    }

    public Observable<byte[]> fetch(RxBleClient bleDevice, String mac, Timeout options) {
        Logger.log(StringTable.resolveName(-6990510053478L));

        byte[] salt = new byte[4];

        byte[] receiverSalt = new byte[4];
        // A little-endian int 10000 (0x2710) fills the first four bytes as 10 27 00 00, and the
        // fifth byte stays zero.
        byte[] constants = ByteBuffer
                .allocate(5)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(10_000)
                .array();
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        // hello packet: our uuid followed by our salt
        byte[] packed = new byte[20];
        System.arraycopy(UuidBytes.writeUuid(AppSecrets.townConfig.getUuid(), ByteOrder.LITTLE_ENDIAN), 0, packed, 0, 16);
        System.arraycopy(salt, 0, packed, 16, 4);

        // Created once per fetch call and shared with every emission of the connection observable.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        return bleDevice
                .getBleDevice(mac)
                .establishConnection(false, options)
                .flatMapSingle(client -> pipeline(receiverSalt, constants, salt, buffer, packed, client));
    }

    @Override
    public void postProcess() {
        // Encodes a map of three entries: two string-to-string pairs, then a string key whose
        // value is a nested one-entry map holding the byte 1.
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        try {
            packer.packMapHeader(3);

            packer.packString(StringTable.resolveName(-7067819464806L));
            packer.packString(StringTable.resolveName(-7089294301286L));

            packer.packString(StringTable.resolveName(-7115064105062L));

            packer.packString(StringTable.resolveName(-7136538941542L));

            packer.packString(StringTable.resolveName(-7158013778022L));

            packer.packMapHeader(1);
            packer.packString(StringTable.resolveName(-7179488614502L));

            packer.packByte((byte) 1);

            packer.close();
        } catch (IOException e) {
            // On failure the error is logged and packedData is still assigned from whatever the
            // packer holds.
            Logger.logError(StringTable.resolveName(-7200963450982L));
        }

        packedData = packer.toByteArray();
    }

    public int getMid() {
        return mid;
    }

    public UUID getServiceId() {
        return serviceId;
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * A receiver needs both UUIDs, and mid must fit in four bits, 0 to 15.
     */
    public boolean isValid() {
        if (uuid == null) return false;
        if (serviceId == null) return false;
        return mid >= 0 && mid <= 0xF;
    }
}
