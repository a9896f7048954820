/*
 * Shared string keys and two numeric message codes, kept as static fields that are not final, so
 * any class reads them without an instance and any assignment changes them for every reader.
 */
package com.utils;

public class Constants {
    public static String dataKey = "data";
    public static String msgKey = "msg";
    public static String unKey = "un";
    public static String uidKey = "uid";
    public static String mKey = "m";
    public static String chipsKey = "Chips";
    public static String highestChipKey = "HighsetChip";
    public static String toKey = "to";
    public static String isFirstTimeKey = "isFirstTime";
    public static String pointsKey = "points";
    public static int gameExitedMessage = 6018;
    public static int finishMessage = 2316;
    public static String userPlayedKey = "user_played", userWonKey = "user_won", userBigWinKey = "user_big_win";
}
