package club.zenvotor.yiguan.im

fun updateGroupNameAction(groupId: String, name: String) {
    // Writes the name straight to the session table with no lookup first.
    Injection.provideDatabase().getRoomMsgDao().updateGroupName(groupId, name)
}
