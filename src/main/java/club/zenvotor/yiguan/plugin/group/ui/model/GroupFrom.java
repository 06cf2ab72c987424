/*
 * Named int codes 0 to 6 for where a group came from, held as compile-time constants; a private
 * constructor and a static block make INSTANCE the only object of this class.
 */
package club.zenvotor.yiguan.plugin.group.ui.model;

/**
 * 组的来源
 */
public final class GroupFrom {
   /**
    * Set once when the class loads and never reassigned.
    */
   public static final GroupFrom INSTANCE;

   /**
    * 未处理
    */
   public static final int UNHANDLED = 0;

   /**
    * 聊天室
    */
   public static final int CHATROOM = 1;

   /**
    * 私信
    */
   public static final int PRIVATE = 2;

   /**
    * 组
    */
   public static final int GROUP = 3;

   /**
    * 日记
    */
   public static final int DIARY = 4;

   /**
    * 首页创建
    */
   public static final int INDEX_CREATE = 5;

   /**
    * 分享
    */
   public static final int SHARE = 6;

   private GroupFrom() {
   }

   static {
      GroupFrom instance = new GroupFrom();
      INSTANCE = instance;
   }
}
