/*
 * Immutable holder for one wallet history row; getters return each field unchanged and nothing is
 * computed from them.
 */
package com.dorvedor.onlinecasino.models;

/** One wallet history row as the server sends it; amounts stay text. */
public class TransactionDetails {
    /**
     * Each amount kind has its own field, so a caller wanting a net figure for a row must parse
     * and combine joinMoney, winMoney, deposit and withdraw itself.
     */
    private final String transactionId, note, matchId, noteId, date, joinMoney, winMoney, deposit, withdraw;

    /**
     * Nine positional strings; keep the order from transactionId to withdraw, since swapped
     * arguments still compile.
     */
    public TransactionDetails(String transactionId, String note, String matchId, String noteId, String date, String joinMoney, String winMoney, String deposit, String withdraw) {
        this.transactionId = transactionId;
        this.note = note;
        this.matchId = matchId;
        this.noteId = noteId;
        this.date = date;
        this.joinMoney = joinMoney;
        this.winMoney = winMoney;
        this.deposit = deposit;
        this.withdraw = withdraw;
    }

    public String getTransactionId() { return transactionId; }
    public String getNote() { return note; }
    public String getMatchId() { return matchId; }
    public String getNoteId() { return noteId; }
    public String getDate() { return date; }
    public String getJoinMoney() { return joinMoney; }
    public String getWinMoney() { return winMoney; }
    public String getDeposit() { return deposit; }
    public String getWithdraw() { return withdraw; }
}
