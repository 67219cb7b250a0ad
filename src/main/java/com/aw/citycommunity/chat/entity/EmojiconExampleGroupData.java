/*
 * Holds the fixed list of emoji strings (24 entries) that getData hands to its callers.
 */
package com.aw.citycommunity.chat.entity;

import java.util.Arrays;
import java.util.List;

/**
 * The emoji offered in the chat's emoji panel.
 */
public class EmojiconExampleGroupData {

    /**
     * Arrays.asList gives a fixed-size list: add or remove throws UnsupportedOperationException,
     * while set would change the one shared list for every caller.
     */
    private static final List<String> DATA = Arrays.asList(
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE20", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F",
            "\u2764", "\uD83C\uDF39", "\uD83C\uDF89");

    public static List<String> getData() {
        return DATA;
    }
}
