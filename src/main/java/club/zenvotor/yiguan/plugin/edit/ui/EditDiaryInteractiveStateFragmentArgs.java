/*
 * Holds three required int arguments, select, editMode and isPublished, taken from a navigation
 * Bundle. fromBundle checks each key in that order and throws on the first one missing, storing
 * the boxed ints in a private map. The getters unbox them, and equals, hashCode and toString are
 * built from those three getters. No range or meaning is checked for any of the values.
 */
package club.zenvotor.yiguan.plugin.edit.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditDiaryInteractiveStateFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private EditDiaryInteractiveStateFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditDiaryInteractiveStateFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    EditDiaryInteractiveStateFragmentArgs __result = new EditDiaryInteractiveStateFragmentArgs();
    bundle.setClassLoader(EditDiaryInteractiveStateFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order, so if both select and editMode are missing the exception
    // names select.
    if (bundle.containsKey("select")) {
      int select;
      // Bundle.getInt returns 0 when the stored value is not an int, so only the key's presence is
      // verified here, not its type.
      select = bundle.getInt("select");
      __result.values.put("select", select);
    } else {
      throw new IllegalArgumentException("Required argument \"select\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("editMode")) {
      int editMode;
      editMode = bundle.getInt("editMode");
      __result.values.put("editMode", editMode);
    } else {
      throw new IllegalArgumentException("Required argument \"editMode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isPublished")) {
      int isPublished;
      isPublished = bundle.getInt("isPublished");
      __result.values.put("isPublished", isPublished);
    } else {
      throw new IllegalArgumentException("Required argument \"isPublished\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSelect() {
    // The cast unboxes the stored Integer and would throw NullPointerException if the key were
    // absent, which fromBundle rules out.
    return (int) values.get("select");
  }

  @SuppressWarnings("unchecked")
  public int getEditMode() {
    return (int) values.get("editMode");
  }

  @SuppressWarnings("unchecked")
  public int getIsPublished() {
    return (int) values.get("isPublished");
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
    EditDiaryInteractiveStateFragmentArgs that = (EditDiaryInteractiveStateFragmentArgs) object;
    if (values.containsKey("select") != that.values.containsKey("select")) {
      return false;
    }
    // The getters return primitives, so != here compares values, not boxed references.
    if (getSelect() != that.getSelect()) {
      return false;
    }
    if (values.containsKey("editMode") != that.values.containsKey("editMode")) {
      return false;
    }
    if (getEditMode() != that.getEditMode()) {
      return false;
    }
    if (values.containsKey("isPublished") != that.values.containsKey("isPublished")) {
      return false;
    }
    if (getIsPublished() != that.getIsPublished()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For select 1, editMode 2 and isPublished 0: (31 + 1) * 31 + 2 = 994, then 994 * 31 + 0 =
    // 30814.
    result = 31 * result + getSelect();
    result = 31 * result + getEditMode();
    result = 31 * result + getIsPublished();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "EditDiaryInteractiveStateFragmentArgs{"
        + "select=" + getSelect()
        + ", editMode=" + getEditMode()
        + ", isPublished=" + getIsPublished()
        + "}";
  }
}
