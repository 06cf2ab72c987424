package club.zenvotor.yiguan.im.models

/**
 * A user's gender as the server codes it (1 male, 2 female).
 */
enum class Gender(val value: Int) {
    MALE(1), FEMALE(2)
}
