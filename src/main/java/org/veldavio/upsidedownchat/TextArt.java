/*
 * Holds six fixed lists of copyable pieces and hands each one out through a getter. The array
 * order is the order the pieces appear in on screen. The premium lock counts from the end of a
 * list, so a piece's position decides whether free users may copy it. Pieces reach the clipboard
 * exactly as written here.
 */
package org.veldavio.upsidedownchat;

/**
 * The text art that TextArt_Activity and FloatingViewService offer to copy. The last pieces of
 * each list are for premium users.
 */
public class TextArt {

    /**
     * Lines of a piece are joined with \n, the last line has none, and each \\ stands for one
     * backslash. Leading spaces keep the lines aligned, so trimming or reindenting a string
     * changes the drawing.
     */
    private final String[] ArtList_big = {
            "  /\\_/\\\n" +
            " ( o.o )\n" +
            "  > ^ <",

            "      /\\\n" +
            "     /  \\\n" +
            "    /____\\\n" +
            "    |    |\n" +
            "    | [] |\n" +
            "    |____|",

            "       |\n" +
            "      /|\\\n" +
            "     / | \\\n" +
            "    /  |  \\\n" +
            "   /___|___\\\n" +
            " ______|______\n" +
            " \\___________/\n" +
            "~~~~~~~~~~~~~~~~",

            "   .-~~-.\n" +
            "  {      }\n" +
            " .-~-.  .-~-.\n" +
            "{     }{     }\n" +
            " `-.-'  `-.-'\n" +
            "   ~~~  ~~~",

            "   ****       ****\n" +
            " ********   ********\n" +
            "********** **********\n" +
            "*********************\n" +
            "*********************\n" +
            " *******************\n" +
            "   ***************\n" +
            "     ***********\n" +
            "       *******\n" +
            "         ***\n" +
            "          *",

            "             *\n" +
            "             /o\\\n" +
            "            /.o.\\\n" +
            "           /o.o.o\\\n" +
            "          /.o.o.o.\\\n" +
            "         /o.o.o.o.o\\\n" +
            "        /.o.o.o.o.o.\\\n" +
            "       /o.o.o.o.o.o.o\\\n" +
            "      /.o.o.o.o.o.o.o.\\\n" +
            "     /o.o.o.o.o.o.o.o.o\\\n" +
            "    /.o.o.o.o.o.o.o.o.o.\\\n" +
            "   /o.o.o.o.o.o.o.o.o.o.o\\\n" +
            "  /.o.o.o.o.o.o.o.o.o.o.o.\\\n" +
            " /o.o.o.o.o.o.o.o.o.o.o.o.o\\\n" +
            "            |||\n" +
            "          \\_____/"
    };

    /**
     * With eight pieces and the lock starting at length - 5, index 3 is the first locked piece and
     * free users copy indices 0 to 2.
     */
    private final String[] ArtList_Hands = {
            "(ง'̀-'́)ง",
            "ᕙ(⇀‸↼‶)ᕗ",
            "(ノ°▽°)ノ",
            "\\(^o^)/",
            "(☞ﾟヮﾟ)☞",
            "☜(ﾟヮﾟ☜)",
            "(っ˘ω˘ς )",
            "(o^^)o  o(^^o)"
    };

    private final String[] ArtList_Love = {
            "♥‿♥",
            "(♡°▽°♡)",
            "(｡♥‿♥｡)",
            "(づ￣ ³￣)づ",
            "♡( ◡‿◡ )",
            "(>‿♥)",
            "❣ ❣ ❣",
            "(ɔˆ ³(ˆ⌣ˆc)"
    };

    private final String[] ArtList_Cute = {
            "(◕‿◕)",
            "(｡◕‿◕｡)",
            "ʕ•ᴥ•ʔ",
            "(=^･ω･^=)",
            "(◠‿◠✿)",
            "(✿╹◡╹)",
            "ฅ^•ﻌ•^ฅ",
            "(ᵔᴥᵔ)"
    };

    /**
     * Backslashes are escaped here too: "¯\\_(ツ)_/¯" holds one backslash.
     */
    private final String[] ArtList_Meme_Rage = {
            "(╯°□°)╯︵ ┻━┻",
            "┬─┬ノ( º _ ºノ)",
            "ಠ_ಠ",
            "¯\\_(ツ)_/¯",
            "(ಥ﹏ಥ)",
            "ლ(ಠ益ಠლ)",
            "(¬_¬)",
            "(•_•) ( •_•)>⌐■-■ (⌐■_■)"
    };

    // Short single-line pieces, shown five to a row.
    private final String[] ArtList_Satir = {
            "★彡",
            "▁▂▃▄▅▆▇█",
            "░▒▓█▓▒░",
            "♪♫♪",
            "☆ﾟ.*･｡ﾟ",
            "→→→",
            "⋆｡˚☽˚｡⋆",
            "═════",
            "<3 <3",
            "✿✿✿",
            "=^..^=",
            "<°)))><",
            "∞∞∞",
            "♬·¯·♩",
            "☁☁☁",
            "⚡⚡⚡",
            "✧･ﾟ:*✧",
            "•´¯`•",
            "◢◤◢◤",
            "▲▼▲▼",
            "◉_◉",
            "~(˘▾˘~)"
    };

    /**
     * Each getter returns the field's array itself, not a copy, so writing into it changes the
     * list for every later reader of this instance.
     */
    public String[] getArtList_big() {
        return ArtList_big;
    }

    public String[] getArtList_Hands() {
        return ArtList_Hands;
    }

    public String[] getArtList_Love() {
        return ArtList_Love;
    }

    /**
     * The 22 single-line pieces fill rows of five, 4 full rows and one of 2, and the last fifteen,
     * from index 7, need premium.
     */
    public String[] getArtList_Satir() {
        return ArtList_Satir;
    }

    public String[] getArtList_Cute() {
        return ArtList_Cute;
    }

    public String[] getArtList_Meme_Rage() {
        return ArtList_Meme_Rage;
    }
}
