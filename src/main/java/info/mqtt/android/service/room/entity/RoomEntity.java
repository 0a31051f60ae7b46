/*
 * Declares an empty public class with no fields or methods.
 */
package info.mqtt.android.service.room.entity;

public class RoomEntity {
}
