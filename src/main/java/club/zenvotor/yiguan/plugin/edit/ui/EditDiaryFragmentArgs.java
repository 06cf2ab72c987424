/*
 * Carries the single required string argument "did" for an edit-diary screen, read out of a
 * navigation Bundle. fromBundle checks the value and stores it in a private map, and getDid reads
 * it back. equals, hashCode and toString all go through getDid, so two instances match exactly
 * when their "did" strings are equal.
 */
package club.zenvotor.yiguan.plugin.edit.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditDiaryFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private EditDiaryFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditDiaryFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    EditDiaryFragmentArgs __result = new EditDiaryFragmentArgs();
    bundle.setClassLoader(EditDiaryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("did")) {
      String did;
      did = bundle.getString("did");
      // A key that is present but maps to null is rejected just like a missing key, so getDid
      // never yields null on an instance returned by fromBundle.
      if (did == null) {
        throw new IllegalArgumentException("Argument \"did\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("did", did);
    } else {
      throw new IllegalArgumentException("Required argument \"did\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDid() {
    return (String) values.get("did");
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
    EditDiaryFragmentArgs that = (EditDiaryFragmentArgs) object;
    // fromBundle always stores "did" before returning, so for instances it built this presence
    // check always passes and the string comparison below decides.
    if (values.containsKey("did") != that.values.containsKey("did")) {
      return false;
    }
    if (getDid() != null ? !getDid().equals(that.getDid()) : that.getDid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With did "a" the result is 31 * 1 + "a".hashCode() = 31 + 97 = 128.
    result = 31 * result + (getDid() != null ? getDid().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "EditDiaryFragmentArgs{"
        + "did=" + getDid()
        + "}";
  }
}
