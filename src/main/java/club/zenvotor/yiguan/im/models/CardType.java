/*
 * Card kind codes 1 blank, 2 normal and 3 random, stored in private fields and read through the
 * getters on INSTANCE; no card kind has the code 0.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class CardType {
    private static final int blank = 1;

    public static final CardType INSTANCE = new CardType();
    private static final int normal = 2;
    private static final int random = 3;

    private CardType() {
    }

    public final int getBlank() {
        return blank;
    }

    public final int getNormal() {
        return normal;
    }

    public final int getRandom() {
        return random;
    }
}
