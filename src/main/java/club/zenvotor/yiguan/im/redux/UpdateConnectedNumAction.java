/*
 * A rekotlin Action that carries one immutable int count and has value equality, so two instances
 * holding the same number compare equal.
 */
package club.zenvotor.yiguan.im.redux;

import kotlin.Metadata;
import org.rekotlin.Action;

@Metadata
public final class UpdateConnectedNumAction implements Action {
    private final int number;

    public UpdateConnectedNumAction(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    @Override
    public boolean equals(Object object) {
        return this == object || (object instanceof UpdateConnectedNumAction && (((UpdateConnectedNumAction) object).number == this.number));
    }

    @Override
    public int hashCode() {
        // The hash is the number itself, which keeps it consistent with equals: new
        // UpdateConnectedNumAction(3) hashes to 3.
        return number;
    }

    @Override
    public String toString() {
        return "UpdateConnectedNumAction(number=" + number + ")";
    }
}
