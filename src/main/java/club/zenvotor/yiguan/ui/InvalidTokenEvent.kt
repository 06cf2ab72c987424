package club.zenvotor.yiguan.ui

/** The server refused the login token: the user must log in again. */
class InvalidTokenEvent
