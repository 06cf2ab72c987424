/*
 * Carries one required string argument, "lastMid", for a mood-tag editing screen, read from a
 * navigation Bundle. fromBundle rejects a missing or null value and keeps it in a private map, and
 * getLastMid returns it. Equality, hashing and the printed form all depend only on that one
 * string.
 */
package club.zenvotor.yiguan.plugin.edit.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditDiaryMoodTagFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private EditDiaryMoodTagFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditDiaryMoodTagFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    EditDiaryMoodTagFragmentArgs __result = new EditDiaryMoodTagFragmentArgs();
    bundle.setClassLoader(EditDiaryMoodTagFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lastMid")) {
      String lastMid;
      lastMid = bundle.getString("lastMid");
      // A present key holding null fails just as a missing key does, which is what makes the
      // @NonNull on getLastMid hold.
      if (lastMid == null) {
        throw new IllegalArgumentException("Argument \"lastMid\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("lastMid", lastMid);
    } else {
      throw new IllegalArgumentException("Required argument \"lastMid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLastMid() {
    return (String) values.get("lastMid");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditDiaryMoodTagFragmentArgs that = (EditDiaryMoodTagFragmentArgs) object;
    if (values.containsKey("lastMid") != that.values.containsKey("lastMid")) {
      return false;
    }
    // The null branch can only be taken for an instance not built by fromBundle, since fromBundle
    // never stores null.
    if (getLastMid() != null ? !getLastMid().equals(that.getLastMid()) : that.getLastMid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For lastMid "ab", "ab".hashCode() is 97 * 31 + 98 = 3105, so the result is 31 + 3105 = 3136.
    result = 31 * result + (getLastMid() != null ? getLastMid().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "EditDiaryMoodTagFragmentArgs{"
        + "lastMid=" + getLastMid()
        + "}";
  }
}
