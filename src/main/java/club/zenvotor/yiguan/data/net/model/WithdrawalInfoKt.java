/*
 * Two status strings for a withdrawal: pending or completed.
 */
package club.zenvotor.yiguan.data.net.model;

public final class WithdrawalInfoKt {
    // 等待提现
    public final static String WITHDRAWAL_STATUS_PENDING = "pending";
    // 提现完成
    public final static String WITHDRAWAL_STATUS_COMPLETED = "completed";
}
