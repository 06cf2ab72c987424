/*
 * Builds the NavDirections objects that screens hand to the navigation component. Each one reports
 * a fixed R.id action id and, on every getArguments call, a new Bundle holding its arguments under
 * the names the destination reads. The typed classes keep their arguments in a private map that
 * the constructor fills, and one class also lets setters change it. Their getters, equals,
 * hashCode, toString and getArguments all read that same map. GraphAction covers the remaining
 * actions with a ready-made bundle, which the private action helper builds from alternating key
 * and value pairs. The static factories at the end only forward to these constructors and helpers.
 */
package club.zenvotor.yiguan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate;
import club.zenvotor.yiguan.data.net.model.Diary;
import club.zenvotor.yiguan.data.net.model.FlashCard;
import club.zenvotor.yiguan.plugin.stable.DiaryRefer;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The directions of the app's navigation graph (res/navigation/nav_index.xml), with a factory per
 * action as Safe Args names them. One NavDirections class per navigation action. Each pairs a fixed action id with the arguments
 * that action carries. Two instances are equal when their action ids and all argument values
 * match.
 */
public class AppDirections {
    /**
     * Action to_edit_emoticon, carrying no arguments.
     */
    public static class ToEditEmoticonAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh, empty bundle is returned on every call, so callers may modify it without
            // affecting this action or later calls.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // NavController.navigate looks this id up among the actions reachable from the current
            // destination. It must name such an action in the navigation graph, or the navigation
            // call fails.
            return R.id.to_edit_emoticon;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            // The identity shortcut answers true at once when an action is compared with itself,
            // before any class or id check.
            if (this == object) return true;
            // Using getClass() instead of instanceof means a subclass instance never equals an
            // instance of this class, which keeps equals symmetric.
            if (object == null || getClass() != object.getClass()) return false;
            // This cast cannot fail, because the exact-class test above has already passed.
            ToEditEmoticonAction that = (ToEditEmoticonAction) object;
            // getActionId returns the same constant for every instance, so any two
            // ToEditEmoticonAction objects compare equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // With no arguments the hash is 31 + actionId, so all instances of this class hash
            // alike. That matches equals, which compares only the action id.
            int result = 1;
            // If the action id were 5, this would give 31 * 1 + 5 = 36, and every instance would
            // share that hash.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The empty braces show that this action carries no arguments.
            return "ToEditEmoticon(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_self_album_list, carrying no arguments.
     */
    public static class ToSelfAlbumListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // Nothing is put into this bundle. A destination that reads an argument from it gets
            // the Bundle default for a missing key, such as null for a string.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // R.id.to_self_album_list is a generated resource int. The graph must define an action
            // with this id that is reachable from the screen doing the navigating.
            return R.id.to_self_album_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            // The exact-class test rejects null and every other NavDirections type, including the
            // other no-argument actions whose equals bodies look the same.
            if (object == null || getClass() != object.getClass()) return false;
            ToSelfAlbumListAction that = (ToSelfAlbumListAction) object;
            // Equality rests only on the action id, which is a constant, so all instances are
            // interchangeable as map keys.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Starting from 1 and folding in only the action id gives 31 + actionId for every
            // instance.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label uses the action's name without the Action suffix, so log lines show
            // ToSelfAlbumList rather than the class name.
            return "ToSelfAlbumList(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_edit_album_tag_list, carrying no arguments.
     */
    public static class ToEditAlbumTagListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each call builds its bundle from scratch, so two navigations from the same instance
            // never share a Bundle object.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // This id ties the object to one action in the graph. Changing the id here without
            // changing the graph leaves navigate unable to find the action.
            return R.id.to_edit_album_tag_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToEditAlbumTagListAction that = (ToEditAlbumTagListAction) object;
            // With no arguments to compare, two instances could differ only by action id, and that
            // id is a constant here.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With an action id of 100 the hash would be 31 * 1 + 100 = 131, the same for every
            // instance.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // toString serves logging only. Neither equals nor hashCode in this class reads it.
            return "ToEditAlbumTagList(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_add_album, carrying no arguments.
     */
    public static class ToAddAlbumAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The empty bundle is returned as is. Navigation to this destination passes no
            // arguments.
            return bundle;
        }

        @Override
        public int getActionId() {
            // This is the only value that distinguishes this action from the other argument-free
            // actions in this file. Their equals methods also check the class first.
            return R.id.to_add_album;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            // getClass() must match exactly, so a ToAddAlbumAction never equals a
            // ToSettingsAction, even though both carry no arguments.
            if (object == null || getClass() != object.getClass()) return false;
            ToAddAlbumAction that = (ToAddAlbumAction) object;
            // Always true for two ToAddAlbumAction instances, because both return the same R.id
            // constant.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The multiplier 31 and the start value 1 are used by every class here, so hashes stay
            // comparable in form across actions.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The trailing braces enclose the argument list, which is empty for this action.
            return "ToAddAlbum(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_edit_album, carrying one required string, albumId.
     */
    public static class ToEditAlbumAction implements NavDirections {
        /**
         * The key strings here are shared by the constructor, getArguments, equals and the getter.
         * The destination reads the same names from the bundle, so a key renamed in one place
         * silently loses the value.
         */
        private final HashMap arguments = new HashMap();

        public ToEditAlbumAction(@NonNull String albumId) {
            // @NonNull only guides tools and Kotlin callers. This check is what stops a Java
            // caller passing null, and it fails at construction rather than later when the
            // destination reads the argument.
            if (albumId == null) {
                throw new IllegalArgumentException("Argument \"albumId\" is marked as non-null but was passed a null value.");
            }
            // The value is stored once, under its argument name. getAlbumId, equals, hashCode and
            // getArguments all read it back through this entry.
            this.arguments.put("albumId", albumId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The presence test always passes, because the constructor stores the key. The bundle
            // would lack albumId only if the map did.
            if (arguments.containsKey("albumId")) {
                // putString stores the reference unchanged, so the bundle holds the same String
                // that getAlbumId returns.
                bundle.putString("albumId", (String) arguments.get("albumId"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // Navigating with this object follows the to_edit_album action and hands its
            // destination the single albumId string.
            return R.id.to_edit_album;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToEditAlbumAction that = (ToEditAlbumAction) object;
            // The constructor always stores "albumId" and the map is private, so this presence
            // test never differs between two instances. Equality is decided by the albumId value
            // and the action id.
            if (arguments.containsKey("albumId") != that.arguments.containsKey("albumId")) {
                return false;
            }
            // Instances built with "a" and "a" pass this test. "a" against "b" returns false
            // before the action id is looked at.
            if (getAlbumId() != null ? !getAlbumId().equals(that.getAlbumId()) :
                    that.getAlbumId() != null) {
                return false;
            }
            // Reached only when albumId matched. The id check then separates this class from
            // nothing else, because the class test already did that.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null albumId would contribute 0 rather than throw. Since the constructor rejects
            // null, this term is always the string's hash.
            result = 31 * result + (getAlbumId() != null ? getAlbumId().hashCode() : 0);
            // For albumId "a", whose String hash is 97, the total is (31 + 97) * 31 + actionId =
            // 3968 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getAlbumId() {
            // The raw map returns Object, and the value is cast on read. Only the constructor
            // writes this key and it always stores a String, so the cast cannot fail.
            return (String) arguments.get("albumId");
        }

        @Override
        public String toString() {
            // Prints the action id and the argument value. A null value would print as "null".
            return "ToEditAlbum(actionId=" + getActionId() + "){"
                    + "albumId=" + getAlbumId()
                    + "}";
        }
    }

    /**
     * Action to_edit_diary_album, carrying one required Diary. It is written to the bundle as a
     * Parcelable or a Serializable, whichever Diary implements.
     */
    public static class ToEditDiaryAlbumAction implements NavDirections {
        /**
         * Holds the single "diary" entry as a Diary reference. Changes made to that Diary before
         * getArguments runs show up in the bundle, because nothing is copied here.
         */
        private final HashMap arguments = new HashMap();

        public ToEditDiaryAlbumAction(@NonNull Diary diary) {
            // Rejecting null here keeps getDiary non-null. The null half of the test in
            // getArguments then never applies to this action.
            if (diary == null) {
                throw new IllegalArgumentException("Argument \"diary\" is marked as non-null but was passed a null value.");
            }
            // Only this line writes the "diary" key. That is why the casts on read below always
            // succeed.
            this.arguments.put("diary", diary);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("diary")) {
                // The cast is unchecked at compile time, but it always succeeds, because the
                // constructor stored a Diary under this key.
                Diary diary = (Diary) arguments.get("diary");
                // Diary's kind is tested on its class at run time, not at compile time, so this
                // same code builds whether Diary implements Parcelable or Serializable. A null
                // diary also takes the Parcelable branch, because Class.cast passes null through.
                // The bundle then holds the "diary" key mapped to null instead of failing.
                if (Parcelable.class.isAssignableFrom(Diary.class) || null == diary) {
                    // Class.cast adds a run-time type check. When Diary is Parcelable it returns
                    // the same reference, typed as Parcelable, for putParcelable.
                    bundle.putParcelable("diary", Parcelable.class.cast(diary));
                } else if (Serializable.class.isAssignableFrom(Diary.class)) {
                    // A Serializable value is written with putSerializable, so the destination
                    // must read it back with the Serializable getter, not the Parcelable one.
                    bundle.putSerializable("diary", Serializable.class.cast(diary));
                } else {
                    // Reached only when Diary implements neither interface. It fires when
                    // getArguments runs, which is when the action is used to navigate, not when it
                    // is built. Constructing the action succeeds either way.
                    throw new UnsupportedOperationException(Diary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // This id selects the to_edit_diary_album action. The bundle above supplies its one
            // diary argument.
            return R.id.to_edit_diary_album;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToEditDiaryAlbumAction that = (ToEditDiaryAlbumAction) object;
            // Both maps hold "diary" after construction, so this test never returns false for two
            // built instances.
            if (arguments.containsKey("diary") != that.arguments.containsKey("diary")) {
                return false;
            }
            // Diary equality is whatever Diary.equals defines. If that is identity-based, two
            // actions built from different but equal-looking diaries compare unequal.
            if (getDiary() != null ? !getDiary().equals(that.getDiary()) : that.getDiary() != null)
                return false;
            // Reached only when the diaries are equal by Diary.equals.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Diary.hashCode feeds the result. hashCode agrees with equals here only as far as
            // Diary keeps its own equals and hashCode consistent.
            result = 31 * result + (getDiary() != null ? getDiary().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public Diary getDiary() {
            // Returns the stored reference, not a copy. Mutating the returned Diary changes this
            // action's equals, hashCode and any later bundle.
            return (Diary) arguments.get("diary");
        }

        @Override
        public String toString() {
            // String concatenation calls Diary.toString here, so the log output is only as
            // detailed as that method makes it.
            return "ToEditDiaryAlbum(actionId=" + getActionId() + "){"
                    + "diary=" + getDiary()
                    + "}";
        }
    }

    /**
     * Action to_add_diary_album, carrying a required Diary and a required string type.
     */
    public static class ToAddDiaryAlbumAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Arguments are checked and stored one at a time. If type is null the constructor throws
         * after diary was already stored, but no instance escapes, so the partial map is never
         * seen.
         */
        public ToAddDiaryAlbumAction(@NonNull Diary diary, @NonNull String type) {
            // diary is checked first, so a call with both arguments null reports diary in the
            // exception message.
            if (diary == null) {
                throw new IllegalArgumentException("Argument \"diary\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("diary", diary);
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            // type is stored only after both checks pass, so a built instance always holds both
            // keys.
            this.arguments.put("type", type);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("diary")) {
                Diary diary = (Diary) arguments.get("diary");
                // Parcelable is tested before Serializable, so a Diary implementing both is stored
                // as a Parcelable. The receiver has to read it back with the matching Bundle
                // getter for that kind.
                if (Parcelable.class.isAssignableFrom(Diary.class) || null == diary) {
                    bundle.putParcelable("diary", Parcelable.class.cast(diary));
                } else if (Serializable.class.isAssignableFrom(Diary.class)) {
                    bundle.putSerializable("diary", Serializable.class.cast(diary));
                } else {
                    throw new UnsupportedOperationException(Diary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Bundle lookups are by key, so the order of the diary and type writes does not matter
            // to the reader.
            if (arguments.containsKey("type")) {
                // The cast cannot fail, because the constructor stored a non-null String under
                // "type".
                bundle.putString("type", (String) arguments.get("type"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects the to_add_diary_album action. Its destination receives both a diary
            // and a type string.
            return R.id.to_add_diary_album;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToAddDiaryAlbumAction that = (ToAddDiaryAlbumAction) object;
            if (arguments.containsKey("diary") != that.arguments.containsKey("diary")) {
                return false;
            }
            // The diaries are compared first. If they differ, the type strings are never looked
            // at.
            if (getDiary() != null ? !getDiary().equals(that.getDiary()) : that.getDiary() != null)
                return false;
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            // Type strings compare by content, so two separately built "x" strings are equal.
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folding gives 29791 + 961*hash(diary) + 31*hash(type) + actionId, with int overflow
            // wrapping silently.
            result = 31 * result + (getDiary() != null ? getDiary().hashCode() : 0);
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public Diary getDiary() {
            // Non-null, because the constructor rejects a null diary before storing it.
            return (Diary) arguments.get("diary");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getType() {
            // Non-null, because the constructor rejects a null type before storing it.
            return (String) arguments.get("type");
        }

        @Override
        public String toString() {
            // Both arguments appear in the output, the diary through its own toString.
            return "ToAddDiaryAlbum(actionId=" + getActionId() + "){"
                    + "diary=" + getDiary()
                    + ", type=" + getType()
                    + "}";
        }
    }

    /**
     * Action to_album_diary_list, carrying three required strings: id, type and title. All three
     * are stored in the bundle as strings under those names.
     */
    public static class ToAlbumDiaryListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToAlbumDiaryListAction(@NonNull String id, @NonNull String type,
                                      @NonNull String title) {
            // The three checks run in parameter order. With both id and title null, the message
            // names id.
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            // Each argument is stored right after its own check, so an exception leaves a partial
            // map that nobody can reach.
            this.arguments.put("id", id);
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            // After this line the map holds exactly the three keys id, type and title.
            this.arguments.put("title", title);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("id")) {
                // Each string is copied into the bundle under the same key that it uses in the
                // map.
                bundle.putString("id", (String) arguments.get("id"));
            }
            if (arguments.containsKey("type")) {
                bundle.putString("type", (String) arguments.get("type"));
            }
            if (arguments.containsKey("title")) {
                // title travels as a string argument like the other two. It is not treated
                // specially here.
                bundle.putString("title", (String) arguments.get("title"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_album_diary_list, whose destination reads id, type and title from
            // the bundle.
            return R.id.to_album_diary_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToAlbumDiaryListAction that = (ToAlbumDiaryListAction) object;
            if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            // The three fields are compared in the order id, type, title. The first mismatch
            // returns false.
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            // Equal ids with different types still make the actions unequal.
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            // A mismatch on title alone is enough to make two actions unequal.
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) :
                    that.getTitle() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folding gives 923521 + 29791*hash(id) + 961*hash(type) + 31*hash(title) + actionId.
            // Swapping the type and title values changes the hash.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getId() {
            // Non-null, because the constructor throws on a null id before storing anything after
            // it.
            return (String) arguments.get("id");
        }

        @NonNull
        public String getType() {
            return (String) arguments.get("type");
        }

        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @Override
        public String toString() {
            // The output lists all three arguments in constructor order.
            return "ToAlbumDiaryList(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", type=" + getType()
                    + ", title=" + getTitle()
                    + "}";
        }
    }

    /**
     * Action to_album, carrying a required albumId, an optional Diary and an int readOnly.
     */
    public static class ToAlbumAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * diary is optional and readOnly is boxed to an Integer when stored. All three keys are
         * stored even when diary is null, so the presence checks in equals and getArguments always
         * pass.
         */
        public ToAlbumAction(@NonNull String albumId, @Nullable Diary diary, int readOnly) {
            if (albumId == null) {
                throw new IllegalArgumentException("Argument \"albumId\" is marked as non-null but was passed a null value.");
            }
            // albumId is the only argument checked for null. diary and readOnly are stored without
            // a check.
            this.arguments.put("albumId", albumId);
            // A null diary is stored as a mapping to null rather than left out, so
            // containsKey("diary") reports true.
            this.arguments.put("diary", diary);
            // Autoboxing turns readOnly into an Integer. getReadOnly and getArguments later unbox
            // it.
            this.arguments.put("readOnly", readOnly);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("albumId")) {
                // The albumId key is always present, because the constructor stores it.
                bundle.putString("albumId", (String) arguments.get("albumId"));
            }
            if (arguments.containsKey("diary")) {
                Diary diary = (Diary) arguments.get("diary");
                // diary is nullable for this action, so the null case is real here. A null diary
                // still puts a "diary" key into the bundle, with a null value, through the
                // Parcelable branch. The destination therefore sees the key present even when no
                // diary was given.
                if (Parcelable.class.isAssignableFrom(Diary.class) || null == diary) {
                    bundle.putParcelable("diary", Parcelable.class.cast(diary));
                } else if (Serializable.class.isAssignableFrom(Diary.class)) {
                    // This branch runs for a non-null diary only when Diary is Serializable but
                    // not Parcelable.
                    bundle.putSerializable("diary", Serializable.class.cast(diary));
                } else {
                    throw new UnsupportedOperationException(Diary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("readOnly")) {
                // The (int) cast unboxes the stored Integer before putInt writes it.
                bundle.putInt("readOnly", (int) arguments.get("readOnly"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_album, whose destination gets albumId, diary (possibly null) and
            // readOnly.
            return R.id.to_album;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToAlbumAction that = (ToAlbumAction) object;
            if (arguments.containsKey("albumId") != that.arguments.containsKey("albumId")) {
                return false;
            }
            // albumId is compared by string content before the diary is examined.
            if (getAlbumId() != null ? !getAlbumId().equals(that.getAlbumId()) :
                    that.getAlbumId() != null) {
                return false;
            }
            if (arguments.containsKey("diary") != that.arguments.containsKey("diary")) {
                return false;
            }
            // Two null diaries compare equal here. A null diary against a non-null one does not.
            if (getDiary() != null ? !getDiary().equals(that.getDiary()) : that.getDiary() != null)
                return false;
            if (arguments.containsKey("readOnly") != that.arguments.containsKey("readOnly")) {
                return false;
            }
            // readOnly is compared as a plain int. The unboxing cast in getReadOnly would throw
            // NullPointerException on a missing key, but the constructor always stores one.
            if (getReadOnly() != that.getReadOnly()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folding gives 923521 + 29791*hash(albumId) + 961*hash(diary) + 31*readOnly +
            // actionId. A null diary contributes 0 at its step.
            result = 31 * result + (getAlbumId() != null ? getAlbumId().hashCode() : 0);
            result = 31 * result + (getDiary() != null ? getDiary().hashCode() : 0);
            // When the other fields match, readOnly 1 gives a hash 31 higher than readOnly 0.
            result = 31 * result + getReadOnly();
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getAlbumId() {
            // Non-null, because the constructor throws on a null albumId.
            return (String) arguments.get("albumId");
        }

        @Nullable
        public Diary getDiary() {
            // Returns null when the action was built with a null diary, unlike the actions below
            // and above whose diary is required.
            return (Diary) arguments.get("diary");
        }

        @SuppressWarnings("unchecked")
        public int getReadOnly() {
            // The (int) cast unboxes the Integer stored by the constructor.
            return (int) arguments.get("readOnly");
        }

        @Override
        public String toString() {
            // A null diary prints as "diary=null".
            return "ToAlbum(actionId=" + getActionId() + "){"
                    + "albumId=" + getAlbumId()
                    + ", diary=" + getDiary()
                    + ", readOnly=" + getReadOnly()
                    + "}";
        }
    }

    /**
     * Action to_chat_room_tip, carrying a required categoryId and a required ChatRoomTemplate.
     */
    public static class ToChatRoomTipAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToChatRoomTipAction(@NonNull String categoryId,
                                   @NonNull ChatRoomTemplate roomTemplate) {
            // categoryId is checked and stored before roomTemplate, so a call with both null
            // reports categoryId.
            if (categoryId == null) {
                throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryId", categoryId);
            if (roomTemplate == null) {
                throw new IllegalArgumentException("Argument \"roomTemplate\" is marked as non-null but was passed a null value.");
            }
            // After this line both keys are present. The getters below return non-null values.
            this.arguments.put("roomTemplate", roomTemplate);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("categoryId")) {
                // The category id is passed on unchanged as a string argument.
                bundle.putString("categoryId", (String) arguments.get("categoryId"));
            }
            if (arguments.containsKey("roomTemplate")) {
                ChatRoomTemplate roomTemplate = (ChatRoomTemplate) arguments.get("roomTemplate");
                // This is the same run-time test as for Diary. The constructor rejects a null
                // template and only the constructor writes the map, so the null half of this
                // condition never applies here. The branch depends only on which interface
                // ChatRoomTemplate implements.
                if (Parcelable.class.isAssignableFrom(ChatRoomTemplate.class) ||
                        null == roomTemplate) {
                    bundle.putParcelable("roomTemplate", Parcelable.class.cast(roomTemplate));
                } else if (Serializable.class.isAssignableFrom(ChatRoomTemplate.class)) {
                    // Serializable is used only when ChatRoomTemplate is not Parcelable, because
                    // the Parcelable test runs first.
                    bundle.putSerializable("roomTemplate", Serializable.class.cast(roomTemplate));
                } else {
                    // Thrown from getArguments, at navigation time, if ChatRoomTemplate implements
                    // neither interface. Construction still succeeds in that case.
                    throw new UnsupportedOperationException(ChatRoomTemplate.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum" + ".");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_chat_room_tip, whose destination reads categoryId and
            // roomTemplate.
            return R.id.to_chat_room_tip;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToChatRoomTipAction that = (ToChatRoomTipAction) object;
            if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
                return false;
            }
            if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) :
                    that.getCategoryId() != null) {
                return false;
            }
            if (arguments.containsKey("roomTemplate") !=
                    that.arguments.containsKey("roomTemplate")) {
                return false;
            }
            // Template equality delegates to ChatRoomTemplate.equals. Whether two separately built
            // templates match depends on that class.
            if (getRoomTemplate() != null ? !getRoomTemplate().equals(that.getRoomTemplate()) :
                    that.getRoomTemplate() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folding gives 29791 + 961*hash(categoryId) + 31*hash(roomTemplate) + actionId.
            result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
            result = 31 * result + (getRoomTemplate() != null ? getRoomTemplate().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getCategoryId() {
            return (String) arguments.get("categoryId");
        }

        @NonNull
        public ChatRoomTemplate getRoomTemplate() {
            // Returns the stored template reference. Changes to it affect later bundles and
            // equality.
            return (ChatRoomTemplate) arguments.get("roomTemplate");
        }

        @Override
        public String toString() {
            // The template appears through its own toString.
            return "ToChatRoomTip(actionId=" + getActionId() + "){"
                    + "categoryId=" + getCategoryId()
                    + ", roomTemplate=" + getRoomTemplate()
                    + "}";
        }
    }

    /**
     * Action to_liked_diary_list, carrying no arguments.
     */
    public static class ToLikedDiaryListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // An empty bundle each time. The destination reached by to_liked_diary_list gets no
            // arguments from here.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // R.id.to_liked_diary_list has to exist in the graph as an action reachable from the
            // current destination.
            return R.id.to_liked_diary_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToLikedDiaryListAction that = (ToLikedDiaryListAction) object;
            // Every instance has the same action id, so any two instances are equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToLikedDiaryList(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_edit_diary_interactive_state, carrying two ints, select and editMode. Unlike the
     * other actions its values can be changed after construction through the setters.
     */
    public static class ToEditDiaryInteractiveState implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Both ints are boxed into the map here, so getSelect and getEditMode can unbox without
         * meeting a missing key.
         */
        public ToEditDiaryInteractiveState(int select, int editMode) {
            // Values are taken as given. No range is checked, so any int, including a negative
            // one, reaches the destination.
            this.arguments.put("select", select);
            this.arguments.put("editMode", editMode);
        }

        /**
         * This mutates the instance and returns it for chaining. Changing a value after the action
         * has been used as a hash key changes its hashCode, and the map or set will no longer find
         * it.
         */
        @NonNull
        public ToEditDiaryInteractiveState setSelect(int select) {
            // put replaces the previous Integer under "select". The map never holds two values for
            // one key.
            this.arguments.put("select", select);
            return this;
        }

        /**
         * Same chaining and hash caveat as setSelect.
         */
        @NonNull
        public ToEditDiaryInteractiveState setEditMode(int editMode) {
            // Only editMode changes. select keeps whatever the constructor or setSelect last
            // stored.
            this.arguments.put("editMode", editMode);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("select")) {
                // The setters may have replaced the values, so the bundle reflects the state when
                // getArguments is called, not at construction.
                bundle.putInt("select", (int) arguments.get("select"));
            }
            if (arguments.containsKey("editMode")) {
                bundle.putInt("editMode", (int) arguments.get("editMode"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_edit_diary_interactive_state, whose destination reads two ints.
            return R.id.to_edit_diary_interactive_state;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToEditDiaryInteractiveState that = (ToEditDiaryInteractiveState) object;
            if (arguments.containsKey("select") != that.arguments.containsKey("select")) {
                return false;
            }
            // Compared as unboxed ints, so 3 and 3 are equal even when they are stored as distinct
            // Integer objects.
            if (getSelect() != that.getSelect()) {
                return false;
            }
            if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
                return false;
            }
            // editMode is compared only once select has matched.
            if (getEditMode() != that.getEditMode()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Field order affects the result. Select 2 with editMode 1 gives 31744 + actionId,
            // while select 1 with editMode 2 gives 30814 + actionId, so swapped values hash
            // differently.
            int result = 1;
            // Both int values feed the hash directly, without a hash call, because they are
            // primitives after unboxing.
            result = 31 * result + getSelect();
            result = 31 * result + getEditMode();
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        public int getSelect() {
            // Unboxes the Integer that the constructor or a setter stored last.
            return (int) arguments.get("select");
        }

        @SuppressWarnings("unchecked")
        public int getEditMode() {
            // The key is always present, so this unboxing cannot meet a null.
            return (int) arguments.get("editMode");
        }

        @Override
        public String toString() {
            // Prints the current values, so output before and after setSelect can differ for the
            // same object.
            return "ToEditDiaryInteractiveState(actionId=" + getActionId() + "){"
                    + "select=" + getSelect()
                    + ", editMode=" + getEditMode()
                    + "}";
        }
    }

    /**
     * Action to_edit_diary_vote, carrying no arguments.
     */
    public static class ToEditDiaryVoteAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // No arguments are attached for the to_edit_diary_vote action.
            return bundle;
        }

        @Override
        public int getActionId() {
            // This id is the only thing the navigation call needs from this object.
            return R.id.to_edit_diary_vote;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToEditDiaryVoteAction that = (ToEditDiaryVoteAction) object;
            // Always true once the class test has passed, because the id is a constant.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is 31 + actionId for every instance.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToEditDiaryVote(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_edit_diary_tag, carrying one required string, lastMid.
     */
    public static class ToEditDiaryTagAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToEditDiaryTagAction(@NonNull String lastMid) {
            // A null lastMid fails here, so the destination never receives a missing lastMid from
            // this action.
            if (lastMid == null) {
                throw new IllegalArgumentException("Argument \"lastMid\" is marked as non-null but was passed a null value.");
            }
            // lastMid is kept as the string given, and an empty string is accepted.
            this.arguments.put("lastMid", lastMid);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Always present after construction. The string is copied into the bundle as is.
            if (arguments.containsKey("lastMid")) {
                bundle.putString("lastMid", (String) arguments.get("lastMid"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_edit_diary_tag, whose destination reads lastMid.
            return R.id.to_edit_diary_tag;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToEditDiaryTagAction that = (ToEditDiaryTagAction) object;
            if (arguments.containsKey("lastMid") != that.arguments.containsKey("lastMid")) {
                return false;
            }
            // lastMid values are compared by content. Different strings make the actions unequal.
            if (getLastMid() != null ? !getLastMid().equals(that.getLastMid()) : that.getLastMid() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For lastMid "ab", whose hash is 97 * 31 + 98 = 3105, the result is (31 + 3105) * 31
            // + actionId = 97216 + actionId.
            result = 31 * result + (getLastMid() != null ? getLastMid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getLastMid() {
            // Non-null, because the constructor rejects null.
            return (String) arguments.get("lastMid");
        }

        @Override
        public String toString() {
            // The log line shows the lastMid value next to the action id.
            return "ToEditDiaryTag(actionId=" + getActionId() + "){"
                    + "lastMid=" + getLastMid()
                    + "}";
        }
    }

    /**
     * Action to_mood_tag_list, carrying one required string, mid.
     */
    public static class ToMoodTagListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToMoodTagListAction(@NonNull String mid) {
            // The only argument is checked here, so getMid never returns null.
            if (mid == null) {
                throw new IllegalArgumentException("Argument \"mid\" is marked as non-null but was passed a null value.");
            }
            // Stored under "mid", the name that getArguments and getMid both use.
            this.arguments.put("mid", mid);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("mid")) {
                // Copies mid into the bundle under the same key.
                bundle.putString("mid", (String) arguments.get("mid"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_mood_tag_list.
            return R.id.to_mood_tag_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToMoodTagListAction that = (ToMoodTagListAction) object;
            if (arguments.containsKey("mid") != that.arguments.containsKey("mid")) {
                return false;
            }
            // Equal mids and the constant id make two instances equal.
            if (getMid() != null ? !getMid().equals(that.getMid()) : that.getMid() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*hash(mid) + actionId.
            result = 31 * result + (getMid() != null ? getMid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getMid() {
            return (String) arguments.get("mid");
        }

        @Override
        public String toString() {
            // Prints mid as given.
            return "ToMoodTagList(actionId=" + getActionId() + "){"
                    + "mid=" + getMid()
                    + "}";
        }
    }

    /**
     * Action to_index_tag_list, carrying no arguments.
     */
    public static class ToIndexTagListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // This destination is reached without arguments.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_index_tag_list.
            return R.id.to_index_tag_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToIndexTagListAction that = (ToIndexTagListAction) object;
            // Two instances are always equal, because nothing but the constant id is compared.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToIndexTagList(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_chat_room_list, carrying a required categoryId and a required categoryName, both
     * strings.
     */
    public static class ToChatRoomListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToChatRoomListAction(@NonNull String categoryId,
                                    @NonNull String categoryName) {
            // categoryId is checked before categoryName, so that argument is named first when both
            // are null.
            if (categoryId == null) {
                throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryId", categoryId);
            if (categoryName == null) {
                throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
            }
            // After construction both keys are present and non-null.
            this.arguments.put("categoryName", categoryName);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Both strings are copied into the bundle under their argument names.
            if (arguments.containsKey("categoryId")) {
                bundle.putString("categoryId", (String) arguments.get("categoryId"));
            }
            if (arguments.containsKey("categoryName")) {
                bundle.putString("categoryName", (String) arguments.get("categoryName"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_chat_room_list, whose destination reads categoryId and
            // categoryName.
            return R.id.to_chat_room_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToChatRoomListAction that = (ToChatRoomListAction) object;
            if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
                return false;
            }
            // The ids are compared first. A mismatch there skips the name comparison.
            if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) :
                    that.getCategoryId() != null) {
                return false;
            }
            if (arguments.containsKey("categoryName") !=
                    that.arguments.containsKey("categoryName")) {
                return false;
            }
            // Two actions with the same id but different display names are unequal.
            if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) :
                    that.getCategoryName() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For categoryId "a" (hash 97) and categoryName "b" (hash 98): 29791 + 961*97 + 31*98
            // = 29791 + 93217 + 3038 = 126046, plus actionId.
            result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
            result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getCategoryId() {
            // Non-null, because the constructor checks it.
            return (String) arguments.get("categoryId");
        }

        @NonNull
        public String getCategoryName() {
            return (String) arguments.get("categoryName");
        }

        @Override
        public String toString() {
            // Both strings appear in constructor order.
            return "ToChatRoomList(actionId=" + getActionId() + "){"
                    + "categoryId=" + getCategoryId()
                    + ", categoryName=" + getCategoryName()
                    + "}";
        }
    }

    /**
     * Action to_settings, carrying no arguments.
     */
    public static class ToSettingsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // No arguments go to the to_settings destination from here.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // This id has to match an action defined in the graph.
            return R.id.to_settings;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToSettingsAction that = (ToSettingsAction) object;
            // Any two instances compare equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettings(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_mood_list, carrying no arguments.
     */
    public static class ToMoodListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // The to_mood_list destination gets an empty bundle.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_mood_list.
            return R.id.to_mood_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToMoodListAction that = (ToMoodListAction) object;
            // All instances are equal, because only the constant id is compared.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMoodList(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_interactive_msg_list, carrying no arguments.
     */
    public static class ToInteractiveMsgListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // The to_interactive_msg_list destination gets an empty bundle.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_interactive_msg_list.
            return R.id.to_interactive_msg_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToInteractiveMsgListAction that = (ToInteractiveMsgListAction) object;
            // Only the constant id is compared, so any two instances match.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToInteractiveMsgList(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_system_msg_list, carrying no arguments.
     */
    public static class ToSystemMsgListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // The to_system_msg_list destination gets an empty bundle.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_system_msg_list.
            return R.id.to_system_msg_list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToSystemMsgListAction that = (ToSystemMsgListAction) object;
            // Any two instances are equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSystemMsgList(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_session, carrying no arguments.
     */
    public static class ToSessionAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            // The to_session destination gets an empty bundle.
            Bundle bundle = new Bundle();
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_session.
            return R.id.to_session;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToSessionAction that = (ToSessionAction) object;
            // Only the constant id is compared.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSession(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_flash_card_detail, carrying a required string fid and an int readOnly.
     */
    public static class ToFlashCardDetailAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * fid is required and readOnly is stored boxed, so both keys are always present.
         */
        public ToFlashCardDetailAction(@NonNull String fid, int readOnly) {
            // Only fid is checked. readOnly is a primitive and cannot be null.
            if (fid == null) {
                throw new IllegalArgumentException("Argument \"fid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fid", fid);
            // readOnly is boxed on the way in. The getter and getArguments unbox it.
            this.arguments.put("readOnly", readOnly);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("fid")) {
                // fid goes into the bundle as a string.
                bundle.putString("fid", (String) arguments.get("fid"));
            }
            if (arguments.containsKey("readOnly")) {
                // readOnly goes in with putInt, so the destination must read it as an int.
                bundle.putInt("readOnly", (int) arguments.get("readOnly"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_flash_card_detail.
            return R.id.to_flash_card_detail;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToFlashCardDetailAction that = (ToFlashCardDetailAction) object;
            if (arguments.containsKey("fid") != that.arguments.containsKey("fid")) {
                return false;
            }
            // fid is compared by content first.
            if (getFid() != null ? !getFid().equals(that.getFid()) : that.getFid() != null) {
                return false;
            }
            if (arguments.containsKey("readOnly") != that.arguments.containsKey("readOnly")) {
                return false;
            }
            // readOnly is compared as an int. 0 and 1 make otherwise equal actions unequal.
            if (getReadOnly() != that.getReadOnly()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // For example, fid "a" (hash 97) with readOnly 1 gives ((31 + 97) * 31 + 1) * 31 +
            // actionId = 123039 + actionId.
            int result = 1;
            result = 31 * result + (getFid() != null ? getFid().hashCode() : 0);
            result = 31 * result + getReadOnly();
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getFid() {
            // Non-null, because the constructor rejects null.
            return (String) arguments.get("fid");
        }

        @SuppressWarnings("unchecked")
        public int getReadOnly() {
            // Unboxes the Integer that the constructor stored.
            return (int) arguments.get("readOnly");
        }

        @Override
        public String toString() {
            // Both arguments appear in the log line.
            return "ToFlashCardDetail(actionId=" + getActionId() + "){"
                    + "fid=" + getFid()
                    + ", readOnly=" + getReadOnly()
                    + "}";
        }
    }

    /**
     * Action to_edit_flash_card, carrying one required FlashCard. It is written to the bundle as a
     * Parcelable or a Serializable.
     */
    public static class ToEditFlashCardAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToEditFlashCardAction(@NonNull FlashCard flashCard) {
            // A null card is rejected here, so the bundle always gets a real FlashCard.
            if (flashCard == null) {
                throw new IllegalArgumentException("Argument \"flashCard\" is marked as non-null but was passed a null value.");
            }
            // The FlashCard is stored by reference. Edits made before navigating show up in the
            // bundle.
            this.arguments.put("flashCard", flashCard);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("flashCard")) {
                FlashCard flashCard = (FlashCard) arguments.get("flashCard");
                // This follows the same rule as the diary arguments. Parcelable wins when
                // FlashCard implements both interfaces, Serializable is the fallback, and anything
                // else throws only when the bundle is built.
                if (Parcelable.class.isAssignableFrom(FlashCard.class) || null == flashCard) {
                    bundle.putParcelable("flashCard", Parcelable.class.cast(flashCard));
                } else if (Serializable.class.isAssignableFrom(FlashCard.class)) {
                    // Reached only when FlashCard is Serializable and not Parcelable.
                    bundle.putSerializable("flashCard", Serializable.class.cast(flashCard));
                } else {
                    // Fires at getArguments time, not at construction, if FlashCard is neither
                    // kind.
                    throw new UnsupportedOperationException(FlashCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_edit_flash_card.
            return R.id.to_edit_flash_card;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToEditFlashCardAction that = (ToEditFlashCardAction) object;
            if (arguments.containsKey("flashCard") != that.arguments.containsKey("flashCard")) {
                return false;
            }
            // Card equality is whatever FlashCard.equals defines.
            if (getFlashCard() != null ? !getFlashCard().equals(that.getFlashCard()) :
                    that.getFlashCard() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*hash(flashCard) + actionId. It depends on FlashCard.hashCode.
            result = 31 * result + (getFlashCard() != null ? getFlashCard().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public FlashCard getFlashCard() {
            // Returns the stored reference, not a copy.
            return (FlashCard) arguments.get("flashCard");
        }

        @Override
        public String toString() {
            // The card prints through its own toString.
            return "ToEditFlashCard(actionId=" + getActionId() + "){"
                    + "flashCard=" + getFlashCard()
                    + "}";
        }
    }

    /**
     * Action to_add_flash_card, carrying no arguments.
     */
    public static class ToAddFlashCardAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * This form stores nothing, so getArguments returns a bundle without a "type" key.
         */
        public ToAddFlashCardAction() {
        }

        /** type 0 adds a card, 1 adds one on top. */
        public ToAddFlashCardAction(int type) {
            // type is boxed and stored, and no range is checked.
            this.arguments.put("type", type);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // This test separates the two constructors, because only the int form stores "type".
            if (arguments.containsKey("type")) {
                bundle.putInt("type", (int) arguments.get("type"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_add_flash_card.
            return R.id.to_add_flash_card;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToAddFlashCardAction that = (ToAddFlashCardAction) object;
            // HashMap.equals compares the whole maps. An instance without type differs from one
            // with type 0, and type 0 differs from type 1.
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // type is left out, so instances that differ only in type share the hash 31 +
            // actionId. Equal instances still hash alike, which is what equals requires.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // type is not printed, so two unequal instances can produce the same string.
            return "ToAddFlashCard(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_flash_card, carrying no arguments.
     */
    public static class ToFlashCardAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The to_flash_card destination gets an empty bundle.
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_flash_card.
            return R.id.to_flash_card;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToFlashCardAction that = (ToFlashCardAction) object;
            // Any two instances are equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToFlashCard(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_self_flash_card, carrying no arguments.
     */
    public static class ToSelfFlashCardAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The to_self_flash_card destination gets an empty bundle.
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_self_flash_card.
            return R.id.to_self_flash_card;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToSelfFlashCardAction that = (ToSelfFlashCardAction) object;
            // Only the constant id decides equality.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is always 31 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSelfFlashCard(actionId=" + getActionId() + "){"
                    + "}";
        }
    }

    /**
     * Action to_tag_diary, carrying a required string tid and an optional string mid.
     */
    public static class ToTagDiaryAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * mid is optional, but a null mid is still stored. The bundle then gets a "mid" key with a
         * null string rather than no key.
         */
        public ToTagDiaryAction(@NonNull String tid, @Nullable String mid) {
            // Delegates with a null refer, so the two-argument form still stores a "refer" key
            // mapped to null.
            this(tid, mid, null);
        }

        public ToTagDiaryAction(@NonNull String tid, @Nullable String mid, @Nullable String refer) {
            // refer is stored before tid is checked. If tid is null the constructor throws, and
            // the half-filled map is never reached.
            this.arguments.put("refer", refer);
            if (tid == null) {
                throw new IllegalArgumentException("Argument \"tid\" is marked as non-null but was passed a null value.");
            }
            // tid is the only argument checked for null. mid and refer may both be null.
            this.arguments.put("tid", tid);
            // A null mid is stored as a mapping to null, so containsKey("mid") is still true.
            this.arguments.put("mid", mid);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("tid")) {
                // tid is always present and non-null here.
                bundle.putString("tid", (String) arguments.get("tid"));
            }
            if (arguments.containsKey("mid")) {
                // A null mid is written with putString, so the bundle has the key with a null
                // value.
                bundle.putString("mid", (String) arguments.get("mid"));
            }
            // refer is written without a presence test. Both constructors store it, so the bundle
            // always has a "refer" key, holding null when no refer was given.
            bundle.putString("refer", (String) arguments.get("refer"));
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_tag_diary, whose destination can read tid, mid and refer.
            return R.id.to_tag_diary;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToTagDiaryAction that = (ToTagDiaryAction) object;
            if (arguments.containsKey("tid") != that.arguments.containsKey("tid")) {
                return false;
            }
            // tid is compared by content. It is never null after construction.
            if (getTid() != null ? !getTid().equals(that.getTid()) : that.getTid() != null) {
                return false;
            }
            if (arguments.containsKey("mid") != that.arguments.containsKey("mid")) {
                return false;
            }
            // mid may be null for this action, and two null mids compare equal through the
            // ternary.
            if (getMid() != null ? !getMid().equals(that.getMid()) : that.getMid() != null) {
                return false;
            }
            // refer has no getter, so it is read straight from the map. Two null refers are equal,
            // and a non-null refer against null is not.
            if (arguments.get("refer") != null ? !arguments.get("refer").equals(that.arguments.get("refer")) : that.arguments.get("refer") != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The hash folds in tid and mid but not refer, giving 29791 + 961*hash(tid) +
            // 31*hash(mid) + actionId. Actions that differ only in refer share a hash, which still
            // agrees with equals.
            result = 31 * result + (getTid() != null ? getTid().hashCode() : 0);
            result = 31 * result + (getMid() != null ? getMid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getTid() {
            // Non-null, because the constructor checks tid.
            return (String) arguments.get("tid");
        }

        @Nullable
        public String getMid() {
            // May return null when the action was built without a mid.
            return (String) arguments.get("mid");
        }

        @Override
        public String toString() {
            // refer is not printed, so actions that differ only in refer print alike.
            return "ToTagDiary(actionId=" + getActionId() + "){"
                    + "tid=" + getTid()
                    + ", mid=" + getMid()
                    + "}";
        }
    }

    /**
     * Action to_mood_diary, carrying one required string, mid.
     */
    public static class ToMoodDiaryAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToMoodDiaryAction(@NonNull String mid) {
            // The one required argument is checked here.
            if (mid == null) {
                throw new IllegalArgumentException("Argument \"mid\" is marked as non-null but was passed a null value.");
            }
            // Stored under "mid", the key that getArguments copies into the bundle.
            this.arguments.put("mid", mid);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("mid")) {
                bundle.putString("mid", (String) arguments.get("mid"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_mood_diary.
            return R.id.to_mood_diary;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToMoodDiaryAction that = (ToMoodDiaryAction) object;
            if (arguments.containsKey("mid") != that.arguments.containsKey("mid")) {
                return false;
            }
            // Two actions are equal exactly when their mid strings match.
            if (getMid() != null ? !getMid().equals(that.getMid()) : that.getMid() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*hash(mid) + actionId.
            result = 31 * result + (getMid() != null ? getMid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getMid() {
            // Non-null, because the constructor checks it.
            return (String) arguments.get("mid");
        }

        @Override
        public String toString() {
            return "ToMoodDiary(actionId=" + getActionId() + "){"
                    + "mid=" + getMid()
                    + "}";
        }
    }

    /**
     * Action to_edit_diary, carrying one required string, did.
     */
    public static class ToEditDiaryAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToEditDiaryAction(@NonNull String did) {
            // did must be given, so the destination always receives a diary id string.
            if (did == null) {
                throw new IllegalArgumentException("Argument \"did\" is marked as non-null but was passed a null value.");
            }
            // Stored once. Nothing in this class changes it afterwards.
            this.arguments.put("did", did);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("did")) {
                bundle.putString("did", (String) arguments.get("did"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_edit_diary.
            return R.id.to_edit_diary;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToEditDiaryAction that = (ToEditDiaryAction) object;
            if (arguments.containsKey("did") != that.arguments.containsKey("did")) {
                return false;
            }
            // Equality follows the did string content.
            if (getDid() != null ? !getDid().equals(that.getDid()) : that.getDid() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31*hash(did) + actionId.
            result = 31 * result + (getDid() != null ? getDid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getDid() {
            // Non-null, because the constructor checks it.
            return (String) arguments.get("did");
        }

        @Override
        public String toString() {
            return "ToEditDiary(actionId=" + getActionId() + "){"
                    + "did=" + getDid()
                    + "}";
        }
    }

    /**
     * Action to_add_diary, carrying two optional strings, mid and tid. Either or both may be null.
     */
    public static class ToAddDiaryAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Both ids are optional, and both keys are always stored, possibly with null values. The
         * destination receives each key with a null value rather than without the key.
         */
        public ToAddDiaryAction(@Nullable String mid, @Nullable String tid) {
            // No checks are made, and each key is stored even when its value is null.
            this.arguments.put("mid", mid);
            this.arguments.put("tid", tid);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The test passes even for a null mid, since containsKey looks at the key and not the
            // value.
            if (arguments.containsKey("mid")) {
                bundle.putString("mid", (String) arguments.get("mid"));
            }
            if (arguments.containsKey("tid")) {
                bundle.putString("tid", (String) arguments.get("tid"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_add_diary.
            return R.id.to_add_diary;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToAddDiaryAction that = (ToAddDiaryAction) object;
            if (arguments.containsKey("mid") != that.arguments.containsKey("mid")) {
                return false;
            }
            // Two null mids are equal, and so are two identical strings. A null mid against a set
            // one is not.
            if (getMid() != null ? !getMid().equals(that.getMid()) : that.getMid() != null) {
                return false;
            }
            if (arguments.containsKey("tid") != that.arguments.containsKey("tid")) {
                return false;
            }
            // tid is compared the same way as mid, so null and null match.
            if (getTid() != null ? !getTid().equals(that.getTid()) : that.getTid() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With both ids null each step adds 0, so the hash is 29791 + actionId.
            result = 31 * result + (getMid() != null ? getMid().hashCode() : 0);
            result = 31 * result + (getTid() != null ? getTid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Nullable
        public String getMid() {
            // May be null, because the constructor accepts null.
            return (String) arguments.get("mid");
        }

        @Nullable
        public String getTid() {
            // May be null, because the constructor accepts null.
            return (String) arguments.get("tid");
        }

        @Override
        public String toString() {
            // Null ids print as "null".
            return "ToAddDiary(actionId=" + getActionId() + "){"
                    + "mid=" + getMid()
                    + ", tid=" + getTid()
                    + "}";
        }
    }

    /**
     * Action to_diary_detail, carrying a required string did and three ints: refer,
     * scrollToComment and readOnly.
     */
    public static class ToDiaryDetailAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * did is required. The three ints are stored boxed and are always present, so their
         * getters never meet a missing key.
         */
        public ToDiaryDetailAction(@NonNull String did, int refer, int scrollToComment,
                                   int readOnly) {
            if (did == null) {
                // Only did is checked. The three ints are primitives and cannot be null.
                throw new IllegalArgumentException("Argument \"did\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("did", did);
            this.arguments.put("refer", refer);
            this.arguments.put("scrollToComment", scrollToComment);
            // After this line the map holds four keys: did, refer, scrollToComment and readOnly.
            this.arguments.put("readOnly", readOnly);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("did")) {
                // did is copied into the bundle as a string.
                bundle.putString("did", (String) arguments.get("did"));
            }
            if (arguments.containsKey("refer")) {
                // Each int goes into the bundle with putInt, so the destination must read it as an
                // int under the same key.
                bundle.putInt("refer", (int) arguments.get("refer"));
            }
            if (arguments.containsKey("scrollToComment")) {
                // scrollToComment goes in with putInt, under its own name.
                bundle.putInt("scrollToComment", (int) arguments.get("scrollToComment"));
            }
            if (arguments.containsKey("readOnly")) {
                // readOnly goes in with putInt, like the other ints.
                bundle.putInt("readOnly", (int) arguments.get("readOnly"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id selects to_diary_detail.
            return R.id.to_diary_detail;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            ToDiaryDetailAction that = (ToDiaryDetailAction) object;
            if (arguments.containsKey("did") != that.arguments.containsKey("did")) {
                return false;
            }
            // did is compared first. A mismatch ends the comparison before any int is unboxed.
            if (getDid() != null ? !getDid().equals(that.getDid()) : that.getDid() != null) {
                return false;
            }
            if (arguments.containsKey("refer") != that.arguments.containsKey("refer")) {
                return false;
            }
            // The ints are compared in turn. The first mismatch returns false.
            if (getRefer() != that.getRefer()) {
                return false;
            }
            if (arguments.containsKey("scrollToComment") !=
                    that.arguments.containsKey("scrollToComment")) {
                return false;
            }
            if (getScrollToComment() != that.getScrollToComment()) {
                return false;
            }
            if (arguments.containsKey("readOnly") !=
                    that.arguments.containsKey("readOnly")) {
                return false;
            }
            // readOnly is the last argument compared before the id.
            if (getReadOnly() != that.getReadOnly()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Fields are folded in declaration order with multiplier 31, starting from 1. The
            // result is 28629151 + 923521*hash(did) + 29791*refer + 961*scrollToComment +
            // 31*readOnly + actionId. The products overflow int and wrap silently, which still
            // gives a usable hash. Reordering the fields is allowed but changes every hash value.
            int result = 1;
            result = 31 * result + (getDid() != null ? getDid().hashCode() : 0);
            result = 31 * result + getRefer();
            result = 31 * result + getScrollToComment();
            result = 31 * result + getReadOnly();
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public String getDid() {
            return (String) arguments.get("did");
        }

        @SuppressWarnings("unchecked")
        public int getRefer() {
            // Unboxes the Integer that the constructor stored under "refer".
            return (int) arguments.get("refer");
        }

        @SuppressWarnings("unchecked")
        public int getScrollToComment() {
            // Unboxes the stored scrollToComment value.
            return (int) arguments.get("scrollToComment");
        }

        @SuppressWarnings("unchecked")
        public int getReadOnly() {
            // Unboxes the stored readOnly value.
            return (int) arguments.get("readOnly");
        }

        @Override
        public String toString() {
            // All four arguments appear in constructor order.
            return "ToDiaryDetail(actionId=" + getActionId() + "){"
                    + "did=" + getDid()
                    + ", refer=" + getRefer()
                    + ", scrollToComment=" + getScrollToComment()
                    + ", readOnly=" + getReadOnly()
                    + "}";
        }
    }

    /**
     * An action of the graph that the Safe Args classes above don't cover: a fixed action id and
     * its argument bundle. Equal when the ids and the bundles' values match.
     */
    public static class GraphAction implements NavDirections {
        /**
         * Fixed at construction. The class has no setter for it.
         */
        private final int actionId;
        /**
         * The bundle is kept by reference. This class never writes to it, and getArguments hands
         * out copies.
         */
        private final Bundle bundle;

        /**
         * Package-private, so outside the package instances come only from the static factories
         * below, through action.
         */
        GraphAction(int actionId, Bundle bundle) {
            this.actionId = actionId;
            this.bundle = bundle;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // new Bundle(bundle) makes a new Bundle with the same mappings. Callers can add or
            // remove keys without touching this action's bundle, though the values themselves are
            // shared.
            return new Bundle(bundle);
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // As in the typed classes, only another GraphAction can be equal.
            if (object == null || getClass() != object.getClass()) return false;
            // Equality compares the toString forms, which hold the action id and each key and
            // value in sorted key order. Bundles filled in different key orders therefore still
            // compare equal.
            return toString().equals(object.toString());
        }

        @Override
        public int hashCode() {
            // Hashing the same string that equals compares keeps equal actions at equal hashes.
            return toString().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("GraphAction(actionId=" + actionId + "){");
            // The keys are copied into a TreeSet so they print sorted. Keys type and messageId
            // come out as messageId first, then type, whatever their insertion order.
            for (String key : new java.util.TreeSet<>(bundle.keySet())) {
                // Each pair is followed by ", ". For action id 7, toInteractiveUserList("m1", 2)
                // prints GraphAction(actionId=7){messageId=m1, type=2, }.
                sb.append(key).append('=').append(bundle.get(key)).append(", ");
            }
            return sb.append('}').toString();
        }
    }

    /**
     * Turns alternating key and value arguments into a GraphAction. Keys must be Strings, and an
     * odd number of arguments makes keyValues[i + 1] run past the end and throw
     * ArrayIndexOutOfBoundsException.
     */
    private static GraphAction action(int actionId, Object... keyValues) {
        Bundle bundle = new Bundle();
        // Steps by two, so index i is a key and i + 1 is its value. With no pairs the loop does
        // not run and the bundle stays empty.
        for (int i = 0; i < keyValues.length; i += 2) {
            // Integer values go in with putInt, so the destination reads them as ints. Every other
            // value, null included, takes the string branch.
            if (keyValues[i + 1] instanceof Integer) {
                bundle.putInt((String) keyValues[i], (Integer) keyValues[i + 1]);
            } else {
                // A value that is neither an Integer nor a String makes this cast throw
                // ClassCastException. A null value is stored as a null string.
                bundle.putString((String) keyValues[i], (String) keyValues[i + 1]);
            }
        }
        return new GraphAction(actionId, bundle);
    }

    @NonNull
    public static GraphAction toReal(@NonNull String realId) {
        // realId goes into the bundle as a string under "realId". action does no null check, so a
        // null realId is stored as a null string.
        return action(R.id.to_real, "realId", realId);
    }

    @NonNull
    public static GraphAction toTradingRecord(@NonNull String type) {
        // type is a string argument here, unlike the int type passed to toInteractiveUserList.
        return action(R.id.to_trading_record, "type", type);
    }

    @NonNull
    public static GraphAction toLiveRanking(@NonNull String source) {
        // source is carried as a single string argument.
        return action(R.id.to_live_ranking, "source", source);
    }

    @NonNull
    public static GraphAction toInteractiveUserList(@NonNull String messageId, int type) {
        // messageId becomes a string argument and type an int argument, because action picks
        // putInt for the boxed Integer.
        return action(R.id.to_interactive_user_list, "messageId", messageId, "type", type);
    }

    @NonNull
    public static GraphAction toStartAudioLive() {
        // No pairs are passed, so the action carries an empty bundle.
        return action(R.id.to_start_audio_live);
    }

    @NonNull
    public static GraphAction toEditReal() {
        // No arguments are passed, so the bundle is empty.
        return action(R.id.to_edit_real);
    }

    @NonNull
    public static GraphAction actionGlobalSettingsDestination() {
        return action(R.id.action_global_settingsDestination);
    }

    @NonNull
    public static GraphAction actionGlobalSwitchEnv() {
        // An empty bundle with the action_global_switchEnv id.
        return action(R.id.action_global_switchEnv);
    }

    @NonNull
    public static GraphAction actionGlobalEditProfileDestination() {
        return action(R.id.action_global_editProfileDestination);
    }

    @NonNull
    public static ToTagDiaryAction toTagDiary(@NonNull String tid, @Nullable String mid, @Nullable String refer) {
        // The only factory that takes refer. It puts refer in the bundle next to tid and mid.
        return new ToTagDiaryAction(tid, mid, refer);
    }

    @NonNull
    public static ToAddFlashCardAction toAddFlashCard(int type) {
        // Uses the int constructor, so the result always carries a "type" key. No factory here
        // calls the no-argument constructor.
        return new ToAddFlashCardAction(type);
    }

    @NonNull
    public static ToEditEmoticonAction toEditEmoticon() {
        return new ToEditEmoticonAction();
    }

    @NonNull
    public static ToSelfAlbumListAction toSelfAlbumList() {
        return new ToSelfAlbumListAction();
    }

    @NonNull
    public static ToEditAlbumTagListAction toEditAlbumTagList() {
        return new ToEditAlbumTagListAction();
    }

    @NonNull
    public static ToAddAlbumAction toAddAlbum() {
        return new ToAddAlbumAction();
    }

    @NonNull
    public static ToEditAlbumAction toEditAlbum(@NonNull String albumId) {
        // Forwards to the constructor, which throws IllegalArgumentException for a null albumId.
        return new ToEditAlbumAction(albumId);
    }

    @NonNull
    public static ToEditDiaryAlbumAction toEditDiaryAlbum(@NonNull Diary diary) {
        return new ToEditDiaryAlbumAction(diary);
    }

    @NonNull
    public static ToAddDiaryAlbumAction toAddDiaryAlbum(@NonNull Diary diary, @NonNull String type) {
        // The constructor throws if either argument is null.
        return new ToAddDiaryAlbumAction(diary, type);
    }

    @NonNull
    public static ToAlbumDiaryListAction toAlbumDiaryList(@NonNull String id, @NonNull String type, @NonNull String title) {
        return new ToAlbumDiaryListAction(id, type, title);
    }

    @NonNull
    public static ToAlbumAction toAlbum(@NonNull String albumId, @Nullable Diary diary, int readOnly) {
        // diary may be null. readOnly is passed through unchanged.
        return new ToAlbumAction(albumId, diary, readOnly);
    }

    @NonNull
    public static ToChatRoomTipAction toChatRoomTip(@NonNull String categoryId, @NonNull ChatRoomTemplate roomTemplate) {
        // Both arguments are checked by the constructor.
        return new ToChatRoomTipAction(categoryId, roomTemplate);
    }

    @NonNull
    public static ToLikedDiaryListAction toLikedDiaryList() {
        return new ToLikedDiaryListAction();
    }

    @NonNull
    public static ToEditDiaryInteractiveState toEditDiaryInteractiveState(int select, int editMode) {
        // Returns a mutable action, which the caller may adjust with setSelect or setEditMode
        // before navigating.
        return new ToEditDiaryInteractiveState(select, editMode);
    }

    @NonNull
    public static ToEditDiaryVoteAction toEditDiaryVote() {
        return new ToEditDiaryVoteAction();
    }

    @NonNull
    public static ToEditDiaryTagAction toEditDiaryTag(@NonNull String lastMid) {
        return new ToEditDiaryTagAction(lastMid);
    }

    @NonNull
    public static ToMoodTagListAction toMoodTagList(@NonNull String mid) {
        return new ToMoodTagListAction(mid);
    }

    @NonNull
    public static ToIndexTagListAction toIndexTagList() {
        return new ToIndexTagListAction();
    }

    @NonNull
    public static ToChatRoomListAction toChatRoomList(@NonNull String categoryId, @NonNull String categoryName) {
        // Both strings are required, and a null throws IllegalArgumentException.
        return new ToChatRoomListAction(categoryId, categoryName);
    }

    @NonNull
    public static ToSettingsAction toSettings() {
        return new ToSettingsAction();
    }

    @NonNull
    public static ToMoodListAction toMoodList() {
        return new ToMoodListAction();
    }

    @NonNull
    public static ToInteractiveMsgListAction toInteractiveMsgList() {
        return new ToInteractiveMsgListAction();
    }

    @NonNull
    public static ToSystemMsgListAction toSystemMsgList() {
        return new ToSystemMsgListAction();
    }

    @NonNull
    public static ToSessionAction toSession() {
        return new ToSessionAction();
    }

    @NonNull
    public static ToFlashCardDetailAction toFlashCardDetail(@NonNull String fid, int readOnly) {
        // fid is required. readOnly is passed through as given.
        return new ToFlashCardDetailAction(fid, readOnly);
    }

    @NonNull
    public static ToEditFlashCardAction toEditFlashCard(@NonNull FlashCard flashCard) {
        // A null card throws IllegalArgumentException in the constructor.
        return new ToEditFlashCardAction(flashCard);
    }

    @NonNull
    public static ToFlashCardAction toFlashCard() {
        return new ToFlashCardAction();
    }

    @NonNull
    public static ToSelfFlashCardAction toSelfFlashCard() {
        return new ToSelfFlashCardAction();
    }

    @NonNull
    public static ToMoodDiaryAction toMoodDiary(@NonNull String mid) {
        return new ToMoodDiaryAction(mid);
    }

    @NonNull
    public static ToEditDiaryAction toEditDiary(@NonNull String did) {
        return new ToEditDiaryAction(did);
    }

    @NonNull
    public static ToAddDiaryAction toAddDiary(@Nullable String mid, @Nullable String tid) {
        // Both ids may be null, and the action then carries two keys with null values.
        return new ToAddDiaryAction(mid, tid);
    }

    @NonNull
    public static ToDiaryDetailAction toDiaryDetail(@NonNull String did, int refer, int scrollToComment, int readOnly) {
        // did is required. The three ints are passed on unchanged.
        return new ToDiaryDetailAction(did, refer, scrollToComment, readOnly);
    }

    /** The graph's refer argument is an int: the page (category) that the diary was opened from. */
    @NonNull
    public static ToDiaryDetailAction toDiaryDetail(@NonNull String did, @NonNull DiaryRefer refer, int scrollToComment, int readOnly) {
        // refer and its getCategory() result must be non-null. The enum constant's ordinal, its
        // position counting from 0, becomes the int refer, so reordering that enum changes the
        // number the destination receives.
        return toDiaryDetail(did, refer.getCategory().ordinal(), scrollToComment, readOnly);
    }
}
