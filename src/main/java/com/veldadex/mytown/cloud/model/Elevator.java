/*
 * Decodes an elevator status frame into a label, a two-character floor, direction, door state and
 * auto-run code, and answers direction and auto-run queries against fixed byte codes.
 */
package com.veldadex.mytown.cloud.model;

import androidx.databinding.BaseObservable;

import java.nio.ByteBuffer;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class Elevator extends BaseObservable {
    private final byte DIRECTION_STOP = 0x00;
    private final byte DIRECTION_UP = 0x01;
    private final byte DIRECTION_DOWN = 0x02;
    private final byte DOOR_CLOSED = 0x00;
    private final byte DOOR_OPENED = 0x02;
    private final byte AUTO_RUN_SUPPORTED = 0x01;
    private final byte AUTO_RUN_UNSUPPORTED = 0x02;
    private final byte AUTO_RUN_UNKNOWN = 0x00;

    private int label;
    private String floor;
    private int direction;
    private boolean open;
    private int auto;

    public Elevator(byte[] bytes) {
        // Input under six bytes leaves every field at its default (label 0, floor null, direction
        // 0, open false, auto 0), so isAutoRunUnknown then reports true. Bytes past the sixth are
        // ignored.
        if (bytes.length < 6) return;
        ByteBuffer buffer = ByteBuffer.wrap(bytes);

        byte[] arr = new byte[2];

        // get returns a signed byte, so 0xFF is stored as -1.
        label = buffer.get();
        buffer.get(arr);
        // The two floor bytes are decoded with the platform default charset.
        floor = new String(arr);
        direction = buffer.get();
        open = buffer.get() == DOOR_OPENED;
        auto = buffer.get();
    }

    public boolean isAutoRunUnknown() {
        return this.auto == AUTO_RUN_UNKNOWN;
    }

    public boolean isMovingDown() {
        return this.direction == DIRECTION_DOWN;
    }

    public boolean isMovingUp() {
        return this.direction == DIRECTION_UP;
    }

}
