/*
 * Two card action codes, 0 card and 1 update, kept private and read only through the getters on
 * INSTANCE.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class CardActionType {
    private static final int card = 0;

    public static final CardActionType INSTANCE = new CardActionType();
    private static final int update = 1;

    private CardActionType() {
    }

    public final int getCard() {
        return card;
    }

    public final int getUpdate() {
        return update;
    }
}
