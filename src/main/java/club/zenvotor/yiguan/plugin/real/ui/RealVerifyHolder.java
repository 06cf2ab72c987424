/*
 * Final class with no fields or methods, extending only Object.
 */
package club.zenvotor.yiguan.plugin.real.ui;

public final class RealVerifyHolder {
}
