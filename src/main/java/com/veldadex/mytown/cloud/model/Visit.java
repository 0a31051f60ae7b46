package com.veldadex.mytown.cloud.model;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.veldadex.mytown.cloud.adapter.DateTimeAdapter;

import java.io.Serializable;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import lombok.Getter;
import lombok.ToString;

/**
 * A visit: a guest's request to a host's household for a time range, which the host allows (a
 * pass is issued) or denies, and which the guest then uses or lets expire. contact is the other
 * party as the resident sees it (the host for a request sent, the guest for one received), so the
 * party getters below all name it. received is true when the request was made to this resident.
 */
@Getter
@ToString
public class Visit extends BaseObservable implements Serializable {
    public static final int STATUS_REQUESTED = 0;
    public static final int STATUS_ISSUED = 1;
    public static final int STATUS_USED = 2;

    private static final DateTimeZone SEOUL = DateTimeZone.forID("Asia/Seoul");

    @SerializedName("id") UUID id;
    @SerializedName("status") int status;
    @SerializedName("received") boolean received;
    @SerializedName("contact") Contact contact;
    @SerializedName("household") Household household;

    @SerializedName("start_time") @JsonAdapter(DateTimeAdapter.class)
    DateTime startTime;

    @SerializedName("end_time") @JsonAdapter(DateTimeAdapter.class)
    DateTime endTime;

    @SerializedName("issued_time") @JsonAdapter(DateTimeAdapter.class)
    DateTime issuedTime;

    @SerializedName("used_time") @JsonAdapter(DateTimeAdapter.class)
    DateTime usedTime;

    /** A new request for the range; contact is set before it is sent. */
    public Visit(DateTime start, DateTime end) {
        this.startTime = start;
        this.endTime = end;
        this.status = STATUS_REQUESTED;
    }

    public void setContact(Option contact) {
        this.contact = new Contact(contact.getLabel(), contact.getValue());
        notifyChange();
    }

    public void setHousehold(Household household) {
        this.household = household;
        notifyChange();
    }

    public void setTimeRange(DateTime start, DateTime end) {
        this.startTime = start;
        this.endTime = end;
        notifyChange();
    }

    /** The body of POST visits: the fields above under their keys, nulls left out. */
    public JsonObject toRequest() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    /** The body that allows the visit: the visit as the host left it (household, hours), issued now. */
    public JsonObject getToken() {
        JsonObject token = toRequest();
        token.addProperty("status", STATUS_ISSUED);
        token.addProperty("issued_time", DateTime.now(DateTimeZone.UTC).toString());
        return token;
    }

    // Times, in Seoul as the other models give them.

    private static DateTime seoul(DateTime time) {
        return time == null ? null : time.withZone(SEOUL);
    }

    public DateTime getStartTime() {
        return seoul(startTime);
    }

    public DateTime getEndTime() {
        return seoul(endTime);
    }

    public DateTime getIssuedTime() {
        return seoul(issuedTime);
    }

    public DateTime getUsedTime() {
        return seoul(usedTime);
    }

    public DateTime getStartDate() {
        return getStartTime();
    }

    public DateTime getEndDate() {
        return getEndTime();
    }

    public DateTime getStartDateTime() {
        return getStartTime();
    }

    public DateTime getEndDateTime() {
        return getEndTime();
    }

    public DateTime getExpiredTime() {
        return getEndTime();
    }

    public DateTime getUsedDate() {
        return getUsedTime();
    }

    public LocalDate getVisitDate() {
        return getStartTime().toLocalDate();
    }

    public LocalTime getVisitTime() {
        return getStartTime().toLocalTime();
    }

    // The other party, under the names the screens use.

    public Contact getHost() {
        return contact;
    }

    public Contact getGuest() {
        return contact;
    }

    public Contact getVisitor() {
        return contact;
    }

    public Contact getRequester() {
        return contact;
    }

    public Contact getIssuer() {
        return contact;
    }

    public Contact getInfo() {
        return contact;
    }

    public Contact getFirstContact() {
        return contact;
    }

    public Contact getSecondContact() {
        return contact;
    }

    public boolean isHostShown() {
        return contact != null;
    }

    // States, from the status and the time range.

    /** Not yet answered by the host. */
    public boolean isPending() {
        return status == STATUS_REQUESTED;
    }

    public boolean isUsed() {
        return status == STATUS_USED;
    }

    /** The range has ended. */
    public boolean isExpired() {
        return endTime.isBeforeNow();
    }

    public boolean isUnavailable() {
        return isExpired();
    }

    /** Issued, unused and not ended. */
    public boolean isActive() {
        return status == STATUS_ISSUED && !isExpired();
    }

    /** Issued, and used or ended. */
    public boolean isFinished() {
        return !isPending() && (isUsed() || isExpired());
    }

    /** Issued, unused, and now within the range. */
    public boolean isAvailable() {
        return isActive() && !startTime.isAfterNow();
    }

    /** A request made to this resident that they can still allow or deny. */
    public boolean isRequesting() {
        return received && isPending() && !isExpired();
    }

    /** A request this resident sent, waiting for the host. */
    public boolean isWaiting() {
        return !received && isPending();
    }

    /** Requests that wait on this resident come first. */
    public boolean isPriority() {
        return isRequesting();
    }

    public boolean hasRequest() {
        return isWaiting();
    }

    public boolean hasReceived() {
        return received && isPending();
    }

    public boolean hasIssued() {
        return received && !isPending();
    }
}
