/*
 * Unchecked state exception that keeps its own message field and returns it from getMessage.
 */
package club.zenvotor.yiguan.data.exception;

public class TokenExpiredException extends IllegalStateException {
    private String msg;

    public TokenExpiredException(String msg) {
        this.msg = msg;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
