/*
 * Immutable holder for one game of the home grid. Every value, counts and flags included, is kept
 * as the text it arrived as, and each getter returns its field unchanged.
 */
package com.dorvedor.onlinecasino.models;

/** A game of the home grid, as the all_game list sends it. */
public class GameData {
    private final String gameId, gameName, gameImage, status, totalUpcomingMatch, gameType, totalUpcomingChallenge, packageName, comingSoon;

    /**
     * All nine parameters are strings, so a call that swaps two of them still compiles; keep the
     * order from gameId to comingSoon exactly as the fields list it.
     */
    public GameData(String gameId, String gameName, String gameImage, String status, String totalUpcomingMatch, String gameType, String totalUpcomingChallenge, String packageName, String comingSoon) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameImage = gameImage;
        this.status = status;
        this.totalUpcomingMatch = totalUpcomingMatch;
        this.gameType = gameType;
        this.totalUpcomingChallenge = totalUpcomingChallenge;
        this.packageName = packageName;
        this.comingSoon = comingSoon;
    }

    public String getGameId() { return gameId; }
    public String getGameName() { return gameName; }
    public String getGameImage() { return gameImage; }
    public String getStatus() { return status; }
    public String getTotalUpcomingMatch() { return totalUpcomingMatch; }
    public String getGameType() { return gameType; }
    public String getTotalUpcomingChallenge() { return totalUpcomingChallenge; }
    public String getPackageName() { return packageName; }
    public String getComingSoon() { return comingSoon; }
}
