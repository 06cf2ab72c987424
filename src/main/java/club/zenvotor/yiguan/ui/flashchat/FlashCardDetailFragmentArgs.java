/*
 * Reads and checks the detail screen's two arguments from a Bundle. fromBundle is the only way to
 * build an instance, and it throws unless both keys are present.
 */
package club.zenvotor.yiguan.ui.flashchat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** Navigation arguments of the flash-card detail (to_flash_card_detail): the card's id and readOnly (0 or 1). */
public class FlashCardDetailFragmentArgs implements NavArgs {
  private final String fid;
  private final int readOnly;

  private FlashCardDetailFragmentArgs(String fid, int readOnly) {
    this.fid = fid;
    this.readOnly = readOnly;
  }

  @NonNull
  public static FlashCardDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    String fid = bundle.getString("fid");
    // readOnly is checked by key presence because getInt returns 0 for a missing key. That 0 could
    // not be told apart from a real 0.
    if (fid == null || !bundle.containsKey("readOnly")) {
      throw new IllegalArgumentException("Required arguments \"fid\" and \"readOnly\" are missing");
    }
    return new FlashCardDetailFragmentArgs(fid, bundle.getInt("readOnly"));
  }

  @NonNull
  public String getFid() {
    return fid;
  }

  public int getReadOnly() {
    return readOnly;
  }
}
