/*
 * Swaps characters through a pair of tables and may reverse the result, reading the style from a
 * shared static on each call.
 */
package org.veldavio.upsidedownchat;

/**
 * Converts a text in the style that MainActivity.STYLE names: 1 upside down, 2 backwards, 3
 * upside-down letters in the original order. Any other style leaves the text as it is.
 */
public class Ceviri {

    // One table of pairs: the character at each place of DUZ turns into the one at the same place
    // of TERS. A character that is not in DUZ stays as it is.
    private static final String DUZ =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,'\"?!()[]{}<>_&";
    private static final String TERS =
            "ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz∀ᗺƆᗡƎℲ⅁HIſʞ˥WNOԀΌᴚS⊥∩ΛMX⅄Z0ƖᄅƐㄣϛ9ㄥ86˙',„¿¡)(][}{><‾⅋";

    private final String metin;

    public Ceviri(String metin) {
        this.metin = metin;
    }

    public String Cevir() {
        int style = MainActivity.STYLE;
        if (style < 1 || style > 3) return metin;
        StringBuilder sonuc = new StringBuilder();
        for (int i = 0; i < metin.length(); i++) {
            char harf = metin.charAt(i);
            int yer = DUZ.indexOf(harf);
            // Style 2 swaps nothing; otherwise a character found in DUZ becomes its TERS partner,
            // so both tables must stay in step.
            sonuc.append(style == 2 || yer < 0 ? harf : TERS.charAt(yer));
        }
        // Only style 3 keeps the order: style 1 turns "hello?" into "ɥǝllo¿", then into "¿ollǝɥ".
        return style == 3 ? sonuc.toString() : sonuc.reverse().toString();
    }
}
