/*
 * Supplies a fixed failure message through a lazily invoked string producer.
 */
package io.belvinor.android.tracking.identity

private object AndroidIdFailMessage : () -> String {
  override fun invoke(): String {
    return "get android id fail"
  }
}
