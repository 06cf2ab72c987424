/*
 * Unchecked exception for an illegal state, with or without a message string.
 */
package club.zenvotor.yiguan.data.exception;

public class StateException extends IllegalStateException {
    public StateException() {
        super();
    }

    public StateException(String s) {
        super(s);
    }
}
