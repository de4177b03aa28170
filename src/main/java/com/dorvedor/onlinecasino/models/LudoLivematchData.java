/*
 * Holds one Ludo challenge row as 26 strings. fromJson builds a row from a challenge_list item: it
 * reads every key with getString and passes the values to the constructor in field order. The
 * getters then hand each field back unchanged. Nothing is parsed or checked, so ids, coin amounts,
 * statuses and the creation date all stay text for callers to interpret. To add a field, change
 * the field list, the constructor and fromJson together.
 */
package com.dorvedor.onlinecasino.models;

/** A Ludo challenge row (live list, my challenges), one field per key of the challenge_list item. */
public class LudoLivematchData {
    /**
     * Each field holds the JSON key made of the same words in snake case, for example
     * ludoChallengeId from ludo_challenge_id and canceledBy from canceled_by; keep that pairing
     * when adding a field.
     */
    private final String ludoChallengeId, autoId, memberId, acceptedMemberId, ludoKingUsername, acceptedLudoKingUsername, coin, winningPrice, roomCode, acceptStatus, challengeStatus, canceledBy, winnerId, dateCreated, firstName, lastName, profileImage, acceptedMemberName, acceptedProfileImage, addedResult, acceptedResult, playerId, acceptedPlayerId, withPassword, challengePassword, notificationStatus;

    /**
     * The 26 parameters are positional strings, so the compiler cannot catch two swapped
     * arguments; a new field must take the same position here, in the field list and in fromJson's
     * argument list.
     */
    public LudoLivematchData(String ludoChallengeId, String autoId, String memberId, String acceptedMemberId, String ludoKingUsername, String acceptedLudoKingUsername, String coin, String winningPrice, String roomCode, String acceptStatus, String challengeStatus, String canceledBy, String winnerId, String dateCreated, String firstName, String lastName, String profileImage, String acceptedMemberName, String acceptedProfileImage, String addedResult, String acceptedResult, String playerId, String acceptedPlayerId, String withPassword, String challengePassword, String notificationStatus) {
        this.ludoChallengeId = ludoChallengeId;
        this.autoId = autoId;
        this.memberId = memberId;
        this.acceptedMemberId = acceptedMemberId;
        this.ludoKingUsername = ludoKingUsername;
        this.acceptedLudoKingUsername = acceptedLudoKingUsername;
        this.coin = coin;
        this.winningPrice = winningPrice;
        this.roomCode = roomCode;
        this.acceptStatus = acceptStatus;
        this.challengeStatus = challengeStatus;
        this.canceledBy = canceledBy;
        this.winnerId = winnerId;
        this.dateCreated = dateCreated;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileImage = profileImage;
        this.acceptedMemberName = acceptedMemberName;
        this.acceptedProfileImage = acceptedProfileImage;
        this.addedResult = addedResult;
        this.acceptedResult = acceptedResult;
        this.playerId = playerId;
        this.acceptedPlayerId = acceptedPlayerId;
        this.withPassword = withPassword;
        this.challengePassword = challengePassword;
        this.notificationStatus = notificationStatus;
    }

    /** A row of a challenge_list, read the way the ongoing list reads it (every key required). */
    public static LudoLivematchData fromJson(org.json.JSONObject o) throws org.json.JSONException {
        // getString throws JSONException for any absent key, so one missing key stops the whole
        // row from being built rather than leaving a null field. The arguments follow the
        // constructor order exactly: accepted_member_id is fourth and notification_status is last.
        return new LudoLivematchData(o.getString("ludo_challenge_id"), o.getString("auto_id"), o.getString("member_id"), o.getString("accepted_member_id"), o.getString("ludo_king_username"), o.getString("accepted_ludo_king_username"), o.getString("coin"), o.getString("winning_price"), o.getString("room_code"), o.getString("accept_status"), o.getString("challenge_status"), o.getString("canceled_by"), o.getString("winner_id"), o.getString("date_created"), o.getString("first_name"), o.getString("last_name"), o.getString("profile_image"), o.getString("accepted_member_name"), o.getString("accepted_profile_image"), o.getString("added_result"), o.getString("accepted_result"), o.getString("player_id"), o.getString("accepted_player_id"), o.getString("with_password"), o.getString("challenge_password"), o.getString("notification_status"));
    }

    /**
     * Getters return the stored text as is; a value such as getCoin or getWinningPrice must be
     * parsed by the caller before any arithmetic.
     */
    public String getLudoChallengeId() { return ludoChallengeId; }
    public String getAutoId() { return autoId; }
    public String getMemberId() { return memberId; }
    public String getAcceptedMemberId() { return acceptedMemberId; }
    public String getLudoKingUsername() { return ludoKingUsername; }
    public String getAcceptedLudoKingUsername() { return acceptedLudoKingUsername; }
    public String getCoin() { return coin; }
    public String getWinningPrice() { return winningPrice; }
    public String getRoomCode() { return roomCode; }
    public String getAcceptStatus() { return acceptStatus; }
    public String getChallengeStatus() { return challengeStatus; }
    public String getCanceledBy() { return canceledBy; }
    public String getWinnerId() { return winnerId; }
    public String getDateCreated() { return dateCreated; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getProfileImage() { return profileImage; }
    public String getAcceptedMemberName() { return acceptedMemberName; }
    public String getAcceptedProfileImage() { return acceptedProfileImage; }
    public String getAddedResult() { return addedResult; }
    public String getAcceptedResult() { return acceptedResult; }
    public String getPlayerId() { return playerId; }
    public String getAcceptedPlayerId() { return acceptedPlayerId; }
    public String getWithPassword() { return withPassword; }
    public String getChallengePassword() { return challengePassword; }
    public String getNotificationStatus() { return notificationStatus; }
}
