/*
 * Reads two required object arguments, a SessionRecord "session" and a Photo "groupBgPreview",
 * from a navigation Bundle for a group background preview screen. fromBundle handles them in that
 * order. For each, it confirms the class is Parcelable or Serializable, fetches the value with a
 * cast, rejects null and stores it in a private map. The getters cast the map entries back, and
 * equals, hashCode and toString combine both values through them.
 */
package club.zenvotor.yiguan.plugin.group.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import club.zenvotor.yiguan.data.net.model.Photo;
import club.zenvotor.yiguan.im.db.entity.SessionRecord;

import java.io.Serializable;
import java.util.HashMap;

public class GroupBgPreviewFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private GroupBgPreviewFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GroupBgPreviewFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    GroupBgPreviewFragmentArgs __result = new GroupBgPreviewFragmentArgs();
    // The app's class loader must be set before reading, because unparceling a custom Parcelable
    // such as these records needs their classes.
    bundle.setClassLoader(GroupBgPreviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("session")) {
      SessionRecord session;
      // The check tests the class, not the value, so it gives the same answer on every call. If
      // SessionRecord implemented neither interface, every call would throw
      // UnsupportedOperationException even with the key present.
      if (Parcelable.class.isAssignableFrom(SessionRecord.class) || Serializable.class.isAssignableFrom(SessionRecord.class)) {
        // Bundle.get returns the raw object. A value of some other type stored under "session"
        // fails here with ClassCastException rather than IllegalArgumentException.
        session = (SessionRecord) bundle.get("session");
      } else {
        throw new UnsupportedOperationException(SessionRecord.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Null is refused even when the key exists, so getSession never returns null for an instance
      // built by fromBundle.
      if (session == null) {
        throw new IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("session", session);
    } else {
      throw new IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue");
    }
    // groupBgPreview is examined only after session has passed, so a bundle lacking both reports
    // session.
    if (bundle.containsKey("groupBgPreview")) {
      Photo groupBgPreview;
      if (Parcelable.class.isAssignableFrom(Photo.class) || Serializable.class.isAssignableFrom(Photo.class)) {
        groupBgPreview = (Photo) bundle.get("groupBgPreview");
      } else {
        throw new UnsupportedOperationException(Photo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (groupBgPreview == null) {
        throw new IllegalArgumentException("Argument \"groupBgPreview\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("groupBgPreview", groupBgPreview);
    } else {
      throw new IllegalArgumentException("Required argument \"groupBgPreview\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SessionRecord getSession() {
    return (SessionRecord) values.get("session");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Photo getGroupBgPreview() {
    return (Photo) values.get("groupBgPreview");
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
    GroupBgPreviewFragmentArgs that = (GroupBgPreviewFragmentArgs) object;
    if (values.containsKey("session") != that.values.containsKey("session")) {
      return false;
    }
    // Equality here is whatever SessionRecord.equals and Photo.equals define; the null branches
    // are unreachable for instances from fromBundle.
    if (getSession() != null ? !getSession().equals(that.getSession()) : that.getSession() != null) {
      return false;
    }
    if (values.containsKey("groupBgPreview") != that.values.containsKey("groupBgPreview")) {
      return false;
    }
    if (getGroupBgPreview() != null ? !getGroupBgPreview().equals(that.getGroupBgPreview()) : that.getGroupBgPreview() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // If session hashes to 2 and the photo to 5, the result is (31 + 2) * 31 + 5 = 1028.
    result = 31 * result + (getSession() != null ? getSession().hashCode() : 0);
    result = 31 * result + (getGroupBgPreview() != null ? getGroupBgPreview().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "GroupBgPreviewFragmentArgs{"
        + "session=" + getSession()
        + ", groupBgPreview=" + getGroupBgPreview()
        + "}";
  }
}
